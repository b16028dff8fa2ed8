/*
 * Tracks the NFC cards of the current target Bluetooth device and mirrors them into the local
 * database, and sends card management commands over BLE. On first use, a collector watches the
 * target address. Each address change disables all stored cards and clears the six slot flows. For
 * a non-null address it then starts one named job per slot that joins that slot's enable and uid
 * flows and writes a record once both are known. The command methods send an EMCU frame and clear
 * the matching slot flows and database rows.
 */
package com.prirarex.bluetooth.repository

import com.prirarex.bluetooth.BleManager
import com.prirarex.bluetooth.protocol.BleProtocol
import com.prirarex.bluetooth.protocol.BleProtocol.Ability
import com.prirarex.bluetooth.protocol.BleProtocol.Cmd
import com.prirarex.bluetooth.protocol.BleProtocol.EmcuCmd
import com.prirarex.database.data.NfcCard
import com.prirarex.database.di.DatabaseModule
import com.prirarex.extension.DataCollector
import com.prirarex.extension.emit
import app.log.RcLog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged

object NfcRepository : DataCollector {
    private const val TAG = "NfcRepository"
    /**
     * Slot count: list index i holds card number i + 1, so numbers run from 1 to 6.
     */
    private const val LIMIT_CARD_NUMBER = 6

    override val anonymousDataCollectors: MutableSet<Job> = LinkedHashSet()
    override val namedJobs: HashMap<String, Job> = HashMap()

    //NFC状态
    val nfcStateFlow = MutableSharedFlow<BleProtocol.NfcState>(1)

    //是否学习到最大数量
    val learnedMaxFlow = MutableSharedFlow<Boolean>(1)


    /**
     * Slot values stay null until reported and are reset to null on an address change or a
     * deletion.
     */
    internal val cardEnableFlowList = List(LIMIT_CARD_NUMBER) { MutableStateFlow<Boolean?>(null) }
    internal val cardUidFlowList = List(LIMIT_CARD_NUMBER) { MutableStateFlow<Long?>(null) }

    /**
     * Collection starts the first time the object is accessed.
     */
    init {
        collectTargetAddressFlow()
    }

    /**
     * 监听目标设备地址，将各卡位的状态同步到数据库
     */
    private fun DataCollector.collectTargetAddressFlow() {
        addDataCollector {
            // distinctUntilChanged skips repeats of the same address, and collectLatest cancels an
            // unfinished pass when a new address arrives.
            BleRepository.targetAddressFlow.distinctUntilChanged().collectLatest {
                RcLog.d(TAG, "[collectTargetAddressFlow]targetAddress:${it} ")
                // Stored cards are disabled before the slots are rebuilt, so only slots reported
                // for the new address are written back.
                DatabaseModule.db.nfcCardDao.disableAll()

                for (index in 0 until LIMIT_CARD_NUMBER) {
                    // The old job for this slot name is removed before any new one is added, so an
                    // address change never leaves an earlier device's slot job running.
                    removeJob("nfc_card_$index")
                    cardEnableFlowList[index].value = null
                    cardUidFlowList[index].value = null
                    if (it != null) {
                        addJob("nfc_card_$index") {
                            // Both StateFlows hold a value from the start, so the combined flow
                            // emits at once, and again whenever either side changes.
                            val nfcCardFlow = cardEnableFlowList[index].combine(
                                cardUidFlowList[index])
                            { enable, uid ->
                                if (enable != null && uid != null) {
                                    // The card number is one-based, so index 2 becomes card 3.
                                    NfcCard.RemoteStatus(
                                        uid,
                                        it,
                                        index + 1,
                                        enable
                                    )
                                } else {
                                    null
                                }
                            }
                            nfcCardFlow.collectLatest { remoteStatus ->
                                RcLog.d(TAG, "remoteStatus:${remoteStatus} ")

                                // A status with either part null is skipped, which leaves the
                                // stored row untouched.
                                remoteStatus?.let { it ->
                                    MainScope().launch(Dispatchers.IO) {
                                        // The uid lookup decides between inserting a new card and
                                        // updating its remote status.
                                        val card = DatabaseModule.queryCard(it.uid)
                                        RcLog.d(TAG, "card:${card} ")
                                        if (card == null) {
                                            DatabaseModule.db.nfcCardDao.insert(
                                                NfcCard(it)
                                            )
                                        } else {
                                            DatabaseModule.db.nfcCardDao
                                                .updateRemoteStatus(it)
                                        }

                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * 获取NFC卡列表
     */
    fun getNfcCardListFLow(macAddress: String): Flow<List<NfcCard>> {
        return DatabaseModule.getNfcCardListFlow(macAddress)
    }

    /**
     * 进入NFC管理模式
     */
    fun enterNFCManagerMode() {
        // The frame is the ability id packed into 3 bytes, followed by the command sized by the
        // ability's second property.
        BleManager.sendData(0, Cmd.WRITE_THROUGH_HEAD_DATA.value,
            0, BleProtocol.toByteArray((Ability.EMCU_CMD.property.first).toLong(), 3) +
                    BleProtocol.toByteArray(EmcuCmd.ENTER_LEARNING_MODE.value, Ability.EMCU_CMD.property.second))
    }

    /**
     * 退出NFC管理模式
     */
    fun exitNFCManagerMode() {
        BleManager.sendData(0, Cmd.WRITE_THROUGH_HEAD_DATA.value,
            0, BleProtocol.toByteArray((Ability.EMCU_CMD.property.first).toLong(), 3) +
                    BleProtocol.toByteArray(EmcuCmd.EXIT_LEARN_MODE.value, Ability.EMCU_CMD.property.second))
    }

    /**
     * 查询NFC卡状态
     */
    fun queryNFCCardStatus() {
        // A read frame carries only the 3-byte ability id, with no command bytes.
        BleManager.sendData(0, Cmd.READ_THROUGH_HEAD_DATA.value,
            0, BleProtocol.toByteArray((Ability.NFC_STATUS.property.first).toLong(), 3))
    }


    /**
     * 清除本地卡数据
     */
    fun clearLocalCards(address: String) {
        // This clears only local state and sends nothing to the device, unlike deleteAllCard.
        cardEnableFlowList.forEach {
            MainScope().emit(it, null)
        }
        cardUidFlowList.forEach {
            MainScope().emit(it, null)
        }
        MainScope().launch(Dispatchers.IO) {
            DatabaseModule.db.nfcCardDao.deleteAll(address)
        }
    }
    /**
     * 删除所有卡
     */
    fun deleteAllCard(address: String) {
        // Local flows and rows are cleared right after sending, without waiting for any reply from
        // the device.
        BleManager.sendData(0, Cmd.WRITE_THROUGH_HEAD_DATA.value,
            0, BleProtocol.toByteArray((Ability.EMCU_CMD.property.first).toLong(), 3) +
                    BleProtocol.toByteArray(EmcuCmd.DELETE_ALL_CARD.value, Ability.EMCU_CMD.property.second))
        cardEnableFlowList.forEach {
            MainScope().emit(it, null)
        }
        cardUidFlowList.forEach {
            MainScope().emit(it, null)
        }
        MainScope().launch(Dispatchers.IO) {
            DatabaseModule.db.nfcCardDao.deleteAll(address)
        }
    }

    /**
     * 删除指定卡
     */
    fun deleteCard(nfcCard: NfcCard) {
        // Only numbers 1 to 6 map to a command; any other number sends nothing and deletes
        // nothing.
        val cmd = when (nfcCard.number) {
            1 -> EmcuCmd.DELETE_CARD_1
            2 -> EmcuCmd.DELETE_CARD_2
            3 -> EmcuCmd.DELETE_CARD_3
            4 -> EmcuCmd.DELETE_CARD_4
            5 -> EmcuCmd.DELETE_CARD_5
            6 -> EmcuCmd.DELETE_CARD_6
            else -> null
        }
        cmd?.let {
            BleManager.sendData(0, Cmd.WRITE_THROUGH_HEAD_DATA.value,
                0, BleProtocol.toByteArray((Ability.EMCU_CMD.property.first).toLong(), 3) +
                        BleProtocol.toByteArray(cmd.value, Ability.EMCU_CMD.property.second))
            MainScope().launch {
                // The one-based number is turned into an index, so card 6 clears slot 5.
                cardEnableFlowList[nfcCard.number - 1].emit(null)
                cardUidFlowList[nfcCard.number - 1].emit(null)
            }
            MainScope().launch(Dispatchers.IO) {
                DatabaseModule.db.nfcCardDao.delete(nfcCard)
            }
        }
    }
    /**
     * 更新nfc数据
     */
    fun updateNfcCard(nfcCard: NfcCard) {
        // The write runs on the IO dispatcher, so this returns before the update completes.
        MainScope().launch(Dispatchers.IO) {
            DatabaseModule.db.nfcCardDao.update(nfcCard)
        }
    }

    /**
     * The card is matched by device address and uid, not by slot number.
     */
    fun modifyName(macAddress: String, uid: Long, name: String) {
        MainScope().launch(Dispatchers.IO) {
            DatabaseModule.db.nfcCardDao.modifyName(macAddress, uid, name)
        }
    }

}
