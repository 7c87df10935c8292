/*
 * Feeds a flipper view with integral task tips. It keeps them ordered by weight and submit state,
 * and tracks which tip is current and how many are still waiting to slide. addData queues incoming
 * tips and counts them as pending. The caller drains that count with handleSlide and checks it
 * with needSlide. After a flip, onFlipFinish collapses the list to one tip per message type.
 * getView builds a fresh container on every call and binds text, icon, background and
 * asynchronously loaded prize icons to it.
 */
package com.dallevex.live.anchor.integral.adapter

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ImageSpan
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import androidx.core.content.ContextCompat
import com.duowan.auk.util.L
import com.dallevex.live.anchor.integral.data.IntegralInfo
import com.dallevex.live.anchor.integral.view.FlipperMessageContainer
import com.dallevex.live.interact.game.api.bean.BaseComponentInfo
import com.dallevex.live.utils.image.ImageLoaderListener
import app.core.CrashSafeListUtil
import app.core.DisplayUtil
import app.core.ImageLoader2
import app.core.SafeSetOps
import java.lang.ref.WeakReference

class IntegralFlipperAdapter(context: Context) : BaseAdapter() {
    // 用来存 根据权重和提示状态 排序后的数据
    private var mData = mutableListOf<IntegralInfo>()
    /**
     * Number of added tips not yet shown by a slide; handleSlide never takes it below zero.
     */
    private var needSlideCount = 0
    private var mComponentInfoList: ArrayList<BaseComponentInfo>? = null
    /**
     * Index of the tip treated as current; getView sets it and onFlipFinish resets it to 0.
     */
    private var currentIndex: Int = 0
    private val mContext = WeakReference<Context>(context)
    /**
     * Holds the container returned by the most recent getView call.
     */
    var currentView: View? = null
        private set

    override fun getCount(): Int {
        return mData.size
    }


    override fun getItemId(position: Int): Long {
        // Uses the tip's taskId as the row id, or -1 when the position is out of range.
        return CrashSafeListUtil.get(mData, position, null)?.taskId ?: -1
    }

    override fun getItem(position: Int): IntegralInfo? {
        if (mData.isEmpty()) {
            return null
        }

        return CrashSafeListUtil.get(mData, position, null)
    }

    fun getCurrentData(): IntegralInfo? {
        if (mData.isEmpty()) {
            return null
        }

        return CrashSafeListUtil.get(mData, currentIndex, null)
    }

    fun getNextData(): IntegralInfo? {
        if (mData.isEmpty()) {
            return null
        }

        // Wraps around, so on the last index the next tip is the first one.
        return if (currentIndex == mData.size - 1) {
            CrashSafeListUtil.get(mData, 0, null)
        } else CrashSafeListUtil.get(mData, currentIndex + 1, null)
    }

    fun getPosition(data: IntegralInfo): Int {
        return this.mData.indexOf(data)
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        // Rendering a position makes it the current index, so the index follows whichever row the
        // flipper asked for last.
        currentIndex = position
        val integralInfo = CrashSafeListUtil.get(mData, position, null)
        val flipperMessageContainer = FlipperMessageContainer(mContext.get(), integralInfo, mComponentInfoList)
        bindSpanPrizeDecs(integralInfo, flipperMessageContainer)
        val taskDecs = integralInfo?.taskDecs ?: ""
        flipperMessageContainer.setTitle(taskDecs)
        flipperMessageContainer.setNameIcon(integralInfo?.iconUrl)
        flipperMessageContainer.setMsgBackground(integralInfo?.backgroundUrl)
        currentView = flipperMessageContainer
        return flipperMessageContainer
    }

    fun handleSlide() {
        if (needSlideCount > 0) {
            needSlideCount--
        }
    }

    @Synchronized
    fun hasNext(): Int {
        // Unlike getNextData, this does not wrap; it returns the next index, or -1 at the end.
        return if(currentIndex + 1 < mData.size) currentIndex + 1 else -1
    }

    @Synchronized
    fun hasPrevious(): Int {
        return if(currentIndex > 0 ) currentIndex - 1 else -1
    }

    fun needSlide(): Boolean {
        return needSlideCount != 0
    }

    /**
     * 修改状态
     */
    @Synchronized
    fun onFlipFinish() {
        if (mData.isEmpty()) {
            return
        }

        // Keeps the first tip of each message type, drops the current tip's type from the scan,
        // then appends the current tip itself. For types [A, B(current), A, C], tempIds starts as
        // {B}, the loop keeps A and C, and the result is [A, C, B] before sorting.
        val newData = mutableListOf<IntegralInfo>()
        val tempIds = HashSet<String>()
        val needShowData = CrashSafeListUtil.get(mData, currentIndex, null)

        needShowData?.let {
            it.tipBarShow = false
            it.needAnimation = false
            SafeSetOps.add(tempIds, it.messageType)
        }

        mData.forEach {
            if(!SafeSetOps.contains(tempIds, it.messageType, true)){
                it.tipBarShow = false
                it.needAnimation = false
                CrashSafeListUtil.add(newData, it)
                SafeSetOps.add(tempIds, it.messageType)
            }
        }

        CrashSafeListUtil.add(newData, needShowData)

        mData = newData
        // Re-sorting by compareTo can move the appended current tip away from the end.
        mData.sort()
        currentIndex = 0

        notifyDataSetChanged()
    }

    /**
     * 移除tip
     */
    @Synchronized
    fun removeData(position: Int) {
        CrashSafeListUtil.remove(mData, position)
        notifyDataSetChanged()
    }

    /**
     * 轮播过的任务被显示后需要置为不需要轮播的
     */
    @Synchronized
    fun resetNeedSlide(endIndex: Int?) {
        endIndex ?: return

        // Walks forward from the current index to endIndex, wrapping to 0 after the last element,
        // and clears hasSlide on each tip passed; the tip at endIndex itself is left unchanged.
        var index = currentIndex
        while (index != endIndex) {
            if (index == mData.size) {
                index = 0
                continue
            }
            CrashSafeListUtil.get(mData, index, null)?.hasSlide = false
            index++
        }
    }

    fun setComponentInfoList(list: ArrayList<BaseComponentInfo>?) {
        mComponentInfoList = list
    }

    /**
     * 绑定奖励文案和图标
     */
    private fun bindSpanPrizeDecs(info: IntegralInfo?, view: FlipperMessageContainer) {
        // One builder is shared by every prize callback, so each success or failure appends to it
        // in the order the callbacks run. After each append, prizeDecs is set to everything built
        // so far.
        val spannable = SpannableStringBuilder()
        // 图标默认尺寸
        val defaultImageSize = DisplayUtil.dp2px(mContext.get(), 16f)
        if(info != null && info.prizeList.size != 0) {
            for ((first, second) in info.prizeList) {
                val prizeName = first ?: ""
                val iconUrl = second ?: ""
                // 默认显示
                val demo = "prize $prizeName "
                ImageLoader2.loadBitmap(mContext.get(), iconUrl, object : ImageLoaderListener<Bitmap> {
                    override fun onLoadSuccess(bitmap: Bitmap?) {
                        val spannableString = SpannableString(demo)
                        val bitmapDrawable = BitmapDrawable(bitmap)
                        bitmapDrawable.setBounds(0, 0, defaultImageSize, defaultImageSize)
                        // The image span covers characters 0 to 5, which is the word "prize", so
                        // the icon replaces that word and the prize name stays as text.
                        spannableString.setSpan(ImageSpan(bitmapDrawable), 0, 5, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                        spannable.append(spannableString)
                        info.prizeDecs = spannable
                        view.setPrize(info.prizeDecs)
                    }

                    override fun onFail() {
                        L.error("load prize img error")
                        val drawable: Drawable? = mContext.get()?.let {context ->
                            ContextCompat.getDrawable(context, R.drawable.janmodule_ic_wbx)
                        }

                        drawable?.setBounds(0, 0, defaultImageSize, defaultImageSize)
                        val spannableString = SpannableString("prize $prizeName ")
                        if (drawable != null) {
                            spannableString.setSpan(ImageSpan(drawable), 0, 5, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                            spannable.append(spannableString)
                        } else {
                            // Without a context there is no fallback icon, so only the name is
                            // appended, without the "prize" placeholder.
                            spannable.append("$prizeName ")
                        }

                        info.prizeDecs = spannable
                        view.setPrize(info.prizeDecs)
                    }
                })
            }

            return
        }
        // A null tip or an empty prize list clears the prize text.
        view.setPrize("")
    }

    @Synchronized
    fun addData(data: IntegralInfo, needSort: Boolean) {
        data.hasSlide = false
        // When no slides are pending and the list is not empty, the new tip is set to animate with
        // its tip bar hidden. If the last tip has the same message type, the new tip replaces it
        // and needSlideCount is not incremented. Otherwise the tip is appended and counted as
        // pending.
        if (needSlideCount == 0 && !mData.isEmpty()) {
            data.tipBarShow = false
            data.needAnimation = true
            if(TextUtils.equals(mData[mData.size - 1].messageType, data.messageType)) {
                CrashSafeListUtil.set(mData, mData.size - 1, data)
                if (needSort) {
                    mData.sort()
                }
                notifyDataSetChanged()
                return
            }
        }
        CrashSafeListUtil.add(mData, data)
        if (needSort) {
            mData.sort()
        }
        needSlideCount++
        notifyDataSetChanged()
    }
}
