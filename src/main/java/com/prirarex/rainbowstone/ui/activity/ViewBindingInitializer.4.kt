package com.prirarex.rainbowstone.ui.activity

import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import app.ui.binding.HeaderBinding

internal class ViewBindingInitializer(private val activity: AppCompatActivity) :
    () -> ViewBinding {
    /**
     * Also sets the root as content view, so each call replaces the screen's content.
     */
    override fun invoke(): ViewBinding =
        HeaderBinding.inflate(activity.layoutInflater).apply {
            activity.setContentView(root)
        }
}
