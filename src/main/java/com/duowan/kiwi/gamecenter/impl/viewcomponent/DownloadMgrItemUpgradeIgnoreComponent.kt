package com.duowan.kiwi.gamecenter.impl.viewcomponent

import android.app.Activity
import android.os.Parcel
import android.os.Parcelable
import android.view.View
import app.core.ItemClickCallback
import app.core.ListUtils
import com.duowan.kiwi.gamecenter.impl.view.GameDownloadUpgradeIgnoreLayout
import com.duowan.kiwi.gamecenter.impl.view.GameDownloadUpgradeLayout
import com.duowan.kiwi.listframe.component.BaseListLineComponent
import com.duowan.kiwi.listframe.component.BaseViewObject
import com.duowan.kiwi.listframe.component.IViewParams
import com.duowan.kiwi.listframe.component.LineItem
import com.duowan.kiwi.listframe.component.ListLineCallback
import com.duowan.kiwi.listframe.component.ListViewHolder
import com.duowan.kiwi.listline.params.ViewParams
import com.duowan.kiwi.viewcomponentannotation.ComponentViewHolder
import com.duowan.kiwi.viewcomponentannotation.ViewComponent

/**
 * 可升级游戏设置忽略
 */
@ViewComponent(218)
class DownloadMgrItemUpgradeIgnoreComponent(lineItem: LineItem<DownloadMgrItemUpgradeIgnoreComponent.ViewObject, DownloadMgrItemUpgradeIgnoreComponent.Event?>, position: Int) :
    BaseListLineComponent<DownloadMgrItemUpgradeIgnoreComponent.ViewHolder, DownloadMgrItemUpgradeIgnoreComponent.ViewObject, DownloadMgrItemUpgradeIgnoreComponent.Event>(lineItem, position), BaseListLineComponent.IBindManual {
    override fun bindViewHolderInner(
        activity: Activity,
        viewHolder: ViewHolder,
        viewObject: ViewObject,
        clickCallBack: ListLineCallback
    ) {
        // The base bind runs first, then the private overload applies the root view params, page
        // info and item info.
        super.bindViewHolderInner(activity, viewHolder, viewObject, clickCallBack)
        bindViewHolderInner(activity, viewHolder, viewObject)
    }

    override fun bindViewHolderInner(
        activity: Activity,
        viewHolder: ViewHolder,
        viewObject: ViewObject,
        clickCallBack: ListLineCallback,
        payloads: List<Any>?
    ) {
        // The payload path only delegates to the base class, so a partial rebind does not refresh
        // page or item info. A full bind is needed for changes to those values.
        super.bindViewHolderInner(activity, viewHolder, viewObject, clickCallBack, payloads)
    }

    private fun bindViewHolderInner(activity: Activity, viewHolder: ViewHolder, viewObject: ViewObject) {
        // Root view params bind with this component's line event and position before the layout
        // gets its page and item data.
        viewObject.mRootLayoutParams.bindViewInner(
            activity,
            viewHolder.mRootLayout,
            lineEvent,
            viewObject.mExtraBundle,
            mComponentPosition
        )
        viewHolder.mRootLayout?.setPageInfo(
            viewObject.mRefLabel,
            viewObject.mTabIndex,
            viewObject.mFrom,
            viewObject.mIsVisibleToUser
        )
        // The ignore map and upgrade count are passed as held by the view object. A null map is
        // passed through unchanged.
        viewHolder.mRootLayout?.setItemInfo(viewObject.mSetIgnoreView, viewObject.mUpgradeSize)
    }

    @ComponentViewHolder
    class ViewHolder(view: View) : ListViewHolder(view) {
        fun findViewHolderInner(view: View) {
            // A layout without R.id.ignore_bg leaves mRootLayout null, and every bind call on it
            // is then skipped.
            mRootLayout = view.findViewById(R.id.ignore_bg)
        }

        override fun getViews(): List<View> {
            val views: MutableList<View> = ArrayList()
            // ListUtils.add is used so a null root layout is not added to the returned view
            // list.
            ListUtils.add(views, mRootLayout)
            return views
        }

        var mRootLayout: GameDownloadUpgradeIgnoreLayout? = null

        init {
            findViewHolderInner(view)
        }
    }

    object ViewKey {
        const val ROOT_LAYOUT = "DownloadMgrItemUpgradeIgnoreComponent-ROOT_LAYOUT"
    }

    abstract class Event : ItemClickCallback()

    class ViewObject : BaseViewObject, Parcelable {
        val mRootLayoutParams = ViewParams()
        var mTabIndex = 0
        var mFrom = 0
        var mRefLabel: String? = null
        /**
         * Game layouts keyed by string. bindItemInfo stores the given map reference, so later
         * changes to that map are seen at the next bind.
         */
        var mSetIgnoreView: HashMap<String, GameDownloadUpgradeLayout>? = null
        var mUpgradeSize = 0
        var mIsVisibleToUser = false

        constructor() : super() {
            // The view key ties these root params to the root layout entry in ViewKey. It is set
            // in the no-arg constructor only, not in the parcel constructor.
            mRootLayoutParams.viewKey = ViewKey.ROOT_LAYOUT
        }

        fun bindPageInfo(refLabel: String?, tabIndex: Int, from: Int, isVisibleToUser: Boolean) {
            mIsVisibleToUser = isVisibleToUser
            mRefLabel = refLabel
            mTabIndex = tabIndex
            mFrom = from
        }

        fun bindItemInfo(setIgnoreView: HashMap<String, GameDownloadUpgradeLayout>?, upgradeSize: Int) {
            this.mSetIgnoreView = setIgnoreView
            this.mUpgradeSize = upgradeSize
        }

        override fun getParams(): List<IViewParams<*>> {
            val params: MutableList<IViewParams<*>> = ArrayList()
            ListUtils.add(params, mRootLayoutParams)
            return params
        }

        /**
         * Creates a new instance of the Parcelable class, instantiating it
         * from the given Parcel whose data had previously been written by
         * [android.os.Parcelable.writeToParcel].
         *
         * @param parcel The Parcel to read the object's data from.
         * @see CREATOR
         */
        constructor(parcel: Parcel?) : super(parcel) {}

        /**
         * Flatten this object in to a Parcel.
         *
         * @param parcel The Parcel in which the object should be written.
         * @param flags  Additional flags about how the object should be written.
         * May be 0 or [android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE].
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Only base-class state is written. Page info, item info and the ignore map are not
            // parcelled and come back with default values.
            super.writeToParcel(parcel, flags)
        }

        /**
         * Describe the kinds of special objects contained in the marshaled
         * representation of this Parcelable's instance.
         *
         * @return a bitmask indicating the set of special object types marshalled
         * by the Parcelable.
         */
        override fun describeContents(): Int {
            // No file descriptors are marshalled, so the bitmask is 0.
            return 0
        }

        companion object {
            /**
             * Interface that must be implemented and provided as a public
             * CREATOR field that generates instances of your Parcelable class
             * from a Parcel.
             */
            @JvmField
            val CREATOR: Parcelable.Creator<ViewObject> = object : Parcelable.Creator<ViewObject> {
                override fun createFromParcel(parcel: Parcel): ViewObject {
                    return ViewObject(parcel)
                }

                // The array starts as all nulls of size i, as Parcelable.Creator requires.
                override fun newArray(i: Int): Array<ViewObject?> {
                    return arrayOfNulls(i)
                }
            }
        }
    }
}
