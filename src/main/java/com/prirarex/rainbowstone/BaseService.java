package com.prirarex.rainbowstone;

/**
 * The body is empty, so concrete subclasses must implement every method of these interfaces.
 */
public abstract class BaseService implements n3.b_2, dagger.hilt.android.internal.managers.a_2.a_3, dagger.hilt.android.internal.managers.b_2.d_2, u3.a_2 {
}
