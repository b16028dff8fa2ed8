package com.prirarex.rainbowstone.ui.activity

import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import databinding.ActivityAccountSettingBinding

class ViewBindingInitializer(private val activity: AppCompatActivity) : () -> ViewBinding {
    override fun invoke(): ViewBinding {
        val binding = ActivityAccountSettingBinding.inflate(activity.layoutInflater)
        // Inflating alone shows nothing; setContentView puts the root on screen before the binding
        // returns.
        activity.setContentView(binding.root)
        return binding
    }
}
