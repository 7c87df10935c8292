/*
 * Inflates the smile pager container layout and tags it with the caller's from value.
 */
package com.duowan.kiwi.inputbar.api

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import com.duowan.kiwi.inputbar.api.view.ISmilePagerContainer
import com.duowan.kiwi.inputbar.impl.emoticon.SmilePagerContainer

object SmilePageFactory {
    @JvmStatic
    @SuppressLint("InflateParams")
    fun createSmilePagerContainer(context: Context, from: Int): ISmilePagerContainer {
        // Inflated with no parent, so the root's XML layout params are not applied; the cast
        // throws if the layout root is not a SmilePagerContainer.
        val smilePagerContainer =
            LayoutInflater.from(context).inflate(R.layout.kiwi_inputbar_smile_pager_container, null) as SmilePagerContainer
        smilePagerContainer.setFrom(from)
        return smilePagerContainer
    }
}
