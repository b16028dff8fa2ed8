package com.prirarex.rainbowstone.ui.activity

import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import app.ui.binding.ListScreenBinding

internal class ViewBindingInitializer(private val activity: AppCompatActivity) : () -> ViewBinding {
    override fun invoke(): ViewBinding {
        val layoutInflater: LayoutInflater = activity.layoutInflater
        // Each call inflates a new layout and replaces the content view, so it should be called
        // only once.
        val binding = ListScreenBinding.inflate(layoutInflater)
        activity.setContentView(binding.root)
        return binding
    }
}
