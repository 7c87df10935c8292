/*
 * Shows one award as an icon with a caption, using either a remote URL loaded through ImageLoader
 * or a local drawable resource, depending on which constructor is used. The two data constructors
 * store their values and then inflate the layout, while the attrs constructor inflates nothing.
 */
package com.duowan.kiwi.treasurebox.impl.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.duowan.biz.util.image.ImageLoader
import com.facebook.drawee.view.SimpleDraweeView

class BoxTaskAwardItem : LinearLayout {
    @JvmField
    var mImageResId: Int? = 0
    @JvmField
    var mText: String? = null
    @JvmField
    var mIconUrl: String? = null

    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs) {}

    constructor(context: Context, iconUrl: String?, text: String?) : this(context, null) {
        this.mIconUrl = iconUrl
        this.mText = text
        // initView reads mIconUrl and mImageResId, so both fields must be assigned before this
        // call.
        initView(context, text)
    }

    constructor(context: Context, imageResId: Int?, text: String?) : this(context, null) {
        this.mImageResId = imageResId
        this.mText = text
        initView(context, text)
    }

    private fun initView(context: Context, msg: String?) {
        // Inflating with this as root attaches the layout's views to this LinearLayout, and the
        // lookups below search inside it.
        val view = View.inflate(context, R.layout.view_box_task_award_item, this)
        val icon = view.findViewById<SimpleDraweeView>(R.id.task_icon)
        val msgText = view.findViewById<TextView>(R.id.task_desc)
        mIconUrl?.let {
            ImageLoader.getInstance().displayImage(it, icon)
        }

        // without an icon url fall back to the local image resource
        mIconUrl ?: mImageResId?.let {
            icon.setImageResource(it)
        }
        msgText.text = msg ?: ""
    }
}
