/*
 * Hosts the skill review list by embedding PitayaEvaluateListFragment, passing it this activity's
 * intent extras, and keeps the title in step with the review count the fragment emits. A
 * dynamic-config flag picks one of two footers. The new footer offers only a chat button, while
 * the legacy footer offers both order and chat buttons. Both actions open a page for the same
 * master and skill taken from the intent. Each action then sends a report event carrying srcType.
 */
package com.dallevex.pitaya.accompany.skill.evaluate

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.duowan.ark.app.BaseApp
import com.duowan.base.report.generalinterface.IReportModule
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule
import com.duowan.kiwi.accompany.api.AccompanyRouter
import com.duowan.kiwi.common.helper.RouterHelper
import com.duowan.kiwi.im.api.IImModel
import com.duowan.kiwi.kotlinext.argument
import com.duowan.kiwi.ui.utils.onSingleClick
import com.duowan.kiwi.ui.widget.webp.FrescoFileWebpView
import com.facebook.drawee.backends.pipeline.Fresco
import com.gyf.immersionbar.ImmersionBar
import com.draviria.krouter.annotation.RouterPath
import com.noober.background.view.BLView
import androidx.appcompat.app.AppCompatActivity
import app.core.BundleKeys
import app.core.ServiceCenter2

@RouterPath(path = "accompanyPitaya/skill_comment_list")
class PitayaEvaluateListActivity : AppCompatActivity() {

    /**
     * Read from the launching intent's extras; when a key is absent masterId and skillId fall back
     * to 0 and srcType to 304.
     */
    private val masterId: Long
        by argument(BundleKeys.KEY_MASTER_UID, 0L)

    private val skillId: Int
        by argument(BundleKeys.KEY_SKILL_ID, 0)

    private val srcType: Int
        by argument(BundleKeys.KEY_SRC_TYPE, 304)

    /**
     * Starts the pay flow for this master and skill with an empty final argument, then reports the
     * click with srcType and skillId converted to strings.
     */
    private fun toOrderActionPage() {
        AccompanyRouter.startPayActivity(this, masterId, skillId, srcType, "")

        ServiceCenter2.getService(IReportModule::class.java).eventWithProps(
            "usr/click/order/skillpage", mapOf(
                "src_type" to srcType.toString(),
                "skill_id" to skillId.toString()
            )
        )
    }

    /**
     * Opens the IM conversation with the master, tagging the session with srcType and passing
     * "skill" plus skillId, then reports the click with srcType only.
     */
    private fun toPrivateChat() {
        val msgSession = IImModel.MsgSession.newSession(masterId)
        msgSession.srcType = srcType
        RouterHelper.startIMMessageList(this, msgSession, "skill", skillId)

        ServiceCenter2.getService(IReportModule::class.java).eventWithProps(
            "usr/click/sendmessage/skillpage", mapOf(
                "src_type" to srcType.toString()
            )
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.pitaya_activity_evaluate_detail)

        ImmersionBar.with(this).statusBarColor(R.color.color_ef3c5f)
            .fitsSystemWindows(true).statusBarDarkFont(true).init()

        val container = PitayaEvaluateListFragment()
        // The fragment gets the whole extras bundle, so it reads the same master and skill keys as
        // this activity.
        container.arguments = intent.extras

        // Each emitted count rewrites the title inside the fragment's own view, e.g. 12 gives
        // "全部评论（12）"; if that view or title is not there yet, the null-checked lookups skip the
        // update.
        container.onEvaluateChange.subscribe {
            container.view?.findViewById<TextView?>(androidx.constraintlayout.widget.R.id.action_bar_title)?.text =
                "全部评论（${it}）"
        }

        // commitAllowingStateLoss lets the fragment be added even if the activity state has
        // already been saved.
        supportFragmentManager.beginTransaction()
            .replace(R.id.fl_container, container)
            .commitAllowingStateLoss()

        findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            finish()
        }

        // Only a config value of exactly 1 selects the new footer (include_b); the default 0 or
        // any other value keeps the legacy box.
        val enableNewAccompanyInfoBox =
            ServiceCenter2.getService(IDynamicConfigModule::class.java).getInt("AccompanySkillDetailFooterTest", 0) == 1
        if (enableNewAccompanyInfoBox) {
            findViewById<View>(R.id.include_b).visibility = View.VISIBLE
            findViewById<View>(R.id.disable_new_accompany_info_box).visibility = View.GONE
            val chatBtn = findViewById<View>(R.id.include_b).findViewById<BLView>(R.id.skill_detail_chat)
            chatBtn.onSingleClick {
                toPrivateChat()
            }
            findViewById<View>(R.id.include_b)
                .findViewById<FrescoFileWebpView>(R.id.send_message_btn)
                .controller = Fresco.newDraweeControllerBuilder()
                .setUri("res://${BaseApp.gContext.packageName}/${R.drawable.pitaya_send_message_without_background}")
                .setAutoPlayAnimations(true)
                .build()
        } else {
            // The legacy footer is the only path that wires toOrderActionPage.
            findViewById<View>(R.id.disable_new_accompany_info_box).visibility = View.VISIBLE
            findViewById<View>(R.id.include_b).visibility = View.GONE

            findViewById<View>(R.id.disable_new_accompany_info_box).findViewById<TextView>(R.id.btn_order).setOnClickListener {
                toOrderActionPage()
            }

            findViewById<View>(R.id.disable_new_accompany_info_box).findViewById<TextView>(R.id.tv_chat).setOnClickListener {
                toPrivateChat()
            }
        }
    }
}
