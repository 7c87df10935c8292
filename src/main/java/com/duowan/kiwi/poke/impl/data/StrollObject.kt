/*
 * Parcelable participant record: uid, name, avatar, and whether the participant is a guest.
 */
package com.duowan.kiwi.poke.impl.data

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class StrollObject(
        val uid: Long = 0,
        val name: String? = "",
        val avatar: String? = "",
        val isGuest: Boolean = false
) : Parcelable
