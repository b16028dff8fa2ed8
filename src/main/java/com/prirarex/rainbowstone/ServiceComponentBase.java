/*
 * Joins Hilt's service component with ForegroundService's injector, declaring nothing itself.
 */
package com.prirarex.rainbowstone;

public abstract class ServiceComponentBase implements com.prirarex.rainbowstone.service.ForegroundService_GeneratedInjector, dagger.hilt.android.components.ServiceComponent, dagger.hilt.internal.GeneratedComponent {
}
