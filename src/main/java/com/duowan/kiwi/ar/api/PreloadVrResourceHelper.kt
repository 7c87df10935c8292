/*
 * Keeps process-wide state for the VR loading popup: a bindable icon URL property and optional
 * image views used as prefetch targets. Views subscribe to the icon URL through bindVrLoadIconUrl.
 * presetVrLoadingIcon or setVrLoadIconUrl push new values to them, and resetResource clears the
 * target views and resets the property. prefetchImageResource requests every non-blank URL in a
 * map of resource data, and all of its loads report to one logging listener. getData fetches the
 * resource data for the current app name from the unity module service.
 */
package com.duowan.kiwi.ar.api

import android.view.View

import com.duowan.ark.bind.DependencyProperty
import com.duowan.ark.bind.ViewBinder
import com.duowan.ark.util.KLog
import com.duowan.biz.util.image.IImageLoaderStrategy
import com.duowan.biz.util.image.ImageLoader
import com.dallevex.kiwiui.widget.KiwiImageView

import java.lang.ref.WeakReference

import kotlin.jvm.JvmStatic

import app.core.BindingHelper
import app.core.ServiceCenter2

object PreloadVrResourceHelper {
    private val TAG = "PreloadVrResourceHelper"
    private var background: KiwiImageView? = null
    private var inset: KiwiImageView? = null
    private var enterBtn: KiwiImageView? = null
    /**
     * Bound views receive each value set here; it starts as the empty string.
     */
    private var vrLoadIconUrl: DependencyProperty<String> = DependencyProperty("")
    private var loadIcon: KiwiImageView? = null

    /**
     * One default display config is shared by every prefetch.
     */
    private val config: IImageLoaderStrategy.ImageDisplayConfig = IImageLoaderStrategy.ImageDisplayConfigBuilder().build()
    /**
     * Only logs: cancellations and failures at error level, starts and completions at info level.
     * The view is read through the weak reference, so it may print as null.
     */
    private val listener: IImageLoaderStrategy.ImageLoadListener = object : IImageLoaderStrategy.ImageLoadListener {
        override fun onLoadingCancelled(uri: String?, ref: WeakReference<View>?) {
            KLog.error(TAG, "[onLoadingCancelled] uri: $uri, view: ${ref?.get()}.")
        }

        override fun onLoadingComplete(
            uri: String?,
            ref: WeakReference<View>?,
            isPrefetch: Boolean
        ) {
            KLog.info(TAG, "[onLoadingComplete] isPrefetch: $isPrefetch, uri: $uri, view: ${ref?.get()}.")
        }

        override fun onLoadingFailed(
            uri: String?,
            ref: WeakReference<View>?,
            throwable: Throwable?,
            isPrefetch: Boolean
        ) {
            KLog.error(TAG, "[onLoadingFailed] isPrefetch: $isPrefetch, uri: $uri, view: ${ref?.get()}, throwable: ${throwable?.message}.")
        }

        override fun onLoadingStarted(uri: String?, ref: WeakReference<View>?, isPrefetch: Boolean) {
            KLog.info(TAG, "[onLoadingStarted] isPrefetch: $isPrefetch, uri: $uri, view: ${ref?.get()}.")

        }
    }


    /**
     * 加载 VR 图标
     */
    @JvmStatic
    fun <V> bindVrLoadIconUrl(view: V, viewBinder: ViewBinder<V, String>) {
       // Binds the view to vrLoadIconUrl so that the binder gets its values; pair it with
       // unbindVrLoadIconUrl when the view goes away.
       BindingHelper.bindingView(view, vrLoadIconUrl, viewBinder)
    }

    @JvmStatic
    fun <V> unbindVrLoadIconUrl(view: V) {
        BindingHelper.unbinding(view, vrLoadIconUrl)
    }

    @JvmStatic
    fun getData(): PreloadVrResourceData {
        // Resolves the unity module from ServiceCenter2 on every call, and keys the lookup by the
        // current app name.
        return ServiceCenter2.getService(IUnityModule::class.java).getPreloadVrResourceData(LoadVrRoomDialogHelper.getCurrentAppName())
    }

    @JvmStatic
    fun prefetchImageResource(map: Map<String, PreloadVrResourceData>) {
        // Each entry can issue up to four prefetches. Blank or whitespace-only URLs are skipped,
        // and the target views may be null.
        for (data in map) {
            if (data.value.enterBgUrl.isNotBlank()) {
                ImageLoader.getInstance().prefetchBitmap(data.value.enterBgUrl, config, enterBtn, listener)
            }
            if (data.value.backgroundUrl.isNotBlank()) {
                ImageLoader.getInstance().prefetchBitmap(data.value.backgroundUrl, config, background, listener)
            }
            if (data.value.insetBgUrl.isNotBlank()) {
                ImageLoader.getInstance().prefetchBitmap(data.value.insetBgUrl, config, inset, listener)
            }
            if (data.value.vrLoadIconUrl.isNotBlank()) {
                ImageLoader.getInstance().prefetchBitmap(data.value.vrLoadIconUrl, config, loadIcon, listener)
            }
        }
    }
    @JvmStatic
    fun presetVrLoadingIcon(map: Map<String, PreloadVrResourceData>?) {
        // Only the first entry, in map iteration order, that has a non-blank icon URL is used. A
        // null map or one with only blank icon URLs leaves the property unchanged.
        if (map != null) {
            for (data in map) {
                if (data.value.vrLoadIconUrl.isNotBlank()) {
                    KLog.info(TAG, "[presetVrLoadingIcon] vrLoadIconUrl: [${data.value.vrLoadIconUrl}].")
                    setVrLoadIconUrl(data.value.vrLoadIconUrl)
                    break
                }
            }
        }
    }

    @JvmStatic
    fun resetResource() {
        // Drops the prefetch target views before the icon URL property goes back to its initial
        // value.
        background = null
        inset = null
        enterBtn = null
        vrLoadIconUrl.reset()
    }

    @JvmStatic
    fun setVrLoadIconUrl(url: String) {
        // Any views bound through bindVrLoadIconUrl are updated through this property.
        vrLoadIconUrl.set(url)
    }
}
