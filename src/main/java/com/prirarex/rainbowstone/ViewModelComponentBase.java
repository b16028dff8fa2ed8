/*
 * Combines Hilt's view-model component with the view-model factory entry point and declares no
 * members.
 */
package com.prirarex.rainbowstone;

public abstract class ViewModelComponentBase implements dagger.hilt.android.components.ViewModelComponent, dagger.hilt.android.internal.lifecycle.HiltViewModelFactory.ViewModelFactoriesEntryPoint, dagger.hilt.internal.GeneratedComponent {
}
