package com.prirarex.rainbowstone.ui.activity

import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import app.ui.binding.HeaderBinding
import app.ui.binding.HomeContentBinding
import app.ui.binding.ListScreenBinding
import com.prirarex.rainbowstone.databinding.ActivityAccountSettingBinding

/**
 * One name, four layouts: the account-setting screen's binding, or the list-screen, home-content
 * and header ones (companion), each inflated and set as the content view.
 */
class ViewBindingInitializer(
    private val activity: AppCompatActivity,
    private val inflate: (LayoutInflater) -> ViewBinding = ActivityAccountSettingBinding::inflate,
) : () -> ViewBinding {
    override fun invoke(): ViewBinding {
        val binding = inflate(activity.layoutInflater)
        // Inflating alone shows nothing; setContentView puts the root on screen before the binding
        // returns. Each call inflates a new layout and replaces the content view, so it should be
        // called only once.
        activity.setContentView(binding.root)
        return binding
    }

    companion object {
        fun listScreen(activity: AppCompatActivity) = ViewBindingInitializer(activity, ListScreenBinding::inflate)
        fun homeContent(activity: AppCompatActivity) = ViewBindingInitializer(activity, HomeContentBinding::inflate)
        fun header(activity: AppCompatActivity) = ViewBindingInitializer(activity, HeaderBinding::inflate)
    }
}
