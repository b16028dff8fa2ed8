package com.prirarex.rainbowstone;

/**
 * The body is empty, so concrete subclasses supply all methods of the implemented interfaces.
 */
public abstract class BaseWidget implements n3.e_2, r3.d_2.b_2, u3.a_2 {
}
