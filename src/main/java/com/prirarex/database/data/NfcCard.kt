package com.prirarex.database.data

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "nfc_card_t")
data class NfcCard(
    @PrimaryKey(autoGenerate = false)
    val uid: Long,
    val macAddress: String,
    val number: Int,
    val name: String = "",
    val enable : Boolean = false,
) {
    /**
     * Carries every card field except name.
     */
    data class RemoteStatus(val uid: Long, val macAddress: String, val number: Int, val enable: Boolean = false)
    /**
     * Builds a row from RemoteStatus, leaving name at its default value.
     */
    constructor(remoteStatus: RemoteStatus) : this(
        remoteStatus.uid,
        remoteStatus.macAddress,
        remoteStatus.number,
        enable = remoteStatus.enable,
    )
}
