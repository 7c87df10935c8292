/*
 * Super-fans variant that inherits the default layout and behavior and takes an extra newUi
 * constructor flag.
 */
package com.duowan.kiwi.gotv.impl.barragemode.view.selector

import android.content.Context
import android.util.AttributeSet

class NewSuperFansBarrageSelectPanel @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, private val newUi: Boolean = false)
    : NewDefaultBarrageSelectPanel(context, attrs, defStyleAttr)
