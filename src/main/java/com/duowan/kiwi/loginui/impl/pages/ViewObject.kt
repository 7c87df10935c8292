/*
 * A data holder pairing a string key with a CountryCode, both with default values.
 */
package com.duowan.kiwi.loginui.impl.pages

data class ViewObject(
    val key: String = "",
    val countryCode: CountryCode = CountryCode()
)
