/*
 * Fills a recommendation card's text views from a RecommendContentDescriptor: the user name, the
 * fan count with a fans icon, and a bold title run through the emoticon component's matchText. An
 * empty matched title hides both the title and the split line. bindCoverDescriptorToView reads the
 * title's visibility to choose its corner radii, so this binder should run first.
 */
package com.dallevex.pitaya.home.main.recommend.view.viewBinder.descriptorBinder

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.core.ServiceCenter2
import app.core.ViewInflateHelper
import com.duowan.kiwi.base.emoticon.api.IEmoticonComponent
import com.duowan.kiwi.kotlinext.not
import com.duowan.kiwi.kotlinext.so
import com.dallevex.pitaya.home.main.recommend.domain.descriptor.RecommendContentDescriptor

fun ViewInflateHelper.bindContentDescriptorToView(item : RecommendContentDescriptor){
    val videoInfoUserNameView: TextView? = getView(R.id.tv_video_username)
    videoInfoUserNameView?.text = item.userName

    val descriptorTextView: TextView? = this.getView(R.id.tv_item_desc)
    descriptorTextView?.text = item.fansCount

    val leftDrawable: Drawable? = ContextCompat.getDrawable(context, R.drawable.ic_recommend_fans)
    // setCompoundDrawables draws with the drawable's own bounds, so the icon is sized here to 30
    // by 30 pixels.
    leftDrawable?.setBounds(0, 0, 30, 30)
    descriptorTextView?.setCompoundDrawables(leftDrawable, null, null, null)

    val videoTitleTextView: TextView? = this.getView(R.id.tv_video_title)
    val splitLine: View? = this.getView(R.id.view_line)

    videoTitleTextView?.apply {
        val videoTitle = ServiceCenter2.getService(IEmoticonComponent::class.java).module.matchText(
                context,
                item.title
        )
        text = videoTitle
        paint.isFakeBoldText = true
        (videoTitle.length == 0) so @Suppress("UNREACHABLE_CODE"){
            visibility = View.GONE
        } not {
            visibility = View.VISIBLE
        }

        // The split line is updated only when the title view exists, because it is handled inside
        // the title's apply block.
        splitLine?.apply {
            (videoTitle.length == 0) so {
                visibility = View.GONE
            } not {
                visibility = View.VISIBLE
            }

        }
    }
}
