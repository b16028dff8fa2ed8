/*
 * Combines the app injector with Hilt entry points, among them the builders of activity-retained
 * and service components, and declares nothing itself.
 */
package com.prirarex.rainbowstone;

public abstract class SingletonComponentBase implements AppInjector, dagger.hilt.android.flags.FragmentGetContextFix.FragmentGetContextFixEntryPoint, dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, dagger.hilt.android.internal.managers.ServiceComponentManager.ServiceComponentBuilderEntryPoint, dagger.hilt.internal.GeneratedComponent {
}
