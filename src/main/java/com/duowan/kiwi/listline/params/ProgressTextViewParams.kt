/*
 * Holds button text, progress values and a bar-style flag for a ProgressTextView, and applies them
 * when the view is bound. bindViewInner falls back to the view's default text when buttonText is
 * empty, then pushes the text, the progress pair and the bar style. The Parcel constructor reads
 * the four fields after the superclass state, in the order writeToParcel writes them.
 */
package com.duowan.kiwi.listline.params

import android.app.Activity
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import app.core.ItemClickCallback
import com.duowan.kiwi.ui.widget.ProgressTextView

class ProgressTextViewParams : BaseViewParams<ProgressTextView>, Parcelable {
    var buttonText: CharSequence = ""
    var progress = 0
    /**
     * Passed as the first argument to setProgress, ahead of progress converted to a Float; for
     * example, progress 40 is sent as 40.0f.
     */
    var initProgress = 0
    var defaultBarStyle = false

    constructor() : super() {}
    override fun bindViewInner(
        activity: Activity?,
        view: ProgressTextView?,
        callback: ItemClickCallback?,
        bundle: Bundle,
        position: Int
    ) {
        if (view == null) {
            return
        }
        // The fallback is stored back into buttonText, so later binds and parcels carry the
        // default text rather than an empty one.
        if (buttonText.length == 0) {
            buttonText = view.defaultText
        }
        view.setText(buttonText)
        view.setProgress(initProgress, progress.toFloat())
        view.setDefaultBarStyle(defaultBarStyle)
    }

    override fun writeToParcel(dest: Parcel?, flags: Int) {
        super.writeToParcel(dest, flags)
        // The CharSequence is flattened to a String, so any spans are lost across a parcel.
        dest?.writeString(buttonText.toString())
        dest?.writeInt(progress)
        dest?.writeInt(initProgress)
        // The flag is written as an int on every level, and the Parcel constructor always reads
        // it, so the write and read counts must stay matched on every level.
        dest?.writeInt(if (defaultBarStyle) 1 else 0)
    }

    constructor(input: Parcel) : super(input) {
        // A null string reads back as empty, which the next bind turns into the view's default
        // text.
        buttonText = input.readString() ?: ""
        progress = input.readInt()
        initProgress = input.readInt()
        defaultBarStyle = input.readInt() != 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProgressTextViewParams> = object : Parcelable.Creator<ProgressTextViewParams> {
            override fun createFromParcel(source: Parcel): ProgressTextViewParams {
                return ProgressTextViewParams(source)
            }

            override fun newArray(size: Int): Array<ProgressTextViewParams?> {
                return arrayOfNulls(size)
            }
        }
    }
}
