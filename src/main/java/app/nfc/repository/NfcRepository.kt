/*
 * Mirrors the six NFC card slots reported by the connected bike into the local card table, and
 * sends NFC card commands over BLE. The init block watches BleRepository's target. For each
 * distinct target it disables every stored card and nulls all slot flows. When the target is
 * non-null, it starts one named job per slot. Each job combines that slot's collected flag and
 * card id, then inserts or updates the matching row. The slot lists are exposed publicly, so any
 * code writing to them drives those jobs; the delete methods null them again.
 */
package app.nfc.repository

import com.prirarex.extension.DataCollector as ScopedRepository
import com.prirarex.extension.emitFlow as resetFlow
import app.dbmodule.DatabaseModule
import app.device.NfcCard
import app.device.NfcCard.NfcCardState
import app.log.RcLog
import com.prirarex.bluetooth.BleManager
import com.prirarex.bluetooth.protocol.BleProtocol
import com.prirarex.bluetooth.repository.BleRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch

object NfcRepository : ScopedRepository {
    override val anonymousDataCollectors: MutableSet<Job> = LinkedHashSet()

    override val namedJobs: HashMap<String, Job> = HashMap()

    /**
     * A replay of 1 hands the latest NFC state to each new collector.
     */
    val nfcStateFlow: MutableSharedFlow<BleProtocol.NfcState> = MutableSharedFlow(1)

    val learnModeFlow: MutableSharedFlow<Boolean> = MutableSharedFlow(1)

    /** 6 个槽位各自的状态 */
    private val slotCollectedFlags: List<MutableStateFlow<Boolean?>> =
        List(6) { MutableStateFlow<Boolean?>(null) }
    /** 6 个槽位各自的卡号 */
    private val slotCardIdFlows: List<MutableStateFlow<Long?>> =
        List(6) { MutableStateFlow<Long?>(null) }


    /**
     * Returns the same list object as the private backing field, so values written here reach the
     * per-slot jobs.
     */
    val collectedFlags: List<MutableStateFlow<Boolean?>>
        get() = slotCollectedFlags

    val cardIdFlows: List<MutableStateFlow<Long?>>
        get() = slotCardIdFlows

    /**
     * A third name for the same list of collected flags.
     */
    val cardEnableStates get() = collectedFlags

    /** Whether every card slot is taken. */
    val learnedMax: MutableSharedFlow<Boolean> = MutableSharedFlow(1)

    init {
        addDataCollector {
            // 收集目标设备地址，地址变化时重新监听各个槽位
            BleRepository.observeState().distinctUntilChanged().collectLatest { target ->
                RcLog.logDebug(TAG,"[collectTargetAddressFlow]targetAddress:${target} ");
                // Stored cards are disabled (names kept); the slots the bike reports enable theirs again.
                DatabaseModule.getDatabase().nfcCardDao().disableAll()
                // Slot indexes run 0 to 5, but the stored card number is slot+1, so index 0
                // becomes card number 1.
                for (slot in 0 until 6) {
                    removeJob("nfc_card_$slot")
                    // The previous bike's values are not written under the new address.
                    slotCollectedFlags[slot].value = null
                    slotCardIdFlows[slot].value = null
                    // A null target leaves every slot without a job, so nothing is written until a
                    // non-null target arrives.
                    if (target != null) {
                        addJob("nfc_card_$slot") {
                            // Yields an NfcCardState only when both values are non-null. For
                            // example, slot 2 with flag true and id 1234 gives NfcCardState(1234,
                            // target, 3, true); otherwise it yields null.
                            val _CardStatusFlow = combine(
                                collectedFlags[slot],
                                cardIdFlows[slot]
                            ) {isCollected, id->
                                if (isCollected!=null&&id!=null){
                                    NfcCardState(id,target,slot+1,isCollected)
                                }else null
                            }
                            _CardStatusFlow
                                .collectLatest { remoteStatus->
                                    RcLog.logDebug(TAG,"remoteStatus:${remoteStatus} ")
                                    // A null status writes nothing, so the row keeps whatever
                                    // disableAll left.
                                    if (remoteStatus != null) {
                                        // The lookup is by uid alone, so a card already stored
                                        // under another address counts as known.
                                        val card = DatabaseModule.getNfcCardByUid(remoteStatus.uid)
                                        RcLog.logDebug(TAG,"card:${card} ")
                                        // If the card id is unknown, whatever card sits at this
                                        // address and slot is disabled first, so one slot never
                                        // holds two enabled cards.
                                        if (card==null){
                                            DatabaseModule.getDatabase().nfcCardDao().disableByMacAndNumber(remoteStatus.macAddress,remoteStatus.number)
                                            DatabaseModule.getDatabase().nfcCardDao().insert(NfcCard(remoteStatus))
                                        }else{
                                            // A known card id updates its existing row from the
                                            // reported state instead of inserting a second row.
                                            DatabaseModule.getDatabase().nfcCardDao().updateEnable(remoteStatus)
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
     * 对于某个设备，删除该设备下的所有卡片
     */
    fun clearLocalCards(address: String) {
        // All six slot pairs get a null through resetFlow whatever the address; the address only
        // selects which database rows are deleted.
        for (flow in slotCollectedFlags) {
            resetFlow(MainScope(), flow, null)
        }
        for (flow in slotCardIdFlows) {
            resetFlow(MainScope(), flow, null)
        }
        // The delete runs on IO in a fresh MainScope, so this method returns before the rows are
        // gone.
        MainScope().launch(Dispatchers.IO) {
            val database = DatabaseModule.getDatabase()
            database.nfcCardDao().deleteByMac(address)
        }
    }

    /**
     * 对于某个设备，删除该设备下的所有卡片（底层）
     */
    fun deleteAllCard(address: String) {
        // The data is two frames: the EMCU ability frame with 3, then the command frame.
        // deleteCard and both learning-mode methods send the same layout.
        BleManager.instance.sendCommand(
            cmd = BleProtocol.Cmd.WRITE_THROUGH_HEAD_DATA.value,
            data = BleProtocol.buildFrame(BleProtocol.Ability.EMCU_CMD.property.first,3) +
                BleProtocol.buildFrame(BleProtocol.EmcuCmd.DELETE_ALL_CARD.value, BleProtocol.Ability.EMCU_CMD.property.second)
        )
        // Local slot state is cleared right after sending, without waiting for any reply from the
        // bike.
        for (flow in slotCollectedFlags) {
            resetFlow(MainScope(), flow, null)
        }
        for (flow in slotCardIdFlows) {
            resetFlow(MainScope(), flow, null)
        }
        MainScope().launch(Dispatchers.IO) {
            val database = DatabaseModule.getDatabase()
            database.nfcCardDao().deleteByMac(address)
        }
    }

    /**
     * 对于某个设备，删除特定slot的卡片
     */
    fun deleteCard(nfcCard: NfcCard) {
        // Maps the 1-based card number to its delete command. Any other number gives null, and
        // then nothing is sent or deleted.
        val deleteCmd= when(nfcCard.number) {
            1-> BleProtocol.EmcuCmd.DELETE_CARD_1
            2-> BleProtocol.EmcuCmd.DELETE_CARD_2
            3-> BleProtocol.EmcuCmd.DELETE_CARD_3
            4-> BleProtocol.EmcuCmd.DELETE_CARD_4
            5-> BleProtocol.EmcuCmd.DELETE_CARD_5
            6-> BleProtocol.EmcuCmd.DELETE_CARD_6
            else-> null
        }
        deleteCmd?.let {
            BleManager.instance.sendCommand(
                cmd = BleProtocol.Cmd.WRITE_THROUGH_HEAD_DATA.value,
                data = BleProtocol.buildFrame(BleProtocol.Ability.EMCU_CMD.property.first,3) +
                    BleProtocol.buildFrame(deleteCmd.value, BleProtocol.Ability.EMCU_CMD.property.second)
                )
            // Index is number-1, so card 6 clears index 5; the let above guarantees the index is
            // within 0 to 5.
            MainScope().launch {
                collectedFlags[nfcCard.number-1].emit(null)
                cardIdFlows[nfcCard.number-1].emit(null)
            }
            MainScope().launch(Dispatchers.IO) {
                //删除这张卡片，这里假定了这个设备一定能够执行删除操作
                val database = DatabaseModule.getDatabase()
                database.nfcCardDao().delete(nfcCard)
            }
        }

    }
    /**
     * 对于某个设备，进入学习模式
     */
    fun enterLearningMode(){
        // Same two-frame layout as deleteAllCard, carrying the enter-learning command.
        BleManager.instance.sendCommand(
            cmd = BleProtocol.Cmd.WRITE_THROUGH_HEAD_DATA.value,
            data = BleProtocol.buildFrame(BleProtocol.Ability.EMCU_CMD.property.first,3) +
                BleProtocol.buildFrame(BleProtocol.EmcuCmd.ENTER_LEARNING_MODE.value, BleProtocol.Ability.EMCU_CMD.property.second)
        )
    }

    /**
     * 对于某个设备，退出学习模式
     */
    fun exitLearningMode(){
        // Same two-frame layout, carrying the exit-learn command.
        BleManager.instance.sendCommand(
            cmd = BleProtocol.Cmd.WRITE_THROUGH_HEAD_DATA.value,
            data = BleProtocol.buildFrame(BleProtocol.Ability.EMCU_CMD.property.first,3) +
                BleProtocol.buildFrame(BleProtocol.EmcuCmd.EXIT_LEARN_MODE.value, BleProtocol.Ability.EMCU_CMD.property.second)
        )
    }
    /**
     * Passes straight through to DatabaseModule, so the flow follows that address's card rows.
     */
    fun observeCards(macAddress: String): Flow<List<NfcCard>> {
        return DatabaseModule.observeNfcCards(macAddress)
    }

    /**
     * Rename runs on IO and is not awaited; the caller gets no result or error.
     */
    fun modifyName(macAddress: String, id:Long, name: String) {
        MainScope().launch(Dispatchers.IO) {
            val database = DatabaseModule.getDatabase()
            database.nfcCardDao().updateName(macAddress,id,name)
        }
    }

    /**
     * 读取 NFC 状态
     */
    fun readNfcStatus() {
        // A read sends only the NFC_STATUS ability frame with 3, with no second command frame as
        // the writes have.
        BleManager.instance.sendCommand(
            cmd = BleProtocol.Cmd.READ_THROUGH_HEAD_DATA.value,
            data = BleProtocol.buildFrame(BleProtocol.Ability.NFC_STATUS.property.first, 3)
        )
    }

    /**
     * Tag passed to every RcLog.logDebug call in this object.
     */
    private const val TAG = "NfcRepository"


}
