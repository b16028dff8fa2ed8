/*
 * Sets up Hilt dependency injection for LoginActivity. A listener registered in the constructor
 * calls inject once the activity has a Context. inject takes the activity component from a lazily
 * made ActivityComponentManager, casts it to LoginActivityInjector and injects the activity. The
 * manager is built once under componentLock, and the injected flag stops repeat injection. The
 * view model factory is Hilt's activity factory wrapped around the superclass default.
 */
package com.prirarex.rainbowstone.ui.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import com.prirarex.rainbowstone.base.BaseActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;

/** Base class that injects LoginActivity once, when the activity first gets a Context. */
public abstract class Hilt_LoginActivity extends BaseActivity implements GeneratedComponentManager<Object> {
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public Hilt_LoginActivity() {
        // Registering before onCreate ensures inject runs during the activity's context-available
        // dispatch, so fields are filled before later onCreate code reads them.
        registerOnContextAvailable();
    }

    public final void registerOnContextAvailable() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    @NonNull
    public final ActivityComponentManager getComponentManager() {
        // If two threads both see null here, the check repeated inside the lock lets only one of
        // them build the manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    @NonNull
    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    public void inject() {
        if (!injected) {
            injected = true;
            ((LoginActivityInjector) generatedComponent()).inject(
                            (LoginActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @NonNull
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
