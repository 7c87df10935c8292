/*
 * Holds the log tag used by the gift-mode title view's error logging.
 */
package com.duowan.kiwi.gotv.impl.view

const val TAG = "GoTVShowGiftModeTitleView"
