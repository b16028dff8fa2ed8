/*
 * Shows a seek bar card for choosing a sensing distance and turns each slider change into a
 * negative RSSI threshold. onCreate wires the title bar back button, the subtitle and the seek bar
 * listener, and the listener callback recomputes the rssi field and logs it.
 */
package com.prirarex.rainbowstone.ui.activity

import android.os.Bundle
import android.widget.SeekBar
import com.prirarex.rainbowstone.ktx.setClickListener
import com.prirarex.rainbowstone.ktx.withTagId
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.SeekBarCardBinding
import kotlin.LazyThreadSafetyMode
import kotlin.math.floor
import app.log.RcLog

@AndroidEntryPoint
class SenseDistanceSettingActivity : Hilt_SenseDistanceSettingActivity(),
    SeekBar.OnSeekBarChangeListener {
    private val binding: SeekBarCardBinding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        SeekBarCardBinding.inflate(layoutInflater).also {
            setContentView(it.root)
        }
    }

    /**
     * Starts at -75, the same value the formula gives for progress 100.
     */
    var rssi = -75

    private fun initView() {
        binding.titleBar.appBar.withTagId(100L).setClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
        binding.titleBar.appBarSubtitle.text = "感应距离"
        binding.seekBar.setOnSeekBarChangeListener(this@SenseDistanceSettingActivity)
    }

    private fun onViewReady() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        onViewReady()
    }

    /**
     * Worked example: progress 0 gives -floor(45) = -45, and progress 100 gives -floor(30.30 + 45)
     * = -75, so more progress means a more negative threshold.
     */
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        // Maps the seek bar progress to a negative RSSI threshold
        rssi = -(floor(progress / 3.3 + 45)).toInt()
        RcLog.logDebug(TAG, "rssiProgress:$rssi")
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {}

    override fun onStopTrackingTouch(seekBar: SeekBar?) {}

}
