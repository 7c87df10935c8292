/*
 * Contract between the nearby screen and its presenter: the presenter loads data and hands it back
 * through Ui.updateUi, and also runs the location permission check and voice playback.
 */
package com.dallevex.pitaya.home.main.nearby

import android.content.Context
import androidx.fragment.app.Fragment
import com.dallevex.pitaya.mvp.presenter.MvpPresenter
import com.dallevex.pitaya.mvp.view.MvpView

interface HomeNearby {

    interface Ui : MvpView {
        fun updateUi(refresh: Boolean, data: List<Any>, throwable: Throwable?)

        fun context(): Context?

        fun asFragment(): Fragment
    }

    interface Presenter: MvpPresenter<Ui> {
        /**
         * refresh defaults to true, and onFinish, when given, receives a Boolean once the update
         * ends.
         */
        fun updateData(refresh: Boolean = true, onFinish: ((Boolean)->Unit)? = null)
        fun checkLocationPermission()
        fun playVoice(voiceUrl: String, onPlayEnd: () -> Unit)
        fun stopVoice()
    }
}
