/*
 * Shows a full-screen confirmation dialog before the user's sign-in custom box is awarded. Callers
 * use showFragment, which builds the dialog, stores the title, extras map and box info through the
 * setters, and shows it. The shared isShowing flag lets only one dialog be open at a time. When
 * the view is created, the dialog applies the title, reports a page-show event and wires two
 * buttons. The change button routes to another screen, and the confirm button asks
 * ITreasureBoxModule to award the box with the stored extras. Both buttons dismiss the dialog and
 * report a click tagged with the button type, and the flag is cleared when the dialog is dismissed
 * or fails to show.
 */
package com.duowan.kiwi.treasurebox.impl.view

import android.content.DialogInterface
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView

import androidx.fragment.app.FragmentManager

import com.duowan.HUYA.CustomBoxInfo
import com.duowan.ark.ArkValue
import com.duowan.ark.ui.BaseDialogFragment
import com.duowan.ark.util.KLog
import com.duowan.base.report.generalinterface.IReportModule
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule
import com.duowan.kiwi.treasurebox.api.ITreasureBoxModule

import java.util.concurrent.atomic.AtomicBoolean

import kotlin.LazyThreadSafetyMode

import ryxq.ActionRouter
import app.core.ListUtils
import app.core.MapUtils
import app.core.ServiceCenter2

/**
 * Second confirm dialog shown before awarding the user sign custom box.
 */
class UserSignCustomBoxFragmentDialog : BaseDialogFragment() {
    /**
     * These views are looked up on first access, which happens in onViewCreated once the view
     * exists.
     */
    private val mMainTitle: TextView by lazy(LazyThreadSafetyMode.NONE) { findViewById(R.id.Main_Title) }
    private val mBtnChangeAc: TextView by lazy(LazyThreadSafetyMode.NONE) { findViewById(R.id.btn_change_ac) }
    private val mBtnConfirm: TextView by lazy(LazyThreadSafetyMode.NONE) { findViewById(R.id.btn_confirm) }

    /**
     * setTitle stores the text here and onViewCreated applies it, so the title must be set before
     * the view is created.
     */
    private var mMainTitleTxt = ""

    private val TAG = "UserSignCustomBoxFragmentDialog"
    /**
     * This map is passed unchanged to ensureAwardUserSignBox and stays null if setExtends was
     * never called.
     */
    private var mExtends: Map<String,String>? = null
    private var mCustomBoxInfo: CustomBoxInfo? = null

    /**
     * These two values are sent as the button_type property of the click report.
     */
    var CLICK_CHANGE = 0
        private set
    val CLICK_CONFIRM = 1

    private val fragmentTag: String
        get() = TAG

    /**
     * A configuration change closes the dialog instead of laying it out again. onDismiss then
     * clears the shared flag.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.MyDialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.layout_usersign_custom_box, container, false)
    }

    override fun useContextSystemVisibility() = true

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Clearing the shared flag lets the next showFragment call open a new dialog.
        isShowing.set(false)
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog ?: return
        val window = dialog.window ?: return
        // The window fills the screen, and a dim amount of zero leaves the content behind it
        // undarkened.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        val layoutParams = window.attributes
        layoutParams.dimAmount = 0.0f
        window.attributes = layoutParams
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        mMainTitle.text = mMainTitleTxt
        var presenterInfo = ServiceCenter2.getService(ILiveInfoModule::class.java).liveInfo
        KLog.info(TAG, "onViewCreated report usersign ${presenterInfo == null} || ${mCustomBoxInfo == null}")
        // The event is reported only when both the live info and the box info are available.
        // Otherwise only the log line is written.
        if (presenterInfo != null && mCustomBoxInfo != null) {
            var map = hashMapOf<String, Any>()
            MapUtils.put(map, "anchor_uid", presenterInfo.presenterUid.toString())
            MapUtils.put(map, "game_id", presenterInfo.gameId.toString())
            // Only the first award item is reported. If that item is missing, gift_name and
            // gift_id are null.
            val item = ListUtils.get(mCustomBoxInfo!!.tAward!!.vItems!!, 0, null)
            MapUtils.put(map, "gift_name", item?.sTitle)
            MapUtils.put(map, "gift_id", item?.iItemType)
            KLog.info(TAG, "onViewCreated report $map")
            ServiceCenter2.getService(IReportModule::class.java).eventWithProps("sys/pageshow/liveroom/secondconfirm", map)
        }
        mBtnChangeAc.setOnClickListener {
            // The dialog navigates first, using the button's context, and only then dismisses
            // itself.
            ActionRouter.create("https://m.app.example?hyaction=jumpweixingamebindcenterminiprogram&use304Cache=1").navigate(it.context)
            dismiss()
            reportClick(CLICK_CHANGE)
        }
        mBtnConfirm.setOnClickListener {
            // The dialog closes before the award request is made, so the request runs after the
            // dialog is gone.
            dismiss()
            ServiceCenter2.getService(ITreasureBoxModule::class.java).ensureAwardUserSignBox(mExtends)
            reportClick(CLICK_CONFIRM)
        }
    }

    /**
     * This sends the same properties as the page-show event plus button_type, and also reports
     * nothing when either source is missing.
     */
    fun reportClick(clickType: Int) {
        var presenterInfo = ServiceCenter2.getService(ILiveInfoModule::class.java).liveInfo
        KLog.info(TAG, "reportClick report usersign ${presenterInfo == null} || ${mCustomBoxInfo == null}")
        if (presenterInfo != null && mCustomBoxInfo != null) {
            var map = hashMapOf<String, Any>()
            MapUtils.put(map, "anchor_uid", presenterInfo.presenterUid.toString())
            MapUtils.put(map, "game_id", presenterInfo.gameId.toString())
            val item = ListUtils.get(mCustomBoxInfo!!.tAward!!.vItems!!, 0, null)
            MapUtils.put(map, "gift_name", item?.sTitle)
            MapUtils.put(map, "gift_id", item?.iItemType)
            MapUtils.put(map, "button_type", clickType.toString())
            KLog.info(TAG, "reportClick report $map")
            ServiceCenter2.getService(IReportModule::class.java).eventWithProps("usr/click/liveroom/secondconfirm", map)
        }
    }

    fun setTitle(title: String) {
        mMainTitleTxt = title
    }

    fun setExtends(extends: Map<String, String>) {
        mExtends = extends
    }

    fun setBoxInfo(boxInfo: CustomBoxInfo?) {
        mCustomBoxInfo = boxInfo
    }

    fun show(manager: FragmentManager?) {
        if (manager == null) {
            return
        }
        // An earlier fragment under the same tag is removed in the same transaction, so only this
        // dialog is left under that tag.
        if (!isAdded) {
            val tag = fragmentTag
            val fragment = manager.findFragmentByTag(tag)
            var fragmentTransaction = manager.beginTransaction()
            if (fragment != null) {
                fragmentTransaction.remove(fragment)
            }
            try {
                // A destroyed manager returns before show, so onDismiss never runs and isShowing
                // is cleared here.
                if (manager.isDestroyed) {
                    KLog.info(TAG, "===show, but manager is destroy====")
                    isShowing.set(false)
                    return
                }
                super.show(fragmentTransaction, tag)
            } catch (e: Exception) {
                isShowing.set(false)
                if (ArkValue.isTestEnv()) {
                    KLog.info(TAG, "===show Exception:%s====", e)
                }
            }
        }
    }

    companion object {
        /**
         * This flag is shared by every instance in the process, not held by any one dialog.
         */
        val isShowing = AtomicBoolean()

        fun showFragment(manager: FragmentManager, title: String, map: Map<String, String>, customBoxInfo: CustomBoxInfo?) {
            // Only a caller that finds the flag false sets it and gets a dialog. A second call
            // while one is open does nothing until the flag is cleared.
            if (isShowing.compareAndSet(false, true)) {
                val dialog = UserSignCustomBoxFragmentDialog()
                dialog.setTitle(title)
                dialog.setExtends(map)
                dialog.setBoxInfo(customBoxInfo)
                dialog.show(manager)
            }
        }
    }
}
