/*
 * Shows a static FAQ screen with a title bar that has a back action, a heading, and a vertical
 * list of five fixed question-and-answer entries handed to FAQFeedbackAdapter. onCreate drives
 * setup through initView. The first time initView touches the lazy binding, the layout is inflated
 * and installed as the content view. The adapter and the entry list are also lazy and are created
 * the first time initView reaches them.
 */
package com.prirarex.rainbowstone.ui.activity

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.prirarex.rainbowstone.databinding.ActivityFaqfeedbackBinding
import com.prirarex.rainbowstone.R
import com.prirarex.rainbowstone.base.BaseActivity
import com.prirarex.rainbowstone.bean.FAQFeedbackBean
import com.prirarex.rainbowstone.ktx.setClickListener
import com.prirarex.rainbowstone.ktx.withTagId
import com.prirarex.rainbowstone.ui.adapter.FAQFeedbackAdapter
import repository.LanguageRepository.composeText
import app.permission.TimeUtils

class FAQFeedbackActivity : BaseActivity() {


    /**
     * Inflation and setContentView both happen on first access, so nothing is on screen until some
     * code reads binding.
     */
    private val binding: ActivityFaqfeedbackBinding by lazy {
        ActivityFaqfeedbackBinding.inflate(layoutInflater).also { setContentView(it.root) }
    }

    /** The FAQ list under the name this class reads it by. */
    private val ActivityFaqfeedbackBinding.recyclerView get() = rvFqaFeedback

    private val adapter: FAQFeedbackAdapter by lazy {
        FAQFeedbackAdapter(context = this)
    }
    /**
     * Built once, on first access. Every entry's time comes from
     * TimeUtils.getCurrentTimeInString() at that moment, so all five carry the time the list was
     * first read, not a time tied to the question. Ids run 1 to 5 in list order.
     */
    private val beans: List<FAQFeedbackBean> by lazy {
        listOf(
            FAQFeedbackBean(
                id = 1,
                time = TimeUtils.getCurrentTimeInString(),
                title = "如何退出登录？如何切换账号进行登录？",
                content = "您好，进入 App 点击 我的 — 右上角设置按键，进入设置页面后下滑至页面底部，点击 退出登录 即可退出 App。退出 App 后您就可以切换账号进行登陆了。\n"
            ),
            FAQFeedbackBean(
                id = 2,
                time = TimeUtils.getCurrentTimeInString(),
                title = "忘记密码或账号后，如何修改 App 的账号（绑定的手机或邮箱）和密码?",
                content = "您好，您可以按照以下方式进行操作：\n" +
                        "      1.账号修改（绑定的手机）：点击“我的—右上角设置按键—账号与安全”，点击手机号码选项即可更换新的手机号码，更换成功后，下次登录即可使用新手机号码进行登录；\n" +
                        "      2.密码修改：点击“我的—右上角设置按键—账号与安全”，选择“修改登录密码”，点击“修改登录密码”，接着系统会立即给您注册时所用的手机号发送一个验证码，输入验证码之后即可输入新的密码，最后点击“完成”即可完成密码修改。\r\n\r\n" +
                        "如果您忘记了App的账号登录密码，可以通过找回密码的流程重置账号密码：\n" +
                        "      1.在App登录页面中点击登录按钮右下方的“忘记密码”按钮；\n" +
                        "      2.输入您注册时使用的手机号码，确认无误后点击“获取验证码”；\n" +
                        "      3.输入手机短信收到的验证码；\n" +
                        "      4.输入新的密码，点击“完成”即可完成密码重置操作并自动登录入账号。\n"
            ),
            FAQFeedbackBean(
                id = 3,
                time = TimeUtils.getCurrentTimeInString(),
                title = "一个账号是否可以在多个手机上同时登录和使用?",
                content = "您好，一个App账号，不可以在多个手机上同时登录，同时使用。\n"
            ),
            FAQFeedbackBean(
                id = 4,
                time = TimeUtils.getCurrentTimeInString(),
                title = "如何查看 App 的用户隐私条款？",
                content = "您好，您可以在登录界面中点击 登录按钮 下方的“用户协议”和“隐私政策”进行查看，也可以在注册界面 点击获取验证码按钮 下方的“用户协议”和“隐私政策”进行查看。如果您已经登录了 App，您可以点击“我的—右上角设置按钮—隐私政策管理”中查看“用户协议”和“隐私政策”。"
            ),
            FAQFeedbackBean(
                id = 5,
                time = TimeUtils.getCurrentTimeInString(),
                title = "APP连不上设备怎么办？",
                content = "您好，您可以按照以下方式进行操作：\n" +
                        "      1.关闭手机系统蓝牙再重新打开，查看是否可以连接成功；\n" +
                        "      2.杀掉APP再重新打开APP，查看是否可以连接成功；\n"
            ),
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        // afterInitView is empty, so the screen's state is set entirely by initView.
        afterInitView()
    }

    private fun initView() {
        with(binding) {
            composeText(title.mtvTitle, this@FAQFeedbackActivity, R.string.title_feedback_center)
            title.clBack.withTagId(100L).setClickListener {
                // Back goes through the dispatcher, so any registered back callbacks get a chance
                // to handle it before the default behaviour runs.
                onBackPressedDispatcher.onBackPressed()
            }
            composeText(rvFeedbackText, this@FAQFeedbackActivity, R.string.title_faq)

            recyclerView.apply {
                layoutManager = LinearLayoutManager(this@FAQFeedbackActivity)
                // Qualified with the activity label because, inside apply, the bare name adapter
                // would resolve to the RecyclerView's own adapter property.
                adapter = this@FAQFeedbackActivity.adapter

                // With nested scrolling off, the list does not take part in nested scrolling with
                // any enclosing scrolling parent.
                isNestedScrollingEnabled = false
            }

            adapter.submitList(beans)
        }

    }

    private fun afterInitView() {}

}
