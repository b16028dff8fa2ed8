/*
 * Inflates the ContentDetailBinding layout with the activity's inflater, sets its root as the
 * activity's content view and returns the binding as a plain ViewBinding.
 */
package com.prirarex.rainbowstone.ui.activity

import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import app.ui.binding.ContentDetailBinding

class BikeAddShareBindingInflater(
    private val activity: AppCompatActivity,
) : (() -> ViewBinding) {

    override fun invoke(): ViewBinding {
        //加载页面的layout内容
        val binding = ContentDetailBinding.inflate(activity.layoutInflater)
        //设置layout页面内容
        activity.setContentView(binding.root)
        return binding
    }

}
