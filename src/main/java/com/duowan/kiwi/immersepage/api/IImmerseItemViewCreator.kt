/*
 * Factory contract for immersion-page item views and the live fragment, handed to
 * IImmerseModule.registerImmerseItemViewCreator.
 */
package com.duowan.kiwi.immersepage.api

import android.content.Context
import androidx.fragment.app.Fragment
import com.duowan.kiwi.immersepage.api.constant.ImmerseType
import com.duowan.kiwi.immersepage.api.data.ImmerseItemType
import com.duowan.kiwi.immersepage.api.view.IImmerseSubItemView

interface IImmerseItemViewCreator {
    /**
     * Must return a view; only the tab and title names may be null.
     */
    fun create(immerseItem: ImmerseItemType,
               context: Context,
               type: ImmerseType,
               fromType: Int,
               parentTabName: String?,
               titleName: String?): IImmerseSubItemView

    /**
     * Non-null, unlike IImmerseModule.createImmerseLiveFragment.
     */
    fun createImmerseLiveFragment() : Fragment
}
