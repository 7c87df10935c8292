/*
 * Handles the privatecallmatch router action, but only from a FragmentActivity context. A positive
 * receptionistuid invites that receptionist through the heart-room component's module. Otherwise
 * it builds discount, gender and timbre filters from the parameters and starts a match.
 */
package com.duowan.kiwi.heartroom.impl.hyaction

import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.duowan.PrivateCall.OrderDiscount
import com.duowan.PrivateCall.ReceptionistTimbre
import com.duowan.kiwi.heartroom.api.IHeartRoomComponent
import com.duowan.kiwi.heartroom.impl.HeartRoomModule
import com.draviria.krouter.annotation.RouterAction
import app.core.ActionHandler
import app.core.ActionParams
import app.core.Gender
import app.core.EOrderSource
import app.core.ParseUtil2
import app.core.ServiceCenter2

@RouterAction(hyAction = "privatecallmatch")
class HeartRoomMatchAction : ActionHandler {

    override fun doAction(context: Context, info: ActionParams) {
        // Any other context is ignored silently, since both the invite and the match calls take a
        // FragmentActivity.
        if (context !is FragmentActivity) {
            return
        }
        val serviceUid = info.getLong("receptionistuid", 0)
        if (serviceUid > 0) {
            // Source defaults to 2 here and in the match branch below.
            val source = EOrderSource.fromValue(info.getInt("source", 2))
            ServiceCenter2.getService(IHeartRoomComponent::class.java).module.invite(context, serviceUid, source)
        } else {
            val discount =
                OrderDiscount().also {
                    it.iType = info.getInt("discounttype", 0)
                    it.iDiscount = info.getInt("discount", 100)
                    it.lOriginPrice = info.getLong("discountprice", 0)
                    it.lDiscountPrice = info.getLong("discountprice", 0)
                }
            val param = Gender.fromValue(info.getInt("gender", 1))
            // Entries are separated by '_' and each splits on '#' into id and name, e.g.
            // "1#a_2#b". An entry without '#' uses its whole text for both, with 0 as the fallback
            // id. An empty string still yields one entry.
            val timbres = info.getString("timbres", "")
            val temp =
                ArrayList(timbres.split("_").map {
                    val timbreText = it.split("#")
                    ReceptionistTimbre().also {
                        it.iId = ParseUtil2.parseInt(timbreText.firstOrNull() ?: "0", 0)
                        it.sName = timbreText.lastOrNull()
                    }
                })
            val source = EOrderSource.fromValue(info.getInt("source", 2))
            HeartRoomModule.Companion.match(context, temp, param, discount, source)
        }
    }
}
