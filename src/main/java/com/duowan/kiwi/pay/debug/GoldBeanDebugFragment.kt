/*
 * Debug preference page loaded from the gold_bean_debug XML, where changing the gold-bean offline
 * switch shows a toast saying whether it was turned on or off.
 */
package com.duowan.kiwi.pay.debug

import android.os.Bundle
import android.preference.Preference
import android.preference.PreferenceFragment
import com.duowan.biz.util.ToastUtil

class GoldBeanDebugFragment : PreferenceFragment() {
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        addPreferencesFromResource(R.xml.gold_bean_debug)
        val pref = findPreference("gold_bean_offline_switch_on")
        pref.onPreferenceChangeListener = object : Preference.OnPreferenceChangeListener {
            override fun onPreferenceChange(preference: Preference?, newValue: Any?): Boolean {
                // Only a Boolean true counts as on; any other value, including null, shows the off
                // text.
                ToastUtil.showToast("金豆下线开关" + (if (newValue == true) "打开" else "关闭"))
                // Returning true lets the preference store the new value.
                return true
            }
        }
    }
}
