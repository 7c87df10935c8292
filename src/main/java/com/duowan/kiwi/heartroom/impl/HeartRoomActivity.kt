/*
 * Hosts the heart room screen behind a router path and a hy action. It reads the intent's integer
 * "status" extra into an EHeartRoomConnectionStatus and passes it, with this activity, to
 * HeartRoomConnectionProcessor.initStatus. The public switchFragmentByStatus keeps one fragment
 * per status in a single container and ignores requests for the status already on screen. When the
 * activity is recreated, the processor must restore its connection status or the page closes. Back
 * presses go to the current fragment first.
 */
package com.duowan.kiwi.heartroom.impl

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import app.core.RomUtils2
import app.core.RouterActivityAction
import app.core.ServiceCenter2
import app.core.ImmerseUiController
import com.duowan.ark.ui.BaseActivity
import com.duowan.ark.util.KLog
import com.duowan.biz.util.systemui.IOption
import com.duowan.kiwi.heartroom.api.IHeartRoomComponent
import com.duowan.kiwi.heartroom.api.status.EHeartRoomConnectionStatus
import com.duowan.kiwi.heartroom.impl.fragment.IHeartRoomFragment
import com.duowan.kiwi.heartroom.impl.processor.HeartRoomConnectionProcessor
import com.draviria.krouter.annotation.RouterAction
import com.draviria.krouter.annotation.RouterPath
import com.draviria.krouter.hyaction.RelativeHyAction

@RouterPath(path = "heartroom/activity", desc = "心动厅页面")
@RelativeHyAction(hyAction = "privatecallhome")
class HeartRoomActivity : BaseActivity() {

    companion object {

        const val TAG = "HeartRoomActivity"

        const val FRAGMENT_TAG_PREFIX = "HeartRoomFragments"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.heart_room_activity_act)

        // Runs on every create, including recreation, so initStatus always comes before the
        // recovery check below.
        parseStatus(intent)

        initSystemUI()

        // A non-null bundle means the activity is being recreated, so the processor's recovery
        // result decides whether the page stays open.
        if (savedInstanceState != null) {
            if (!HeartRoomConnectionProcessor.recoveryConnectionStatus()) {
                finish() // 恢复连接状态失败时直接关闭页面
            }
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // A reused instance forwards the new status the same way as a fresh create.
        parseStatus(intent)
    }

    private fun initSystemUI() {
        // Portrait immersion with no cutout support; the status bar is treated as absent only when
        // RomUtils2 reports a magic window.
        ImmerseUiController(this).apply {
            setOption(object : IOption {
                override fun isPortraitImmerseCompletely(): Boolean {
                    return true
                }

                override fun isPortraitImmerse(): Boolean {
                    return true
                }

                override fun isSupportCutout(): Boolean {
                    return false
                }

                override fun hasNoStatusBar(): Boolean {
                    return RomUtils2.isMagicWindow(this@HeartRoomActivity)
                }

            })

            setFullScreen(false)
        }
    }
    /**
     * 此处会使用status 做第一次匹配的fragment的展示逻辑
     * */
    private fun parseStatus(intent: Intent?) {

        // A null intent and a missing extra both fall back to INIT's value.
        val statusValue: Int = intent?.getIntExtra("status", EHeartRoomConnectionStatus.INIT.value)
                ?: EHeartRoomConnectionStatus.INIT.value

        // An int that matches no status makes from return null, which also falls back to INIT.
        val status = EHeartRoomConnectionStatus.from(statusValue) ?: EHeartRoomConnectionStatus.INIT

        HeartRoomConnectionProcessor.initStatus(this, status)
    }


    fun switchFragmentByStatus(status: EHeartRoomConnectionStatus) {
        // The tag is built from the status's string form, so each distinct status gets its own
        // fragment slot.
        val tag = "$FRAGMENT_TAG_PREFIX#$status"


        val existFragment = supportFragmentManager.findFragmentByTag(tag)

        // All three conditions must hold to skip; a found fragment that is hidden or not added is
        // replaced by a new instance.
        if (existFragment != null && existFragment.isAdded && existFragment.isVisible) {
            // 已展示，不需要再切
            KLog.info(TAG, "no need add $tag twice")
            return
        }

        val fragment: Fragment = ServiceCenter2.getService(IHeartRoomComponent::class.java)
            .ui.createRoomFragment(status)

        supportFragmentManager.beginTransaction().apply {
            setCustomAnimations(
                R.anim.heart_room_slide_in_top, R.anim.heart_room_slide_out_bottom,
                2130771989, 2130771990,
            )
            // replace drops whatever the container held, so only the fragment for the latest
            // status stays attached.
            replace(R.id.fl_heart_room_fragment_container, fragment, tag)
            // Lets the switch go through even after state has been saved, at the risk of the
            // change being lost on restore.
            commitAllowingStateLoss()
        }

    }

    override fun onBackPressed() {
        val fragment = supportFragmentManager.findFragmentById(R.id.fl_heart_room_fragment_container)
        // A fragment that returns true has consumed the press; otherwise the default back handling
        // runs.
        if (fragment is IHeartRoomFragment && fragment.onBackPressed()) {

        } else {
            super.onBackPressed()
        }
    }

    /**
     * Maps the privatecallhome hy action to this activity class.
     */
    @RouterAction(hyAction = "privatecallhome")
    class HyAction : RouterActivityAction() {
        override fun getComponent(): Class<*> {
            return HeartRoomActivity::class.java
        }
    }
}
