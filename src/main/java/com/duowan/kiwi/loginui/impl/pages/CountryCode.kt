/*
 * Holds one country's name and dialing code; toString renders them as "name +code" for display.
 */
package com.duowan.kiwi.loginui.impl.pages

import com.duowan.auk.NoProguard

data class CountryCode(val countryName: String = "",
                       val phoneCode: String = "") : NoProguard{

    override fun toString(): String {
        return "$countryName +$phoneCode"
    }

}
