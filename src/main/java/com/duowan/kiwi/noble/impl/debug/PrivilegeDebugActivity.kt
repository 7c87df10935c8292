/*
 * Hosts the privilege debug screen: inflates a layout whose close button finishes the activity,
 * then places a new PrivilegeDebugFragment into the preference container.
 */
package com.duowan.kiwi.noble.impl.debug

import android.annotation.SuppressLint
import android.os.Bundle
import android.preference.PreferenceActivity
import android.view.View
import com.duowan.kiwi.noble.impl.R

@SuppressLint("Registered")
class PrivilegeDebugActivity : PreferenceActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.privilege_debug_preferences)
        findViewById<View>(R.id.top_close_btn).setOnClickListener { finish() }
        fragmentManager.beginTransaction().replace(R.id.preference_content_container, PrivilegeDebugFragment()).commit()
    }
}
