/*
 * Holds the library's process-wide Application and hands injected logger, dialog listener, debug
 * hook and image loaders to their singletons. One of the init overloads must run before app is
 * read, because the lateinit property throws until it is assigned.
 */
package com.dallevex.huyaui.helper

import android.app.Application

import com.dallevex.huyaui.listener.IDialogFragmentListener
import com.dallevex.huyaui.log.HuyaUILogger
import com.dallevex.huyaui.log.IHuyaUILog

import kotlin.jvm.JvmStatic

object HuyaUIConstant {

    @JvmStatic
    fun init(application: Application) {
        this.app = application
    }

    /**
     * simpleImageLoader defaults to null, so a one-argument call also sets SimpleImageLoader's
     * loader to null.
     */
    @JvmStatic
    fun setImageLoaderApi(
        imageLoader: IHuyaUIImageLoader, simpleImageLoader: ISimpleImageLoader? = null
    ) {
        HuyaUIImageLoader.imageLoader = imageLoader
        SimpleImageLoader.simpleImageLoader = simpleImageLoader
    }

    @JvmStatic
    fun init(
        application: Application,
        fragmentListener: IDialogFragmentListener,
        logger: IHuyaUILog,
        throwIfDebug: IThrowIfDebug
    ) {
        this.app = application
        HuyaUILogger.logger = logger
        HuyaDialogFragmentHandler.listener = fragmentListener
        throwInstance = throwIfDebug
    }

    lateinit var app: Application

}
