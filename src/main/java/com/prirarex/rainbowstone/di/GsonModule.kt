/*
 * Dagger module that supplies a Gson which writes characters such as < > & unescaped.
 */
package com.prirarex.rainbowstone.di

import com.google.gson.Gson
import com.google.gson.GsonBuilder

import dagger.Module
import dagger.Provides

@Module
class GsonModule {
    /**
     * This is unscoped, so each injection gets a new Gson.
     */
    @Provides
    fun provideGson(): Gson {
        return GsonBuilder()
            // 关闭HTML转义，保留原始字符
            .disableHtmlEscaping()
            .create()
    }
}
