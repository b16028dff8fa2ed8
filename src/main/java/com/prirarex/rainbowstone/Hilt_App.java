/*
 * The supplier given to ApplicationComponentManager builds the app component from AppComponents,
 * with an ApplicationContextModule over this Application. generatedComponent() reads that
 * component through the manager. onCreate casts the component to AppInjector to inject App.
 */
package com.prirarex.rainbowstone;

import android.app.Application;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

/** Base class of App: builds the component tree once and injects the application. */
public abstract class Hilt_App extends Application implements GeneratedComponentManagerHolder {
    /**
     * Guards onCreate so that inject runs at most once for each instance.
     */
    private boolean injected = false;

    private final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
        @Override
        public Object get() {
            return AppComponents.builder().appModule(new ApplicationContextModule(Hilt_App.this)).build();
        }
    });

    @Override
    public final ApplicationComponentManager componentManager() {
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @CallSuper
    @Override
    public void onCreate() {
        if (!injected) {
            injected = true;
            ((AppInjector) generatedComponent()).inject(dagger.hilt.internal.UnsafeCasts.<App>unsafeCast(this));
        }
        // Injection comes before super.onCreate(), so App's fields are set by the time code in
        // App.onCreate after its super call runs.
        super.onCreate();
    }
}
