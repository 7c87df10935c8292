/*
 * Shows match-page barrages over a background image, using a GL barrage surface plus a SurfaceView
 * that paints a bitmap stretched to its size. setGroupName should come before bind(), since bind()
 * and unBind() both pass mGroupName to the match community module. bind() adds both children,
 * subscribes this view to the ArkUtils event bus and attaches the module's barrage observer to the
 * GL view; unBind() reverses each step. setVisible() switches rendering and starts or stops a
 * coroutine that posts fake MatchPageNotice batches once no notice has arrived for a second.
 */
package com.duowan.kiwi.hybrid.common.biz.react.views.barrage

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.graphics.Paint
import android.util.AttributeSet
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.ViewGroup
import android.widget.FrameLayout
import com.duowan.HUYA.MatchPageNotice
import com.duowan.ark.ArkUtils
import com.duowan.ark.app.BaseApp
import com.duowan.ark.util.KLog
import com.duowan.kiwi.barrage.api.BarrageGLSurfaceViewForMatchSchedule
import com.duowan.kiwi.matchcommunity.api.IMatchCommunity
import de.greenrobot.event.Subscribe
import de.greenrobot.event.ThreadMode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import app.core.ServiceCenter2
import app.core.MatchTeamInfo
import kotlin.math.floor

class HYRNMatchPageBarrageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    FrameLayout(context, attrs, defStyleAttr) {

    private var mGLBarrageView: BarrageGLSurfaceViewForMatchSchedule? = null
    private var mBarrageBgView: SurfaceView? = null;
    private var mVisible: Boolean = false;
    private var mGroupName: String? = null;
    private var mMatchTeamInfoList: ArrayList<MatchTeamInfo>? = null;
    private var mCheckFakeBarrageJob: Job? = null;
    /**
     * Written by the main-thread subscriber and read and cleared by the IO coroutine, so it must
     * be volatile to be seen across threads.
     */
    @Volatile
    private var mBarrageCountChanged = false

    init {
        mGLBarrageView = BarrageGLSurfaceViewForMatchSchedule(context)
        val bgView = SurfaceView(BaseApp.gContext)
        bgView.holder.addCallback(object : SurfaceHolder.Callback {
            // Draws the background image scaled to fill the surface
            override fun surfaceCreated(holder: SurfaceHolder) {
                val canvas = holder.lockCanvas()
                val bm: Bitmap =
                    BitmapFactory.decodeResource(
                        bgView.resources,
                        R.drawable.match_schedule_barrage_bg
                    )
                // Scales are measured size over bitmap size, e.g. a 1080x300 view with a 540x150
                // bitmap gives 2.0 and 2.0; coerceAtLeast(1) keeps a zero bitmap dimension from
                // being the divisor.
                val right = bgView.measuredWidth.toFloat()
                val bottom = bgView.measuredHeight.toFloat()
                val scaleX =
                    right / bm.width.coerceAtLeast(1)
                val scaleY =
                    bottom / bm.height.coerceAtLeast(1)
                val mat = Matrix()
                mat.postScale(scaleX, scaleY)
                canvas.drawBitmap(bm, mat, Paint())
                holder.unlockCanvasAndPost(canvas)

            }

            override fun surfaceChanged(
                holder: SurfaceHolder,
                format: Int,
                width: Int,
                height: Int
            ) {
            }

            override fun surfaceDestroyed(holder: SurfaceHolder) {
            }
        });
        mBarrageBgView = bgView
    }

    fun bind() {
        KLog.info(TAG, "bind")
        // Clearing first means a repeated bind() does not add the two children twice.
        removeAllViews()
        addView(
            mGLBarrageView,
            ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        )
        // The background view is added second, after the GL view.
        addView(
            mBarrageBgView,
            ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        )
        // Registration is what lets onMatchPageNotice receive events.
        ArkUtils.register(this);

        val matchCommunity =
            ServiceCenter2.getService(IMatchCommunity::class.java).matchCommunityModule
        matchCommunity.registerBarrageGroup(mGroupName)

        // The observer is built by the module for this specific GL view.
        mGLBarrageView?.let {
            it.addObserver(
                ServiceCenter2.getService(IMatchCommunity::class.java).matchCommunityModule.getBarrageObserver(
                    it
                )
            )
        }
    }

    fun setGroupName(groupName: String) {
        mGroupName = groupName;
    }

    fun setVisible(visible: Boolean) {
        KLog.info(TAG, "setVisible visible:$visible")
        // Starts false, so a first setVisible(false) does nothing and repeated values do not
        // restart the coroutine.
        if (visible == mVisible) {
            return
        }
        mVisible = visible;
        mGLBarrageView?.switchRender(mVisible)
        if (mVisible) {
            createFakeBarrageIfNeed()
        } else {
            cancelFakeBarrageIfNeed()
            // Hiding stops the loop before telling the GL view to cease firing.
            mGLBarrageView?.ceaseFire(true)
        }
    }

    fun setMatchTeamInfoList(matchTeamInfoList: ArrayList<MatchTeamInfo>) {
        mMatchTeamInfoList = matchTeamInfoList;
    }

    fun unBind() {
        KLog.info(TAG, "unbind")
        ArkUtils.unregister(this);
        val matchCommunity =
            ServiceCenter2.getService(IMatchCommunity::class.java).matchCommunityModule
        matchCommunity.unRegisterBarrageGroup(mGroupName)
        // Drops the observers attached in bind() before the children are removed.
        mGLBarrageView?.unregisterObservers();
        removeAllViews()
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    fun onMatchPageNotice(matchPageNotice: MatchPageNotice) {
        // Any MatchPageNotice delivered here raises the flag, including ones this view's own
        // coroutine sends with ArkUtils.send.
        mBarrageCountChanged = true;
    }

    // While real barrages keep arriving, waits; otherwise sends a batch of fake ones
    private fun createFakeBarrageIfNeed() {
        // Cancelling first leaves at most one loop running for this view.
        cancelFakeBarrageIfNeed();
        // The scope is not tied to the view, so only cancelFakeBarrageIfNeed() stops this loop.
        mCheckFakeBarrageJob = CoroutineScope(Dispatchers.IO).launch {
            while (isActive) {
                // While notices keep arriving, each pass clears the flag and waits one second, so
                // a batch starts only after a quiet second.
                if (mBarrageCountChanged) {
                    mBarrageCountChanged = false;
                    delay(1000)
                    continue;
                }
                var countAfterSendBarrage = 0
                while (countAfterSendBarrage < FAKE_BARRAGE_COUNT) {
                    countAfterSendBarrage++
                    val notice = MatchPageNotice()
                    // With a null or empty list the notice is sent with its default fields.
                    if (!mMatchTeamInfoList.isNullOrEmpty()) {
                        val randomValue = Math.random();
                        // Picks a random team, e.g. size 3 and random 0.7 give floor(2.1) = 2;
                        // random stays below 1, so the index stays in range.
                        val index = floor(mMatchTeamInfoList!!.size * randomValue).toInt();
                        notice.sAvatar = mMatchTeamInfoList!![index].text;
                        notice.sMsg =
                            String.format(resources.getString(R.string.match_page_victory), mMatchTeamInfoList!![index].extra);
                        // Camp 1 applies for lists longer than two or for the first team; with
                        // exactly two teams, index 1 gets camp 2.
                        notice.iSupportCamp = if (mMatchTeamInfoList!!.size > 2 || index == 0) {
                            1
                        } else {
                            2
                        }
                    }
                    ArkUtils.send(notice)
                    // Waits between 500 and 1000 ms, since random times 501 stays below 501 and
                    // toLong truncates.
                    delay((500L + Math.random() * 501L).toLong())
                }
            }
        }
    }

    private fun cancelFakeBarrageIfNeed() {
        mCheckFakeBarrageJob?.cancel();
    }

    companion object {
        const val TAG = "HYRNMatchPageBarrageView"
        /**
         * Number of fake notices sent per batch before the flag is checked again.
         */
        const val FAKE_BARRAGE_COUNT = 6;
        const val FAKE_BARRAGE_RANDOM_TIME = 6000L;
    }
}
