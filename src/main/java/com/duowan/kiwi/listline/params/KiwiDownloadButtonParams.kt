/*
 * Holds the state for a KiwiDownloadButton list item: its text, progress, style, status, and click
 * and status listeners. bindViewInner pushes all of these onto the button in one pass and does
 * nothing when the button is null. Parceling keeps the base fields plus the text and progress.
 * After unparceling, style, status and both listeners reset to STYLE_1, NOT_DOWNLOAD and null.
 */
package com.duowan.kiwi.listline.params

import android.app.Activity
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import com.duowan.kiwi.ui.KiwiDownloadButton
import app.core.ItemClickCallback

/**
 * 下载按钮
 */
class KiwiDownloadButtonParams : BaseViewParams<KiwiDownloadButton>, Parcelable {
    var onClickListener: KiwiDownloadButton.OnClickListener? = null
    var defaultText: CharSequence = ""
    var style: KiwiDownloadButton.Style = KiwiDownloadButton.Style.STYLE_1
    var status: KiwiDownloadButton.Status = KiwiDownloadButton.Status.NOT_DOWNLOAD

    /**
     * 设置进度
     */
    var progress: Float = 0f
    var onStatusChangedListener: KiwiDownloadButton.OnStatusChangedListener? = null

    constructor() : super()

    override fun bindViewInner(activity: Activity?, button: KiwiDownloadButton?, c: ItemClickCallback?, bundle: Bundle, i: Int) {
        button?.run {
            setDefaultText(defaultText)
            setProgressCurValue(progress)
            setShowStyle(style)
            updateStatus(status)
            setDownloadBtnClickListener(onClickListener)
            setDownloadBtnStatusChangedListener(onStatusChangedListener)
        }
    }

    override fun writeToParcel(dest: Parcel?, flags: Int) {
        super.writeToParcel(dest, flags)
        // defaultText is written as a plain String, so any styling the CharSequence carried is
        // dropped and it reads back as a String.
        dest?.writeString(defaultText.toString())
        dest?.writeFloat(progress)
    }

    constructor(input: Parcel) : super(input) {
        // Reads must follow the write order in writeToParcel: base fields, then text, then
        // progress. A null string read back becomes empty text.
        defaultText = input.readString() ?: ""
        progress = input.readFloat()
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<KiwiDownloadButtonParams> = object : Parcelable.Creator<KiwiDownloadButtonParams> {
            override fun createFromParcel(source: Parcel): KiwiDownloadButtonParams {
                return KiwiDownloadButtonParams(source)
            }

            override fun newArray(size: Int): Array<KiwiDownloadButtonParams?> {
                return arrayOfNulls(size)
            }
        }
    }
}
