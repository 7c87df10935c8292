/*
 * Debug screen that shows a layout with a back button that finishes it, and fills its container
 * with `PropsDebugFragment` through the platform fragment manager.
 */
package com.duowan.kiwi.props.impl.fragment

import android.os.Bundle
import android.preference.PreferenceActivity
import android.view.View

/**
 * Props debug window
 *
 */
class PropsDebugActivity : PreferenceActivity() {

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_gift_config_setting)
        findViewById<View>(R.id.back_id).setOnClickListener { finish() }
        getFragmentManager().beginTransaction().replace(R.id.props_config_fragment, PropsDebugFragment())
            .commit()
    }
}
