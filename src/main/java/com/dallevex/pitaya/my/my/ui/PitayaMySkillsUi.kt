/*
 * Shows or hides the skills entry on the my page from MyMainInfo and fills a row with icons for up
 * to two enabled skills. A click opens the native skill list route or, when the dynamic config
 * flag is false, a web page whose address depends on the test environment. A null info only hides
 * the entry.
 */
package com.dallevex.pitaya.my.my.ui

import android.content.res.Resources
import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import app.core.KRouterCore
import app.core.ServiceCenter2
import com.duowan.ark.ArkValue
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule
import com.duowan.biz.util.image.ImageLoader
import com.duowan.kiwi.kotlinext.so
import com.duowan.kiwi.ui.utils.onSingleClick
import com.facebook.drawee.view.SimpleDraweeView
import com.dallevex.pitaya.my.my.model.MyMainInfo

class PitayaMySkillsUi {

    /**
     * Chosen once at construction between the test and release pages, and used only when the
     * native flag is false.
     */
    private val pitayaSkillListUrl: String = if (ArkValue.isTestEnv())
        "https://test-hd.app.example/h5/master-skilllist-202109/test/index.html?useoakwebview=1"
    else
        "https://hd.app.example/h5/master-skilllist-202109/index.html?useoakwebview=1"

    fun updateMainInfo(
        root: View,
        info: MyMainInfo?
    ) {
        info?.apply {
            root.findViewById<ConstraintLayout>(R.id.my_function_skills).let { view ->
                info.isMaster.so {
                    view.visibility = View.VISIBLE
                    view
                } ?: let {
                    view.visibility = View.GONE
                }
            }
            // The config flag is read at each click with default value true, so the native route
            // is used unless the flag reads false.
            root.findViewById<ConstraintLayout>(R.id.my_function_skills).onSingleClick {
                KRouterCore.builderFromString(
                    if (ServiceCenter2.getService(IDynamicConfigModule::class.java).getBoolean("master_skill_use_native", true)) {
                        "accompanyPitaya/skill_list"
                    } else {
                        pitayaSkillListUrl
                    }
                ).start(it.context)
            }
            // Cleared first so that repeated calls replace the icons instead of adding more.
            root.findViewById<LinearLayout>(R.id.pitaya_my_skills_skeleton).removeAllViews()
            enableSkills.take(2).forEach {
                val img = SimpleDraweeView(root.context)
                // Each icon is a 24 dp square converted to pixels with the system density, for
                // example 72 px at density 3.0.
                root.findViewById<LinearLayout>(R.id.pitaya_my_skills_skeleton).addView(
                    img,
                    (24f * Resources.getSystem().displayMetrics.density).toInt(),
                    (24f * Resources.getSystem().displayMetrics.density).toInt()
                )
                ImageLoader.getInstance().displayImage(it.tBase?.sIcon ?: "", img)
            }
        } ?: let {
            root.findViewById<ConstraintLayout>(R.id.my_function_skills).visibility = View.GONE
        }
    }
}
