/*
 * Activity-side half of poke: reports whether the activity was opened from the nearby list and, on
 * each PokeEvent delivered on the main thread, shows PokeAnim1Fragment with the event data.
 */
package com.duowan.kiwi.poke.impl

import android.text.TextUtils
import androidx.core.os.bundleOf
import com.duowan.ark.util.KLog
import com.duowan.kiwi.poke.api.IPokeUIExtender
import com.duowan.kiwi.poke.impl.event.PokeEvent
import com.duowan.kiwi.poke.impl.fragment.PokeAnim1Fragment
import com.duowan.kiwi.poke.impl.ktx.giftItemType
import com.duowan.kiwi.poke.impl.ktx.show
import app.core.ActivityUiExtender
import de.greenrobot.event.Subscribe
import de.greenrobot.event.ThreadMode

class PokeUIExtender : ActivityUiExtender(), IPokeUIExtender {
    /**
     * Matches the trace_source extra exactly; a missing activity, intent or extra gives false.
     */
    override fun fromNearBy(): Boolean = TextUtils.equals(getActivity()?.intent?.getStringExtra("trace_source"), "home/list/nearby")

    @Subscribe(threadMode = ThreadMode.MainThread)
    fun onPokeEvent(event: PokeEvent) {
        KLog.info("PokeUIExtender", "PokeAnim1Fragment show giftId = ${event.GetAmusePokeListRsp.giftItemType()}")
        // Passes the stroll object and the response to the fragment under the keys StrollObject
        // and GetAmusePokeListRsp.
        PokeAnim1Fragment().show(getActivity(), bundleOf(Pair("StrollObject", event.strollObject), Pair("GetAmusePokeListRsp", event.GetAmusePokeListRsp)), "PokeAnim1Fragment")
    }
}
