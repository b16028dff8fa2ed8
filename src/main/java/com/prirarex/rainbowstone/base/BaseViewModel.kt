/*
 * Base ViewModel that gives each subclass a log tag taken from its runtime simple class name.
 */
package com.prirarex.rainbowstone.base

import androidx.lifecycle.ViewModel

/**
 * ViewModel基类，增加TAG属性用于日志输出
 */
open class BaseViewModel : ViewModel() {
    open val TAG: String = javaClass.simpleName
}
