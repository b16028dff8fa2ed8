/*
 * Inflates the slide-list layout with the activity's inflater, sets its root as the content view
 * and returns the binding as a plain ViewBinding.
 */
package com.prirarex.rainbowstone.ui.activity

import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import app.ui.binding.SlideListBinding

/**
 * Binding 创建 + setContentView 工厂
 */
class ViewBindingInflater(
    private val activity: AppCompatActivity,
) : () -> ViewBinding {
    override fun invoke(): ViewBinding {
        val inflated = SlideListBinding.inflate(activity.layoutInflater)
        activity.setContentView(inflated.root)
        return inflated
    }
}
