/*
 * Keeps one process-wide host ViewGroup for the video player. With float permission the host sits
 * in a 1x1 overlay window added through WindowManager; without it, the host goes into the current
 * activity's decor view. getRootView picks the path, init and initVodWmMgrWindow build the
 * overlay, and checkAndRemovePreAttachView removes whichever host is attached. All state lives in
 * companion fields: sLayour is the base_player_layout container handed out, sParentView is the
 * root actually attached, and sALayout is a layout inflated once and reused for the activity path.
 */
package com.duowan.kiwi.videoplayer.util

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.PixelFormat
import android.os.Build
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import app.core.DeviceInfo3
import app.core.OverlayPermissionHelper
import app.core.ViewInflater
import com.duowan.ark.ArkValue
import com.duowan.ark.app.BaseApp
import com.duowan.ark.util.KLog
import com.duowan.kiwi.videoplayer.R
import kotlin.jvm.JvmStatic

class VodWmMgr {

    companion object {

        const val TAG = "VodWmMgr"

        /**
         * lateinit and assigned only in initVodWmMgrWindow, so that method must have run before
         * any removeView goes through it.
         */
        lateinit var sWindowManager: WindowManager

        /** * 作为容器的View。  */
        @SuppressLint("StaticFieldLeak")
        var sLayour: ViewGroup? = null

        /**
         * The root that was actually attached, either the inflated overlay layout or sALayout. Its
         * parent's type tells which path added it.
         */
        var sParentView: ViewGroup? = null

        /**
         * One LayoutParams object, reused for every overlay addView.
         */
        private var sWmParam = WindowManager.LayoutParams()

        /**
         * Inflated with the application context the first time the companion is used, then reused
         * for every decor-view attach rather than inflated again.
         */
        var sALayout: ViewGroup? = LayoutInflater.from(BaseApp.gContext).inflate(R.layout.common_opt_layout, null) as ViewGroup?

        /**
         * 根据系统版本及机型获取悬浮窗的 window type
         */
        private fun getFloatingType(): Int {
            // Window type by API level: below 19 it is TYPE_PHONE. From 19 to 23 it is TYPE_TOAST,
            // except TYPE_PHONE on 23 when the manufacturer string equals xiaomi exactly. On 24
            // and 25 it is TYPE_PHONE, and on 26 and up it is TYPE_APPLICATION_OVERLAY, the only
            // overlay type apps may use there.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                return WindowManager.LayoutParams.TYPE_PHONE
            }
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
                val manufacturer = DeviceInfo3.getManufacturer()
                // 适配小米
                return if (Build.VERSION.SDK_INT == Build.VERSION_CODES.M && "xiaomi" == manufacturer) {
                    WindowManager.LayoutParams.TYPE_PHONE
                } else WindowManager.LayoutParams.TYPE_TOAST

            }
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
            } else WindowManager.LayoutParams.TYPE_PHONE
        }

        @JvmStatic
        fun checkAndRemovePreAttachView(container: ViewGroup?, force: Boolean) {
            KLog.info(TAG, "preAttach view:%s, container:%s, sParentView:%s", sLayour, container, sParentView)
            // Removes when force is set, or when a non-null container differs from sLayour. With
            // force false and a null container, or a container equal to sLayour, the host stays.
            if (sLayour != null && (force || (container != null && sLayour != container))) {
                // A ViewGroup parent means the decor-view path. A root added through WindowManager
                // has a non-ViewGroup parent, so it is removed through the WindowManager instead.
                if (sParentView?.parent != null) {
                    KLog.info(TAG, "-----------remove preAttach")
                    if (sParentView?.parent is ViewGroup) {
                        ViewInflater.removeFromParent(sParentView)
                    } else {
                        sParentView?.let { sWindowManager.removeView(it) }
                    }
                    // State is cleared only when the root had a parent. A detached root leaves
                    // sLayour set, so init will not build a new overlay.
                    sLayour = null
                    sParentView = null
                }
            }
        }

        private fun initVodWmMgrWindow(context: Context) {
            try {
                // sLayour and sParentView are assigned before addView. If addView throws, the
                // error is logged and they stay set with no window attached, so init does not try
                // again.
                sWindowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
                // 设置window type
                sWmParam.format = PixelFormat.RGBA_8888
                // The flags below make the window unfocusable and non-modal, so touches outside it
                // and key input go to the windows behind it.
                sWmParam.type = getFloatingType()
                // 设置Window flag
                sWmParam.flags = (WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED
                        or WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH
                        or WindowManager.LayoutParams.FLAG_LAYOUT_INSET_DECOR
                        or WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
                        or WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                        or WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                        or WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
                // 设置悬浮窗口长宽数据
                sWmParam.width = 1
                // The window occupies a single pixel while its views stay attached.
                sWmParam.height = 1
                // 设置顶部对齐
                sWmParam.gravity = Gravity.TOP
                val lInflater = LayoutInflater.from(context)
                val baseLayout = lInflater.inflate(R.layout.common_opt_layout, null)
                // The container handed out is the inner base_player_layout, while the inflated
                // root is what goes into the window.
                sLayour = baseLayout?.findViewById<View>(R.id.base_player_layout) as ViewGroup?
                this.sLayour?.visibility = View.VISIBLE
                // 独立处理parent
                val parent = baseLayout?.parent
                // A freshly inflated layout with a null root has no parent; sParentView is still
                // set so checkAndRemovePreAttachView can remove the overlay window later.
                if (parent is ViewGroup) {
                    parent.removeView(baseLayout)
                }
                sParentView = baseLayout as ViewGroup?
                KLog.info(TAG, "+++++++++++++ add preAttach view :%s, sParentView:%s", this.sLayour, sParentView)
                sWindowManager.addView(baseLayout, sWmParam)
            } catch (e: Exception) {
                KLog.error(TAG, e)
            }
        }

        fun getRootView(context: Context): ViewGroup? {
            // The permission check uses the application context; the context argument is used only
            // by init.
            if (OverlayPermissionHelper.getInstance().checkFloatPermission(BaseApp.gContext)) {
                // If the current host came from the activity path, it is detached and the state
                // cleared so that init builds an overlay. Otherwise init would see a non-null
                // sLayour and return the decor-view container.
                if (sParentView === sALayout) {
                    (sALayout?.parent as? ViewGroup)?.removeView(sALayout)
                    sLayour = null
                    sParentView = null
                }
                init(context)
                return sLayour
            } else {
                try {
                    // Without permission, the host is placed in the current activity's decor view.
                    val curActivity = BaseApp.gStack.getCurrentActivity()
                    if (ArkValue.debuggable()) {
                        KLog.debug(TAG, "RomManager.getRomManager().checkFloatPermission false %s", curActivity)
                    }
                    if (curActivity is Activity) {
                        val rootView = curActivity.window?.decorView
                        if (rootView is ViewGroup) {
                            // Unlike the overlay path, this branch runs on every call and re-adds
                            // sALayout. It is first removed from any old parent, because addView
                            // throws IllegalStateException for a view that already has one.
                            sLayour = sALayout?.findViewById<View>(R.id.base_player_layout) as ViewGroup?
                            if (sALayout?.parent is ViewGroup) {
                                (sALayout?.parent as ViewGroup).removeView(sALayout)
                            }
                            sParentView = sALayout
                            KLog.info(TAG, "+++++++++++++ add preAttach view :%s, sParentView:%s", sLayour, sParentView)
                            // The two 1s are width and height in pixels, which matches the 1x1
                            // overlay window.
                            rootView.addView(sALayout, 1, 1)
                            return sLayour
                        }
                    }
                } catch (e: Exception) {
                    KLog.error(TAG, e)
                }
            }
            // Reached when the current activity is missing or not an Activity, its decor view is
            // not a ViewGroup, or an exception was caught.
            return null
        }

        fun init(context: Context) {
            // Guarded on sLayour, so an existing host from either path is reused as it is.
            if (sLayour == null) {
                initVodWmMgrWindow(context)
            }
        }

    }

}
