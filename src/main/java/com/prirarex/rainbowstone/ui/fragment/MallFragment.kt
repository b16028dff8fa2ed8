/*
 * Mall screen fragment that uses the fragment_mall layout and binds it through the viewBinding
 * helper; it has no other behavior.
 */
package com.prirarex.rainbowstone.ui.fragment

import com.prirarex.rainbowstone.R

import com.prirarex.rainbowstone.base.BaseFragment
import com.prirarex.rainbowstone.ktx.viewBinding
import com.prirarex.rainbowstone.databinding.FragmentMallBinding

/**
 * 商城
 */
class MallFragment : BaseFragment(R.layout.fragment_mall) {
    private val binding by viewBinding(this, FragmentMallBinding::bind)
}
