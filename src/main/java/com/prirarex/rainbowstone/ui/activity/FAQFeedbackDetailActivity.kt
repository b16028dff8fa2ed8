/*
 * Shows one FAQ entry under a title bar with a back action, taking the entry from the intent extra
 * keyed "detail". initView reads the extra first. The lazy binding then inflates the layout on
 * first access and sets it as the content view.
 */
package com.prirarex.rainbowstone.ui.activity

import android.os.Bundle
import app.ui.binding.TitleBarBinding
import app.ui.binding.TitledCardBinding
import com.prirarex.rainbowstone.R
import com.prirarex.rainbowstone.base.BaseActivity
import com.prirarex.rainbowstone.bean.FAQFeedbackBean
import com.prirarex.rainbowstone.ktx.setClickListener
import com.prirarex.rainbowstone.ktx.withTagId
import repository.LanguageRepository.composeText

class FAQFeedbackDetailActivity : BaseActivity() {


    private val binding: TitledCardBinding by lazy {
        TitledCardBinding.inflate(layoutInflater).also { setContentView(it.root) }
    }

    /** The title bar's views under the names this class reads them by. */
    private val TitleBarBinding.clBack get() = appBar
    private val TitleBarBinding.mtvTitle get() = appBarSubtitle

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }

    private fun initView() {
        val feedback: FAQFeedbackBean? =
            intent.getParcelableExtra<FAQFeedbackBean?>("detail")
        with(binding) {
            composeText(
                titleInclude.mtvTitle,
                this@FAQFeedbackDetailActivity,
                R.string.title_feedback_center
            )
            titleInclude.clBack.withTagId(100L).setClickListener {
                onBackPressedDispatcher.onBackPressed()
            }

            // A missing or null extra leaves both text views as inflated, and only the title bar
            // is filled in. The entry's title goes to footerText and its content goes to
            // subtitleText.
            feedback?.let {
                footerText.setText(it.title)
                subtitleText.setText(it.content)
            }
        }
    }

}
