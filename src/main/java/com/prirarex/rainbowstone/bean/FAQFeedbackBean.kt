/*
 * Holds one FAQ feedback entry and makes it Parcelable: writeToParcel writes id, time, title and
 * content, and CREATOR reads them back in that same order.
 */
package com.prirarex.rainbowstone.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * 常见问题－反馈类-》实例
 *
 * @constructor Create empty F q a feedback bean
 */
data class FAQFeedbackBean(
    var id: Int = 0,
    var time: String = "",
    var title: String = "",
    val content: String = ""
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Reordering or adding a write here without the matching read in createFromParcel would
     * misalign every later field.
     */
    override fun writeToParcel(out: Parcel, i: Int) {
        out.writeInt(this.id)
        out.writeString(this.time)
        out.writeString(this.title)
        out.writeString(this.content)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FAQFeedbackBean> = object : Parcelable.Creator<FAQFeedbackBean> {
            // Each read string is asserted non-null, so a null string in the parcel throws
            // NullPointerException.
            override fun createFromParcel(parcel: Parcel): FAQFeedbackBean {
                return FAQFeedbackBean(
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!
                )
            }

            override fun newArray(i: Int): kotlin.Array<FAQFeedbackBean?> {
                return arrayOfNulls(i)
            }
        }
    }
}
