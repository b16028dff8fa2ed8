/*
 * Builds a FragmentViewBindingDelegate for a fragment from a factory that turns its View into a
 * ViewBinding, offered both as an extension and as a plain function named viewBindingOf on the
 * JVM.
 */
package com.prirarex.rainbowstone.ktx

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

inline fun <reified T : ViewBinding> Fragment.viewBinding(noinline viewBindingFactory: (View) -> T): FragmentViewBindingDelegate<T> {
    return FragmentViewBindingDelegate(this, viewBindingFactory)
}

// Call form viewBinding(fragment, Binding::bind)
@JvmName("viewBindingOf")
fun <T : ViewBinding> viewBinding(fragment: Fragment, viewBindingFactory: (View) -> T) =
    FragmentViewBindingDelegate(fragment, viewBindingFactory)
