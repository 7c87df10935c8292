/*
 * Holds a flag persisted by LocalStore, defaulting to true.
 */
package com.duowan.kiwi.userinfo.widget

import com.dallevex.pitaya.mvp.common.LocalStore

class BirthdayVisibleHelper {
    var needShowBirthdayText: Boolean by LocalStore(key = "needShowBirthdayText", defaultValue = true)
}
