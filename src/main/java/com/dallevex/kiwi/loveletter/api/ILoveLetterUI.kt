/*
 * Declares the love-letter UI hooks: one adds a letter button to a parent with the given layout
 * params and returns a View, the other opens the letter-writing dialog for an IM session from a
 * fragment.
 */
package com.dallevex.kiwi.loveletter.api

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.duowan.kiwi.im.api.IImModel

interface ILoveLetterUI {
    /**
     * 添加情书按钮
     */
    fun addImLetterButton(context: Context, parent: ViewGroup, layoutParams: ViewGroup.LayoutParams): View

    /**
     * 弹出发情书写作窗口
     */
    fun showLetterInputDialog(fragment: Fragment, msgSession: IImModel.MsgSession)
}
