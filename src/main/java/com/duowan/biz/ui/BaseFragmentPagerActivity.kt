/*
 * Base activity for screens built on one fixed pager layout: onCreate may clear the saved-state
 * bundle, drops the window title, reads two intent extras for back-button and divider visibility,
 * then inflates the layout and hands its root to the initView and initPager hooks in that order.
 * The default initView makes the back image finish the activity.
 */
package com.duowan.biz.ui

import android.os.Bundle
import android.view.View
import android.view.Window
import com.duowan.biz.ui.databinding.ActivityBaseFragmentPagerBinding
import com.dallevex.mtp.utils.VersionUtil

abstract class BaseFragmentPagerActivity : KiwiBaseActivity() {

    companion object {
        const val TAG = "BaseFragmentPagerActivity"
        /**
         * Boolean intent extra read in onCreate; absent means false, while KEY_SHOW_DIVIDER absent
         * means true.
         */
        const val KEY_SHOW_BACK = "show_back"
        const val KEY_SHOW_DIVIDER = "show_divider"
    }

    // Saved state is discarded when running as version 5.3.0 or 5.3.1
    private fun tempFixBugFor530(savedInstanceState: Bundle?) {
        if (savedInstanceState != null &&
            ("5.3.0" == VersionUtil.getLocalName(this) || "5.3.1" == VersionUtil.getLocalName(this))
        ) {
            try {
                savedInstanceState.clear()
            } catch (ignored: Exception) {
            }
        }
    }

    /**
     * Subclasses overriding this without calling super lose the back-image click handler.
     */
    open fun initView(view: View) {
        ActivityBaseFragmentPagerBinding.bind(view).run {
            backImage.setOnClickListener {
                finishActivity()
            }
        }
    }

    open fun initPager(view: View) {}

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate, so the framework restores from the emptied bundle.
        tempFixBugFor530(savedInstanceState)
        // Must come before setContentView, which Android otherwise rejects with an exception.
        requestWindowFeature(Window.FEATURE_NO_TITLE)

        super.onCreate(savedInstanceState)

        intent?.let {
            val showBack = it.getBooleanExtra(KEY_SHOW_BACK, false)
            val showDivider = it.getBooleanExtra(KEY_SHOW_DIVIDER, true)
            setBackBtnVisible(showBack)
            setDividerVisible(showDivider)
        }
        ActivityBaseFragmentPagerBinding.inflate(layoutInflater).run {
            setContentView(root)
            supportActionBar?.hide()
            // Both hooks receive the same inflated root; initView runs first.
            initView(root)
            initPager(root)
        }
    }

}
