/*
 * Singleton factory, callable as a function, returning a new list adapter on each call.
 */
package com.prirarex.rainbowstone.ui.activity

import com.prirarex.rainbowstone.ui.adapter.NFCManagerAdapter

/**
 * 创建 NFCManagerAdapter 实例的工厂
 */
object NfcAdapterFactory : () -> NFCManagerAdapter {
    override fun invoke(): NFCManagerAdapter {
        return NFCManagerAdapter()
    }
}
