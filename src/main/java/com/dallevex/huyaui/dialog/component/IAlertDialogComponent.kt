/*
 * Declares the steps an alert dialog component performs against a HuyaDialog builder: one setup
 * method per region (title, content, sub content, message, buttons, close button, custom area), a
 * style pass, a combined bindBuilder, and setters that change text, color, background or style of
 * the positive and negative buttons. Only setupButton, setupCloseBtn and bindBuilder take
 * closeAction, the callback DialogComponentBottom runs when its close button is tapped.
 */
package com.dallevex.huyaui.dialog.component

import android.graphics.drawable.Drawable
import androidx.annotation.ColorInt
import androidx.annotation.StyleRes
import com.dallevex.huyaui.dialog.HuyaDialog

interface IAlertDialogComponent {
    fun setupTitle(builder: HuyaDialog)

    fun setupContent(builder: HuyaDialog)

    fun setupSubContent(builder: HuyaDialog)

    fun setupMessage(builder: HuyaDialog)

    fun setupButton(builder: HuyaDialog, closeAction: () -> Unit)

    fun setupCloseBtn(builder: HuyaDialog, closeAction: () -> Unit)

    fun setupCustomize(builder: HuyaDialog)

    fun updateShowStyle(builder: HuyaDialog)

    fun bindBuilder(builder: HuyaDialog, closeAction: () -> Unit)

    fun setPositiveBtnText(text: CharSequence, vararg args: Any)

    fun setPositiveBtnTextColor(@ColorInt btnColor: Int)

    fun setPositiveBtnBackground(background: Drawable)

    fun setNegativeBtnText(text: CharSequence, vararg args: Any)

    fun setNegativeBtnTextColor(@ColorInt btnColor: Int)

    fun setNegativeBtnBackground(background: Drawable)

    fun setPositiveBtnStyle(@StyleRes btnStyle: Int)

    fun setNegativeBtnStyle(@StyleRes btnStyle: Int)
}
