/*
 * Forwards card-learning commands to NfcRepository. resetService calls readNfcStatus rather than
 * entering or exiting learning mode.
 */
package app.viewmodel

import app.base.BaseViewModel
import app.nfc.repository.NfcRepository

class ServiceController : BaseViewModel() {

    /*
     * 开启学习卡片功能
     */
    fun startService() {
        NfcRepository.enterLearningMode()
    }

    /*
     * 关闭学习卡片功能
     */
    fun stopService() {
        NfcRepository.exitLearningMode()
    }

    fun resetService() {
        NfcRepository.readNfcStatus()
    }
}
