/*
 * Sizes and loads a card's cover image and sets the corner radii of the RoundCornerCover overlay,
 * taking the radius from the system display metrics. The radius choice reads the visibility of the
 * title and score views, so it depends on their binders having already run.
 */
package com.dallevex.pitaya.home.main.recommend.view.viewBinder.descriptorBinder

import android.content.res.Resources
import android.graphics.Color
import android.view.View
import app.core.ViewInflateHelper
import com.duowan.biz.util.image.IImageLoaderStrategy
import com.duowan.biz.util.image.ImageLoader
import com.duowan.kiwi.ui.widget.RatioImageView
import com.duowan.kiwi.ui.widget.RoundCornerCover
import com.dallevex.pitaya.home.main.recommend.domain.descriptor.RecommendCoverDescriptor

/**
 *  @description 绑定信息item视图
 */
fun ViewInflateHelper.bindCoverDescriptorToView(item : RecommendCoverDescriptor){
    val dm = Resources.getSystem().displayMetrics
    // At density 3.0 this is 8.2 × 3.0 = 24.6, truncated to 24 px.
    val radius = (8.2f * dm.density).toInt()

    val newCover: RoundCornerCover? = this.getView(R.id.img_new_cover)
    newCover?.setCoverColor(Color.parseColor("#FFFAFAFA"))

    val coverView: RatioImageView? = this.getView(R.id.iv_item_cover)
    coverView?.apply {
        // A coverRatio of 0.75 gives an aspect ratio of about 1.33; a coverRatio of 0 gives
        // Infinity in float division rather than throwing.
        setAspectRatio(1f / item.coverRatio)

        val imageSrc = item.coverImageUrl

        ImageLoader.getInstance().displayImage(
                imageSrc,
                this,
                IImageLoaderStrategy.ImageDisplayConfigBuilder().also {
                    it.setPlaceholderResId(R.color.color_white)
                    it.setErrorResId(R.drawable.yyimg_default_bg)
                    it.setCornerRadius(radius.toFloat())
                }.build()
        )
    }

    val topView: View? = getView(R.id.tv_video_title)
    // A missing view counts as hidden, while INVISIBLE still counts as shown.
    val topHidden = topView == null || topView.visibility == View.GONE
    val bottomView: View? = getView(R.id.tv_video_body_score)
    val bottomHidden = bottomView == null || bottomView.visibility == View.GONE

     if (topHidden && bottomHidden) {
        newCover?.setRadius(radius, radius, radius, radius)
    } else {
        // When either text view is shown, only the first two corner arguments are rounded.
        newCover?.setRadius(radius, radius, 0, 0)
    }
}
