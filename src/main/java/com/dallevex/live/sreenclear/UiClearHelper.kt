/*
 * Moves a live-room view sideways into and out of a "clear" mode, driven by horizontal-scroll and
 * single-tap gestures that it registers on a shared UiClearViewModel. Drag deltas and stop events
 * go to TranslationHelper, which moves the main view and the back icon; this helper is registered
 * as that helper's TranslationEnd, so it receives start and end. In end it records the mode in
 * SlideProperties, notifies mTransEnd, and decides whether to show a right-edge back icon or a
 * one-time swipe guide. The guide state (mShowGuide, mGuideLeft, mScreenClearGuide, mRun) is
 * cleared after 6000 ms or by a swipe in the matching direction, and is saved as seen through
 * UiClearConfig. init must run before gestures arrive, and onDestroy unregisters the listeners and
 * drops the view references.
 */
package com.dallevex.live.sreenclear

import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import app.core.LiveConfigManager
import app.core.ServiceCenter
import com.duowan.auk.util.L
import com.dallevex.live.rngame.api.IReactGameService
import com.dallevex.live.sreenclear.api.SlideProperties
import com.dallevex.live.sreenclear.data.UiClearConfig
import com.dallevex.live.sreenclear.data.UiClearViewModel
import com.dallevex.live.sreenclear.gesture.PortraitLiveGesture
import com.dallevex.live.sreenclear.utils.TranslationHelper

class UiClearHelper : TranslationHelper.TranslationEnd {

    companion object {
        const val TAG = "UiClearHelper"
    }

    /**
     * Lets the tap handler show the guide once while in clear mode; a tap clears it, and each
     * stopped scroll sets it to !isLeft.
     */
    var mIsFirstClick = true

    //main view
    private var mMainView: View? = null
    var mTransEnd: TranslationHelper.TranslationEnd? = null

    /**
     * True only while UiClearConfig reports the guide as not yet seen; every path that shows or
     * removes the guide sets it false.
     */
    var mNeedGuide = !UiClearConfig.getSreenClearGuide()
    var enable = true

    /**
     * Starts at 0 rather than null, so the first initWidthValue with a nonzero width counts as a
     * width change.
     */
    private var mWidth: Int? = 0

    private var mViewModel: UiClearViewModel? = null
    private var mHorizontalScrollEvent: PortraitLiveGesture.HorizontalScrollEvent? = null
    private var mSingleTapUpEvent: PortraitLiveGesture.SingleTapUpEvent? = null

    private var mScreenClearGuide: View? = null
    /**
     * The same Runnable instance is reused so that end can cancel the pending removal with
     * removeCallbacks.
     */
    private var mRun: Runnable? = null
    /**
     * Direction of the swipe that dismisses the current guide; it is the inverse of the isLeft
     * passed to showGuideTranslation.
     */
    private var mGuideLeft = false
    private var mShowGuide = false
    private var mTranslationHelper: TranslationHelper? = null

    private var mBackIcon: ImageView? = null
    /**
     * True while a touch on the back icon is in progress, so the tap handler skips the guide for
     * that touch; the tap handler resets it.
     */
    var mIsIntercept = false

    /**
     * Works only when the main view's parent is a FrameLayout. The first call with isShow true
     * creates the icon and pins it at the right, vertically centred; later calls only toggle
     * visibility. Showing resets translationX because drag settling moves the icon.
     */
    private fun showBackIcon(rootView: View?, isShow: Boolean) {
        val parent = rootView?.parent
        if (parent !is FrameLayout) {
            return
        }
        if (mBackIcon == null) {
            if (!isShow) {
                return
            }
            mBackIcon = ImageView(rootView!!.context)
            mBackIcon?.setImageResource(R.drawable.ui_clear_back_icon)
            mBackIcon?.setOnClickListener {
                // Animates back out of clear mode, since isLeft true makes end store clear mode as
                // false.
                mTranslationHelper?.toHorizontalScroll2(mMainView, true, true)
                showBackIcon(mMainView, false)
            }
            mBackIcon?.setOnTouchListener { v: View, event: MotionEvent ->
                mIsIntercept = event.action != MotionEvent.ACTION_UP
                // Returning false lets the event continue, so the click listener still fires.
                false
            }
            val params = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
            )

            params.gravity = (Gravity.CENTER_VERTICAL or Gravity.RIGHT)
            mBackIcon?.visibility = View.VISIBLE
            (parent as FrameLayout).addView(mBackIcon, params)
            L.info(TAG, "showBackIcon addView ")
        } else {
            if (isShow) {
                mBackIcon!!.translationX = 0f
                mBackIcon!!.visibility = View.VISIBLE
                L.info(TAG, "showBackIcon isShow VISIBLE")
            } else {
                mBackIcon!!.visibility = View.GONE
                L.info(TAG, "showBackIcon isShow GONE")
            }
        }
    }

    /**
     * mShowGuide stops a second guide from stacking on one already shown. With isLeft true, the
     * main view also bounces by width/7 and the guide is saved as seen at once.
     */
    private fun showGuideTranslation(viewGroup: ViewGroup, isLeft: Boolean) {
        if (mShowGuide) {
            L.info(TAG, "showGuideTranslation:guide is showing!")
            return
        }
        mShowGuide = true
        // Example: isLeft false gives mGuideLeft true, so only a later end(true) clears this
        // guide.
        mGuideLeft = !isLeft
        if (isLeft) {
            L.info(TAG, "showGuideTranslation:显示右滑动画")
            mTranslationHelper?.animateBounce(mMainView, viewGroup.width / 7f, null)
            mNeedGuide = false
            UiClearConfig.setSreenClearGuide(true)
        }
        showScreenClearGuide(viewGroup, isLeft)
    }

    private fun showScreenClearGuide(rootView: ViewGroup, isLeft: Boolean) {
        val guide = LayoutInflater.from(rootView.context)
            .inflate(R.layout.screen_clear_guide, rootView, false)
        val resId: Int
        val stringId: Int
        if (isLeft) {
            L.info(TAG, "showScreenClearGuide:右滑引导图")
            resId = R.drawable.ui_clear_guide_right
            stringId = R.string.dynamic_ui_right_guide_desc
        } else {
            L.info(TAG, "showScreenClearGuide:左滑引导图")
            resId = R.drawable.ui_clear_guide_left
            stringId = R.string.dynamic_ui_left_guide_desc
        }
        (guide.findViewById<View>(R.id.guide_icon) as ImageView).setImageResource(resId)
        (guide.findViewById<View>(R.id.guide_tv) as TextView).setText(stringId)
        mScreenClearGuide = guide
        rootView.addView(guide)
        if (mRun == null) {
            mRun = Runnable { removeGuide() }
        }
        // Schedules automatic removal after 6000 ms.
        mMainView?.postDelayed(mRun, 6000)
    }

    /**
     * 初始化
     */
    fun init(moveView: View, owner: LifecycleOwner, storeOwner: ViewModelStoreOwner, width: Int) {
        L.info(TAG, "init,width $width")
        mMainView = moveView
        mTranslationHelper = TranslationHelper()
        mTranslationHelper?.setTranslationEnd(this)
        SlideProperties.setClearModel(false)
        initWidthValue(width)
        val singleTapUpEvent: PortraitLiveGesture.SingleTapUpEvent =
            PortraitLiveGesture.SingleTapUpEvent {
                if (mViewModel != null && mViewModel?.backIcon!!) {
                    return@SingleTapUpEvent
                }
                // Shows the guide on the first tap in clear mode, unless the touch began on the
                // back icon or the helper is disabled.
                if (!mIsIntercept && enable && isClearModel() && mIsFirstClick) {
                    mIsFirstClick = false
                    val parent = mMainView?.parent
                    if (parent != null && parent is ViewGroup) {
                        showGuideTranslation(parent, false)
                    }
                }
                mIsIntercept = false
            }
        val horizontalScroll: PortraitLiveGesture.HorizontalScrollEvent =
            object : PortraitLiveGesture.HorizontalScrollEvent {
                override fun onHorizontalScroll(e1: MotionEvent, e2: MotionEvent, isLeft: Boolean) {
                    if (!enable) {
                        return
                    }
                    // The main view and the back icon both follow the same drag.
                    mTranslationHelper?.horizontalScroll2(mMainView, e1, e2, isLeft)
                    mTranslationHelper?.translateOnDrag(mBackIcon, e1, e2)
                }

                override fun onStopHorizontalScroll(distance: Float, isLeft: Boolean) {
                    L.info(TAG, "onStopHorizontalScroll isLeft:$isLeft,distance:$distance")
                    if (!enable) {
                        return
                    }
                    mTranslationHelper?.onStopHorizontalScroll2(mMainView, distance, isLeft)
                    mTranslationHelper?.settleTranslation(mBackIcon, distance, isLeft)
                    // After a left swipe, taps no longer trigger the guide; after a right swipe,
                    // they can again.
                    mIsFirstClick = !isLeft
                }
            }
        this.mHorizontalScrollEvent = horizontalScroll
        this.mSingleTapUpEvent = singleTapUpEvent
        if (mViewModel == null) {
            mViewModel = ViewModelProvider(storeOwner).get(UiClearViewModel::class.java)
        }
        mViewModel?.setHScrollEvent(horizontalScroll)
        mViewModel?.setSingleTapUpEvent(singleTapUpEvent)
        // Ignored once the guide is no longer needed; the posted value becomes the isLeft
        // direction of the guide.
        mViewModel?.getGuideModel()?.observe(owner, object : Observer<Boolean?> {
            override fun onChanged(b: Boolean?) {
                L.info(TAG, "guideModel->showGuideTranslation $b")
                if (!mNeedGuide) {
                    return
                }
                val parent = mMainView?.parent
                if (parent != null && parent is ViewGroup && b != null) {
                    showGuideTranslation(parent, b)
                }
            }
        })
        mViewModel?.getResetModel()?.observe(owner, object : Observer<Boolean?> {
            override fun onChanged(b: Boolean?) {
                // The value is the wanted clear mode and acts only when it differs. Example: clear
                // mode false, b true gives toHorizontalScroll2(view, false, true), the same
                // direction whose end stores clear mode true.
                if (SlideProperties.isClearModel() != b && b != null) {
                    L.info(TAG, "resetModel:$b")
                    mTranslationHelper?.toHorizontalScroll2(mMainView, !b, true)
                }
            }
        })
    }

    override fun start(isLeft: Boolean) {
        mTransEnd?.start(isLeft)
    }

    /**
     * isLeft false means the view is now in clear mode. mTransEnd is told only when the view
     * model's backIcon flag is false.
     */
    override fun end(isLeft: Boolean) {
        SlideProperties.setClearModel(!isLeft)
        if (mViewModel != null && !mViewModel?.backIcon!!) {
            mTransEnd?.end(isLeft)
        }
        var inChatGame = false
        // In landscape, a running Lua game or an existing game node also counts as a reason to
        // show the back icon.
        if (LiveConfigManager.getInstance().isLandscape) {
            inChatGame = ((ServiceCenter.getInstance()
                .getService(IReactGameService::class.java) as IReactGameService).getLuaGameApi().isRunningLuaGame()
                    || (ServiceCenter.getInstance()
                .getService(IReactGameService::class.java) as IReactGameService).getLuaGameApi()
                .hasNode())
        }
        L.info(
            TAG,
            "showBackIcon left:" + isLeft + " backicon:" + (if (null == mViewModel) null else mViewModel?.backIcon) + " "
        )
        // The icon shows only on entering clear mode, and only when the backIcon flag or a chat
        // game requires it; otherwise it is hidden.
        showBackIcon(
            mMainView,
            !isLeft && ((null != mViewModel && mViewModel?.backIcon!!) || inChatGame)
        )
        if (mShowGuide) {
            // Only a swipe in the dismissing direction clears the guide. The pending timer is
            // cancelled and mRun is nulled so the next guide creates a new one.
            if (mGuideLeft == isLeft) {
                if (mScreenClearGuide != null) {
                    L.info(TAG, "end：滑动结束后清理引导图：$isLeft")
                    mMainView?.removeCallbacks(mRun)
                    mRun = null
                    removeGuide()
                } else {
                    // Covers a showing state that has no overlay view: the guide is marked as seen
                    // and the flag is cleared without removing anything.
                    mNeedGuide = false
                    UiClearConfig.setSreenClearGuide(true)
                    mShowGuide = false
                }
            }
        } else {
            // Offers the guide the first time a swipe enters clear mode, unless back-icon mode is
            // active.
            if (mNeedGuide && !isLeft) {
                if (mViewModel != null && mViewModel?.backIcon!!) {
                    return
                }
                L.info(TAG, "end：isNeedGuide")
                val parent = if (mMainView == null) null else mMainView?.parent
                if (parent != null && parent is ViewGroup) {
                    showGuideTranslation(parent, isLeft)
                }
            }
        }
    }

    /**
     * Sets the range to the full width and a second bound of width/7; for example, 1080 gives
     * 154.29. If the width changes while in clear mode, the view is moved to the clear position
     * for the new width without animation.
     */
    fun initWidthValue(width: Int) {
        if (mTranslationHelper != null) {
            mTranslationHelper?.setTranslationRange(width.toFloat(), width / 7f)
        }
        if (mWidth == null || width != mWidth) {
            if (SlideProperties.isClearModel()) mTranslationHelper?.toHorizontalScroll2(mMainView, false, false)
        }
        mWidth = width
    }

    fun toHorizontalScroll(isLeft: Boolean, needAnim: Boolean) {
        mTranslationHelper?.toHorizontalScroll2(mMainView, isLeft, needAnim)
    }

    fun isClearModel() = SlideProperties.isClearModel()

    /**
     * Marks the guide as seen however it is removed; a failure to detach the view is only logged.
     */
    private fun removeGuide() {
        mShowGuide = false
        val v = mScreenClearGuide
        if (v != null) {
            try {
                val parent = v.parent
                if (parent is ViewGroup) {
                    parent.removeView(v)
                } else {
                    L.info(TAG, "removeGuide view is not ViewGroup")
                }
            } catch (e: Exception) {
                L.error(TAG, e)
            }
        }
        mScreenClearGuide = null
        mNeedGuide = false
        UiClearConfig.setSreenClearGuide(true)
    }

    /**
     * Unregisters the same listener instances that init installed. The back icon is hidden and its
     * reference dropped, but it stays attached to its parent.
     */
    fun onDestroy() {
        L.info(TAG, "onDestroy")
        mTransEnd = null
        mViewModel?.clearHScrollEvent(mHorizontalScrollEvent)
        mViewModel?.clearSingleTapUpEvent(mSingleTapUpEvent)
        mTranslationHelper?.onDestroy()
        mBackIcon?.visibility = View.GONE
        mBackIcon = null
        mMainView = null
    }
}
