package com.prirarex.rainbowstone.retrofit

import androidx.lifecycle.LifecycleOwner

/**
 * 描述：定义view需要做的Ui的抽象方法
 */
interface IUiView : LifecycleOwner {
    /**
     * 显示加载
     */
    fun showLoading()

    /**
     * 关闭加载
     */
    fun dismissLoading()
}
