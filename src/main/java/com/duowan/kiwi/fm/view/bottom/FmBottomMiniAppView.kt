/*
 * Drives the FM room's bottom mini-app entrance: an icon plus a red-point badge. Two sources write
 * to the same two child views. onUpdateView applies pushed data, and while the view is attached a
 * binder on the interaction module's mini-app red point swaps in a remotely loaded portrait bitmap
 * or restores the default image. Whichever source writes last is what shows. The binder is
 * registered in onAttachedToWindow and released in onDetachedFromWindow, so those two calls must
 * stay paired.
 */
package com.duowan.kiwi.fm.view.bottom

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.util.AttributeSet
import android.view.View

import com.duowan.ark.bind.ViewBinder
import com.duowan.ark.util.KLog
import com.duowan.biz.util.image.IImageLoaderStrategy
import com.duowan.biz.util.image.ImageLoader
import com.duowan.kiwi.interaction.api.IInteractionComponent
import com.duowan.kiwi.interaction.api.MiniAppEntranceRedPoint
import com.duowan.kiwi.ui.widget.miniapp.MiniAppComponentEntrance

import kotlin.jvm.JvmOverloads

import app.core.ServiceCenter2

class FmBottomMiniAppView @JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
        FmBottomAutoPlayView<FmBottomAutoMiniAppData>(context, attrs, defStyleAttr) {

    override fun onFmAutoPlayLayoutRes(): Int {
        // The background is set as a side effect of supplying the layout, so it is applied
        // whenever the base class asks for the layout resource.
        setBackgroundResource(R.drawable.fm_bottom_switcher_bg)
        return R.layout.fm_bottom_mini_app_view_item
    }

    override fun onUpdateView(data: FmBottomAutoMiniAppData) {
        val miniAppRedPointView: View = findViewById(R.id.media_room_component_entrance_red_point)
        if (data.mMiniAppRedPointShow) {
            miniAppRedPointView.visibility = View.VISIBLE
        } else {
            // INVISIBLE keeps the badge's space in the layout, whereas the binder's clear path
            // uses GONE and frees that space.
            miniAppRedPointView.visibility = View.INVISIBLE
        }
        // A null drawable leaves the current icon as it is rather than clearing it, and the safe
        // cast makes a missing or differently typed view a no-op.
        if (data.drawable != null) {
            val mMiniAppComponentEntranceIcon: View? = findViewById(R.id.media_room_component_entrance)
            val imageSwitcher = mMiniAppComponentEntranceIcon as? MiniAppComponentEntrance
            imageSwitcher?.setImageDrawable(data.drawable)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Each attach resets the icon to the default image before binding, so a re-attached view
        // does not keep an old portrait until the binder reports again.
        val mMiniAppComponentEntranceIcon: View? = findViewById(R.id.media_room_component_entrance)
        (mMiniAppComponentEntranceIcon as? MiniAppComponentEntrance)?.setImageResource(R.drawable.fm_bottom_mini_app_view_btn_bg)
        // While a red point is present the entrance shows its portrait icon, otherwise the default icon
        ServiceCenter2.getService(IInteractionComponent::class.java).module.bindMiniAppEntranceRedPoint(this, object : ViewBinder<FmBottomMiniAppView, MiniAppEntranceRedPoint>() {
            // A non-null value means a red point exists and a null value means it was cleared; the
            // method returns true in both cases.
            override fun bindView(view: FmBottomMiniAppView?, newValue: MiniAppEntranceRedPoint?): Boolean {
                if (newValue != null) {
                    val miniAppRedPointView: View? = findViewById(R.id.media_room_component_entrance_red_point)
                    miniAppRedPointView?.visibility = View.VISIBLE
                    val portraitIconUrl = newValue.portraitIconUrl
                    val builder = IImageLoaderStrategy.ImageDisplayConfigBuilder()
                    // Loading as a bitmap matches the BitmapLoadListener below, whose Bitmap is
                    // wrapped in a BitmapDrawable before it is shown.
                    builder.setLoadAsBitmap(true)
                    val config = builder.build()
                    val mMiniAppComponentEntranceIcon: View? = findViewById(R.id.media_room_component_entrance)
                    val imageSwitcher  = mMiniAppComponentEntranceIcon as? MiniAppComponentEntrance
                    ImageLoader.getInstance().loaderImage(imageSwitcher,
                        portraitIconUrl,
                        config,
                        object : IImageLoaderStrategy.BitmapLoadListener {
                            override fun onLoadingComplete(bitmap: Bitmap) {
                                // The URL is passed along with the drawable so the entrance
                                // receives both the image and the address it came from.
                                imageSwitcher?.setImageDrawable(portraitIconUrl, BitmapDrawable(bitmap), false)
                            }

                            override fun onLoadingFail(reason: String?) {
                                // On failure the load is only logged, and the icon keeps whatever
                                // it showed before, such as the default image set on attach.
                                KLog.info(TAG, "update mMiniAppComponentEntranceIcon fail !!! reason: %s", reason)
                            }
                        })
                } else {
                    // This lookup is non-null, unlike the nullable lookup in the branch above.
                    findViewById<View>(R.id.media_room_component_entrance_red_point).visibility = View.GONE
                    val mMiniAppComponentEntranceIcon: View? = findViewById(R.id.media_room_component_entrance)
                    (mMiniAppComponentEntranceIcon as? MiniAppComponentEntrance)?.setImageResource(R.drawable.fm_bottom_mini_app_view_btn_bg)
                }
                return true
            }
        })
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Unbinding stops red-point callbacks from updating a view that is no longer in a window.
        ServiceCenter2.getService(IInteractionComponent::class.java).module.unbindMiniAppEntranceRedPoint(this)
    }

    companion object {
        const val TAG = "FmBottomMiniAppView"
    }
}
