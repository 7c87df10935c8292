/*
 * Builder-style contract for one floating view. Callers set layout params, the content view or
 * layout resource, and an event listener. They then attach it to an activity or a FrameLayout, and
 * later detach or destroy it. Every method except getView returns the interface so calls can be
 * chained.
 */
package com.duowan.kiwi.heartroom.impl.invite

import android.app.Activity
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.LayoutRes

interface IGlobalFloatView {

    fun layoutParams(params: ViewGroup.LayoutParams): IGlobalFloatView

    fun customView(viewGroup: ViewGroup): IGlobalFloatView

    fun customView(@LayoutRes resource: Int): IGlobalFloatView

    fun listener(event: GlobalFloatViewEvent): IGlobalFloatView

    fun attach(activity: Activity): IGlobalFloatView

    fun attach(container: FrameLayout): IGlobalFloatView

    fun detach(activity: Activity): IGlobalFloatView

    fun detach(container: FrameLayout): IGlobalFloatView

    fun destroy(): IGlobalFloatView

    fun getView(): ViewGroup?

}
