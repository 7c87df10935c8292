/*
 * Fills a four-column RecyclerView grid from the tab entries in MyMainInfo. onViewCreated
 * registers one view binder per entry class on a single shared MultiTypeAdapter and attaches that
 * adapter to the list. updateMainInfo wraps each tab entry in an entry object chosen by its iType
 * and replaces the adapter's items with the result. Every binder uses the same ViewHolder (icon
 * plus title). The binders differ only in the layout they inflate and any extra per-bind work: one
 * starts an animated Fresco image and another fetches a red-dot status from the server.
 * onViewCreated must run before updateMainInfo, because updates depend on the registered binders
 * and on the adapter already being set on the list.
 */
package com.dallevex.pitaya.my.my.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.duowan.HUYAWEB.GetTrainRedPointStatusReq
import com.duowan.HUYAWEB.GetTrainRedPointStatusResp
import com.duowan.ark.app.BaseApp
import com.duowan.biz.util.image.ImageLoader
import com.duowan.biz.wup.WupHelper
import com.duowan.biz.wup.sendRequest
import com.duowan.kiwi.kotlinext.so
import com.duowan.kiwi.ui.utils.onSingleClick
import com.duowan.kiwi.ui.widget.DotView
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.view.SimpleDraweeView
import com.dallevex.kiwiui.widget.KiwiImageView
import com.dallevex.pitaya.my.my.model.ApplyMasterEntry
import com.dallevex.pitaya.my.my.model.CustomerServiceEntry
import com.dallevex.pitaya.my.my.model.MasterAcademyEntry
import com.dallevex.pitaya.my.my.model.MyGridEntry
import com.dallevex.pitaya.my.my.model.MyMainInfo
import com.dallevex.pitaya.my.my.model.MyTabInfoEntry
import com.dallevex.pitaya.my.my.model.SettingsEntry
import com.dallevex.pitaya.my.my.model.VersionUpdateEntry
import com.trello.rxlifecycle2.LifecycleProvider
import com.trello.rxlifecycle2.android.FragmentEvent
import io.reactivex.android.schedulers.AndroidSchedulers
import me.drakeet.multitype.ItemViewBinder
import me.drakeet.multitype.MultiTypeAdapter
import app.core.MobileUpdateProperties

/**
 * The lifecycle is passed on to MasterAcademyViewBinder so that its network replies stop being
 * delivered once the fragment's view is destroyed.
 */
class PitayaMyGridUi(private val lifecycle: LifecycleProvider<FragmentEvent>) {

    /**
     * One adapter instance is shared by both public methods, and updateMainInfo replaces its whole
     * item list on each call.
     */
    private val adapter: MultiTypeAdapter  = MultiTypeAdapter()

    fun onViewCreated(root: View) {
        adapter.register(MasterAcademyEntry::class.java, MasterAcademyViewBinder(lifecycle))
        adapter.register(ApplyMasterEntry::class.java, ApplyMasterEntryViewBinder())
        adapter.register(VersionUpdateEntry::class.java, VersionUpdateViewBinder())
        adapter.register(MyGridEntry::class.java, GridEntryViewBinder())
        root.findViewById<RecyclerView>(R.id.my_grid_recyclerview).run {
            // A span count of 4 with single-span cells means entries wrap onto a new row after
            // every fourth item.
            layoutManager = GridLayoutManager(root.context, 4)
            // The this@ label is needed because, inside run, a bare adapter refers to the
            // RecyclerView's own property.
            adapter = this@PitayaMyGridUi.adapter
        }
    }

    fun updateMainInfo(root: View, myMainInfo: MyMainInfo?) {
        val items = mutableListOf<Any>()
        // The update info is read once per call; if it is null, entries with iType 10 are left out
        // completely.
        val versionInfo = MobileUpdateProperties.mobileUpdateInfo.get()
        myMainInfo?.myTabEntry?.forEach {
            // The server's order is kept, so tab entries with iType 1, 3 and 7 become
            // ApplyMasterEntry, MasterAcademyEntry and MyTabInfoEntry, in that order.
            when(it.iType) {
                11 -> items.add(SettingsEntry(it))
                10 -> {
                    versionInfo?.let { info -> items.add(VersionUpdateEntry(info, it)) }
                }
                2 -> {
                    items.add(CustomerServiceEntry(it))
                }
                3 -> {
                    // Kotlin smart-casts myMainInfo to non-null here because forEach only runs
                    // when the safe-call chain produced a list.
                    items.add(MasterAcademyEntry(myMainInfo.masterAcademy, it))
                }
                1 -> {
                    items.add(ApplyMasterEntry(it))
                }
                else -> {
                    items.add(MyTabInfoEntry(it))
                }
            }
        }
        // When no items are built, the grid keeps its current visibility and old items; nothing is
        // cleared.
        if (items.size > 0) {
            root.findViewById<RecyclerView>(R.id.my_grid_recyclerview).visibility = View.VISIBLE
            adapter.items = items
            // This rebinds every cell, which also makes MasterAcademyViewBinder send its request
            // again.
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * The class is open so subclasses can swap the layout or add per-bind work while reusing the
     * title, icon and click binding.
     */
    open class GridEntryViewBinder: ItemViewBinder<MyGridEntry, ViewHolder>() {

        override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
            val contentView = inflater.inflate(R.layout.pitaya_my_item, parent, false)
            return ViewHolder(contentView)
        }

        override fun onBindViewHolder(holder: ViewHolder, item: MyGridEntry) {
            holder.title.text = item.title
            // A nonzero local resource id takes priority; otherwise icon is loaded through
            // ImageLoader.
            if (item.iconRes != 0) {
                holder.icon.setImageResource(item.iconRes)
            } else {
                ImageLoader.getInstance().displayImage(item.icon, holder.icon)
            }
            // The listener is set again on each bind, so a recycled view always calls the onClick
            // of the item it currently shows.
            holder.itemView.onSingleClick {
                item.onClick(it)
            }
        }
    }

    /**
     * The default parameters look up the views once per holder, so every layout a binder inflates
     * must contain R.id.icon and R.id.title.
     */
    class ViewHolder(
        itemView: View,
        val icon: KiwiImageView = itemView.findViewById(R.id.icon),
        val title: TextView = itemView.findViewById(R.id.title)
    ) : RecyclerView.ViewHolder(itemView)

    class ApplyMasterEntryViewBinder : GridEntryViewBinder() {

        override fun onBindViewHolder(holder: ViewHolder, item: MyGridEntry) {
            // super runs first so the title, icon and click are already bound before the extra
            // animation is set up.
            super.onBindViewHolder(holder, item)
            val icon = holder.itemView.findViewById<SimpleDraweeView>(R.id.triggerWaveIV)
            val builder = Fresco.newDraweeControllerBuilder().setOldController(icon.controller)
                    .setAutoPlayAnimations(true)
                    .setUri(
                            "res://" + BaseApp.gContext.packageName + "/" + R.drawable.pitaya_my_merchants_wave
                    )
            icon.controller = builder.build()
        }

        override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
            val contentView = inflater.inflate(R.layout.pitaya_my_item_apply_master, parent, false)
            return ViewHolder(contentView)
        }
    }

    /**
     * This binder only changes the inflated layout; binding is inherited unchanged.
     */
    class VersionUpdateViewBinder : GridEntryViewBinder() {

        override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
            val contentView = inflater.inflate(R.layout.pitaya_my_item_update, parent, false)
            return ViewHolder(contentView)
        }
    }

    class MasterAcademyViewBinder(val lifecycle: LifecycleProvider<FragmentEvent>) : GridEntryViewBinder() {

        override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
            val contentView = inflater.inflate(R.layout.pitaya_my_item_academy, parent, false)
            return ViewHolder(contentView)
        }

        override fun onBindViewHolder(holder: ViewHolder, item: MyGridEntry) {
            super.onBindViewHolder(holder, item)
            val req = GetTrainRedPointStatusReq()
            // The request is keyed to the current user id and is sent on every bind of this cell.
            req.tId = WupHelper.getUserId()
            sendRequest<GetTrainRedPointStatusReq, GetTrainRedPointStatusResp>("complayWebUI", "getTrainRedPointStatus", req, GetTrainRedPointStatusResp())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose<GetTrainRedPointStatusResp>(lifecycle.bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                    .subscribe { response: GetTrainRedPointStatusResp?, err: Throwable? ->
                        val redDot = holder.itemView.findViewById<DotView>(R.id.my_grid_red_point)
                        ((response != null && response.redPointStatus == 1).so {
                            redDot.visibility = View.VISIBLE
                        } ?: run {
                            redDot.visibility = View.GONE
                        })
                    }
        }

    }

}
