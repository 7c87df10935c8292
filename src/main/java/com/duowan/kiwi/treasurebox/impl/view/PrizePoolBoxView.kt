/*
 * An item view for a box prize panel, which inflates layout_award_pool_item and keeps references
 * to its image, corner tag, button, name, count and mask views. It is filled either from a
 * LiveBoxRevenuePrizePanelAwardItem or from a LiveBoxInfo. In the first case, setBoxCount then
 * switches between a claimable "xN" state and a name-only state. In the second, it shows a
 * finished special box. Button taps go to the GetAllAwardListener or to an ArkUtils event, and
 * image or name taps request a pool preview or report a statistic.
 */
package com.duowan.kiwi.treasurebox.impl.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.duowan.HUYA.LiveBoxInfo
import com.duowan.HUYA.LiveBoxRevenuePrizePanelAwardItem
import com.duowan.biz.util.image.ImageLoader
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule
import com.duowan.kiwi.treasurebox.api.ITreasureBoxModule
import com.duowan.kiwi.treasurebox.api.event.TreasureBoxCallback
import com.duowan.kiwi.treasurebox.impl.report.TreasureStatistic
import com.duowan.kiwi.ui.utils.onSingleClick
import com.duowan.ark.ArkUtils
import com.dallevex.kiwiui.widget.KiwiImageView
import com.dallevex.kiwiui.widget.KiwiText
import app.core.ServiceCenter2
import kotlin.jvm.JvmOverloads

class PrizePoolBoxView @JvmOverloads constructor (
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    var boxImage: KiwiImageView? = null
    var boxTag: KiwiImageView? = null
    var boxBtn: KiwiText? = null
    var boxName: KiwiText? = null
    var boxCount: KiwiText? = null
    var mask:View? =null

    /**
     * Kept so that setBoxCount can load the item's sCanReceiveImage; if setBoxCount runs before
     * bindData, the image is loaded from null.
     */
    private var awardItem: LiveBoxRevenuePrizePanelAwardItem? = null

    private var mListener: GetAllAwardListener? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_award_pool_item, this, true)
        boxImage = findViewById(R.id.iv_img)
        boxTag = findViewById(R.id.iv_corner_tag)
        boxBtn = findViewById(R.id.tv_btn)
        boxCount = findViewById(R.id.tv_count)
        boxName = findViewById(R.id.tv_name)
        mask = findViewById(R.id.iv_mask)
    }

    /**
     * The click handlers are registered again on every call, so a reused view acts on its latest
     * item. mListener is read at tap time, so setAwardListener may be called before or after this.
     */
    fun bindData(item: LiveBoxRevenuePrizePanelAwardItem) {
        awardItem = item
        ImageLoader.getInstance().displayImage(item.sImage,boxImage)
        ImageLoader.getInstance().displayImage(item.sTagIcon,boxTag)
        boxName?.text = item.sName
        // The preview request is made with the item's type and the uid of the current live
        // presenter.
        boxImage?.onSingleClick {
            ServiceCenter2.getService(ITreasureBoxModule::class.java).getBoxLotteryRewardPoolPreview(item.iType,ServiceCenter2.getService(ILiveInfoModule::class.java).getLiveInfo().getPresenterUid())
        }
        boxBtn?.onSingleClick {
            mListener?.onGetAllAwardClicked(item.sName,item.iType)
        }
        boxName?.onSingleClick {
            TreasureStatistic.clickTreasureObtain(item.iType,"已领取")
        }
    }

    /**
     * For example, a count of 3 shows "x3" and the button, hides the name and loads the claimable
     * image. A negative count also takes this branch.
     */
    fun setBoxCount(count:Int){
        if(count!=0) {
            boxCount?.apply {
                visibility = View.VISIBLE
                text = "x" + count
            }
            boxBtn?.visibility = View.VISIBLE
            boxName?.visibility = View.GONE
            ImageLoader.getInstance().displayImage(awardItem?.sCanReceiveImage,boxImage)
        } else {
            // A zero count only shows the name and hides the button and count.
            boxCount?.visibility = View.GONE
            boxBtn?.visibility = View.GONE
            boxName?.visibility = View.VISIBLE
        }
    }

    fun bindData(item:LiveBoxInfo){
        val tTemplate = item.tTemplate
        // The finish image and tag come from the template whatever the status; a null template
        // passes null to the loader.
        ImageLoader.getInstance().displayImage(tTemplate?.sFinishImage,boxImage)
        ImageLoader.getInstance().displayImage(tTemplate?.sTagIcon,boxTag)
        // status 2: all rewards of this box have been taken
        if(item.iStatus == 2) {
            boxName?.visibility = View.VISIBLE
            boxName?.text = "已领完"
            boxBtn?.visibility = View.GONE
            mask?.visibility = View.VISIBLE
        } else {
            // Any status other than 2 shows the button and hides the mask.
            boxBtn?.visibility = View.VISIBLE
            boxName?.visibility = View.GONE
            mask?.visibility = View.GONE
        }
        // The handler is set even when the button is hidden. A tap posts FinishSpecialBox carrying
        // the whole box, then reports "complete" with the box id.
        boxBtn?.onSingleClick {
            ArkUtils.send(TreasureBoxCallback.FinishSpecialBox(item))
            TreasureStatistic.reportInteractiveCoreBehavior("complete",item.iId)
        }
    }

    /**
     * Passing null stops button taps from being reported.
     */
    fun setAwardListener(listener:GetAllAwardListener?){
        mListener = listener
    }
}
