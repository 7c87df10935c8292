/*
 * Shows a two-choice good/bad rating header inside this LinearLayout and serves as an
 * IAccompanyCommendHeadView. The init block inflates the layout and registers this view as the
 * click listener on the two icons. initData then sets the starting selection from iDefault and
 * fills both slots from the options list, storing each option id as a Float tag. A click selects
 * one side, shows its choose marker, reads the rate from that icon's tag, stores it in
 * mCurrentRate and passes it to the single registered callback.
 */
package com.duowan.kiwi.accompany.ui.order.evaluate.ui

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.duowan.HUYA.ACGetEvaluatePannelRsp
import com.duowan.ark.util.KLog
import com.noober.background.drawable.DrawableCreator
import com.noober.background.view.BLImageView
import com.noober.background.view.BLTextView

/**
 * 点评持有的视图
 */
class AccompanySimpleCommendHeadView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attributeSet, defStyle), IAccompanyCommendHeadView, View.OnClickListener {

    companion object {
        const val TAG = "AccompanySimpleCommendHeadView"
    }

    /**
     * Last rate picked by a click; stays 0f until onClick handles an icon, even when initData
     * preselects a side, so getCommentRate returns 0f before any click.
     */
    private var mCurrentRate = 0f

    private var tvTitle: TextView? = null

    private var ivGoodCommentIcon: BLImageView? = null

    private var tvGoodCommentTip: BLTextView? = null

    private var ivGoodCommendChoose: ImageView? = null

    private var ivBadCommentIcon: BLImageView? = null

    private var tvBadCommentTip: BLTextView? = null

    private var ivBadCommendChoose: ImageView? = null

    /**
     * State-list drawables built once in init and shared by whichever icon initData assigns them
     * to; the picture follows each icon's isSelected flag.
     */
    private var mGoodDrawable: Drawable? = null

    private var mBadDrawable: Drawable? = null

    /**
     * Only one callback is held, so adding a new one replaces the previous one.
     */
    private var rateChangeCallBack: ((Float) -> Unit)? = null

    init {
        initViewAndListener()
    }

    override fun canUseOptionId(): Boolean {
        return true
    }

    /**
     * 根据默认选中项设置好评、差评的选中状态
     */
    private fun initSelectItem(defaultSelect: Int) {
        // iDefault 1 selects good, 2 selects bad, 3 selects both; other values leave selection
        // untouched. Choose markers and mCurrentRate are not changed here.
        when (defaultSelect) {
            1 -> {
                //默认选中的是好评
                ivGoodCommentIcon?.isSelected = true
                tvGoodCommentTip?.isSelected = true
                ivBadCommentIcon?.isSelected = false
                tvBadCommentTip?.isSelected = false
            }

            2 -> {
                //默认选中的是差评
                ivGoodCommentIcon?.isSelected = false
                tvGoodCommentTip?.isSelected = false
                ivBadCommentIcon?.isSelected = true
                tvBadCommentTip?.isSelected = true
            }
            3 -> {
                //都选中
                ivGoodCommentIcon?.isSelected = true
                tvGoodCommentTip?.isSelected = true
                ivBadCommentIcon?.isSelected = true
                tvBadCommentTip?.isSelected = true
            }
            else -> {}
        }
    }

    private fun initViewAndListener() {
        // attachToRoot is true, so the returned view is this layout and the lookups below find its
        // inflated children.
        val view = LayoutInflater.from(context).inflate(R.layout.layout_accompany_evaluate_simple_head_view, this, true)
        // Selected shows the first picture and unselected the second, switched by the isSelected
        // calls in initSelectItem and onClick.
        mGoodDrawable = DrawableCreator.Builder().setSelectedDrawable(ContextCompat.getDrawable(context, R.drawable.ic_star_pic)).setUnSelectedDrawable(ContextCompat.getDrawable(context, R.drawable.ic_star_dis_pic)).build()
        mBadDrawable = DrawableCreator.Builder().setSelectedDrawable(ContextCompat.getDrawable(context, R.drawable.ic_bad_pic)).setUnSelectedDrawable(ContextCompat.getDrawable(context, R.drawable.ic_bad_dis_pic)).build()
        tvTitle = view.findViewById<View>(R.id.order_commend_text) as? TextView
        ivGoodCommentIcon = view.findViewById<View>(R.id.comment_good) as? BLImageView
        tvGoodCommentTip = view.findViewById<View>(R.id.commend_good_text) as? BLTextView
        ivGoodCommendChoose = view.findViewById<View>(R.id.commend_good_choose) as? ImageView
        ivBadCommentIcon = view.findViewById<View>(R.id.comment_bad) as? BLImageView
        tvBadCommentTip = view.findViewById<View>(R.id.commend_bad_text) as? BLTextView
        ivBadCommendChoose = view.findViewById<View>(R.id.commend_bad_choose) as? ImageView

        // Only the two icons get clicks; tip texts and choose markers do not.
        ivGoodCommentIcon?.setOnClickListener(this)
        ivBadCommentIcon?.setOnClickListener(this)
    }

    override fun getView(): View {
        return this
    }

    override fun addRateChangeCallBack(callBack: (Float) -> Unit) {
        this.rateChangeCallBack = callBack
    }

    override fun removeRateChangeCallBack(callBack: (Float) -> Unit) {
        super.removeRateChangeCallBack(callBack)
        // Clears whatever callback is stored, whichever lambda is passed.
        this.rateChangeCallBack = null
    }

    override fun getCommentRate(): Float {
        return mCurrentRate
    }

    override fun initData(evaluateRsp: ACGetEvaluatePannelRsp) {
        //初始化选中项目
        initSelectItem(evaluateRsp.iDefault)
        val vOptions = evaluateRsp.vOptions
        // With no options the icons get default pictures and no rate_key tag, so onClick falls
        // back to 1f for good and 2f for bad.
        if (vOptions.isNullOrEmpty()) {
            ivGoodCommentIcon?.setImageDrawable(mGoodDrawable)
            ivBadCommentIcon?.setImageDrawable(mBadDrawable)
            return
        }
        // Options map in reverse: index 0 fills the bad slot and index 1 the good slot, and later
        // entries are only logged. The picture follows the option id, not the slot. For example,
        // [{id 2}, {id 1}] gives the bad icon the bad picture with tag 2f and the good icon the
        // star picture with tag 1f. Ids other than 1 or 2 leave the picture unset but are still
        // tagged.
        for ((index, item) in vOptions.withIndex()) {
            when (index) {
                0 -> {
                    when (item.iOptionId) {
                        2 -> {
                            ivBadCommentIcon?.setImageDrawable(mBadDrawable)
                        }
                        1 -> {
                            ivBadCommentIcon?.setImageDrawable(mGoodDrawable)
                        }
                    }
                    // Stored as Float so onClick can read it back with as? Float.
                    ivBadCommentIcon?.setTag(R.id.rate_key, item.iOptionId.toFloat())
                    tvBadCommentTip?.text = item.sOptionName
                }
                1 -> {
                    when (item.iOptionId) {
                        2 -> {
                            ivGoodCommentIcon?.setImageDrawable(mBadDrawable)
                        }
                        1 -> {
                            ivGoodCommentIcon?.setImageDrawable(mGoodDrawable)
                        }
                    }
                    ivGoodCommentIcon?.setTag(R.id.rate_key, item.iOptionId.toFloat())
                    tvGoodCommentTip?.text = item.sOptionName
                }
                else -> {
                    KLog.info(TAG, "not support")
                }
            }
        }
    }

    override fun updateTitle(title: String?) {
        tvTitle?.text = title
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.comment_good -> {
                ivGoodCommentIcon?.isSelected = true
                tvGoodCommentTip?.isSelected = true
                ivBadCommentIcon?.isSelected = false
                tvBadCommentTip?.isSelected = false

                ivBadCommendChoose?.visibility = View.INVISIBLE
                ivGoodCommendChoose?.visibility = View.VISIBLE
                // A tag of 1f gives mCurrentRate 1f, and a missing or non-Float tag also gives 1f.
                // The callback fires on every click, including repeated clicks on the same side.
                mCurrentRate = ivGoodCommentIcon?.getTag(R.id.rate_key) as? Float ?: 1f
                rateChangeCallBack?.invoke(mCurrentRate)
            }
            R.id.comment_bad -> {
                ivGoodCommentIcon?.isSelected = false
                tvGoodCommentTip?.isSelected = false
                ivBadCommentIcon?.isSelected = true
                tvBadCommentTip?.isSelected = true

                ivGoodCommendChoose?.visibility = View.INVISIBLE
                ivBadCommendChoose?.visibility = View.VISIBLE

                // Falls back to 2f when the bad icon has no Float tag.
                mCurrentRate = ivBadCommentIcon?.getTag(R.id.rate_key) as? Float ?: 2f
                rateChangeCallBack?.invoke(mCurrentRate)

            }
            else -> {
                // Reached only if this listener is attached to some other view.
                KLog.info(TAG, "not support the view:${v?.id}")
            }
        }
    }

}
