package com.prirarex.rainbowstone.ui.activity

import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import app.ui.binding.HomeContentBinding

class ViewBindingInitializer(private val activity: AppCompatActivity) : () -> ViewBinding {
    override fun invoke(): ViewBinding {
        // The inflated root is set as the content view, so the binding's views are the ones shown.
        return HomeContentBinding.inflate(activity.layoutInflater).also {
            activity.setContentView(it.root)
        }
    }
}
