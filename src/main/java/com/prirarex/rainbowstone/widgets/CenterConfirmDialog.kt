/*
 * Builds a centred confirmation dialog from constructor text and wires its two cards to callbacks.
 * All work happens in init: inflate the binding, size the window to a fixed dimension width and
 * content height, fill the texts, hide optional parts and attach click handlers. Each card
 * dismisses the dialog before running its callback. An empty negativeString hides the negative
 * card and its divider, leaving a single-button dialog.
 */
package com.prirarex.rainbowstone.widgets

import android.app.Dialog
import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import com.prirarex.rainbowstone.R
import com.prirarex.rainbowstone.ktx.onClick
import com.prirarex.rainbowstone.ktx.withTagId
import app.ui.binding.CardGridBinding
import repository.LanguageRepository

class CenterConfirmDialog(
    context: Context,
    private val message: String = "",
    private val exMessage: String = "",
    private val messageAlignment: Int = View.TEXT_ALIGNMENT_TEXT_START,
    private val negativeString: String = LanguageRepository.formatResource(R.string.cancel_),
    private val positiveString: String = LanguageRepository.formatResource(R.string.confirm_),
    private val cancelable: Boolean = true,
    val positiveCallback: (() -> Unit)? = null,
    val negativeCallback: (() -> Unit)? = null
) : Dialog(context, R.style.CenterDialog) {
    /** The dialog's buttons under the names this class reads them by. */
    private val CardGridBinding.cvNegative get() = firstCard
    private val CardGridBinding.cvPositive get() = secondCard

    init {
        val binds = CardGridBinding.inflate(LayoutInflater.from(context))
        setContentView(binds.root)
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        // Set width and height of window
        val lp = window?.attributes
        // lp is the window's attributes object; it is changed here and assigned back below so the
        // window applies the new gravity and size.
        lp?.let {
            it.gravity = Gravity.CENTER_HORIZONTAL
            val width = context.resources
                .getDimension(R.dimen.centerDialogWidth).toInt()
            it.width = width
            it.height = WindowManager.LayoutParams.WRAP_CONTENT
        }
        window?.decorView?.setPadding(0, 0, 0, 0) // 0px
        if (lp != null) {
            window?.attributes = lp
        }
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        binds.subtitleText.text = message
        // The secondary text goes in titleText and is shown only when non-empty; messageAlignment
        // applies to it, not to message in subtitleText.
        if (!TextUtils.isEmpty(exMessage)) {
            binds.titleText.text = exMessage
            binds.titleText.visibility = View.VISIBLE
            binds.titleText.textAlignment = messageAlignment
        } else {
            binds.titleText.visibility = View.GONE
        }
        // The positive label goes in statusText and the negative label in valueText.
        binds.statusText.text = positiveString
        binds.valueText.text = negativeString
        // With an empty negative label only the positive card stays visible, so negativeCallback
        // can never run.
        if (negativeString.isEmpty()) {
            binds.headerDivider.visibility = View.GONE
            binds.firstCard.visibility = View.GONE
        } else {
            binds.headerDivider.visibility = View.VISIBLE
            binds.firstCard.visibility = View.VISIBLE
        }
        // The dialog is dismissed before the callback runs.
        binds.secondCard.withTagId(100L).onClick {
            dismiss()
            positiveCallback?.invoke()
        }
        binds.firstCard.withTagId(100L).onClick {
            dismiss()
            negativeCallback?.invoke()
        }
        // One flag controls both back-key and outside-touch cancelling; cancelling this way
        // invokes neither callback.
        setCancelable(cancelable)
        setCanceledOnTouchOutside(cancelable)
    }
}
