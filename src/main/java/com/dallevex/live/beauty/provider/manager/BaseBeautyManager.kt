/*
 * Base for live beauty managers: it holds the activity weakly and sets up a menu-click handler at
 * construction. On a toolbar click it stores the menu configs, passes them to the handler and
 * calls the subclass's showBeautify. On create it reports gesture magic and image live, each
 * resume schedules a delayed APM report, and destroy cancels that report and nulls every held
 * reference.
 */
package com.dallevex.live.beauty.provider.manager

import androidx.fragment.app.FragmentActivity

import com.duowan.ark.ArkValue
import com.dallevex.live.beauty.api.IFaceService
import com.dallevex.live.beauty.provider.api.IBeautyCallback
import com.dallevex.live.beauty.provider.iinterface.IBeautyManagerCallback
import com.dallevex.live.beauty.provider.iinterface.IBeautyMenuClick
import com.dallevex.live.beauty.provider.iinterface.ILiveBeauty
import com.dallevex.live.beauty.provider.manager.impl.SimpleBeautyMenuClick
import com.dallevex.live.service.IManager

import java.lang.ref.WeakReference

import app.core.ServiceCenter
import app.core.RedDotButtonHolder
import app.core.StatReporter2
import app.core.StatusSnapshot
import app.core.MagicsStateHolder
import app.core.BeautyMenuConfig

abstract class BaseBeautyManager constructor(activity: FragmentActivity, option: RedDotButtonHolder, mBeautyManagerCallback: IBeautyManagerCallback?, mIBeautyCallback: IBeautyCallback? = null) : IManager(),
    ILiveBeauty {
    companion object {
        const val TAG = "LiveBeautyManager"
        const val BEAUTIFY_ID = 1
        const val APM_RUNNABLE_TIME = 5000
    }

    /**
     * Held weakly so the manager does not keep a finished activity alive; activity returns null
     * once it is collected.
     */
    val mActivity: WeakReference<FragmentActivity> = WeakReference(activity)
    var mMenuClick: IBeautyMenuClick? = null
    var mBeautyManagerCallback: IBeautyManagerCallback? = null
    var mIBeautyCallback: IBeautyCallback? = null

    var menuLayoutConfig: BeautyMenuConfig.LayoutConfig? = null
    var menuShowConfig: BeautyMenuConfig.ShowConfig? = null

    var mOption: RedDotButtonHolder? = null

    val activity: FragmentActivity?
        get() = mActivity.get()

    init {
        mOption = option
        this.mBeautyManagerCallback = mBeautyManagerCallback
        this.mIBeautyCallback = mIBeautyCallback
        // beautifyListener is read here while menuLayoutConfig is still null, so the default
        // handler starts without a layout config until onBeautyToolBtnClick supplies one.
        mMenuClick = beautifyListener
    }

    /**
     * Each read builds a new SimpleBeautyMenuClick; subclasses can override this to supply another
     * handler.
     */
    open val beautifyListener: IBeautyMenuClick
        get() = SimpleBeautyMenuClick(mActivity.get(), menuLayoutConfig, mBeautyManagerCallback, mIBeautyCallback, true)

    open fun onBeautyToolBtnClick(menuLayoutConfig: BeautyMenuConfig.LayoutConfig?, nu: StatusSnapshot?, menuShowConfig: BeautyMenuConfig.ShowConfig?, s: String?) {
        StatReporter2.event("zs/click/live/beautify", "助手/点击/直播间/美化")
        this.menuLayoutConfig = menuLayoutConfig
        this.menuShowConfig = menuShowConfig
        // Only the default handler type gets the new layout config; any other handler keeps what
        // it had.
        mMenuClick?.let {
            if (it is SimpleBeautyMenuClick) {
                it.setMenuLayoutConfig(menuLayoutConfig)
            }
        }
        // A null snapshot leaves the magics state source unchanged.
        nu?.let {
            MagicsStateHolder.getInstance().setSource(it)
        }
        showBeautify()
    }

    abstract fun showBeautify()

    override fun onCreate() {
        super.onCreate()
        mIBeautyCallback?.reportGestureMagic()
        mIBeautyCallback?.reportImageLive()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removal uses the same runnable instance that onResume posted, so a report that has not
        // run yet is dropped.
        if (needReportApm()) {
            ArkValue.gMainHandler.removeCallbacks(mStartLiveReportApmRunnable)
        }
        mOption = null
        mBeautyManagerCallback = null
        mIBeautyCallback = null
        mMenuClick = null
        menuLayoutConfig = null
        menuShowConfig = null
    }

    private val mStartLiveReportApmRunnable = Runnable {
        startLiveReportApm()
    }

    //上报开播apm数据
    private fun startLiveReportApm() {
        val service = ServiceCenter.getInstance().getService(IFaceService::class.java)
        // If no IFaceService is registered, nothing is reported.
        service?.reportAPM()
    }

    override fun onResume() {
        super.onResume()
        if (needReportApm()) {
            // Posted on every resume with a 5000 ms delay, so the report runs only if onDestroy
            // has not removed it within those five seconds.
            ArkValue.gMainHandler.postDelayed(mStartLiveReportApmRunnable, APM_RUNNABLE_TIME.toLong())
        }
    }

    open fun needReportApm() = true //是否需要上报apm数据

    fun setIBeautyCallback(mIBeautyCallback: IBeautyCallback?) {
        this.mIBeautyCallback = mIBeautyCallback
    }

    open fun onMirrorSwitch(open: Boolean) {}
}
