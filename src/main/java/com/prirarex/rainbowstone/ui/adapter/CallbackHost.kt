/*
 * Nests an empty Callback interface and exposes a @JvmStatic companion function that Java callers
 * can reach as a plain static method.
 */
package com.prirarex.rainbowstone.ui.adapter

class CallbackHost : f1.a_2() {

    interface Callback
    companion object {
        @JvmStatic
        fun resolveCallback(host: CallbackHost): Callback {
            throw NullPointerException()
        }
    }
}
