package com.dallevex.pitaya.videopage.widget

import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.duowan.biz.util.image.ImageLoader
import com.facebook.drawee.drawable.ScalingUtils
import com.facebook.drawee.view.SimpleDraweeView

/**
 * 图文动态的图片，横向一页一张
 */
class PhotoRecyclerViewPager @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : RecyclerView(context, attrs) {

    private val snapHelper = PagerSnapHelper()
    private val imageUrls = ArrayList<String>()
    private var doubleTapDetector: GestureDetector? = null

    val itemCount: Int
        get() = imageUrls.size

    /**
     * 当前停留的图片下标，未布局时为-1
     */
    val currentImageIndex: Int
        get() = layoutManager?.let { lm -> snapHelper.findSnapView(lm)?.let { lm.getPosition(it) } } ?: -1

    init {
        layoutManager = LinearLayoutManager(context, HORIZONTAL, false)
        snapHelper.attachToRecyclerView(this)
        adapter = object : Adapter<ViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
                val image = SimpleDraweeView(parent.context).apply {
                    layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
                    hierarchy.actualImageScaleType = ScalingUtils.ScaleType.FIT_CENTER
                }
                return object : ViewHolder(image) {}
            }

            override fun getItemCount(): Int = imageUrls.size

            override fun onBindViewHolder(holder: ViewHolder, position: Int) {
                ImageLoader.getInstance().displayImage(imageUrls[position], holder.itemView as SimpleDraweeView)
            }
        }
    }

    fun setImageUrls(urls: List<String>) {
        imageUrls.clear()
        imageUrls.addAll(urls)
        adapter?.notifyDataSetChanged()
    }

    fun setOnDoubleTabListener(listener: GestureDetector.SimpleOnGestureListener) {
        doubleTapDetector = GestureDetector(context, listener)
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        doubleTapDetector?.onTouchEvent(ev)
        return super.dispatchTouchEvent(ev)
    }
}
