/*
 * Lists the login flow pages, each tied to the Fragment class that renders it; that class name
 * doubles as the fragment tag, and next() steps through the pages in declaration order.
 */
package com.duowan.kiwi.loginui.impl.activity

import androidx.fragment.app.Fragment
import com.duowan.kiwi.loginui.impl.pages.AccountDirectPage
import com.duowan.kiwi.loginui.impl.pages.AccountInputPage
import com.duowan.kiwi.loginui.impl.pages.MobileDirectPage
import com.duowan.kiwi.loginui.impl.pages.MobileInputPage
import com.duowan.kiwi.loginui.impl.pages.SelectLoginPage

/**
 * 流程分页
 */
enum class LoginPageEnum(val mFragmentClass: Class<out Fragment>) {
    SELECT_LOGIN(SelectLoginPage::class.java),
    ACCOUNT_INPUT(AccountInputPage::class.java),
    ACCOUNT_DIRECT(AccountDirectPage::class.java),
    MOBILE_INPUT(MobileInputPage::class.java),
    MOBILE_DIRECT(MobileDirectPage::class.java);

    fun getTag(): String = mFragmentClass.name

    operator fun next(): LoginPageEnum {
        // Wraps around at the end, so MOBILE_DIRECT.next() gives SELECT_LOGIN.
        return values()[(ordinal + 1) % values().size]
    }
}
