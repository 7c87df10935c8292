package com.duowan.kiwi.tvscreen.api

const val CLICK_TOUPIN_CLOSE = "Click/toupin/Close"
const val CLICK_TOUPIN_CHANGE = "Click/toupin/Change"
