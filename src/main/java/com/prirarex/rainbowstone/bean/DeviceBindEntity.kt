/*
 * Binding record between a user and a device that can be passed between Android components as a
 * Parcelable. writeToParcel writes the fifteen properties in constructor order, and CREATOR reads
 * them back in that same order, so the two lists must change together. toString prints deviceKey
 * only after passing it through convert.
 */
package com.prirarex.rainbowstone.bean

import android.os.Parcel
import android.os.Parcelable
import util.convert

data class DeviceBindEntity(
    val createTime: String,
    val effectiveTime: String?,
    val id: String?,
    val masterUserId: String,
    val mobile: String,
    val own: String,
    val productCode: String?,
    val sn: String,
    val uid: String,
    val userName: String,
    val deviceName: String,
    val productId: String,
    val appCode: String?,
    val deviceKey: String?=null,
    var catSN:String?=null
):Parcelable {

    /**
     * Replaces the generated data-class toString so deviceKey is never printed raw; a null key
     * prints as null.
     */
    override fun toString(): String = buildString {
        append("DeviceBindEntity(")
        append("createTime=$createTime, ")
        append("effectiveTime=$effectiveTime, ")
        append("id=$id, ")
        append("masterUserId=$masterUserId, ")
        append("mobile=$mobile, ")
        append("own=$own, ")
        append("productCode=$productCode, ")
        append("sn=$sn, ")
        append("uid=$uid, ")
        append("userName=$userName, ")
        append("deviceName=$deviceName, ")
        append("productId=$productId, ")
        append("appCode=$appCode, ")
        append("deviceKey=${deviceKey?.convert()}, ")
        append("carSN=$catSN")
        append(")")
    }

    /**
     * This order is the parcel layout: reordering or inserting a write shifts every later read in
     * createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(createTime)
        parcel.writeString(effectiveTime)
        parcel.writeString(id)
        parcel.writeString(masterUserId)
        parcel.writeString(mobile)
        parcel.writeString(own)
        parcel.writeString(productCode)
        parcel.writeString(sn)
        parcel.writeString(uid)
        parcel.writeString(userName)
        parcel.writeString(deviceName)
        parcel.writeString(productId)
        parcel.writeString(appCode)
        parcel.writeString(deviceKey)
        parcel.writeString(catSN)
    }

    /**
     * Returns 0 because only strings are written, with no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Parcel looks up.
     */
    companion object CREATOR : Parcelable.Creator<DeviceBindEntity> {
        override fun createFromParcel(parcel: Parcel): DeviceBindEntity {
            // Argument order mirrors writeToParcel; the nine !! reads throw NullPointerException
            // if a null string arrives.
            return DeviceBindEntity(
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        /**
         * Returns a null-filled array of the requested size.
         */
        override fun newArray(size: Int): Array<DeviceBindEntity?> {
            return arrayOfNulls(size)
        }
    }
}
