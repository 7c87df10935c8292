/*
 * Contract for the punch-line view: its context, the selected item, and callbacks for punch-line
 * and theme changes.
 */
package com.duowan.kiwi.gotv.impl.punchlinemode.view

import android.content.Context
import com.duowan.HUYA.EmojiInfo
import java.util.HashMap

interface IGoTVShowPunchLineModeView {

    fun getContext(): Context

    fun getCurrentTvItem(): EmojiInfo?

    fun onPunchLineChanged()

    fun onUiThemeChanged(goTVShowUIInfo: HashMap<String, String>?)

}
