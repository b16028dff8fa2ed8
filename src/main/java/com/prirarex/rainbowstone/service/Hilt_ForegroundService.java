/*
 * Obtains the service component through one ServiceComponentManager that is created on first use.
 * onCreate injects ForegroundService before LifecycleService.onCreate runs, so its @Inject fields
 * are set when ForegroundService.onCreate continues after its super call.
 */
package com.prirarex.rainbowstone.service;

import androidx.lifecycle.LifecycleService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/** Base class that injects ForegroundService once, when the service is created. */
public abstract class Hilt_ForegroundService extends LifecycleService implements GeneratedComponentManager<Object> {
    public volatile ServiceComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public void onCreate() {
        inject();
        super.onCreate();
    }

    public final ServiceComponentManager getComponentManager() {
        // Double-checked locking: the volatile field lets later reads skip the lock, and the check
        // inside componentLock stops two threads from each creating a manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ServiceComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    public void inject() {
        if (!injected) {
            // The flag is set before injecting, so repeated inject() calls do nothing.
            injected = true;
            ((ForegroundService_GeneratedInjector) generatedComponent()).injectForegroundService(
                    (ForegroundService) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }
}
