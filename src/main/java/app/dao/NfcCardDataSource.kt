package app.dao

import androidx.room.Dao
import app.device.NfcCard
import app.device.NfcCard.NfcCardState
import kotlinx.coroutines.flow.Flow

/** The `nfc_card` table: the NFC cards learned by a bike, keyed by card uid. SQL in NfcCardDao. */
@Dao
interface NfcCardDataSource {
    fun insert(nfcCard: NfcCard): Long
    fun update(nfcCard: NfcCard)
    fun delete(nfcCard: NfcCard)
    fun deleteByMac(macAddress: String)
    fun deleteAll()
    fun updateName(macAddress: String, uid: Long, newName: String): Int
    fun disableAll(): Int
    fun disableByMacAndNumber(macAddress: String, number: Int): Int
    fun updateEnable(states: NfcCardState)
    fun getCardsByMac(macAddress: String): Flow<List<NfcCard>>
    fun getCardByUid(uid: Long): NfcCard?
}
