/*
 * Debug screen with a back header that finishes when the back view is tapped. It hosts
 * GoldBeanDebugFragment in the container view, replacing anything already there.
 */
package com.duowan.kiwi.pay.debug

import android.os.Bundle
import android.preference.PreferenceActivity
import android.view.View

class GoldBeanDebugActivity : PreferenceActivity() {
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_data_saver_with_back_header)
        findViewById<View>(R.id.app_back).setOnClickListener { view: View? -> finish() }
        fragmentManager.beginTransaction()
            .replace(R.id.app_container, GoldBeanDebugFragment())
            .commit()
    }
}
