/*
 * Callback interface with one no-argument method that implementers supply.
 */
package com.prirarex.banner

interface BannerActionListener {
    fun onAttachedAction()
}
