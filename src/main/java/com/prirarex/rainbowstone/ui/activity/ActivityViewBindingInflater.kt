/*
 * Inflates the DetailHeaderBinding layout, makes its root the activity's content view, and returns
 * the binding.
 */
package com.prirarex.rainbowstone.ui.activity

import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import app.ui.binding.DetailHeaderBinding

class ActivityViewBindingInflater(
    private val activity: AppCompatActivity,
) : () -> ViewBinding {
    override fun invoke(): ViewBinding {
        // Each call inflates a new hierarchy, which replaces the current content view.
        val binding = DetailHeaderBinding.inflate(activity.layoutInflater)
        activity.setContentView(binding.root)
        return binding
    }
}
