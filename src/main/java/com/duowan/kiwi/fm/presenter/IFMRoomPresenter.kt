/*
 * Lifecycle hooks that FMRoomPresenterRegister calls on room create, start, stop and destroy.
 */
package com.duowan.kiwi.fm.presenter

interface IFMRoomPresenter {

    fun onCreate()

    fun onDestroy()

    fun register()

    fun unregister()
}
