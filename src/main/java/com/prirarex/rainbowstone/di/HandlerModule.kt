/*
 * Dagger module that supplies a Handler on the main Looper, so posted work runs on the UI thread.
 */
package com.prirarex.rainbowstone.di

import android.os.Handler
import android.os.Looper

import dagger.Module
import dagger.Provides

/**
 * Handler提供模块
 * 提供主线程Handler
 */
@Module
class HandlerModule {
    /**
     * 提供主线程Handler
     * @return 关联到主线程Looper的Handler实例
     */
    @Provides
    fun provideHandler(): Handler {
        // This is unscoped, so every injection creates a separate Handler.
        return Handler(Looper.getMainLooper())
    }
}
