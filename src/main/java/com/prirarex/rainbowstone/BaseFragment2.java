package com.prirarex.rainbowstone;

import com.prirarex.rainbowstone.ui.fragment.HomeFragmentInjector;

/**
 * HomeFragmentInjector is the only fragment injector interface this type implements.
 */
public abstract class BaseFragment2 implements HomeFragmentInjector, n3.c_2, r3.a_2.b_2, u3.a_2 {
}
