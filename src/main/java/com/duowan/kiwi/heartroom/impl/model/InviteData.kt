/*
 * Parcelable sealed hierarchy describing an invite by target uid. It has optional start-match and
 * negative-button pairs of a code and a text, plus an optional order source. Normal keeps all
 * optional values null. PersonalPage supplies both pairs and the personal-homepage source.
 */
package com.duowan.kiwi.heartroom.impl.model

import android.content.Context
import android.os.Parcelable
import app.core.EOrderSource
import com.duowan.kiwi.common.helper.RouterHelper
import kotlinx.android.parcel.Parcelize

sealed class InviteData(
    open val uid: Long,
    val startMatchText: Pair<Int, String>? = null,
    val negativeText: Pair<Int, String>? = null,
    val orderSource: EOrderSource? = null
) : Parcelable {

    open fun onNegativeClick(context: Context) = Unit

    @Parcelize
    data class Normal(override val uid: Long) : InviteData(uid)

    @Parcelize
    data class PersonalPage(
        override val uid: Long
    ) : InviteData(uid,
        Pair(2, "\u4eb2\u5bc6\u8bed\u804a"),
        Pair(3, "\u666e\u901a\u79c1\u4fe1\uff08\u514d\u8d39\uff09"),
        EOrderSource.SOURCE_PERSONAL_HOMEPAGE) {

        /**
         * Opens the IM message list for this uid; the base class version does nothing.
         */
        override fun onNegativeClick(context: Context) {
            RouterHelper.startIMMessageList(context, uid)
        }
    }

}
