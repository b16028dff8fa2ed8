/*
 * Lazily creates the Hilt activity component for SmsVerificationActivity and injects that subclass
 * as soon as the activity's context becomes available. The constructor registers a
 * context-available listener that calls inject(). inject() reaches the component through
 * generatedComponent() and getComponentManager(), which builds the ActivityComponentManager at
 * most once under componentLock. ViewModels come from Hilt's activity factory, which wraps the
 * superclass default factory.
 */
package com.prirarex.rainbowstone.ui.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import com.prirarex.rainbowstone.base.BaseActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_SmsVerificationActivity extends BaseActivity implements GeneratedComponentManager<Object> {
    /**
     * Volatile so that the unlocked null check in getComponentManager sees a manager another
     * thread has fully published.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public Hilt_SmsVerificationActivity() {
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
        // Double-checked locking: the second check inside the lock stops two threads that both saw
        // null from creating two managers.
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
        // The flag turns every later inject() call into a no-op, so the activity is injected once
        // per instance.
        if (!injected) {
            injected = true;
            ((SmsVerificationActivityInjector) generatedComponent()).inject(
                            (SmsVerificationActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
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
