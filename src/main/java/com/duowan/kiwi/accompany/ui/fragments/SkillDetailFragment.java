/*
 * Shows one skill of an accompany master: a header with profile, licence image, price, level, tags
 * and a voice intro, with a view pager of tabs below it that the adapter fills. A pull to refresh
 * calls the presenter, which reports back through endRequest; that method either switches the page
 * to its error state or fills the header through setViewData and tells the adapter whether to show
 * comments. Clicks, voice playback and app-bar scroll offsets are passed on to the presenter. The
 * quick-order flag is read from the arguments in onCreate, and initView, showTitleSkillName and
 * the avatar click all read it.
 */
package com.duowan.kiwi.accompany.ui.fragments;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;

import com.duowan.HUYA.ACDiscountsPriceInfo;
import com.duowan.HUYA.ACSkillLicenceInfo;
import com.duowan.HUYA.AccompanyMasterSkillDetail;
import com.duowan.HUYA.AccompanyMasterSkillProfile;
import com.duowan.HUYA.AccompanySkillProfile;
import com.duowan.HUYA.AccompanyTag;
import com.duowan.HUYA.UserBase;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.ref.anno.RefTag;
import com.duowan.biz.util.image.IImageLoaderStrategy;
import com.duowan.biz.util.image.ImageLoader;
import com.duowan.kiwi.accompany.api.entity.MasterSkillLicenceEntity;
import com.duowan.kiwi.accompany.api.utils.AccompanyOrderUtil;
import com.duowan.kiwi.accompany.api.view.AccompanyPriceView;
import com.duowan.kiwi.accompany.api.view.MasterLevelViewExtKt;
import com.duowan.kiwi.accompany.ui.adapter.SkillDetailAdapter;
import com.duowan.kiwi.accompany.ui.iview.ISkillDetailActivity;
import com.duowan.kiwi.accompany.ui.iview.ISkillDetailView;
import com.duowan.kiwi.accompany.ui.presenter.SkillDetailPresenter;
import com.duowan.kiwi.listframe.RefreshListener;
import com.duowan.kiwi.listframe.feature.NetFeature;
import com.duowan.kiwi.listframe.feature.RefreshFeature;
import com.duowan.kiwi.listframe.feature.ViewStatusFeature;
import com.duowan.kiwi.listframe.refresh.SmartRefreshParams;
import com.duowan.kiwi.listframe.scheme.viewpager.BaseViewPagerFragment;
import com.duowan.kiwi.ui.widget.CircleImageView;
import com.duowan.kiwi.ui.widget.KiwiAnimationView;
import com.duowan.kiwi.ui.widget.view.MasterLevelView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.appbar.AppBarLayout;
import com.dallevex.mtp.utils.FP;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import kotlin.Unit;

import app.core.ArrayUtils2;
import com.dallevex.mtp.utils.BitmapUtils;
import app.core.BundleKeys;
import app.core.ImageConfigConstants;
import app.core.ImageOptions2;
import app.core.ListFeatures;
import app.core.ListFrameConfig;
import app.core.MathUtils2;
import app.core.ViewInflater;

/**
 * 技能详情界面
 */

@RefTag(name = "技能详情页", type = 0)
public class SkillDetailFragment extends BaseViewPagerFragment<SkillDetailPresenter, SkillDetailAdapter> implements ISkillDetailView {

    /**
     * Log tag used by selectWhichTab.
     */
    public static final String TAG = "SkillDetailFragment";

    /**
     * Header views are bound in initView and stay null until then, so setViewData,
     * setSubscribeView and showTitleSkillName must only run after initView.
     */
    public TextView mTvName;
    public TextView mTvAge;
    public TextView mTvCity;
    public TextView mTvSubscribe;
    public CircleImageView mIvAvatar;
    public ImageView mIvSex;
    public ImageView mIvSubscribe;
    public ImageView mIvSkill;
    public ViewGroup mSubscribeContainer;

    /**
     * mVSex gets a background chosen by gender; changedNameParamIfNeed edits the layout params of
     * mVName.
     */
    public View mVSex;
    public View mVName;

    /**
     * 游戏名
     */
    public TextView mTvGameName;
    /**
     * 段位
     */
    public TextView mTvGameTag;
    /**
     * 额外技能标签
     */
    public ViewGroup mExtTagContainer;
    /**
     * 价格控件
     */
    public AccompanyPriceView mAccompanyPriceView;
    /**
     * 总订单数
     */
    public TextView mTvOrderCount;
    /**
     * Shown and hidden together with mTvScore, depending on the star count.
     */
    public View mVDivider;
    /**
     * 评分
     */
    public TextView mTvScore;
    /**
     * 技能描述
     */
    public TextView mTvSkillDes;

    /**
     * 游戏区服
     */
    public TextView mTvOrderZone;
    /**
     * 技能详情标签
     */
    public ViewGroup mDetailTagContainer;

    /**
     * Playing starts the animation and switches to one play icon. Stopping switches the icon back,
     * sets the progress to 0.01 and then pauses, so the view rests on a frame near the start.
     * setViewData calls this with false each time a voice intro is shown, to reset the control.
     * Returns null in place of a Unit value.
     */
    @Override
    public Unit setPlayAnimation(boolean isPlay) {
        if (isPlay) {

            mAnimationView.playAnimation();
            mIvPlay.setImageResource(2131234729);
        } else {
            mIvPlay.setImageResource(2131234730);
            mAnimationView.setProgress(0.01f);
            mAnimationView.pauseAnimation();
        }
        return null;
    }

    /**
     * A click on mVoiceContainer sends mVoiceIntro to the presenter, reading the field at click
     * time.
     */
    public ViewGroup mVoiceContainer;
    public ImageView mIvPlay;
    public KiwiAnimationView mAnimationView;
    public TextView mTvVoiceTime;

    public View mVHeader;
    public View mVBottom;

    /**
     * Assigned only when the data has a voice intro, so it keeps its earlier value (null before
     * any data) when later data has none.
     */
    public String mVoiceIntro;
    /**
     * Set only when the host activity implements ISkillDetailActivity; it stays null otherwise,
     * and the title updates check for that.
     */
    public ISkillDetailActivity mDetailActivity;
    /**
     * Created in initView for mIvSkill and reused for every licence image load started by
     * setViewData.
     */
    public SkillImageLoadListener mListener = null;
    /**
     * Price text built by setViewData and placed before the order label in showTitleSkillName; it
     * is empty until the first data arrives.
     */
    public String mButtonTxt = "";

    public MasterLevelView mMasterLevelView;

    /*
     * false: 代表正常入口
     * true:from quick order entrance
     * */
    public boolean mFromQuickOrder = false;

    /**
     * The text of this button is set in initView, and rewritten by showTitleSkillName on each
     * call.
     */
    public TextView mBtnOrder;

    /**
     * Gets the decoded licence image and shows it in an ImageView held through a weak reference,
     * so a load still in progress does not keep the view alive. On success, a bitmap whose size
     * fits the view gets rounded corners and no background, and any other bitmap is shown as it is
     * on a framed background. On failure, and for a null or recycled bitmap, the placeholder is
     * shown.
     */
    public static class SkillImageLoadListener implements IImageLoaderStrategy.BitmapLoadListener {
        public WeakReference<ImageView> viewRef;

        public SkillImageLoadListener(ImageView img) {
            viewRef = new WeakReference<>(img);
        }

        @Override
        public void onLoadingComplete(Bitmap loadedImage) {

            // The view may have been collected before the load finished; in that case nothing is
            // updated.
            if (viewRef == null) {
                return;
            }

            final ImageView img = viewRef.get();
            if (img == null) {
                return;
            }

            // Checked before posting so a bad bitmap shows the placeholder at once.
            if (resetIfInvalid(img, loadedImage)) {
                return;
            }

            // The work is posted to the view's message queue so it runs on the UI thread, where
            // getWidth and getHeight give the laid-out size. The bitmap is checked again because
            // it may have been recycled before the runnable runs.
            img.post(() -> {
                // 再次校验一次 bitmap
                if (resetIfInvalid(img, loadedImage)) {
                    return;
                }

                img.setScaleType(ImageView.ScaleType.FIT_CENTER);
                int w = img.getWidth();
                int h = img.getHeight();
                // 如果尺寸相近，根据 imageView 的尺寸自动做圆角处理
                if (isSizeMatch(loadedImage, w, h)) {

                    img.setImageBitmap(BitmapUtils.roundBitmap(loadedImage,
                            BaseApp.gContext.getResources().getDimensionPixelOffset(2131166070), w, h));
                    img.setBackground(null);
                } else {
                    img.setImageBitmap(loadedImage);
                    img.setBackgroundResource(2131236893);
                }
            });
        }


        @Override
        public void onLoadingFail(String reason) {

            if (viewRef == null) {
                return;
            }

            final ImageView img = viewRef.get();
            if (img == null) {
                return;
            }

            showPlaceholder(img);
        }

        /**
         * Returns true once the placeholder has been shown for a null or recycled bitmap, and
         * callers then stop; otherwise it returns false and changes nothing.
         */
        public final boolean resetIfInvalid(ImageView img, Bitmap loadedImage) {
            if (loadedImage == null || loadedImage.isRecycled()) {
                showPlaceholder(img);
                return true;
            }
            return false;
        }

        /**
         * The placeholder is stretched with FIT_XY and any frame background is removed.
         */
        public final void showPlaceholder(ImageView img) {
            img.setScaleType(ImageView.ScaleType.FIT_XY);
            img.setImageResource(2131235239);
            img.setBackground(null);
        }

        /**
         * A match is either both sides within 100 px of the view, for example a 600x400 view with
         * a 650x450 bitmap, or a bitmap larger on both sides whose aspect ratio is within 0.5 of
         * the view's. For example, a 600x400 view (1.5) with a 1200x900 bitmap (1.33) differs by
         * 0.17 and so matches.
         */
        public final boolean isSizeMatch(Bitmap loadedImage, int w, int h) {
            boolean matched = Math.abs(w - loadedImage.getWidth()) < 100
                    && Math.abs(h - loadedImage.getHeight()) < 100;
            if (!matched) {
                int bitmapWidth = loadedImage.getWidth();
                int bitmapHeight = loadedImage.getHeight();
                // A zero bitmap height or view height never matches.
                if (bitmapHeight != 0 && h != 0) {
                    // A bitmap that is not strictly larger on both sides fails here; for example,
                    // 300x200 for a 600x400 view.
                    if (!(bitmapWidth > w && bitmapHeight > h)) {
                        return false;
                    }
                    // 再判断一次长宽比，允许的误差为 0.5
                    return (Math.abs(w / MathUtils2.atLeast(h, 1.0f) -
                            bitmapWidth / MathUtils2.atLeast(bitmapHeight, 1.0f)) <= 0.5f);
                } else {
                    return false;
                }
            } else {
                return true;
            }
        }
    }

    /**
     * Keeps the activity only when it offers the title callback.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof ISkillDetailActivity) {
            mDetailActivity = (ISkillDetailActivity) activity;
        }
    }

    @Override
    public int getContentViewId() {
        return 2131493650;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must run before initView, which reads mFromQuickOrder to hide entries.
        fromQuickOrder();
    }

    /**
     * An entrance type of 19 marks the quick-order entrance. A missing key reads as 0 through
     * Bundle.getInt, which keeps the normal mode.
     */
    public void fromQuickOrder() {

        Bundle bundle = getArguments();
        if (bundle != null) {

            int from = bundle.getInt(BundleKeys.KEY_ENTRANCE_TYPE);
            // 19: 快速下单入口
            if (19 == from) {
                mFromQuickOrder = true;
            }
        }
    }

    /**
     * The adapter and the presenter both get the fragment arguments, so they work from the same
     * skill parameters.
     */
    @Override
    public SkillDetailAdapter createAdapter() {
        return new SkillDetailAdapter(this, getArguments());
    }

    @Override
    public SkillDetailPresenter createPresenter() {
        return new SkillDetailPresenter(getArguments(), this);
    }

    /**
     * Binds the header views, sends each click to the presenter, sets the default licence image,
     * creates the image listener and registers the app-bar listener. Quick-order changes are
     * applied last, once all views are bound.
     */
    @Override
    public void initView(View rootView) {
        super.initView(rootView);

        mIvAvatar = (CircleImageView) rootView.findViewById(2131302513);
        mVName = rootView.findViewById(2131302535);
        mVSex = rootView.findViewById(2131302522);
        mTvName = (TextView) rootView.findViewById(2131302552);
        mTvAge = (TextView) rootView.findViewById(2131302548);
        mTvCity = (TextView) rootView.findViewById(2131302549);
        mTvSubscribe = (TextView) rootView.findViewById(2131302557);
        mIvSex = (ImageView) rootView.findViewById(2131302515);
        mIvSubscribe = (ImageView) rootView.findViewById(2131302517);
        mIvSkill = (ImageView) rootView.findViewById(2131302516);
        mTvGameName = (TextView) rootView.findViewById(2131302550);
        mTvGameTag = (TextView) rootView.findViewById(2131302551);
        mAccompanyPriceView = (AccompanyPriceView) rootView.findViewById(2131296436);
        mTvOrderCount = (TextView) rootView.findViewById(2131302553);
        mVDivider = rootView.findViewById(2131302560);
        mTvScore = (TextView) rootView.findViewById(2131302554);
        mTvSkillDes = (TextView) rootView.findViewById(2131302555);
        mTvOrderZone = (TextView) rootView.findViewById(2131302556);
        mDetailTagContainer = (ViewGroup) rootView.findViewById(2131302543);
        mVoiceContainer = (ViewGroup) rootView.findViewById(2131302521);
        mIvPlay = (ImageView) rootView.findViewById(2131302514);
        mTvVoiceTime = (TextView) rootView.findViewById(2131302559);
        mAnimationView = (KiwiAnimationView) rootView.findViewById(2131302512);
        mVHeader = rootView.findViewById(2131302520);
        mVBottom = rootView.findViewById(2131302519);
        mExtTagContainer = (ViewGroup) rootView.findViewById(2131302508);

        // Avatar clicks do nothing in quick-order mode.
        mIvAvatar.setOnClickListener(view -> {
            if (!mFromQuickOrder) {
                mPresenter.doAvatarClick();
            }
        });
        // The tag holds the licence URL last set by setViewData; with no URL there is nothing to
        // enlarge, so the click is ignored.
        mIvSkill.setOnClickListener(view -> {
            if (FP.empty(((String) mIvSkill.getTag()))) return;
            mPresenter.doSkillImageClick((String) mIvSkill.getTag());
        });

        mSubscribeContainer = (ViewGroup) rootView.findViewById(2131302523);
        mSubscribeContainer.setOnClickListener(v -> {
            mPresenter.doSubscribeClick();
        });

        rootView.findViewById(2131302521).setOnClickListener(v -> mPresenter.playVoice(mVoiceIntro));

        rootView.findViewById(2131302492).setOnClickListener(v -> mPresenter.toPrivateChat());
        mBtnOrder = (TextView) rootView.findViewById(2131302493);
        mBtnOrder.setOnClickListener(v -> mPresenter.toOrderActionPage());

        // Default image shown until a licence bitmap arrives through mListener.
        mIvSkill.setImageResource(2131236915);
        mMasterLevelView = rootView.findViewById(2131302525);
        mListener = new SkillImageLoadListener(mIvSkill);

        AppBarLayout appBarLayout = rootView.findViewById(2131296650);

        // AppBarLayout reports zero or negative offsets as it collapses. The offset is negated
        // into a positive scroll distance and sent with the price view's lower height.
        appBarLayout.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout1, verticalOffset) -> {
            mPresenter.onAppBarScroll(-verticalOffset, mAccompanyPriceView.getLowerHeight());
        });

        // Quick-order mode hides the view that opens private chat and the subscribe button, and
        // relabels the order button "选我".
        if (mFromQuickOrder) {
            rootView.findViewById(2131302492).setVisibility(View.GONE);
            mSubscribeContainer.setVisibility(View.GONE);
            mBtnOrder.setText("选我");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * The icon comes from the caller; the text, text colour and container background are chosen by
     * the subscribe state.
     */
    @Override
    public void setSubscribeView(boolean isSubscribe, @DrawableRes int drawableId) {
        mIvSubscribe.setImageResource(drawableId);
        if (isSubscribe) {
            mTvSubscribe.setText(2131821345);
            mTvSubscribe.setTextColor(BaseApp.gContext.getResources().getColor(2131101045));
            mSubscribeContainer.setBackgroundResource(2131237093);
        } else {
            mTvSubscribe.setText(2131821344);
            mSubscribeContainer.setBackgroundResource(2131230843);
            mTvSubscribe.setTextColor(BaseApp.gContext.getResources().getColor(2131101056));
        }
    }

    /**
     * Each refresh mode goes to the presenter, whose result comes back through endRequest.
     */
    @Override
    public void refresh(RefreshListener.RefreshMode mode) {
        mPresenter.request(mode);
    }

    @Override
    public void flushToData(List data, RefreshListener.RefreshMode mode) {
    }

    /**
     * A negative index from the adapter leaves the current page selected.
     */
    @Override
    public void selectWhichTab() {
        int selectIndex = mAdapter.checkTabData();
        KLog.info(TAG, "=====selectWhichTab:%d=====", selectIndex);
        if (selectIndex >= 0) {
            mViewPager.setCurrentItem(selectIndex);
        }
    }

    public void onShareClick() {
        mPresenter.doShareClick();
    }

    /**
     * The count goes to the adapter, which puts it in the comment tab title.
     */
    @Override
    public void updateCommentCount(long count) {
        mAdapter.updateCommentTitle(count);
    }

    /**
     * When shown, the activity title becomes the game name and the button reads the price followed
     * by the order label; for example, "30币/局" gives "30币/局 " plus that string. When hidden, the
     * title is cleared and the button gets its default label. In quick-order mode the button stays
     * "选我" either way.
     */
    @Override
    public void showTitleSkillName(boolean isShowTitle) {
        if (isShowTitle) {
            if (null != mDetailActivity) {
                mDetailActivity.setActivityTitle(mTvGameName.getText());
            }

            String orderTxt = BaseApp.gContext.getString(2131825011);
            if (mFromQuickOrder) {
                mBtnOrder.setText("选我");
            } else {
                mBtnOrder.setText(mButtonTxt + " " + orderTxt);
            }

        } else {

            if (null != mDetailActivity) {
                mDetailActivity.setActivityTitle(null);
            }
            if (mFromQuickOrder) {
                mBtnOrder.setText("选我");
            } else {
                mBtnOrder.setText(2131825009);
            }
        }
    }

    /**
     * Opens the licence image in a dialog fragment that is given the URL.
     */
    @Override
    public void showDetailImageUi(String imgUrl) {
        SkillDetailImageFragment imageFragment = new SkillDetailImageFragment();
        imageFragment.showDialog(getFragmentManager(), imgUrl);
    }

    /**
     * Fills the header from the licence info. If the skill stats or the base profile are missing,
     * it returns after the profile, age, level and zone, and the other views keep what they showed
     * before.
     */
    private void setViewData(ACSkillLicenceInfo data) {
        UserBase userBase = data.tUserBase;

        if (null != userBase) {
            mTvName.setText(userBase.sNickName);
            ImageLoader.getInstance().displayImage(userBase.sAvatarUrl, mIvAvatar, ImageConfigConstants.DisplayConfigs.plainAvatarConfig);
            mTvCity.setText(userBase.sLocation);

            // Gender 0 gets one icon and background; every other value gets the other pair.
            if (userBase.iGender == 0) {
                mIvSex.setImageResource(2131234722);
                mVSex.setBackgroundResource(2131236892);
            } else {
                mIvSex.setImageResource(2131234720);
                mVSex.setBackgroundResource(2131236891);
            }
        }
        // "在线" is appended to the city text, with a separator when a location exists. This must
        // come before changedNameParamIfNeed, because an online master with no location still
        // shows the city row.
        if (data.iIsOnline == 1) {
            if (FP.empty(mTvCity.getText())) {
                mTvCity.append("在线");
            } else {
                mTvCity.append(" | 在线");
            }
        }

        // The fragment manager is passed through a supplier, so it is read only when the level
        // view asks for it.
        MasterLevelViewExtKt.setMasterLevelX(mMasterLevelView, () -> getFragmentManager(), data.tMasterLevel);
        changedNameParamIfNeed();
        mTvAge.setText(String.valueOf(data.iAge));
        if (null != data.tDetail) {

            AccompanyMasterSkillDetail accompanyMasterSkillDetail = data.tDetail;
            if (null != accompanyMasterSkillDetail.tBase) {
                AccompanySkillProfile skillInfo = accompanyMasterSkillDetail.tBase;
                mTvGameName.setText(skillInfo.sName);

                // With no zone, a placeholder string is shown. Otherwise ASCII commas become
                // full-width ones; for example, "A,B" becomes "A，B".
                if (FP.empty(skillInfo.sGameZone)) {
                    mTvOrderZone.setText(2131825853);
                } else {
                    mTvOrderZone.setText(skillInfo.sGameZone.replaceAll(",", "，"));
                }
            }


            if (accompanyMasterSkillDetail.tStat == null || null == accompanyMasterSkillDetail.tBase) {
                return;
            }

            AccompanyMasterSkillProfile skill = accompanyMasterSkillDetail.tStat;
            AccompanySkillProfile skillInfo = accompanyMasterSkillDetail.tBase;

            // 获取资质简介
            if (mIvSkill.getTag() instanceof String) {
                if (!Objects.equals((String) mIvSkill.getTag(), skill.sSkillLicense)) {
                    ImageLoader.getInstance().loaderImage(this, skill.sSkillLicense, ImageOptions2.decodeOnlyConfig, mListener);
                }
            } else {
                ImageLoader.getInstance().loaderImage(this, skill.sSkillLicense, ImageOptions2.decodeOnlyConfig, mListener);
            }

            if (FP.empty(skill.sIntroduce)) {
                mTvSkillDes.setText(2131825853);
            } else {
                mTvSkillDes.setText(skill.sIntroduce);
            }

            // Stored after the load is started; the click handler and the next comparison above
            // both read it.
            mIvSkill.setTag(skill.sSkillLicense);
            addExtSkillTag(skill);

            // Prices arrive in hundredths, and integer division drops the rest; for example,
            // iPrice 3050 with unit "局" gives "30币/局".
            int normalPrice = skill.iPrice;
            String normalHigh = String.format("%d币/" + skillInfo.sUnit, normalPrice / 100);
            mButtonTxt = normalHigh;
            // 价格信息
            String lowerTxt = normalHigh;
            String discountTxt = null;
            ACDiscountsPriceInfo acDiscountsPriceInfo = skill.tDiscountsInfo;
            // Type 1 is a discount: iDiscount 85 / 10 gives "8折", and the lower price comes from
            // iDiscountPrice. Type 2 is a first order, and the lower price comes from iDiscount /
            // 100. Both show the normal price in grey at size 12 and split the price view over two
            // lines. With no discount info, or a type of 0 or below, the normal price is the only
            // price.
            if (acDiscountsPriceInfo != null && acDiscountsPriceInfo.iType > 0) {
                if (acDiscountsPriceInfo.iType == 1) { // 折扣类型
                    mAccompanyPriceView.setHighPrice(normalHigh, 0xFFCCCCCC, 12);
                    mAccompanyPriceView.resolveSingleLine(false);
                    discountTxt = String.format("%d折", skill.tDiscountsInfo.iDiscount / 10);
                    lowerTxt = String.format("%d币/" + skillInfo.sUnit, skill.tDiscountsInfo.iDiscountPrice / 100);
                    mButtonTxt = lowerTxt;
                } else if (acDiscountsPriceInfo.iType == 2) { // 首单类型
                    mAccompanyPriceView.setHighPrice(normalHigh, 0xFFCCCCCC, 12);
                    mAccompanyPriceView.resolveSingleLine(false);
                    discountTxt = "首单";
                    lowerTxt = String.format("%d币/" + skillInfo.sUnit, skill.tDiscountsInfo.iDiscount / 100);
                    mButtonTxt = "首单" + lowerTxt;
                }
            }

            // discountTxt is null when no discount applies.
            mAccompanyPriceView.setDiscountType(discountTxt);
            mAccompanyPriceView.setLowPrice(lowerTxt, 0xFFFFA900, 30, false);

            if (FP.empty(skill.sLevel)) {
                mTvGameTag.setVisibility(View.GONE);
            } else {
                // Only the first comma-separated level is shown; for example, "A,B" shows "A".
                String[] tabLevels = skill.sLevel.split(",");
                mTvGameTag.setVisibility(View.VISIBLE);
                mTvGameTag.setText(ArrayUtils2.getString(tabLevels, 0, ""));
            }
            mTvOrderCount.setText(AccompanyOrderUtil.getTotalOrderCount(skill.iOrderCount));
            // With zero stars, the score and divider are hidden, though the score text is still
            // set to a fallback string.
            if (skill.iStar == 0) {
                mVDivider.setVisibility(View.GONE);
                mTvScore.setVisibility(View.GONE);
                mTvScore.setText(BaseApp.gContext.getString(2131825857));
            } else {
                mVDivider.setVisibility(View.VISIBLE);
                mTvScore.setVisibility(View.VISIBLE);
                mTvScore.setText(BaseApp.gContext.getString(2131825858, skill.iGoodRate));
            }

            // voice
            if (skill.iVoiceLength == 0 || FP.empty(skill.sVoiceIntro)) {
                mVoiceContainer.setVisibility(View.GONE);
            } else {
                mVoiceIntro = skill.sVoiceIntro;
                mVoiceContainer.setVisibility(View.VISIBLE);
                mTvVoiceTime.setText(skill.iVoiceLength + "s");

                setPlayAnimation(false);
            }
            // tags

            ArrayList<AccompanyTag> tags = skill.vTags;
            if (FP.empty(tags)) {
                mDetailTagContainer.setVisibility(View.GONE);
            } else {
                // The container is cleared before it is rebuilt, so repeated refreshes do not add
                // duplicate tags.
                mDetailTagContainer.removeAllViews();
                mDetailTagContainer.setVisibility(View.VISIBLE);
                for (AccompanyTag tag : tags) {
                    View view = ViewInflater.inflate(BaseApp.gContext,
                        2131494661, mDetailTagContainer, false);

                    SimpleDraweeView imageView = view.findViewById(2131302518);
                    TextView tvTag = view.findViewById(2131302558);

                    ImageLoader.getInstance().displayImage(tag.sIconUrl, imageView, ImageOptions2.fitCenterFadeConfig);
                    tvTag.setText(tag.sDesc);

                    mDetailTagContainer.addView(view);
                }
            }
        }
    }

    /**
     * 添加额外技能标签
     */
    private void addExtSkillTag(AccompanyMasterSkillProfile catSkill) {
        // The container is cleared first, so a null profile or tag list leaves it empty. Only tags
        // of type 2 are shown. A value of "x,y" shows "x，y"; a null value leaves the description
        // as the layout gives it.
        mExtTagContainer.removeAllViews();

        if (catSkill == null) {
            return;
        }

        ArrayList<AccompanyTag> tags = catSkill.vExtTag;
        if (tags == null) {
            return;
        }

        for (AccompanyTag tag : tags) {
            if (tag.iType == 2) {
                View view = ViewInflater.inflate(BaseApp.gContext,
                    2131495429, mExtTagContainer, false);

                TextView tvTitle = view.findViewById(2131299858);
                TextView tvDesc = view.findViewById(2131304193);

                tvTitle.setText(tag.sName + "：");
                String s = "";
                if (tag.sValue != null) {
                    String[] values = tag.sValue.split(",");
                    for (int i = 0; i < values.length; i++) {
                        s += ArrayUtils2.getString(values, i, "");
                        if (i < values.length - 1) {
                            s += "，";
                        }
                    }
                    tvDesc.setText(s);
                }
                mExtTagContainer.addView(view);
            }
        }
    }

    /**
     * 根据地区文本是否为空，调整名字区域在竖直方向上的位置
     */
    private void changedNameParamIfNeed() {

        // Read after setViewData has set the city text and possibly added the online marker.
        CharSequence locationText = mTvCity.getText();

        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mVName.getLayoutParams();


        // With no text, the name block is centred vertically and the city view is hidden;
        // otherwise the centring rule is removed so the name sits with the city line.
        if (FP.empty(locationText)) {
            params.addRule(RelativeLayout.CENTER_VERTICAL);
            mTvCity.setVisibility(View.GONE);
        } else {
            params.removeRule(RelativeLayout.CENTER_VERTICAL);
            mTvCity.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 无数据时去掉刷新区域的边距并隐藏头部和底部
     */
    private void updateMargin(boolean isLoadingPage) {

        // A loading or error page (isLoadingPage true) uses zero margins and hides the header and
        // bottom bar. With data, the two dimensions become the top and bottom margins, and the
        // variable named top is passed as the bottom margin.
        RefreshFeature refreshFeature = getRefreshFeature();
        if (refreshFeature != null) {
            SmartRefreshParams smartRefreshParams = new SmartRefreshParams();
            int margin = isLoadingPage ? 0 : BaseApp.gContext.getResources().getDimensionPixelSize(2131166087);
            int top = isLoadingPage ? 0 : BaseApp.gContext.getResources().getDimensionPixelSize(2131166075);
            smartRefreshParams.setMargins(0, margin, 0, top);
            refreshFeature.updateRefreshParams(smartRefreshParams);
        }

        if (isLoadingPage) {
            mVHeader.setVisibility(View.GONE);
            mVBottom.setVisibility(View.GONE);
        } else {
            mVHeader.setVisibility(View.VISIBLE);
            mVBottom.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Builds the list features: network state, a refresh feature with load-more turned off, and
     * the default status view. The fragment is the refresh listener, so a pull to refresh reaches
     * refresh() and from there the presenter.
     */
    @Override
    public ListFeatures.Builder buildFragmentConfig(Bundle args) {

        NetFeature netFeature = new NetFeature(this, this);

        ListFrameConfig builder = buildDefaultRefreshBuilder();
        builder.setLoadMoreEnabled(false);
        RefreshFeature refreshFeature = builder.createFeature();
        refreshFeature.setRefreshListener(this);

        ViewStatusFeature viewStatusFeature = buildDefaultStatusView().build();

        ListFeatures.Builder configBuilder = new ListFeatures.Builder(this);
        configBuilder.setNetFeature(netFeature);
        configBuilder.setRefreshFeature(refreshFeature);
        configBuilder.setViewStatusFeature(viewStatusFeature);
        return configBuilder;
    }


    /**
     * 请求结束
     */
    @Override
    public void endRequest(MasterSkillLicenceEntity entity, RefreshListener.RefreshMode mode) {

        // A null entity is ignored.
        if (entity == null) {
            return;
        }

        // No info switches to the error page, with the message chosen by mSuccess: a successful
        // request with no data, or a failed request.
        if (entity.mInfo == null) {
            updateMargin(true);
            errorRefresh(entity.mSuccess ? 2131825852 : 2131824796);
        } else {
            // Margins are restored before the header is filled. The refresh ends with an empty
            // list because the data lives in the header and tabs, not in a list, and flushToData
            // does nothing.
            updateMargin(false);
            setViewData(entity.mInfo);
            mAdapter.update(entity.mShowComment);
            endRefresh(Collections.EMPTY_LIST, mode);
        }
    }
}
