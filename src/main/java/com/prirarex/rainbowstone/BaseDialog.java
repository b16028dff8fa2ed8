package com.prirarex.rainbowstone;

/**
 * The body is empty, so concrete subclasses provide every method of the implemented interfaces.
 */
public abstract class BaseDialog implements f3.d_2, n3.d_2, u3.a_2 {
}
