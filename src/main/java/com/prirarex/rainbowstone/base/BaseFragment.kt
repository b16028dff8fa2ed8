/*
 * Base Fragment that inflates the layout passed to its constructor and offers text helpers that
 * delegate to LanguageRepository.
 */
package com.prirarex.rainbowstone.base

import android.content.Context
import androidx.fragment.app.Fragment
import repository.LanguageRepository
import repository.LanguageRepository as AppConfig

open class BaseFragment(layoutId:Int) : Fragment(layoutId) {

    /**
     * Defaults to the runtime subclass's simple name, not "BaseFragment".
     */
    open val className = this.javaClass.simpleName

    fun formatText(resId: Int, vararg formatArgs: Any): String {
        return LanguageRepository.formatResource(resId, *formatArgs)
    }

    /**
     * Goes through LanguageRepository's getInstance(), unlike formatText.
     */
    fun getLocalizedText(context: Context, textName: String): String {
        return AppConfig.getInstance().getString(context, textName)
    }
}
