/*
 * Base FrameLayout that shows or hides a red dot for one id, read from the first attribute of the
 * HyzsAbsRedDotLayout styleable or set through setRedDotId. While attached to a window it
 * registers with RedDotManager and fetches the RedDotData on an io thread. The result is delivered
 * on the main thread to the abstract updateUI(isShow, type), which subclasses use to draw. Manager
 * change notifications re-run the fetch. A click consumes dots whose vanish condition is click,
 * and detaching consumes those whose condition is show. Detaching also unregisters and cancels any
 * pending fetch.
 */
package com.dallevex.ciku.reddot

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

import io.reactivex.disposables.Disposable

import com.duowan.auk.util.L
import com.dallevex.ciku.reddot.dao.RedDotData
import com.dallevex.ciku.reddot.dao.RedDotData.Companion.INVALID_ID
import com.dallevex.ciku.reddot.dao.RedDotData.Companion.VANISH_COND_CLICK
import com.dallevex.ciku.reddot.dao.RedDotData.Companion.VANISH_COND_SHOW
import com.dallevex.live.ns.rxjava.WupObserver

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

abstract class AbsRedDotLayout : FrameLayout, RedDotManager.RedDotListener {

    @RedDotId
    private var redDotId = INVALID_ID

    private var disposable: Disposable? = null

    /**
     * 表示是否被添加到window
     */
    private var mIsAttachToWindow = false
    /**
     * Passed through to getRedDot; null or empty means every child of this dot is considered.
     */
    private var filterChildIds: List<Int>? = null
    var redDotData: RedDotData? = null
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        val ta = context.obtainStyledAttributes(attrs, R.styleable.HyzsAbsRedDotLayout)
        // Falls back to INVALID_ID when the attribute is absent, which hides the dot until
        // setRedDotId supplies an id.
        redDotId = ta.getInt(0, INVALID_ID)
        ta.recycle()
    }

    private fun registerRedDotListener() {
        // Only registers while attached, so an id set before attachment is registered later by
        // onAttachedToWindow.
        if (mIsAttachToWindow) {
            RedDotManager.getInstance().registerListener(this, redDotId)
        }
    }

    private fun updateRedDot() {
        // Checks the View's own isAttachedToWindow rather than mIsAttachToWindow.
        if (!isAttachedToWindow) {
            L.info(TAG, "updateRedDot, isAttachedToWindow=$isAttachedToWindow")
            return
        }
        // An invalid id hides the dot locally, because the manager's getRedDot would only emit an
        // IllegalArgumentException for it.
        if (redDotId == INVALID_ID) {
            redDotData = null
            updateUI()
            L.info(TAG, "updateRedDot, redDotId == RedDotData.INVALID_ID")
            return
        }

        // 注销上次还没执行完的操作
        if (disposable != null) {
            // Cancels the previous fetch so that an older result cannot arrive after, and
            // overwrite, a newer one.
            disposable!!.dispose()
        }
        RedDotManager.getInstance()
            .getRedDot(redDotId, filterChildIds)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : WupObserver<RedDotData>() {
                override fun onSubscribe(d: Disposable) {
                    disposable = d
                }

                override fun onError(e: Throwable) {
                    L.error(TAG, "setRedDotId failed, id = $redDotId, e = $e")
                    disposable = null
                    // On failure the data is dropped, so the dot hides unless forceShow is set.
                    redDotData = null
                    updateUI()
                }

                override fun onNext(redDotData: RedDotData) {
                    disposable = null
                    this@AbsRedDotLayout.redDotData = redDotData
                    updateUI()
                }
            })
    }

    private fun updateUI() {
        // Priority: forceShow always shows a TYPE_DOT. Otherwise the data's own type is shown only
        // when the data is valid and not consumed. In every other case, including null data, the
        // dot is hidden.
        val redDotData: RedDotData? = redDotData

        //强制更新
        if (forceShow) {
            updateUI(true, RedDotData.TYPE_DOT)
        } else if (redDotData != null && redDotData.valid && !redDotData.consume) {
            updateUI(true, redDotData.type)
        } else {
            updateUI(false, RedDotData.TYPE_DOT)
        }
    }

    /**
     * Subclasses render the final decision; type is only meaningful when isShow is true.
     */
    abstract fun updateUI(isShow: Boolean, @RedDotType type: Int)

    /**
     * 是否强制更新红点状态
     */
    var forceShow = false
        set(value) {

            // check状态防止同状态多次刷新
            if (field != value) {
                // The field is assigned before updateUI because updateUI reads forceShow.
                field = value
                updateUI()
            }
        }

    /**
     * 点击后调用此方法，通知消费红点
     */
    fun consumeByClick() {
        val redDotData: RedDotData? = redDotData
        // Requires loaded data with a real id and the click vanish condition; the manager
        // re-checks the stored row before consuming.
        if (redDotData != null
            && redDotData.id != INVALID_ID
            && redDotData.vanishCond == VANISH_COND_CLICK
        ) {
            // Consumes by the layout's redDotId, not redDotData.id.
            RedDotManager.getInstance().consumeRedDot(redDotId, VANISH_COND_CLICK)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        mIsAttachToWindow = true
        try {
            registerRedDotListener()
            updateRedDot()
        } catch (throwable: Throwable) {
            // If registering or fetching throws, the view falls back to a placeholder RedDotData
            // carrying INVALID_ID and refreshes from it.
            redDotData = RedDotData(INVALID_ID, INVALID_ID, 0, RedDotData.TYPE_DOT, VANISH_COND_CLICK)
            updateUI()
        }
    }

    /**
     * 不需要显示红点时，消除红点
     * VANISH_COND_SHOW类型，不显示红点是已经达到消除效果
     */
    override fun onDetachedFromWindow() {
        // Cancels an in-flight fetch so its callback does not update a detached view.
        if (disposable != null) {
            disposable!!.dispose()
        }
        mIsAttachToWindow = false
        // Unregisters before the show-type consume, so this view is not notified about its own
        // consumption.
        RedDotManager.getInstance().unRegisterListener(this, redDotId)
        val redDotData: RedDotData? = redDotData
        if (redDotData != null
            && redDotData.id != INVALID_ID
            && redDotData.vanishCond == VANISH_COND_SHOW
        ) {
            RedDotManager.getInstance().consumeRedDot(redDotId, VANISH_COND_SHOW)
        }
        super.onDetachedFromWindow()
    }

    /**
     * Called by the manager on the main thread after an update or a consume of this id or one of
     * its descendants.
     */
    override fun onRedDotStateChange() {
        updateRedDot()
    }

    /**
     * 设置ID
     *
     * @param id 红点ID，[RedDotData.INVALID_ID]是非法的
     */
    fun setRedDotId(@RedDotId id: Int) {
        setRedDotId(id, null)
    }

    /**
     * 设置ID
     *
     * @param id             红点ID，[RedDotData.INVALID_ID]是非法的
     * @param filterChildIds 更新红点时筛选子红点
     */
    fun setRedDotId(@RedDotId id: Int, filterChildIds: List<Int>?) {
        // Unregisters under the old id before replacing it, and clears the old data so a stale dot
        // is not rendered while the new fetch runs.
        RedDotManager.getInstance().unRegisterListener(this, redDotId)
        redDotData = null
        this.redDotId = id
        this.filterChildIds = filterChildIds
        registerRedDotListener()
        updateRedDot()
    }

    companion object {
        private const val TAG = "AbsRedDotLayout"
    }
}
