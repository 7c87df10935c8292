/*
 * Callback for clicks outside the gift wall; the view may be null.
 */
package com.duowan.kiwi.usercard.api.giftwall

import android.view.View

interface OnClickGiftWallListener {
    fun onOutSideClick(view: View?)
}
