/*
 * A dialog panel for microphone in-recording (mic remix): it starts the mic remix, then lets the
 * user pick an installed music app and launch it. onViewCreated binds the views, copies the
 * service's saved setting into the checkbox and derives a UI state from the service through
 * initMicRemixState and setUiState. The start button either asks the service to enable mic remix
 * or launches the selected app, depending on mState. The enable result arrives through
 * onMicRemixOpenRes, which is registered in onStart and unregistered in onStop; it saves the
 * checkbox choice and recomputes the state. The chosen app id is stored under a per-user,
 * per-build key so it is preselected next time.
 */
package com.duowan.live.music.fragment.micremix

import android.annotation.SuppressLint
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.duowan.ark.ArkUtils
import com.duowan.ark.ArkValue
import com.duowan.auk.signal.IASlot
import app.core.ToastUtil3
import com.dallevex.mtp.utils.Config
import com.duowan.auk.util.L
import com.duowan.kiwi.utils.SystemInfoUtils
import com.dallevex.component.login.api.LoginApi
import com.dallevex.live.api.IMicRemixService
import com.dallevex.live.base.ui.widget.LiveTextView
import com.dallevex.live.ui.BaseSupportDialogFragment

import org.json.JSONObject

import app.core.BooleanHolder
import app.core.CrashSafeListUtil
import app.core.DensityUtil
import app.core.ImageLoader2
import app.core.LiveConfigManager
import app.core.MapUtils2
import app.core.ToggleFlag
import app.core.MusicConfig
import app.core.SafeArrays
import app.core.ServiceCenter
import app.core.StatReporter2
import app.core.WindowUtil

/**
 * 麦克风内录设置面板
 */
class MicRemixSetFragment : BaseSupportDialogFragment(), View.OnClickListener, MusicAppAdapter.IItemSelect {
    private var mTvBack: View? = null
    private var mTvTips: TextView? = null
    private var mAdaper: MusicAppAdapter? = null
    private var mSvContainer: ScrollView? = null
    private var mIvDialog: ImageView? = null
    private var mRvAppList: RecyclerView? = null
    private var mTvEmpty: TextView? = null
    private var mTvOpenBtn: LiveTextView? = null
    /**
     * Set when show is called and cleared on every dismiss path, so that repeated show or hide
     * calls are ignored.
     */
    private var mShown = false
    /**
     * Captured once in onCreate; it chooses the window animation, size and gravity, and the
     * checkbox margin.
     */
    private var mLands = false
    private var mCbAree: CheckBox? = null
    /**
     * Starts at -1 so the first setUiState call is never skipped. 0 means mic remix is not
     * running, 1 means it is running with apps to list, and 2 means it is running with nothing to
     * launch.
     */
    private var mState: Int = -1
    /**
     * Written only by initMusicApp, so it stays false until the app list has been built.
     */
    private var mEmpty: Boolean = false
    private var mHideDismiss = true

    /**
     * Each read writes a log line.
     */
    val isLandscape: Boolean
        get() {
            L.info(TAG, "isLandscape $mLands...")
            return mLands
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        val resources = resources
        val configuration = resources.configuration
        // A null configuration gives false, so the panel falls back to the portrait layout.
        mLands = configuration?.orientation == Configuration.ORIENTATION_LANDSCAPE
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.LiveMusicDialogFragment)
        mHideDismiss = false
    }

    /**
     * Uses the state-loss variant so that dismissing after the host has saved its state does not
     * throw.
     */
    override fun dismiss() {
        super.dismissAllowingStateLoss()
        mShown = false
    }

    /**
     * Also covers dismissal by back press or outside touch, which do not go through dismiss or
     * hide.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        mShown = false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.music_fragment_mic_set_layout, container, false)
    }

    /**
     * The window exists only after the dialog is created, so the animation chosen from the
     * orientation is applied here.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val dialog = dialog
        if (null != dialog) {
            val window = dialog.window
            if (null != window) {
                val attributes = window.attributes
                attributes.windowAnimations = getWindowAnimationsId()
            }
        }
    }

    /**
     * Uses the right-side animation in landscape and the bottom one in portrait, matching the
     * gravity set in onStart.
     */
    fun getWindowAnimationsId(): Int {
        return if (isLandscape) {
            R.style.LivingRightDialogWindowAnim
        } else {
            R.style.LivingBottomDialogAnim
        }

    }


    /**
     * The isAdded and mShown guard stops a second show from adding the same fragment twice under
     * TAG.
     */
    fun show(manager: FragmentManager) {
        if (!isAdded && !mShown) {
            mShown = true
            super.show(manager, fragmentTag)
        }
    }

    private val fragmentTag: String
        get() = TAG

    /**
     * Does nothing unless the panel is both added and marked shown.
     */
    fun hide() {
        if (isAdded && mShown) {
            mShown = false
            dismiss()
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews(view)
    }


    /**
     * The checkbox value is set before its listener is attached, so this initial sync does not
     * write back to the service.
     */
    fun initViews(view: View) {
        mTvBack = view.findViewById(R.id.short_video_close)
        mTvTips = view.findViewById(R.id.tv_mic_setting_tips)
        mSvContainer = view.findViewById(R.id.sv_container)
        mIvDialog = view.findViewById(R.id.iv_dialog)
        mRvAppList = view.findViewById(R.id.rv_music_app_list)
        mTvEmpty = view.findViewById(R.id.tv_mic_setting_empty)
        mTvOpenBtn = view.findViewById(R.id.btn_start_mic)
        mCbAree = view.findViewById(R.id.cb_enable_keep_mic_remix)
        // In landscape the checkbox gets a 15dp bottom margin, applied only when it sits in a
        // ConstraintLayout.
        if (isLandscape) {
            val params = mCbAree?.layoutParams
            if (params is ConstraintLayout.LayoutParams) {
                params.bottomMargin = DensityUtil.dp(15f)
                mCbAree?.layoutParams = params
            }
        }
        val micRemixService: IMicRemixService? = ServiceCenter.getInstance().getService(IMicRemixService::class.java)
        micRemixService?.let {
            mCbAree?.isChecked = it.isEnableMicRemixByConfig
        }

        initMicRemixState()

        mTvBack?.setOnClickListener(this)
        mTvOpenBtn?.setOnClickListener(this)

        // Unchecking is saved at once, but checking is saved only while mic remix runs; otherwise
        // onMicRemixOpenRes saves it after a successful start.
        mCbAree?.setOnCheckedChangeListener { _, isChecked ->

            val micRemixService: IMicRemixService = ServiceCenter.getInstance().getService(IMicRemixService::class.java)
            if (micRemixService.isMicRemixRunning || !isChecked) {
                micRemixService.setEnableMicRemixByConfig(isChecked)
            }
        }

    }


    /**
     * Gives 0 when the service is missing or not running. When it is running and micRemixOpened is
     * set, it builds the app list and gives 1 if any app is listed, else 2. When it is running
     * without that flag, it gives 2. Example: running, flag set, no app installed: 2.
     */
    private fun initMicRemixState() {
        var state = 0
        val service = ServiceCenter.getInstance().getService(IMicRemixService::class.java)
        if (service?.isMicRemixRunning == true) {
            if (MusicConfig.micRemixOpened.get()) {
                // Must run before mEmpty is read, because it is what sets mEmpty.
                initMusicApp()
                // 启动了麦克风内录，但是没有音频app
                state = if (mEmpty) 2 else 1
            } else {
                state = 2
            }
        }

        setUiState(state)
    }

    /**
     * Builds the list only once per fragment. Later calls return early, so mEmpty and the list
     * keep their first values even if apps are installed later.
     */
    private fun initMusicApp() {
        if (mAdaper != null) {
            return
        }
        val manager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        mRvAppList?.layoutManager = manager
        val selectApp = MusicAppAdapter()
        val appList = arrayListOf<MusicAppInfo>()
        val select = getAppList(appList)
        mEmpty = appList.isEmpty()
        selectApp.selectIndex = select
        selectApp.setDatas(appList)
        selectApp.iItemSelect = this
        mAdaper = selectApp
        mRvAppList?.adapter = selectApp

    }

    /**
     * 获取app列表
     */
    private fun getAppList(appList: ArrayList<MusicAppInfo>): Int {
        var select = 0
        var count = 0
        val lastId = getLastSelectApp()
        val context = context
        context?.let {
            val ids = it.resources.getStringArray(R.array.hyzs_music_app_id)
            val names = it.resources.getStringArray(R.array.hyzs_music_app_name)
            val pkgNames = it.resources.getStringArray(R.array.hyzs_music_app_package_name)
            val icons = it.resources.getStringArray(R.array.hyzs_music_app_icon)
            var map: HashMap<String, String>? = getPropertyMap(MusicConfig.appMap.get())
            map = map ?: HashMap()
            for (i in pkgNames.indices) {
                val pkgName = pkgNames[i]
                if (map[ids[i]] == "0") {
                    continue
                }
                if (isAppInstalled(it, pkgName)) {
                    val id = SafeArrays.getString(ids, i, "")
                    val name = SafeArrays.getString(names, i, "")
                    val icon = SafeArrays.getString(icons, i, "")
                    CrashSafeListUtil.add(appList, MusicAppInfo(id, name, pkgName, icon))
                    if (lastId == SafeArrays.getString(ids, i, "")) {
                        // count rises only for added apps, so select indexes appList, not the
                        // resource arrays.
                        select = count
                    }
                    count++
                }

            }
        }
        return select
    }

    /**
     * Repeated calls with the current state do nothing. The texts can be overridden by the keys
     * "open" and "appRun" in tipsMap and fall back to string resources.
     */
    private fun setUiState(state: Int) {
        if (state == mState) {
            return
        }
        mState = state
        val map = getPropertyMap(MusicConfig.tipsMap.get())
        when(state) {
            // Intro view: the scroll container and its image, the tips and the start button.
            0 -> {
                mTvTips?.visibility = View.VISIBLE
                mCbAree?.visibility = View.VISIBLE
                mTvOpenBtn?.visibility = View.VISIBLE
                mSvContainer?.visibility = View.VISIBLE
                mTvEmpty?.visibility = View.GONE
                mRvAppList?.visibility = View.GONE
                mTvOpenBtn?.setText(R.string.music_mic_remix_start)
                if (map != null && MapUtils2.containsKey(map, "open", false)) {
                    mTvTips?.text = map["open"]
                } else {
                    mTvTips?.setText(R.string.music_mic_remix_open_tips)
                }
                ImageLoader2.loadImage(mIvDialog, "https://images.example/music_alert_android.png")
            }
            // App picker: the list and a launch button; the intro container is hidden.
            1 -> {
                mTvTips?.visibility = View.VISIBLE
                mRvAppList?.visibility = View.VISIBLE
                mTvOpenBtn?.visibility = View.VISIBLE
                mCbAree?.visibility = View.VISIBLE
                mTvEmpty?.visibility = View.GONE
                mSvContainer?.visibility = View.GONE
                mTvOpenBtn?.setText(R.string.music_mic_remix_start_app)
                if (map != null && MapUtils2.containsKey(map, "appRun", false)) {
                    mTvTips?.text = map["appRun"]
                } else {
                    mTvTips?.setText(R.string.music_mic_remix_opening_tips)
                }
            }
            // Only the message and the checkbox stay visible. With the button gone, onClick has no
            // action for this state.
            2 -> {
                mTvEmpty?.visibility = View.VISIBLE
                mCbAree?.visibility = View.VISIBLE
                mTvTips?.visibility = View.GONE
                mRvAppList?.visibility = View.GONE
                mTvOpenBtn?.visibility = View.GONE
                mSvContainer?.visibility = View.GONE
                if (map != null && MapUtils2.containsKey(map, "appRun", false)) {
                    L.info(TAG, "text->${map["appRun"]}")
                    mTvEmpty?.text = map["appRun"]
                } else {
                    L.info(TAG, "text->music_mic_remix_opening_tips")
                    mTvEmpty?.setText(R.string.music_mic_remix_opening_tips)
                }
            }
        }
    }

    /**
     * The start button's action depends on mState; no branch exists for state 2 or the initial -1.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.short_video_close -> {
                hide()
            }
            R.id.btn_start_mic -> {
                when (mState) {
                    0 -> {
                        onStartMicRemix()
                    }
                    1 -> {
                        // 启动音频app
                        onRunMusicApp()
                    }
                }
            }
        }
    }

    /**
     * Only sends the request: it enables the service, broadcasts ToggleFlag(true) and reports a
     * click event with the live id. The UI changes later, in onMicRemixOpenRes.
     */
    private fun onStartMicRemix() {
        val micRemixService: IMicRemixService? = ServiceCenter.getInstance().getService(IMicRemixService::class.java)
        micRemixService?.let {
            it.setEnableMicRemix(true)
        }
        ArkUtils.send(ToggleFlag(true))

        // A failure building or sending the stat is logged and does not affect the start request.
        try {
            val obj = JSONObject()
            obj.put("gid", LiveConfigManager.getInstance().liveId)
            StatReporter2.event("usr/click/accompaniment-start", "用户/点击/开启伴奏", "", obj.toString())
        } catch (e: Exception) {
            L.error(e.message)
        }
    }

    /**
     * The selection is null if the adapter was never built or has no selected entry; the failure
     * is then only logged.
     */
    private fun onRunMusicApp() {
        val info = mAdaper?.getSelectData()
        if (info == null) {
            L.error(TAG, "onRunMusicApp,info is null!!")
            return
        }
        context?.let {
            startApp(it, info.packageName)
        }
    }

    /**
     * Saves the id so that getAppList preselects this app next time.
     */
    override fun onItemSelect(info: MusicAppInfo, index: Int) {
        setLastSelectApp(info.id)
    }

    /**
     * A package without a launch intent is silently ignored. Any exception while starting shows an
     * error toast.
     */
    private fun startApp(context: Context, packageName: String) {
        try {
            val mgr: PackageManager = context.packageManager
            val intent = SystemInfoUtils.getLaunchIntentForPackage(mgr, packageName)
            intent?.let {
                // NEW_TASK makes the music app start in its own task; CLEAR_TOP reuses an existing
                // instance of that activity.
                it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                context.startActivity(it)
            }

        } catch (e: Exception) {
            L.error(e.toString())
            ToastUtil3.show(R.string.music_mic_remix_start_app_err)
        }
    }

    /**
     * A NameNotFoundException from the package manager is treated as not installed.
     */
    private fun isAppInstalled(context: Context, packageName: String): Boolean {
        val packageManager: PackageManager = context.getPackageManager()
        var installed: Boolean

        try {
            packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES)
            installed = true
        } catch (e: PackageManager.NameNotFoundException) {
            installed = false
        }
        return installed
    }

    @SuppressLint("LiveAvoidJavaCollection")
    private fun getPropertyMap(json: String?): HashMap<String, String>? {
        if (json.isNullOrEmpty()) {
            return null
        }
        val lines = json.split("|")
        if (lines.isNullOrEmpty()) {
            return null
        }
        val result = HashMap<String, String>()
        for (line in lines) {
            val values = line.split(":")
            if (values != null && values.size == 2) {
                result.put(values[0], values[1])
            }
        }
        return result
    }

    /**
     * Landscape uses a 375dp-wide, full-height window on the right; portrait uses a full-width,
     * 507dp-tall window at the bottom.
     */
    override fun onStart() {
        super.onStart()
        val dialog = dialog
        if (dialog != null) {
            val window = dialog.window
            if (window != null) {
                if (isLandscape) {
                    window.setLayout(DensityUtil.dp(375f),
                            ViewGroup.LayoutParams.MATCH_PARENT)
                    window.setGravity(Gravity.RIGHT)
                    WindowUtil.setStatusBarLight(window, false)
                } else {
                    window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                            DensityUtil.dp(507f))
                    window.setGravity(Gravity.BOTTOM)
                }
                window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                // Registering here and unregistering in onStop means results arriving while
                // stopped are not delivered; the state is recomputed on the next view creation.
                ArkUtils.register(this)
            }
        }
    }

    override fun onStop() {
        super.onStop()
        ArkUtils.unregister(this)
    }

    /**
     * Handles the result of the start request sent by onStartMicRemix, on the executor given in
     * the annotation.
     */
    @IASlot(executorID = 1)
    fun onMicRemixOpenRes(event: BooleanHolder) {
        if (event.value) {
            L.info(TAG, "内录启动成功")
            val checked = mCbAree?.isChecked ?: false
            val micRemixService: IMicRemixService? = ServiceCenter.getInstance().getService(IMicRemixService::class.java)
            micRemixService?.let {
                // Saves the checkbox choice now that mic remix runs, covering the case the
                // checkbox listener skipped.
                it.setEnableMicRemixByConfig(checked)
            }
        } else {
            L.info(TAG, "内录启动失败")
        }
        // Runs for both success and failure. After a success the state moves from 0 to 1 or 2.
        initMicRemixState()
    }

    /**
     * Fills the user id and a build flag (0 for debuggable, 1 otherwise). Example: uid 123 in a
     * release build gives "music_app_default_123_1".
     */
    private fun getKeyByMode(base: String, uid: Long, debugger: Boolean): String {
        return String.format(base, *arrayOf(uid, if (debugger) 0 else 1))
    }

    private fun getLastSelectApp(): String {
        // An empty default means no app matches, so getAppList selects index 0.
        return Config.getInstance(ArkValue.gContext).getString(getKeyByMode(KEY_MUSIC_APP_DEFAULT, LoginApi.getUid(), ArkValue.debuggable()), "")
    }

    private fun setLastSelectApp(id: String) {
        Config.getInstance(ArkValue.gContext).setString(getKeyByMode(KEY_MUSIC_APP_DEFAULT, LoginApi.getUid(), ArkValue.debuggable()), id)
    }

    companion object {
        const val TAG = "MicRemixSettingFragment"
        const val KEY_MUSIC_APP_DEFAULT = "music_app_default_%d_%d"

        /**
         * Returns the fragment already registered under TAG, or a new one that is not yet added.
         */
        fun getInstance(manager: FragmentManager): MicRemixSetFragment {
            var fragment = manager.findFragmentByTag(TAG)
            return (fragment as MicRemixSetFragment?) ?: MicRemixSetFragment()
        }
    }

}
