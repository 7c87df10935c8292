/*
 * Groups countries under one header key, as parsed from the asset JSON.
 */
package com.duowan.kiwi.loginui.impl.pages

import com.duowan.auk.NoProguard

data class CountryCodeGroup(val key: String = "",
                              val data: List<CountryCode>) : NoProguard
