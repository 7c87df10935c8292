/*
 * Describes one interactive tip: its id, message, optional action with its callback, and an
 * auto-close flag, plus colours and a show time that callers may reassign after construction.
 */
package com.dallevex.live.interact

import android.graphics.Color
import android.graphics.drawable.Drawable

/**
 * JvmOverloads lets Java callers omit autoClose, which then defaults to false.
 */
data class InteractTipData @JvmOverloads constructor(val id:Int, val text: String, val actionText:String, val actionCallback: IInteractActionCallback?, val autoClose:Boolean = false){
    var drawable: Drawable? = null
    var bgColors:IntArray = intArrayOf(Color.argb(255, 255, 252, 238),Color.argb(255, 255, 252, 238),Color.argb(255, 255, 252, 238))
    var actionBgColors:IntArray = intArrayOf(Color.argb(255, 255, 217, 55),Color.argb(255, 255, 200, 40),Color.argb(255, 255, 169, 0))
    var actionTextColor:Int = Color.argb(255, 255, 255, 255)
    var textColor:Int = Color.argb(255, 108, 58, 15)
    var showTime:Long = 3000
}
