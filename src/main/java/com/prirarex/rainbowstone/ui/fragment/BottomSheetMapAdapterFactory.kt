/*
 * Factory that returns a new DialogBottomSheetMapAdapter on every call, so no adapter instance is
 * shared.
 */
package com.prirarex.rainbowstone.ui.fragment

import com.prirarex.rainbowstone.ui.adapter.DialogBottomSheetMapAdapter

object BottomSheetMapAdapterFactory : () -> DialogBottomSheetMapAdapter {
    override fun invoke(): DialogBottomSheetMapAdapter = DialogBottomSheetMapAdapter()
}
