/*
 * Hosts a MasterFragment that receives the skill id passed in through the router, and shows the
 * skill name as the title. The router fills mSkillId and mSkillName, which default to -1 and an
 * empty string, and onCreate uses them in actionBar and addFragment. On every onStart the status
 * bar is set to white with dark icons.
 */
package com.dallevex.pitaya.search

import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.R
import com.duowan.ark.app.BaseApp
import com.dallevex.pitaya.accompany.master.ui.MasterFragment
import com.draviria.krouter.annotation.RouterField
import com.draviria.krouter.annotation.RouterPath

@RouterPath(path = "pitayasearch/searchList")
class PitayaSearchListActivity : AppCompatActivity() {

    /**
     * If no skill id is supplied, -1 is passed to the fragment unchanged.
     */
    @RouterField("skill_id")
    var mSkillId: Int = -1

    @RouterField("skill_name")
    var mSkillName: String = ""

    private fun actionBar(){
        findViewById<TextView>(R.id.title).text = mSkillName
        // The cancel icon calls onBackPressed, so it behaves like the system back key.
        findViewById<ImageView>(R.id.actionbar_cancel).setOnClickListener {
            onBackPressed()
        }
    }

    private fun addFragment() {
        val fragment = MasterFragment()
        val args = Bundle()
        args.putInt("TARGET_SKILL_ID", this.mSkillId)
        fragment.arguments = args
        // Added only on a fresh onCreate; a restored activity keeps the restored fragment.
        supportFragmentManager.beginTransaction().add(R.id.layout, fragment, "MasterFragment").show(fragment).commitAllowingStateLoss()
    }

    private fun updateStatusBarColorForM(isDark: Boolean) {
        // Runs only on API 23 and above; older devices keep their default status bar.
        if (Build.VERSION.SDK_INT >= 23) {
            val window: Window = window
            // Translucent status is cleared and system-bar background drawing is enabled so that
            // statusBarColor takes effect.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = BaseApp.gContext.getColor(if (isDark) android.R.color.black else R.color.white)
            val decorView = window.decorView
            var uiVisibilityFlags: Int = decorView.getSystemUiVisibility()
            // Dark clears only the light-status-bar bit so the icons turn light over black. Not
            // dark sets that bit so the icons turn dark over white. All other visibility bits are
            // kept.
            uiVisibilityFlags = if (isDark) {
                uiVisibilityFlags and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
            } else {
                uiVisibilityFlags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            }
            decorView.setSystemUiVisibility(uiVisibilityFlags)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_search_list)
        actionBar()
        if (savedInstanceState == null) {
            addFragment()
        }
    }

    override fun onStart() {
        super.onStart()
        // Always called with false, so this screen shows the white bar with dark icons every time
        // it starts.
        updateStatusBarColorForM(false)
    }

}
