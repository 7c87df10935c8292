/*
 * Builds the input bar's table of entry views, one per entry view class listed here, keyed by the
 * integer that kiwiInputEntry pairs with each view.
 */
package com.duowan.kiwi.inputbar.api.view.entryview.declaration

import android.content.Context
import com.duowan.kiwi.inputbar.api.view.BaseInputEntryView
import com.duowan.kiwi.inputbar.api.view.entryview.AccompanyEntryView
import com.duowan.kiwi.inputbar.api.view.entryview.CommercialEntryView
import com.duowan.kiwi.inputbar.api.view.entryview.FansOrderEntryView
import com.duowan.kiwi.inputbar.api.view.entryview.GamePromoteEntryView
import com.duowan.kiwi.inputbar.api.view.entryview.QuickSendGiftEntryView
import com.duowan.kiwi.inputbar.api.view.entryview.SendGiftEntryView
import com.duowan.kiwi.inputbar.api.view.entryview.ShoppingEntryView
import com.duowan.kiwi.inputbar.api.view.entryview.VirtualLiveEntryView
import com.duowan.kiwi.inputbar.api.view.entryview.base.kiwiInputEntry

/**
 * Every call builds a new HashMap, so the caller owns the result and may change it.
 */
fun Pair<Boolean, Context>.getEntryViewMap(): HashMap<Int, BaseInputEntryView> {
    // hashMapOf keeps the last value for a repeated key, so if two entries got the same key, the
    // one listed later would win. The map's iteration order follows hashing, not this listing.
    return hashMapOf(
        kiwiInputEntry(SendGiftEntryView::class.java, "礼物"),
        kiwiInputEntry(QuickSendGiftEntryView::class.java, "快捷送礼"),
        kiwiInputEntry(CommercialEntryView::class.java, "小风车"),
        kiwiInputEntry(GamePromoteEntryView::class.java, "小手柄"),
        kiwiInputEntry(ShoppingEntryView::class.java, "小黄车"),
        kiwiInputEntry(FansOrderEntryView::class.java, "带粉上车"),
        kiwiInputEntry(AccompanyEntryView::class.java, "组队"),
        kiwiInputEntry(VirtualLiveEntryView::class.java, "VR入口")
    )
}
