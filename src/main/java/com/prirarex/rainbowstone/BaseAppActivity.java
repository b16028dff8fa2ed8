package com.prirarex.rainbowstone;

/**
 * This type implements AppInjector, so concrete subclasses must provide inject(App).
 */
public abstract class BaseAppActivity implements AppInjector, o3.a_2.a_3, dagger.hilt.android.internal.managers.b_2.b_3, dagger.hilt.android.internal.managers.g_2.a_2, u3.a_2 {
}
