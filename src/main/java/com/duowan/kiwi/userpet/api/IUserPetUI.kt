/*
 * Declares two animation loaders framed by onStart/onStop; both return Unit and deliver their
 * result through LoadAnimationDrawableListener.
 */
package com.duowan.kiwi.userpet.api

import android.graphics.drawable.AnimationDrawable

interface IUserPetUI {
    fun onStart()
    fun onStop()

    fun loadFlowFrameAnimation(
            petId: Long,
            petZipUrl: String,
            resId: Int,
            listener: LoadAnimationDrawableListener
    )

    fun loadMarqueePet(
            petId: Long,
            petZipUrl: String,
            listener: LoadAnimationDrawableListener
    )

    interface LoadAnimationDrawableListener {
        // Nullable, so listeners must handle a missing drawable.
        fun onLoaded(drawable: AnimationDrawable?)
    }
}
