/*
 * Collects the uids of visitor rows that stay visible in a RecyclerView for three seconds. On
 * destroy it reports them through IPitayaMyComponent.reportVisitors, unless a route to the skill
 * detail page was seen in the meantime. onCreate starts exposure tracking and registers the router
 * interceptor, and onDestroy removes the interceptor before deciding, so the two calls must be
 * paired.
 */
package com.dallevex.pitaya.accompany.master.presenter

import android.content.Context
import android.os.SystemClock

import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView

import com.duowan.HUYA.ACUserActionEventInfo
import com.duowan.ark.util.KLog
import com.duowan.kiwi.my.api.pitaya.IPitayaMyComponent
import com.dallevex.pitaya.accompany.R
import com.dallevex.pitaya.mvp.common.recycler.RecyclerViewStatistic
import com.dallevex.pitaya.mvp.common.recycler.StatisticInfo
import com.draviria.krouter.KRBuilder

import app.core.KRouterCore
import app.core.RouterInterceptor
import app.core.ServiceCenter2

import java.util.concurrent.TimeUnit

class MasterListVisitorReporter {

    companion object {
        const val TAG = "MasterListVisitor"
        const val exposedTime = 3L // 三秒
    }

    /**
     * Collection is capped at 20 uids, so later exposures are dropped. Repeated uids are not
     * filtered, so each repeat takes a slot.
     */
    private val exposedUid = MaxSizeList<Long>(20)

    private val toSkillPageListener = object : RouterInterceptor {

        var hasGoneToSkillPage = false

        override fun onIntercepting(context: Context?, info: KRBuilder?): Boolean {
            // Matches any URI that contains the path. The method always returns false and only
            // sets the flag.
            if (info?.uri?.toString()?.contains("accompanyPitaya/skill_detail") == true) {
                hasGoneToSkillPage = true
            }
            return false
        }
    }

    fun onCreate(recyclerView: RecyclerView, viewLifecycle: LifecycleOwner) {
        RecyclerViewStatistic.within<VisitorInfo>(recyclerView).setTag(R.id.root_view)
            .visibleChange(viewLifecycle)
            .exposedTimeInMs(TimeUnit.SECONDS.toMillis(exposedTime))
            .report {
                KLog.info(TAG, "exposed uid = ${it.uid}")
                exposedUid.add(it.uid)
            }

        KRouterCore.getInstance().addInterceptor(toSkillPageListener)
    }

    data class VisitorInfo(
        val uid: Long,
        val index: Int,
        override val upTime: Long = SystemClock.elapsedRealtime()
    ) : StatisticInfo

    fun onDestroy() {
        KRouterCore.getInstance().removeInterceptor(toSkillPageListener)

        // Nothing is reported if no uid was exposed or if a skill detail route was seen.
        if (!toSkillPageListener.hasGoneToSkillPage && exposedUid.isNotEmpty()) {
            ServiceCenter2.getService(IPitayaMyComponent::class.java)
                .reportVisitors(2, exposedUid.map {
                    ACUserActionEventInfo().apply { lUid = it }
                })
        }
    }

    class MaxSizeList<E>(val maxSize: Int, val impl: MutableList<E> = arrayListOf()) :
        MutableList<E> by impl {
        /**
         * Only add is capped; addAll and add-at-index go straight to impl without the limit.
         */
        override fun add(element: E): Boolean {
            return if (size < maxSize) {
                impl.add(element)
            } else {
                false
            }
        }
    }
}
