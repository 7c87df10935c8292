/*
 * Mutable holder for a rich notice's display settings and callbacks, filled in through a
 * configuration lambda. The secondary constructor and build both run the lambda on this same
 * instance. Each on* method stores its callback in the matching action field, replacing any
 * earlier one.
 */
package com.duowan.kiwi.richnotice.api.message

import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import com.duowan.biz.util.image.IImageLoaderStrategy

@Deprecated(message = "最好各业务自己实现接口")
class RichNoticeItemBuilder() {
    /**
     * Delegating to this() runs the field initializers first, so values set in the lambda are not
     * reset to their defaults.
     */
    constructor(builder: RichNoticeItemBuilder.() -> Unit) : this() {
        this.builder()
    }
    var priority = 0 //优先级.
    var presenterUid = 0L
    var icon: String? = null //头像
    var iconOption: IImageLoaderStrategy.ImageDisplayConfig? = null //options
    var leftTitle: CharSequence? = null //左侧文字
    var rightTitle: CharSequence? = null //右侧文字
    var subTitle: CharSequence? = null //子标题

    var btnBgDrawable: Drawable? = null //按钮背景
    var btnBgRes: Int = 0 //按钮背景
    var btnImg: String? = null //按钮图片
    var btnContent: String? = null //按钮文字
    var bgDrawable: Drawable? = null //背景
    var bgRes: Int =0 //背景 drawable
    var containerPadding:Rect? = null //容器边距
    var padding : Rect? = null //item padding
    var btnPadding : Rect? = null //按钮内距
    var centerIcon:String? = null //中心icon
    var floatingDuration :Long = 0
    var floatingPadding:Rect? = null
    /**
     * Optional check stored by onInterruptFloating; stays null if it is never set.
     */
    var interruptFloating :(()->Boolean)? = null  //是否中断悬浮
    var actionOnClick: ((View) -> Unit)? = null //container
    var actionOnBindView:( (View, Boolean) -> Unit)? = null //view,isFloating
    var actionBtnClick:( (View) -> Unit)? = null //按钮
    var actionIconClick:((View) -> Unit)? = null //main icon点击事件.

    /**
     * 绑定view
     */
    fun onBindView(action :(View, Boolean) -> Unit){
        actionOnBindView = action
    }

    fun onBtnClick(action :(View) -> Unit){
        actionBtnClick = action
    }
    fun onIconClick(action :(View) -> Unit){
        actionIconClick = action
    }
    fun onClick(action :(View) -> Unit){
        actionOnClick = action
    }

    fun onInterruptFloating(action :() -> Boolean){
        interruptFloating = action
    }

    /**
     * Returns this same instance rather than a copy, so calls can be chained and later changes
     * show through.
     */
    fun build(builder: RichNoticeItemBuilder.() -> Unit): RichNoticeItemBuilder {
        builder()
        return this
    }
}
