/*
 * An activity routed at "main/homepage" builds the home tab bar over a view pager and forwards
 * incoming intents, either an H5 deep link or a wrapped "post_intent" extra, on create and on
 * every new intent. Skin paths from SkinInfoViewModel restyle the tab bar, while login-state and
 * teenager-mode bindings show the login banner or the teenager guide dialog. Those two bindings
 * are queued on HomePageWindowFocusWatcher rather than bound at once, and onDestroy unbinds both.
 * Create, destroy and window-focus changes are reported to homeModel so other code can follow the
 * home UI state.
 */
package com.dallevex.pitaya.home

import android.content.Intent
import android.content.res.Resources
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import com.duowan.ark.ArkUtils
import com.duowan.ark.app.BaseApp
import com.duowan.ark.bind.DependencyProperty
import com.duowan.ark.bind.ViewBinder
import com.duowan.ark.util.KLog
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule
import com.duowan.kiwi.base.emoticon.api.IEmoticonModule
import com.duowan.kiwi.base.homepage.api.HomeUiStateEvent
import com.duowan.kiwi.base.login.api.ILoginComponent
import com.duowan.kiwi.base.login.event.EventLogin
import com.duowan.kiwi.base.login.ui.ILoginUI
import com.duowan.kiwi.base.share.biz.api.utils.ShareUtils
import com.duowan.kiwi.springboard.impl.pages.H5JumpNativeHelper
import com.duowan.kiwi.teenager.api.ITeenagerComponent
import com.dallevex.pitaya.home.launch.HomePageWindowFocusWatcher
import com.dallevex.pitaya.home.model.impl.HomeModelImpl
import com.dallevex.pitaya.home.model.impl.SkinInfoViewModel
import com.dallevex.pitaya.home.router.JumpToTabAction
import com.dallevex.pitaya.home.security.HomePageSecurity
import com.dallevex.pitaya.home.util.AutoUpgrade
import com.dallevex.pitaya.home.util.PitayaCookier
import com.dallevex.pitaya.home.util.enablePrivacyMode
import com.dallevex.pitaya.home.widget.InterceptableTabLayout
import com.dallevex.pitaya.home.widget.NoHandleTouchViewPager
import com.dallevex.pitaya.mvp.common.BackPressHandler
import com.dallevex.pitaya.mvp.rx.LifecycleConvert
import com.draviria.krouter.KRBuilder
import com.draviria.krouter.annotation.RouterPath
import io.reactivex.android.schedulers.AndroidSchedulers
import app.core.DisplayTimeReporter
import app.core.LaunchHolder
import app.core.ServiceCenter2

@RouterPath(path = "main/homepage")
class PitayaHomePage : AppCompatActivity() {

    companion object {
        const val TAG = "PitayaHomePage"
    }

    /**
     * Assigned in onCreate; onNewIntent and updateView use it, so touching it before onCreate
     * throws.
     */
    lateinit var homeTabLayout: HomePageTabLayout

    /**
     * Asked first in onBackPressed; default back handling runs only when it does not consume the
     * press.
     */
    private val handler = BackPressHandler(this)

    private val security = HomePageSecurity(this)

    /**
     * Unsynchronized lazy, created on first use from lifecycle callbacks on the main thread.
     */
    private val homeModel by lazy(LazyThreadSafetyMode.NONE) {
        HomeModelImpl()
    }

    /**
     * Must run before super.onCreate so the framework finds null under that key and the tabs build
     * fresh fragments instead of restoring old ones.
     */
    private fun dontRestoreFragment(savedInstanceState: Bundle?) {
        // 不恢复已保存的Fragment状态
        savedInstanceState?.putParcelable("android:support:fragments", null)
    }

    /**
     * 尝试解析H5跳转
     * @see H5JumpNativeHelper.parseActivityIntent
     * @return true -> 跳转
     */
    private fun handleH5Jump(): Boolean {
        val uri = intent.data
        if (uri != null && uri.scheme == "hypitaya" && uri.host == "homepage") {
            if (H5JumpNativeHelper.parseActivityIntent(this)) {
                return true
            }
        }
        return false
    }

    /**
     * Returns true only when the nested intent or router builder was actually started.
     */
    private fun parsePostIntent(): Boolean {
        if (intent == null) {
            return false
        }
        val postIntent: Intent? = intent.getParcelableExtra("post_intent")
        KLog.info(TAG, "parsePostIntent:%s isFinish:%s", intent, isFinishing)
        // A finishing activity does not forward anything.
        if (isFinishing || postIntent == null) {
            return false
        }
        // Lets the extras unparcel app classes such as KRBuilder.
        postIntent.setExtrasClassLoader(this.javaClass.classLoader)
        return try {
            val kRBuilder = postIntent.getParcelableExtra<KRBuilder>("post_kbuilder")
            KLog.info(this, "post intent:" + postIntent + ",kbuilder is null?" + (kRBuilder == null))
            // A router builder takes priority over launching the raw intent.
            if (kRBuilder != null) {
                kRBuilder.start(this)
            } else {
                val target = postIntent.resolveActivity(packageManager)
                // Launches only an intent that resolves to an activity inside this app's own
                // package; unresolved or external targets return false.
                if (target == null || target.packageName != packageName) {
                    return false
                }
                // URI grant flags are stripped so the forwarded intent carries no read, write,
                // persistable or prefix URI permission.
                postIntent.removeFlags(
                    Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION or
                        Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION or Intent.FLAG_GRANT_PREFIX_URI_PERMISSION
                )
                startActivity(postIntent)
            }
            true
        } catch (e: Exception) {
            // Any exception is passed to crashIfDebug and counted as not forwarded.
            ArkUtils.crashIfDebug(e, "changeSelectItemByIntent")
            false
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwarded after super so the share helper can process results for its own request codes.
        ShareUtils.onActivityResult(this, requestCode, resultCode, data);
    }

    override fun onBackPressed() {
        if (!handler.onBackPress()) {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        HomePageWindowFocusWatcher.notifyOnCreate()
        // Runs before super.onCreate; see dontRestoreFragment.
        dontRestoreFragment(savedInstanceState)
        super.onCreate(savedInstanceState)
        LaunchHolder.getInstance().onHomeCreate();
        AutoUpgrade().install(this)
        // 注入Cookie
        PitayaCookier.install(this)
        setContentView(R.layout.pitaya_homepage)

        val tabLayout = findViewById<InterceptableTabLayout>(R.id.home_tabs)
        val builder = HomePageTabLayout.Builder(tabLayout)
        val viewPager = findViewById<NoHandleTouchViewPager>(R.id.home_viewpager)

        // Starts with an empty SkinItem; a skin arriving later is applied through updateView.
        homeTabLayout = builder.viewPager(viewPager, this, SkinInfoViewModel.SkinItem())
            .build()
        HomePageTabRedDot().install(this, homeTabLayout)
        // Skin updates are observed on the main thread until ON_DESTROY, and only while the
        // "AccompanyDynamicSkin" config is true (true when unset); errors are only logged.
        if(ServiceCenter2.getService(IDynamicConfigModule::class.java).getBoolean("AccompanyDynamicSkin",true)){
            LifecycleConvert.bindLifecycle(skinInfo.skinPath.observeOn(AndroidSchedulers.mainThread()),
                this@PitayaHomePage, Lifecycle.Event.ON_DESTROY)
            .subscribe(
                { updateView(it) },
                { it -> KLog.info(TAG, "skinPath:" + it.message) }
            )
        }
        // Queued instead of bound now; onDestroy unbinds both even if the task never ran.
        HomePageWindowFocusWatcher.addTask {
            ServiceCenter2.getService(ILoginComponent::class.java)
                .loginModule
                .loginStateEntity
                .bind(mLoginObserver)
            ServiceCenter2.getService(ITeenagerComponent::class.java)
                .module
                .bindTeenagerModeState(this@PitayaHomePage, bindTeenagerMode())
        }
        // The post intent is tried only when the H5 jump did not handle the launch; when neither
        // applies it is just logged.
        val handled: Boolean = handleH5Jump()
        if (!handled) {
            val posted = parsePostIntent()
            if (!posted) {
                KLog.info(TAG, "handleH5Jump and parsePostIntent")
            }
        }
        // 通知homeUiState 已经创建成功
        homeModel.notifyLifeEvent(HomeUiStateEvent.ON_CREATE)
        ServiceCenter2.getService(IEmoticonModule::class.java).queryMomentEmoticon(2)
        ServiceCenter2.getService(IEmoticonModule::class.java).queryMomentEmoticon(3)
    }

    /**
     * UI state listeners are told before the observers are unbound and before super.onDestroy.
     */
    override fun onDestroy() {
        // 通知homeUiState 已经销毁
        homeModel.notifyLifeEvent(HomeUiStateEvent.ON_DESTROY)
        ServiceCenter2.getService(ILoginComponent::class.java).loginModule.loginStateEntity.unbind(mLoginObserver)
        ServiceCenter2.getService(ITeenagerComponent::class.java).module.unbindTeenagerModeState(this)
        super.onDestroy()
    }

    fun onLoginClick(v: View) {
        ServiceCenter2.getService(ILoginUI::class.java).loginAlert(this, R.string.source_from_operate)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        BackPressHandler.onNewIntent(intent, this)
        // Must precede handleH5Jump and parsePostIntent, which both read the activity's intent;
        // unlike onCreate, both run here and their results are ignored.
        setIntent(intent)
        handleH5Jump()
        parsePostIntent()
        // Tab switching resolves tab ids through the already built homeTabLayout.
        JumpToTabAction.onNewIntent(intent, homeTabLayout::findTabById)
    }

    /**
     * On every teenager-mode change it tries the guide dialog and logs whether it showed;
     * returning false comes from the binder contract, whose meaning is not shown here.
     */
    private fun bindTeenagerMode():ViewBinder<Any?, Boolean>{
        return object : ViewBinder<Any?, Boolean>() {
            override fun bindView(viewBinder: Any?, teenagerMode: Boolean): Boolean {
                val showTeenagerDialog = ServiceCenter2.getService(ITeenagerComponent::class.java).getUI().tryShowGuideDialog(this@PitayaHomePage, null)
                KLog.info("TeenagerModule", "homePage bindTeenagerMode, teenagerMode = %s, teenagerDialogIsShown = %s", teenagerMode, showTeenagerDialog)
                return false
            }
        }
    }

    /**
     * Created on first access, which happens in onCreate when the skin flag is on.
     */
    private val skinInfo by viewModels<SkinInfoViewModel>()

    /**
     * Updates after destroy or finish are dropped; LoggedIn hides login_alert and turns privacy
     * mode off, Logining and NoLogin show it, and null or other states change nothing.
     */
    private val mLoginObserver = object : DependencyProperty.Observer<EventLogin.LoginState>() {
        override fun onPropChange(value: EventLogin.LoginState?) {
            if (!isDestroyed && !isFinishing) {
                when (value) {
                    EventLogin.LoginState.LoggedIn -> {
                        findViewById<FrameLayout>(R.id.login_alert).visibility = View.GONE
                        enablePrivacyMode(false)
                    }
                    EventLogin.LoginState.Logining, EventLogin.LoginState.NoLogin -> {
                        findViewById<FrameLayout>(R.id.login_alert).visibility = View.VISIBLE
                    }
                    else -> {
                    }
                }
            }
        }
    }

    /**
     * Only the first gain of focus records the display-time path and notifies the focus watcher;
     * later focus changes skip that block.
     */
    var firstFocus = true
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus && firstFocus) {
            firstFocus = false
            DisplayTimeReporter.getInstance().addCurrentStartPath("onWindowFocusChanged", "Homepage")
            HomePageWindowFocusWatcher.notifyOnWindowFocusChanged()
        }
        security.onWindowFocusChange(hasFocus)
        val homeUiStateEvent = HomeUiStateEvent.ON_WINDOW_FOCUSED
        // The focus flag is written into the shared ON_WINDOW_FOCUSED event's bundle, so each call
        // overwrites the previous value before notifying.
        homeUiStateEvent.bundle.putBoolean(homeUiStateEvent.arg1, hasFocus)
        homeModel.notifyLifeEvent(HomeUiStateEvent.ON_WINDOW_FOCUSED)
    }


    fun updateView(skinItem: SkinInfoViewModel.SkinItem) {
        try{
            // An empty path leaves the tab bar unchanged; otherwise tabbar_bg.png is loaded from
            // the skin folder.
            if (skinItem.path.isNotEmpty()) {
                findViewById<InterceptableTabLayout>(R.id.home_tabs).background =
                    BitmapDrawable(
                        BaseApp.gContext.resources,
                        BitmapFactory.decodeFile("${skinItem.path}/tabbar_bg.png")
                    )
                findViewById<InterceptableTabLayout>(R.id.home_tabs).apply {
                    val params = layoutParams
                    // Sets the bar height to 65dp in pixels, e.g. density 3.0 gives 195px.
                    params.height = (65 * Resources.getSystem().displayMetrics.density).toInt()
                    layoutParams = params
                }
                homeTabLayout.updateTabLayoutTabItem(skinItem.path)
            }
        }catch (th:Throwable){
            // Any failure while decoding or laying out is logged and the current look stays as it
            // was.
            KLog.error(TAG,"updateView fail" + th.message)
        }

    }
}
