/*
 * Shows a full-screen, bottom-anchored dialog with two entries, publishing a moment and opening a
 * live room, plus two ways to close it. onCreateDialog builds the window and content, then calls
 * init to set up the icons and click handlers. onCreate has to restore skinPath before that,
 * because init reads it to decide whether to swap in skinned icons. Publishing goes through
 * toPublish, which first asks the moment service whether an upload or draft is pending.
 * onSaveInstanceState keeps skinPath so a re-created dialog gets it back.
 */
package com.dallevex.pitaya.home

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.res.Resources
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import app.core.KRouterCore
import app.core.ServiceCenter2
import com.duowan.ark.app.BaseApp
import com.duowan.base.report.generalinterface.IReportModule
import com.duowan.biz.util.ToastUtil
import com.duowan.kiwi.base.moment.api.pitaya.BindPhoneChecker
import com.duowan.kiwi.base.moment.api.pitaya.IPitayaMoment
import com.gyf.immersionbar.ImmersionBar
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * Bottom panel for publishing a moment or opening a live room; when skinPath is non-empty, both
 * entry icons are loaded from PNG files under that directory. The default lets the fragment
 * manager re-create it; skinPath then comes back from saved state.
 */
class HomeCenterDialogFragment(private var skinPath: String = "") : DialogFragment() {

    companion object {
        const val TAG = "HomeCenterDialogFragment"
        private const val KEY_SKIN_PATH = "skinPath"

        /**
         * The returned Disposable is discarded, hence the suppressed CheckResult warning; the
         * result is observed on the main thread so the toast and navigation run there.
         */
        @SuppressLint("CheckResult")
        fun toPublish(context: Context?) {
            ServiceCenter2.getService(IPitayaMoment::class.java)
                .isPublishingOrHasUnFinishDraft()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ it: Boolean ->
                    if (it) {
                        // A pending upload or unfinished draft blocks the publisher; the user only
                        // gets a toast asking them to wait.
                        ToastUtil.showToast("有动态正在上传，请等待上传完成")
                    } else {
                        // Opens the publisher with entryFrom 0 and reports the click, only when
                        // nothing is pending.
                        KRouterCore.builderFromString("pitayamoment/publisher")
                            .withInt("entryFrom", 0)
                            .navigate(context)
                        ServiceCenter2.getService(IReportModule::class.java)
                            .event("usr/click/plus-moment/index")
                    }
                })
        }
    }

    private fun init(dialog: Dialog) {
        val momentView = dialog.findViewById<TextView>(R.id.publish_moment)
        val openLiveView = dialog.findViewById<TextView>(R.id.open_live)
        val closeIcon = dialog.findViewById<ImageView>(R.id.close_icon)
        // An empty skinPath keeps the icons from the layout; otherwise both icons are replaced by
        // files from that directory.
        if (skinPath.isNotEmpty()) {
            val momentIcon = BitmapDrawable(
                BaseApp.gContext.resources,
                BitmapFactory.decodeFile("$skinPath/add_panel_publish_Moment.png")
            )
            val density = Resources.getSystem().displayMetrics.density
            // Icons are 68 dp squares using the system density, so at density 3.0 they are 204 px.
            // setCompoundDrawables does not size drawables itself, so these bounds are required.
            val iconSize = (density * 68f).toInt()
            momentIcon.setBounds(0, 0, iconSize, iconSize)
            momentView.setCompoundDrawables(null, momentIcon, null, null)
            val openLiveIcon = BitmapDrawable(
                BaseApp.gContext.resources,
                BitmapFactory.decodeFile("$skinPath/add_panel_open_live.png")
            )
            val openLiveIconSize = (density * 68f).toInt()
            openLiveIcon.setBounds(0, 0, openLiveIconSize, openLiveIconSize)
            openLiveView.setCompoundDrawables(null, openLiveIcon, null, null)
        }

        momentView.setOnClickListener {
            // Does nothing if the fragment has no context; publishing and dismissal happen only
            // when BindPhoneChecker invokes the lambda.
            context?.let { ctx ->
                BindPhoneChecker(ctx) {
                    toPublish(context)
                    dismiss()
                }
            }
        }
        openLiveView.setOnClickListener {
            KRouterCore.builderForHyAction("openlive").navigate(activity)
            ServiceCenter2.getService(IReportModule::class.java)
                .event("usr/click/plus-creatroom/index")
            dismiss()
        }
        // Both close paths use dismissAllowingStateLoss, so a tap after state is saved does not
        // throw as dismiss would.
        closeIcon.setOnClickListener { dismissAllowingStateLoss() }
        dialog.findViewById<View>(R.id.click_space)
                .setOnClickListener { dismissAllowingStateLoss() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // After re-creation the constructor default is empty; the saved value replaces it before
        // onCreateDialog runs init.
        savedInstanceState?.getString(KEY_SKIN_PATH)?.let { skinPath = it }
        // setStyle only takes effect if called before the dialog is created, which is why it is
        // here.
        setStyle(STYLE_NORMAL, R.style.AlertDialog)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The title feature must be requested before setContentView, or the framework throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window?.let {
            val attributes: WindowManager.LayoutParams = it.attributes
            attributes.gravity = Gravity.BOTTOM
            attributes.width = ViewGroup.LayoutParams.MATCH_PARENT
            attributes.height = ViewGroup.LayoutParams.MATCH_PARENT
            it.attributes = attributes
            it.attributes.windowAnimations = R.style.BottomSheetAnimation
        }
        dialog.setContentView(R.layout.layout_open_live_pop_window)
        init(dialog)
        return dialog
    }

    override fun onStart() {
        super.onStart()
        ImmersionBar.with(this).init()
        // super.onStart shows the dialog, so the full-screen size and background set afterwards
        // apply to the visible window.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        dialog?.window?.setBackgroundDrawableResource(R.color.black55_color)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Read back in onCreate.
        outState.putString(KEY_SKIN_PATH, skinPath)
    }
}
