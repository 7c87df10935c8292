/*
 * Renders one recommended-anchor row in a list where the user ticks anchors to subscribe to. The
 * list framework builds the component from a LineItem carrying a ViewObject and an Event.
 * bindViewHolderInner copies the ViewObject into the SubscribeSelectViewHolder's views and wires
 * two click targets. The pick toggle stores its new state in the ViewObject and reports it through
 * onItemPicked, while a tap on the row opens the anchor's live room and reports onLivingEntry.
 * Every bind also reports onItemShown, with sourceType turned into a report label by
 * getReportType.
 */
package com.duowan.biz.subscribe.impl.component

import android.app.Activity
import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import app.core.ImageConfigConstants
import app.core.ItemClickCallback
import app.core.ServiceCenter2
import com.duowan.biz.subscribe.impl.component.SubscribeSelectComponent.Event
import com.duowan.biz.subscribe.impl.component.SubscribeSelectComponent.SubscribeSelectViewHolder
import com.duowan.biz.subscribe.impl.component.SubscribeSelectComponent.ViewObject
import com.duowan.HUYA.GameLiveInfo
import com.duowan.ark.app.BaseApp
import com.duowan.biz.ui.FrameAnimationView
import com.duowan.biz.util.DecimalFormatHelper
import com.duowan.biz.util.image.ImageLoader
import com.duowan.kiwi.listframe.component.BaseListLineComponent
import com.duowan.kiwi.listframe.component.BaseViewObject
import com.duowan.kiwi.listframe.component.LineItem
import com.duowan.kiwi.listframe.component.ListLineCallback
import com.duowan.kiwi.listframe.component.ListViewHolder
import com.duowan.kiwi.springboard.api.ISpringBoard
import com.duowan.kiwi.ui.widget.CircleImageView
import com.duowan.kiwi.viewcomponentannotation.ComponentViewHolder
import com.duowan.kiwi.viewcomponentannotation.ViewComponent

@ViewComponent(510)
class SubscribeSelectComponent(
    lineItem: LineItem<ViewObject, Event>, position: Int
) :
    BaseListLineComponent<SubscribeSelectViewHolder, ViewObject, Event>(
        lineItem,
        position
    ), BaseListLineComponent.IBindManual {
    companion object {
        /**
         * Maps sourceType to the label passed to Event callbacks: 1 gives REPORT_TYPE_GURU, 2
         * REPORT_TYPE_CHIEF, 3 REPORT_TYPE_RECENT, and any other value, including the default 0,
         * an empty string.
         */
        fun getReportType(sourceType: Int): String {
            return when(sourceType){
                1 -> REPORT_TYPE_GURU
                2 -> REPORT_TYPE_CHIEF
                3 -> REPORT_TYPE_RECENT
                else -> ""
            }
        }

        const val REPORT_TYPE_CHIEF = "品类头部"
        //明星大神
        const val REPORT_TYPE_GURU = "明星大神"
        //最近看过
        const val REPORT_TYPE_RECENT = "最近看过"
    }

    override fun bindViewHolderInner(
        activity: Activity,
        viewHolder: SubscribeSelectViewHolder,
        viewObject: ViewObject,
        clickCallBack: ListLineCallback
    ) {
        ImageLoader.getInstance().displayImage(viewObject.avatarUrl?:"", viewHolder.mHeadView,
            ImageConfigConstants.DisplayConfigs.smallCacheNoFadeConfig)

        // Each visibility is set on both branches because a recycled holder can still show the
        // state of a previous row.
        if (viewObject.isBroadcasting){
            viewHolder.mIsBroadcastIndicator.visibility = View.VISIBLE
        }else{
            viewHolder.mIsBroadcastIndicator.visibility = View.GONE
        }

        viewHolder.mTvAnchorName.text = viewObject.anchorName

        // Only sourceType 3, the value getReportType maps to REPORT_TYPE_RECENT, shows this tag.
        viewHolder.mTvRecentTag.visibility = if (viewObject.sourceType == 3){
            View.VISIBLE
        }else{
            View.GONE
        }

        // The formatted count is substituted into the fans_format string resource.
        val fansNum = DecimalFormatHelper.formatWithCHNUnit(viewObject.fansNum)
        viewHolder.mTvFansNum.text = String.format(BaseApp.gContext.getString(R.string.fans_format), fansNum)

        // An empty introduction removes the view from the layout instead of leaving a blank line.
        if (TextUtils.isEmpty(viewObject.anchorIntroduce)){
            viewHolder.mTvAnchorDes.visibility = View.GONE
        }else{
            viewHolder.mTvAnchorDes.visibility = View.VISIBLE
            viewHolder.mTvAnchorDes.text = viewObject.anchorIntroduce
        }

        // The click handler reads the indicator's activated state, so it is reset from the
        // ViewObject on every bind.
        viewHolder.mPickIndicator.isActivated = viewObject.isPicked
        viewHolder.mFlPick.setOnClickListener {
            // The new state is stored in the ViewObject so a rebind of the same item shows the
            // same choice; an item parsed with isPicked true becomes false after one tap, and
            // onItemPicked receives false.
            val currentPickState:Boolean = !viewHolder.mPickIndicator.isActivated
            viewHolder.mPickIndicator.isActivated = currentPickState
            viewObject.isPicked = currentPickState
            lineEvent?.onItemPicked(viewObject.anchorUid, currentPickState, viewObject.anchorName?:"", viewObject.sourceType)
        }

        // This fires on every bind, so an anchor can be reported again when its row is rebound.
        lineEvent?.onItemShown(viewObject.anchorUid, mComponentPosition, getReportType(viewObject.sourceType))
        viewHolder.itemView.setOnClickListener {
            // Only the uid is filled in; the springboard turns it, tagged "recommend_anchors",
            // into the target it starts from the bound activity.
            val info = GameLiveInfo().apply { lUid = viewObject.anchorUid }
            ServiceCenter2.getService(ISpringBoard::class.java).iStart(activity, ServiceCenter2.getService(ISpringBoard::class.java).parseGameLiveInfo(info, "recommend_anchors"))
            lineEvent?.onLivingEntry(getReportType(viewObject.sourceType))
        }
    }

    class ViewObject :BaseViewObject, Parcelable{
        var anchorUid:Long = 0
        var avatarUrl:String = ""
        var isBroadcasting:Boolean = false
        var anchorName:String = ""
        var fansNum:Long = 0
        var anchorIntroduce:String = ""
        var isPicked:Boolean = false
        var sourceType:Int = 0

        constructor():super()

        /**
         * Fields are read in exactly the order writeToParcel writes them, after the base class
         * reads its own part; changing one order without the other corrupts every later field.
         * Each !! throws if a null string was written.
         */
        constructor(parcel: Parcel) : super(parcel) {
            anchorUid = parcel.readLong()
            avatarUrl = parcel.readString()!!
            isBroadcasting = parcel.readByte() != 0.toByte()
            anchorName = parcel.readString()!!
            fansNum = parcel.readLong()
            anchorIntroduce = parcel.readString()!!
            isPicked = parcel.readByte() != 0.toByte()
            sourceType = parcel.readInt()
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            super.writeToParcel(parcel, flags)
            parcel.writeLong(anchorUid)
            parcel.writeString(avatarUrl)
            // Booleans take one byte each, 1 for true, matched by the != 0 check on read.
            parcel.writeByte(if (isBroadcasting) 1 else 0)
            parcel.writeString(anchorName)
            parcel.writeLong(fansNum)
            parcel.writeString(anchorIntroduce)
            parcel.writeByte(if (isPicked) 1 else 0)
            parcel.writeInt(sourceType)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Parcelable looks up this CREATOR to rebuild ViewObject from a Parcel.
         */
        companion object CREATOR : Parcelable.Creator<ViewObject> {
            override fun createFromParcel(parcel: Parcel): ViewObject {
                return ViewObject(parcel)
            }

            override fun newArray(size: Int): Array<ViewObject?> {
                return arrayOfNulls(size)
            }
        }
    }

    @ComponentViewHolder
    class SubscribeSelectViewHolder(itemView: View) :ListViewHolder(itemView){
        var mHeadView: CircleImageView = itemView.findViewById(R.id.civ_subscribe_item_head)
        var mIsBroadcastIndicator: FrameAnimationView = itemView.findViewById(2131298135)
        var mTvAnchorName: TextView = itemView.findViewById(R.id.tv_subscribe_item_name)
        val mTvRecentTag: TextView = itemView.findViewById(R.id.tv_subscribe_recent_tag)
        var mTvFansNum: TextView = itemView.findViewById(2131303855)
        var mTvAnchorDes: TextView = itemView.findViewById(2131303854)
        var mFlPick:View = itemView.findViewById(R.id.fl_subscribe_item_pick)
        var mPickIndicator:View = itemView.findViewById(2131302757)
    }

    /**
     * onItemPicked and onItemShown must be implemented; onLivingEntry does nothing unless
     * overridden.
     */
    abstract class Event : ItemClickCallback(){
        abstract fun onItemPicked(anchorUid: Long, isPicked:Boolean, name:String, sourceType:Int)

        abstract fun onItemShown(anchorUid: Long, position: Int, reportType: String)

        open fun onLivingEntry(reportType: String){

        }
    }
}
