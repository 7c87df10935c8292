/*
 * Gives every view referenced by a ConstraintLayout Group the same click listener, looking each id
 * up from the root view; a null listener clears them.
 */
@file:JvmName("BaseFullscreenDialogFragmentKt")

package com.duowan.kiwi.props.impl.imagepanel

import android.view.View

import androidx.constraintlayout.widget.Group

fun Group.setAllOnClickListener(listener: View.OnClickListener?) {
    referencedIds.forEach {
        rootView.findViewById<View>(it)?.setOnClickListener(listener)
    }
}
