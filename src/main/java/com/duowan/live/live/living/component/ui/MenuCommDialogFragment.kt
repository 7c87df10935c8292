package com.duowan.live.live.living.component.ui

import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.core.ChannelTypeUtils
import app.core.ServiceCenter
import app.core.StatReporter2
import com.duowan.auk.util.L
import com.duowan.live.channelsetting.ChannelInfoConfig
import com.duowan.live.common.adapter.BaseRecyclerAdapter
import com.dallevex.ciku.reddot.RedDotManager
import com.dallevex.ciku.reddot.dao.RedDotData
import com.dallevex.live.action.IHyActionService
import com.dallevex.live.interact.game.api.bean.BaseComponentInfo
import com.dallevex.live.interact.game.api.bean.ComponentInfo
import com.dallevex.live.ui.CommonDialogFragment
import com.dallevex.mtp.utils.DensityUtil
import org.json.JSONException
import org.json.JSONObject

open class MenuCommDialogFragment : CommonDialogFragment(), BaseRecyclerAdapter.OnItemClick<BaseComponentInfo> {


    private var mRyView: RecyclerView? = null
    private var mAdapter: MenuCommAdapter? = null
    private var mData: ArrayList<BaseComponentInfo>? = null

    override fun landLayout(): Int {
        return R.layout.menu_comm_dialog_fragment
    }

    override fun portLayout(): Int {
        return R.layout.menu_comm_dialog_fragment
    }

    override fun getWindowHeight(): Int {
        return DensityUtil.dip2px(activity, 196f)
    }

    override fun getWindowWidth(): Int {
        return DensityUtil.dip2px(activity, 375f)
    }

    override fun initViews() {
        mRyView = findViewById(R.id.ry_list)
        // The span count must be set here, before the adapter attaches, so the full-width title
        // lookup can read it.
        mRyView?.layoutManager = GridLayoutManager(activity, getSpanCount(), RecyclerView.VERTICAL, false)
        mAdapter = MenuCommAdapter()
        // Subclasses supply the provider by overriding getIMenuFunCons; the base returns null, so
        // raw titles and icons are used.
        mAdapter?.setIMenuFunCons(getIMenuFunCons())
        // Data set before the views exist is kept in mData and applied here.
        mAdapter?.setDatas(mData)
        mAdapter?.setOnItemClick(this)
        mRyView?.adapter = mAdapter
    }

    open fun getSpanCount(): Int {
        return 4
    }

    open fun getIMenuFunCons(): IMenuFunCons? {
        return null
    }

    /**
     * Every click closes the dialog, including clicks on title rows.
     */
    override fun onItemClick(data: BaseComponentInfo?, subPostion: Int) {
        L.info(TAG, "onItemClick data $data")
        if (data is ComponentInfo) {
            // Only valid ids are consumed, so items without a red dot send no call to the manager.
            if (data.iRedId != RedDotData.INVALID_ID) {
                RedDotManager.getInstance().consumeRedDot(data.iRedId, RedDotData.VANISH_COND_CLICK)
            }

            ServiceCenter.getInstance().getService(IHyActionService::class.java)?.onComponentInfoClick(data, "MusicEffect", null)
            reportItemClick(data)
        }
        dismissAllowingStateLoss()
    }


    /**
     * A null list is ignored and keeps the current items; any other list replaces them fully.
     */
    open fun setData(data: ArrayList<BaseComponentInfo>?) {
        if (null == data) {
            return
        }
        mData = ArrayList()
        var checkPortrait = false
        // Under the default channel setting the last game orientation decides, otherwise the
        // dialog's current orientation.
        checkPortrait = if (ChannelTypeUtils.isDefaultChannelSetting()) {
            ChannelInfoConfig.isLastGameLandscape()
        } else {
            isLandscape
        }
        for (componentInfo in data) {
            if (componentInfo is ComponentInfo) {
                // skip entries disabled for the current orientation
                if (componentInfo.disablePortrait == 1 && !checkPortrait) {
                    continue
                }
                if (componentInfo.disableLandscape == 1 && checkPortrait) {
                    continue
                }
            }
            mData?.add(componentInfo)
        }
        // Before initViews the adapter is null, and the filtered list is applied there instead.
        mAdapter?.setDatas(mData)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    fun report(eventId: String, desc: String, name: String) {
        val ext = JSONObject()
        try {
            ext.put("name", name)
            StatReporter2.event(eventId, desc, "", ext.toString())
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }


    open fun reportItemClick(data: ComponentInfo) {}
    override fun getFragmentTag(): String {
        return TAG
    }

    companion object {
        const val TAG = "MenuCommDialogFragment"

        fun getInstance(
            fragmentManager: FragmentManager,
            data: ArrayList<BaseComponentInfo>
        ): MenuCommDialogFragment {
            // Reuses a fragment already registered under TAG so repeated calls do not stack
            // dialogs; the new data replaces the old.
            val fragment = fragmentManager.findFragmentByTag(TAG)
            var dialogFragment = fragment as? MenuCommDialogFragment
            if (null == dialogFragment) {
                dialogFragment = MenuCommDialogFragment()
            }
            dialogFragment.setData(data)
            return dialogFragment
        }
    }
}
