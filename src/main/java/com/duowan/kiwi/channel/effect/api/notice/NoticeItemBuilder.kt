/*
 * Holds the settings for one notice item as mutable fields, filled in through Kotlin receiver
 * lambdas. Both the secondary constructor and build run the lambda on this same instance, and
 * build returns that instance so calls can be chained. The onBindView, onClick, onBtnClick and
 * onShow methods only store their lambda in the matching action field. Nothing here reads those
 * fields; any code that renders the notice must use them.
 */
package com.duowan.kiwi.channel.effect.api.notice

import android.graphics.Bitmap
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View

@Deprecated("最好各业务自己实现接口")
class NoticeItemBuilder constructor() {

    var backgroundUrl: String? = null

    var backgroundBitmap: Bitmap? = null

    var backgroundDrawable: Drawable? = null

    /**
     * Defaults to 0, as does btnBgRes; the code here gives neither default any other meaning.
     */
    var backgroundRes: Int = 0

    var icon: String? = null

    var needIcon = false

    var iconCenter: String? = null

    var contentLeft: CharSequence? = null

    var contentRight: CharSequence? = null

    var needBtn = false

    var btnImg: String? = null

    var btnContent: String? = null

    var btnPadding: Rect? = null

    var btnBgDrawable: Drawable? = null

    var btnBgRes: Int = 0

    var onlyShowBackground = false

    var actionOnClick: ((View) -> Unit)? = null

    var actionOnBindView: ((View) -> Unit)? = null

    var actionOnShow: ((View) -> Unit)? = null

    var actionBtnClick: ((View) -> Unit)? = null

    /**
     * Runs the lambda right after the primary constructor, so every field it sets is in place
     * before the caller receives the object.
     */
    constructor(builder: NoticeItemBuilder.() -> Unit) : this() {
        builder(this)
    }

    /**
     * Calling build again runs the new lambda over the earlier values, overwriting only the fields
     * that lambda assigns.
     */
    fun build(builder: NoticeItemBuilder.() -> Unit): NoticeItemBuilder {
        builder(this)
        return this
    }

    fun onBindView(action: (view: View) -> Unit) {
        this.actionOnBindView = action
    }

    fun onClick(action: (view: View) -> Unit) {
        this.actionOnClick = action
    }

    fun onBtnClick(action: (btnView: View) -> Unit) {
        this.actionBtnClick = action
    }

    fun onShow(action: (view: View) -> Unit) {
        this.actionOnShow = action
    }
}
