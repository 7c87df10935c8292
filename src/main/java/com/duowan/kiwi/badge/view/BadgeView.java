/*
 * Custom RelativeLayout that shows one of four badge presentations: a fly animation, a static
 * image, a fan label or a not-worn icon. It also carries overlay dots for new, mission and
 * intimacy-decay flags, plus a discount label. The IBadgeView callbacks ask the badge module from
 * ServiceCenter2 which badge is worn, then call one of the four show methods. Each show method
 * first records a STATE_* constant through setState, which notifies the OnDiscountListener, and
 * then toggles the five main child views. onBadgeItemDisCount only fills the discount text, and
 * showBadgeFly later reads that text to pick between its two states.
 */
package com.duowan.kiwi.badge.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.duowan.HUYA.BadgeItemRsp;
import com.duowan.HUYA.ObtainBadgeItemInfo;
import com.duowan.ark.app.BaseApp;
import com.duowan.kiwi.badge.IBadgeComponent;
import com.duowan.kiwi.badge.view.utils.SuperFansUtil;
import com.duowan.kiwi.ui.widget.KiwiAnimationView;
import com.duowan.kiwi.userinfo.base.api.usererinfo.IUserExInfoModel;
import com.dallevex.mtp.utils.FP;

import org.jetbrains.annotations.Nullable;

import app.core.ServiceCenter2;

/**
 * 显示粉丝牌的自定义View（包括如下几种状态）
 * 1.飞的小动画
 * 2.静态图片
 * 3.粉丝牌
 * 4.粉丝牌未佩戴
 */
public class BadgeView extends RelativeLayout implements IBadgeView {

    public static final int STATE_FLY_NODISCOUNT = 1;// 曾经没有粉丝牌,且没有折扣
    public static final int STATE_FLY_ISDISCOUNT = 2;// 曾经没有粉丝牌,但是有折扣
    public static final int STATE_BADGE_NOTWEAR = 3;// 曾经有粉丝牌但是没有佩戴
    public static final int STATE_BADGE_DETAILINFO = 4;// 有粉丝牌,且当前佩戴的是该主播

    public static final int STATE_IS_DEFAULT = 6;// 默认状态

    /**
     * Holds the last STATE_* constant set by a show method; with XML attrs it becomes
     * STATE_IS_DEFAULT during inflation, otherwise it stays 0 until some show method runs.
     */
    public int state = 0;

    public KiwiAnimationView mBadgeFly;// 飞的小动画
    public View mBadgeNormal;// 静态图片
    public VFansLabelView mVFansLabelView;// 粉丝牌
    public View mBadgeNotWear; //粉丝牌没佩戴的图标
    public TextView mBadgeDiscount; //折扣

    public int mSelectBgResId;

    public View mFansBadgeNewFlag; //新红点
    public View mFansActTipsInfoFlag;//大喇叭
    public View mFansBadgeIntimacyDecayFlag; //亲密度衰减红点
    /**
     * Told after every state change whether the discount label has non-empty text and is not GONE.
     */
    public OnDiscountListener mOnDiscountListener;

    public interface OnDiscountListener {
        public void onDiscountVisibilityChanged(boolean state);
    }

    public BadgeView(Context context) {
        super(context);
        initView(context, null);
    }

    public BadgeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public BadgeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context, attrs);
    }

    private void setState(int state) {
        this.state = state;
        // Each show method calls this before changing visibility, so the flag describes the label
        // as it was before the switch; e.g. going from the fly state with discount text to fan
        // info reports true, since the label is hidden only afterwards.
        boolean hasDiscount = (null != mBadgeDiscount && !FP.empty(mBadgeDiscount.getText().toString()) && mBadgeDiscount.getVisibility() != View.GONE);
        if (null != mOnDiscountListener) {
            mOnDiscountListener.onDiscountVisibilityChanged(hasDiscount);
        }
    }

    public void initView(Context context, AttributeSet attrs) {
        LayoutInflater.from(context).inflate(getLayoutId(), this);
        mBadgeFly = findViewById(R.id.m_badge_fly);
        mBadgeNormal = findViewById(R.id.m_badge_normal);
        mBadgeNotWear = findViewById(R.id.m_badge_notwear);
        mBadgeDiscount = findViewById(R.id.m_badge_discount);
        mVFansLabelView = findViewById(R.id.v_fans_label_badgeview);
        mFansBadgeNewFlag = findViewById(R.id.fans_badge_new_view);
        mFansActTipsInfoFlag = findViewById(R.id.fans_act_tips_info_flag);
        mFansBadgeIntimacyDecayFlag = findViewById(R.id.fans_badge_intimacy_decay_view);

        // The default display is applied only when inflated from XML with attrs; a view built in
        // code keeps state 0 until a show method is called.
        if (null != attrs) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, new int[]{R.attr.selectable_item_background});
            mSelectBgResId = typedArray.getResourceId(0, 0);
            displayDefault();
            typedArray.recycle();
        }
        setSelectBgResId(R.drawable.general_list_item_background_selector);
        setClickable(false);//默认无事件
    }

    /**
     * An override may supply another layout, but it must contain every id looked up in initView,
     * because the show and flag methods use those views without null checks.
     */
    public int getLayoutId() {
        return R.layout.badge_layout;
    }

    /**
     * 默认显示
     */
    public void displayDefault() {
        showBadgeNormal();
    }

    public void displayFanInfo(@NonNull IUserExInfoModel.UserBadge userBadgeInfo, boolean isCallbyNoticeInfo) {
        // The width comes from the super-fan flag, badge type and level, and is applied to the
        // parent container rather than to this view; the cast requires the parent to be a
        // ViewGroup.
        int measureWidth = SuperFansUtil.getViewSizeByFlag(userBadgeInfo.iSFFlag, userBadgeInfo.iBadgeType, userBadgeInfo.level);
        ViewParent viewParent = getParent();
        if (viewParent != null) {
            ViewGroup parentView = (ViewGroup) viewParent;
            ViewGroup.LayoutParams params = parentView.getLayoutParams();
            params.width = measureWidth;
            parentView.setLayoutParams(params);
        }
        // Notice-info callers get the board label type; every other caller gets the normal type,
        // with all other arguments the same.
        if (isCallbyNoticeInfo) {
            mVFansLabelView.setText(userBadgeInfo.iSFFlag, userBadgeInfo.iSFVariety, userBadgeInfo.iExtinguished, userBadgeInfo.id, userBadgeInfo.iBadgeType, userBadgeInfo.name, userBadgeInfo.level, FansLabelView.FansLabelType.INPUT_TYPE_BOARD, userBadgeInfo.iCustomBadgeFlag, userBadgeInfo.dynamicExternal);
        } else {
            mVFansLabelView.setText(userBadgeInfo.iSFFlag, userBadgeInfo.iSFVariety, userBadgeInfo.iExtinguished, userBadgeInfo.id, userBadgeInfo.iBadgeType, userBadgeInfo.name, userBadgeInfo.level, FansLabelView.FansLabelType.NORMAL, userBadgeInfo.iCustomBadgeFlag, userBadgeInfo.dynamicExternal);
        }
        showBadgeFanInfo();
    }

    public int getState() {
        return this.state;
    }

    @Override
    public void hasAlreadyOwenAnchorBadge(@Nullable IUserExInfoModel.UserBadge info)
    {
        // An id of 0 or below means no badge is worn. Traced: id 0 with info null shows not-worn;
        // id 0 with info.id 0 shows fan info; any positive id, e.g. 123, shows fan info whatever
        // info holds.
        long id = ServiceCenter2.getService(IBadgeComponent.class).getBadgeModule().getUserUseBadgeId();
        //当粉丝牌佩戴状态是不佩戴  状态机就是 STATE_BADGE_NOTWEAR
        if (id <= 0 && (info == null || id != info.id))
        {
            showBadgeNotWear();
        }
        else
        {
            //当前佩戴的粉牌，就是主播的牌子
            showBadgeFanInfo();
        }
    }

    @Override
    public void onAnchorHasNoBadgeMode()
    {
        // Switches to the static image only when no badge is in use; otherwise the current
        // presentation is left unchanged.
        if( ServiceCenter2.getService(IBadgeComponent.class).getBadgeModule().getUseBadge() == null )
        {
            showBadgeNormal();
        }
    }

    @Override
    public void onBadgeItemDisCount(@Nullable BadgeItemRsp data)
    {
        // Discount text is set only when iDiscount is exactly 1 and the content is non-empty; any
        // other case clears text and background, which makes a later showBadgeFly pick
        // STATE_FLY_NODISCOUNT. Visibility is not changed here.
        if (data == null || data.tObtainItem == null || data.tObtainItem.iDiscount != 1 || FP.empty(data.tObtainItem.sContent))
        {
            mBadgeDiscount.setText(null);
            mBadgeDiscount.setBackground(null);
            return;
        }
        mBadgeDiscount.setText(data.tObtainItem.sContent);
        mBadgeDiscount.setBackgroundResource(R.drawable.badge_discount_label_bg);
    }

    @Override
    public void onIsNotInChannel()
    {
        showBadgeNormal();
    }

    @Override
    public void onUserHasNoCurrentAnchorBadge()
    {
        // A positive worn-badge id means some badge is worn, so the fan label is shown; with no
        // worn badge the fly animation and discount label are shown instead.
        if( ServiceCenter2.getService(IBadgeComponent.class).getBadgeModule().getUserUseBadgeId() > 0 )
        {
            showBadgeFanInfo();
        }
        else
        {
            showBadgeFly();
        }

    }

    public void resetRedDotTopMargin() {
        // All four overlays get the same top margin from one dimension resource; each cast
        // requires that overlay's layout params to be MarginLayoutParams.
        ViewGroup.MarginLayoutParams params = (MarginLayoutParams) mFansBadgeNewFlag.getLayoutParams();
        params.topMargin = BaseApp.gContext.getResources().getDimensionPixelSize(R.dimen.fans_badge_new_red_dot_top_margin);
        mFansBadgeNewFlag.setLayoutParams(params);

        ViewGroup.MarginLayoutParams params2 = (MarginLayoutParams) mFansBadgeIntimacyDecayFlag.getLayoutParams();
        params2.topMargin = BaseApp.gContext.getResources().getDimensionPixelSize(R.dimen.fans_badge_new_red_dot_top_margin);
        mFansBadgeIntimacyDecayFlag.setLayoutParams(params2);

        ViewGroup.MarginLayoutParams params3 = (MarginLayoutParams) mFansActTipsInfoFlag.getLayoutParams();
        params3.topMargin = BaseApp.gContext.getResources().getDimensionPixelSize(R.dimen.fans_badge_new_red_dot_top_margin);
        mFansActTipsInfoFlag.setLayoutParams(params3);

        ViewGroup.MarginLayoutParams params4 = (MarginLayoutParams) mBadgeDiscount.getLayoutParams();
        params4.topMargin = BaseApp.gContext.getResources().getDimensionPixelSize(R.dimen.fans_badge_new_red_dot_top_margin);
        mBadgeDiscount.setLayoutParams(params4);
    }

    /**
     * This and the next two toggles change only their own overlay and leave the state and the main
     * views untouched.
     */
    public void setIntimacyDecayFlagVisibility(boolean flag)
    {
        mFansBadgeIntimacyDecayFlag.setVisibility(flag ? VISIBLE:GONE);
    }

    public void setMissionCompleteFlagVisibility(boolean flag)
    {
        mFansActTipsInfoFlag.setVisibility(flag ? VISIBLE:GONE);
    }

    public void setNewFlagVisibility(boolean flag)
    {
        mFansBadgeNewFlag.setVisibility(flag ? VISIBLE:GONE);
    }

    public void setOnDiscountListener(OnDiscountListener listener) {
        this.mOnDiscountListener = listener;
    }

    public void setSelectBgResId(int selectBgResId) {
        this.mSelectBgResId = selectBgResId;
    }

    public void setStyle(boolean hasDefaultBackground) {
        // do nothing...
    }

    public void showBadgeFanInfo() {
        setState(STATE_BADGE_DETAILINFO);
        mBadgeFly.setVisibility(GONE);
        mBadgeNormal.setVisibility(GONE);
        mBadgeNotWear.setVisibility(GONE);
        // The discount label is hidden in every presentation except the fly one.
        mBadgeDiscount.setVisibility(GONE);
        mVFansLabelView.setVisibility(VISIBLE);
    }

    public void showBadgeFly() {
        // Empty discount text gives STATE_FLY_NODISCOUNT (1) and any text gives
        // STATE_FLY_ISDISCOUNT (2); the label is then made visible even when empty.
        setState(FP.empty(mBadgeDiscount.getText()) ? STATE_FLY_NODISCOUNT : STATE_FLY_ISDISCOUNT);
        mBadgeFly.setVisibility(VISIBLE);
        mBadgeNormal.setVisibility(GONE);
        mBadgeNotWear.setVisibility(GONE);
        mBadgeDiscount.setVisibility(VISIBLE);
        mVFansLabelView.setVisibility(GONE);
    }

    public void showBadgeNormal() {
        // Reached from displayDefault and from the not-in-channel callback.
        setState(STATE_IS_DEFAULT);
        mBadgeFly.setVisibility(GONE);
        mBadgeNormal.setVisibility(VISIBLE);
        mBadgeNotWear.setVisibility(GONE);
        mBadgeDiscount.setVisibility(GONE);
        mVFansLabelView.setVisibility(GONE);
    }

    public void showBadgeNotWear() {
        setState(STATE_BADGE_NOTWEAR);
        mBadgeFly.setVisibility(GONE);
        mBadgeNormal.setVisibility(GONE);
        mBadgeNotWear.setVisibility(VISIBLE);
        mBadgeDiscount.setVisibility(GONE);
        mVFansLabelView.setVisibility(GONE);
    }
}
