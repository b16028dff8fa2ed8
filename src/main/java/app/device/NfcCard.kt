package app.device

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A card learned by the bike: uid is the card's own id, number its slot (1 to 6) on that bike.
 */
@Entity(tableName = "nfc_card")
data class NfcCard(
    @PrimaryKey(autoGenerate = false)
    val uid: Long,
    val macAddress: String,
    val number: Int,
    val name: String = "",
    @ColumnInfo(name = "enable")
    val isEnable: Boolean = false,
) {
    /** What the bike reports for a slot; it carries no name. */
    data class NfcCardState(val uid: Long, val macAddress: String, val number: Int, val isEnable: Boolean = false)

    constructor(state: NfcCardState) : this(state.uid, state.macAddress, state.number, isEnable = state.isEnable)
}
