/*
 * Renders one tab of a box-opening panel: a two-tab switch, a status card for the current box
 * score, an optional big-prize row, a prize list and two send buttons. initView must run after the
 * layout is inflated and before any other call, since it binds every child view and stores both
 * presenters. The tab presenter then drives the view through the contract methods, while clicks
 * flow back to it through setDiversionEnabled, onVisibilityChanged and the jump helpers. State
 * shared between calls lives in view tags: the last rendered status kind, whether a big prize
 * exists, the last shown diversion uid and a cached size span. Calls that may arrive off the main
 * thread are reposted to it.
 */
package com.duowan.kiwi.unpack.impl.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import com.duowan.HUYA.BigRecord;
import com.duowan.HUYA.BoxScore;
import com.duowan.HUYA.PrizeRecord;
import com.duowan.ark.app.BaseApp;
import com.dallevex.mtp.utils.FP;
import com.duowan.ark.util.KLog;
import com.dallevex.mtp.utils.TextHelper;
import com.duowan.kiwi.floatingvideo.utils.IViewBind;
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule;
import com.duowan.kiwi.props.api.component.IPropsComponent;
import com.duowan.kiwi.ui.widget.CircleImageView;
import com.duowan.kiwi.ui.widget.KiwiAlert;
import com.duowan.kiwi.ui.widget.StyleSpanBuilder;
import com.duowan.kiwi.unpack.R;
import com.duowan.kiwi.unpack.api.IUnPackComponent;
import com.duowan.kiwi.unpack.impl.api.IUnPackMainPresenterViewContract;
import com.duowan.kiwi.unpack.impl.api.IUnPackTabPresenterViewContract;
import com.duowan.kiwi.unpack.impl.module.UnPackStatusDiversionTimer;
import com.duowan.kiwi.unpack.impl.ui.view.UnPackMenuWindow;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

import app.core.ImageLoader2;
import common.UnPackConfig;
import common.UnPackJumpHelper;
import common.UnPackPrizeItem;
import common.UnPackViewUtils;
import common.UnPackStatusHelper;
import common.UnPackGiftListView;
import app.core.ServiceCenter2;

public class UnPackTabContentView extends LinearLayout implements IUnPackTabPresenterViewContract.IUnPackTabContentView {
    private static final String TAG = "UnPackTabContentView";

    /**
     * Read once, when the class loads, from the application context; later prefixes the score in
     * the inactive status detail.
     */
    private static final String PRIZE_HINT = BaseApp.gContext.getResources().getString(R.string.unpack_prize_status_hint);
    /**
     * 活动中, 倒计时的width值
     */
    private static final int STATUS_WIDTH_ACTIVE = BaseApp.gContext.getResources().getDimensionPixelSize(R.dimen.dp42);
    /**
     * 非活动状态下倒计时的width值
     */
    private static final int STATUS_WIDTH_ACTIVE_NO = BaseApp.gContext.getResources().getDimensionPixelSize(R.dimen.dp48);

    /**
     * Highlight color for the score in the inactive hint and for the item name in the big-prize
     * line.
     */
    private static final int PRIZE_STATUS_COLOR = BaseApp.gContext.getResources().getColor(R.color.unpack_prize_status_default);

    /**
     * Set in initView and never replaced; getUIContext and the menu window depend on it.
     */
    private IUnPackMainPresenterViewContract.IUnPackMainPresenter mMainPresenter;
    /**
     * Source of the current BoxScore for every click handler, so each click acts on the latest
     * score, not the one shown at binding time.
     */
    private IUnPackTabPresenterViewContract.IUnPackTabPresenter mTabPresenter;

    private RadioGroup mRadioGroup;
    private RadioButton mRadioButtonNormal;
    private RadioButton mRadioButtonHigh;
    private View mVMineDot;
    private View mPrizeStatusLayout;

    //礼物操作按钮
    private TextView mUnpackBoxButtonLeft;
    /**
     * These button fields point at whichever button layout bindPrizeButtons bound last: the
     * two-row layout from initView, or the single-line one if the height check swaps it in.
     */
    private TextView mUnpackBoxButtonRight;
    private TextView mTvPrizeCountSendLeft;
    private TextView mTvPrizeCountSendRight;
    //点亮的按钮图层
    private View mPrizeBtnLeftLayout;
    private View mPrizeBtnRightLayout;
    /**
     * Stays null unless the single-line layout is chosen, so both theme methods check it before
     * recoloring.
     */
    private View mBottomButtonLayout;

    /**
     * Wraps this view; all list updates, refreshes and scrolling go through it.
     */
    private UnPackGiftListView mGiftListView;

    /**
     * Receives prize records and visibility changes, and switches level with the tab theme; its
     * queue limit also gates send clicks.
     */
    private UnPackAnimateView mUnPackAnimateView;

    private Button mBtnStatusAction;
    private SimpleDraweeView mIvSuperGift;
    private TextView mTvPrizeStatus;
    private CircleImageView mIvPrizeAvatar;
    private TextView mTvPrizeStatusTitleUser;
    private TextView mTvPrizeStatusTitleDescription;
    private TextView mTvPrizeStatusTitlePresenter;
    private TextView mTvPrizeStatusTitleStatusDes;
    private TextView mTvPrizeStatusNickUser;
    private TextView mTvPrizeStatusHint;
    private TextView mTvPrizeStatusNickPresenter;
    private TextView mTvPrizeStatusDetail;
    private View mPrizeBottomLayout;
    private CircleImageView mIvBottomUser;
    private CircleImageView mIvBottomPresenter;
    private TextView mTvBottomHint;
    private TextView mTvBottomHint2;
    private TextView mTvBottomUser;
    private TextView mTvBottomPresenter;

    public UnPackTabContentView(Context context) {
        super(context);
    }

    public UnPackTabContentView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public UnPackTabContentView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Order matters: status views are bound before anything can render a score, and the two-row
     * buttons are bound before setNormalPrizeLabels writes into them. Nothing is themed here;
     * themes apply only when a tab's checked state changes.
     */
    public void initView(View container, IUnPackMainPresenterViewContract.IUnPackMainPresenter mainPresenter, IUnPackTabPresenterViewContract.IUnPackTabPresenter tabPresenter) {

        mMainPresenter = mainPresenter;
        mTabPresenter = tabPresenter;

        mRadioGroup = (RadioGroup) findViewById(R.id.fragment_unpack_tab_group);
        // Every checked change, including one set from code, reapplies a whole theme and tells the
        // presenter which tab is showing.
        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, final int i) {
                onTabChecked(i);
            }
        });

        findViewById(R.id.fragment_unpack_iv_mine).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                showMenuWindow(view);
            }
        });
        // Looked up through the radio group, so both buttons must be its descendants in the
        // layout.
        mRadioButtonNormal = (RadioButton) mRadioGroup.findViewById(R.id.fragment_unpack_rbtn_normal);
        mRadioButtonHigh = (RadioButton) mRadioGroup.findViewById(R.id.fragment_unpack_rbtn_high);
        mVMineDot = findViewById(R.id.fragment_unpack_v_dot);

        bindStatusViews();
        initGiftListView();

        mUnPackAnimateView = (UnPackAnimateView) findViewById(R.id.view_unpack_prize_container_box);

        View btnLayout = findViewById(R.id.view_unpack_bottom_btn_layout2);
        bindPrizeButtons(btnLayout);
        setNormalPrizeLabels();

        // Runs last because it only posts work; its choice of layout takes effect after the
        // container has been laid out.
        setupBottomButtonLayout(container, btnLayout);

        //绑定状态栏逻辑
        UnPackViewUtils.bindStatusLayout(this, mPrizeStatusLayout);
    }

    /**
     * 调整按钮是两排还是一排排列
     */
    private void setupBottomButtonLayout(final View container, final View btnLayout) {
        // Posting delays the check until after a layout pass, when getHeight returns the real
        // height rather than 0. With a height at or above BOTTOM_BUTTON_MIN_HEIGHT the two-row
        // layout stays; below it the single-line layout is used.
        container.post(new Runnable() {
            @Override
            public void run() {
                View singleLineBtnLayout = container.findViewById(R.id.view_unpack_bottom_btn_layout1);
                if (container.getHeight() >= UnPackConfig.BOTTOM_BUTTON_MIN_HEIGHT) {
                    btnLayout.setVisibility(View.VISIBLE);
                    singleLineBtnLayout.setVisibility(View.GONE);
                } else {
                    // Rebinding replaces all six button fields, so later label, enable and icon
                    // calls go to the single-line layout; the hidden two-row layout keeps its own
                    // listeners.
                    bindPrizeButtons(singleLineBtnLayout);
                    mBottomButtonLayout = singleLineBtnLayout;
                    ScrollView scrollView = (ScrollView) container.findViewById(R.id.view_unpack_content_container_scroll);
                    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) scrollView.getLayoutParams();
                    // The scroll view's FrameLayout margin is rewritten in place; the cast
                    // requires its parent to be a FrameLayout.
                    layoutParams.bottomMargin = BaseApp.gContext.getResources().getDimensionPixelOffset(R.dimen.dp60);
                    scrollView.setLayoutParams(layoutParams);

                    btnLayout.setVisibility(View.GONE);
                    singleLineBtnLayout.setVisibility(View.VISIBLE);

                    // The freshly bound views carry layout defaults, so labels are reapplied here;
                    // the choice follows the presenter's isBigBoxScoreActive, not the checked tab:
                    // true gives the x1/x10 counts, false the x20/x200 ones.
                    if (mTabPresenter.isBigBoxScoreActive()) {
                        setNormalPrizeLabels();
                    } else {
                        setHighPrizeLabels();
                    }
                }
            }
        });
    }

    /**
     * Both layouts share the same child ids, so one binder serves the two-row and single-line
     * variants.
     */
    private void bindPrizeButtons(View view) {
        //绑定按钮
        mUnpackBoxButtonLeft = (TextView) (view.findViewById(R.id.view_unpack_prize_tv_left));
        mUnpackBoxButtonRight = (TextView) (view.findViewById(R.id.view_unpack_prize_tv_right));
        mTvPrizeCountSendLeft = (TextView) (view.findViewById(R.id.view_unpack_prize_tv_left2));
        mTvPrizeCountSendRight = (TextView) (view.findViewById(R.id.view_unpack_prize_tv_right2));
        mPrizeBtnLeftLayout = (view.findViewById(R.id.view_unpack_prize_v_left));
        mPrizeBtnRightLayout = (view.findViewById(R.id.view_unpack_prize_v_right));

        // The left button passes true and the right one false to setDiversionEnabled; the
        // presenter decides what each send does.
        mPrizeBtnLeftLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                //动画队列已满时不处理
                if (mUnPackAnimateView == null || !mUnPackAnimateView.limitQueueSize()) {
                    mTabPresenter.setDiversionEnabled(true);
                }
            }
        });
        mPrizeBtnRightLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mUnPackAnimateView == null || !mUnPackAnimateView.limitQueueSize()) {
                    mTabPresenter.setDiversionEnabled(false);
                }
            }
        });
    }

    /**
     * Any id other than the normal button counts as the high tab, so the high tab is the only
     * other choice.
     */
    private void onTabChecked(int checkId) {
        if (checkId == R.id.fragment_unpack_rbtn_normal) {
            applyBlueTheme();
            mTabPresenter.onVisibilityChanged(true);
        } else {
            applyYellowTheme();
            mTabPresenter.onVisibilityChanged(false);
        }
        //礼物按钮恢复能点击的状态
        recoverGiftSendButton();
    }

    /**
     * A new menu window is built on each click; it gets the dot view and both presenters so it can
     * act on them.
     */
    private void showMenuWindow(View view) {
        UnPackMenuWindow menuWindow = new UnPackMenuWindow(getUIContext());
        menuWindow.show(view, mVMineDot, mMainPresenter, mTabPresenter);
    }

    /**
     * Three groups are bound: the animated header inside the status card, the title row and the
     * big-prize bottom row. The header and nickname listeners open user or presenter info from the
     * score the presenter holds at click time.
     */
    private void bindStatusViews() {
        mPrizeStatusLayout = findViewById(R.id.view_unpack_prize_container_status);
        mBtnStatusAction = (Button) mPrizeStatusLayout.findViewById(R.id.view_unpack_status_btn_action);
        mBtnStatusAction.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                UnPackJumpHelper.showStatusAction(getUIContext(), mTabPresenter.getBoxScore());
            }
        });

        View clActiveLayout = mPrizeStatusLayout.findViewById(R.id.view_unpack_prize_container_anim);
        mIvSuperGift = (SimpleDraweeView) clActiveLayout.findViewById(R.id.view_unpack_prize_iv_status);
        mTvPrizeStatus = (TextView) clActiveLayout.findViewById(R.id.view_unpack_prize_tv_status);
        mIvPrizeAvatar = (CircleImageView) clActiveLayout.findViewById(R.id.view_unpack_prize_iv_avatar);

        View clTotal = mPrizeStatusLayout.findViewById(R.id.view_unpack_prize_ll_total);
        mTvPrizeStatusTitleUser = (TextView) clTotal.findViewById(R.id.view_unpack_prize_tv_title_user);
        mTvPrizeStatusTitleUser.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                UnPackJumpHelper.showUserInfo(getUIContext(), mTabPresenter.getBoxScore());
            }
        });
        mTvPrizeStatusTitleDescription = (TextView) clTotal.findViewById(R.id.view_unpack_prize_tv_title_des);
        mTvPrizeStatusTitlePresenter = (TextView) clTotal.findViewById(R.id.view_unpack_prize_tv_title_p);
        mTvPrizeStatusTitlePresenter.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                UnPackJumpHelper.showPresenterInfo(getUIContext(), mTabPresenter.getBoxScore());
            }
        });
        mTvPrizeStatusTitleStatusDes = (TextView) clTotal.findViewById(R.id.view_unpack_prize_tv_status_desc);

        mTvPrizeStatusNickUser = (TextView) mPrizeStatusLayout.findViewById(R.id.view_unpack_prize_tv_nick_user);
        mTvPrizeStatusNickUser.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                UnPackJumpHelper.showUserInfo(getUIContext(), mTabPresenter.getBoxScore());
            }
        });
        mTvPrizeStatusHint = (TextView) mPrizeStatusLayout.findViewById(R.id.view_unpack_prize_tv_hint);
        mTvPrizeStatusNickPresenter = (TextView) mPrizeStatusLayout.findViewById(R.id.view_unpack_prize_tv_nick_p);
        mTvPrizeStatusNickPresenter.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                UnPackJumpHelper.showPresenterInfo(getUIContext(), mTabPresenter.getBoxScore());
            }
        });

        mTvPrizeStatusDetail = (TextView) mPrizeStatusLayout.findViewById(R.id.view_unpack_prize_tv_detail);
        mPrizeBottomLayout = mPrizeStatusLayout.findViewById(R.id.view_unpack_status_bottom_ll);
        mIvBottomUser = (CircleImageView) mPrizeBottomLayout.findViewById(R.id.view_unpack_status_bottom_iv_user);
        mIvBottomPresenter = (CircleImageView) mPrizeBottomLayout.findViewById(R.id.view_unpack_status_bottom_iv_presenter);
        mTvBottomHint = (TextView) mPrizeBottomLayout.findViewById(R.id.view_unpack_status_bottom_tv_hint);
        mTvBottomHint2 = (TextView) mPrizeBottomLayout.findViewById(R.id.view_unpack_status_bottom_tv_hint_2);
        mTvBottomUser = (TextView) mPrizeBottomLayout.findViewById(R.id.view_unpack_status_bottom_tv_user);
        mTvBottomPresenter = (TextView) mPrizeBottomLayout.findViewById(R.id.view_unpack_status_bottom_tv_presenter);

        // One listener serves the avatar and the name in the bottom row, and another serves the
        // presenter's avatar and name, so both parts of each pair behave alike.
        View.OnClickListener userClickListener = new OnClickListener() {
            @Override
            public void onClick(View view) {
                UnPackJumpHelper.showBigRecordUserInfo(getUIContext(), mPrizeBottomLayout,
                        mTabPresenter.getBoxScore());
            }
        };
        mIvBottomUser.setOnClickListener(userClickListener);
        mTvBottomUser.setOnClickListener(userClickListener);
        View.OnClickListener presenterClickListener = new OnClickListener() {
            @Override
            public void onClick(View view) {
                UnPackJumpHelper.showBigRecordPresenterInfo(getUIContext(), mPrizeBottomLayout,
                        mTabPresenter.getBoxScore());
            }
        };
        mIvBottomPresenter.setOnClickListener(presenterClickListener);
        mTvBottomPresenter.setOnClickListener(presenterClickListener);

    }

    /**
     * The list wrapper is created from this view and finds its own children, so it needs the
     * inflated layout.
     */
    private void initGiftListView() {
        mGiftListView = new UnPackGiftListView(this);
    }

    /**
     * Both send buttons share one background; the action texts are formatted with an empty
     * argument, and the counts are the x1 and x10 strings, against x20 and x200 in
     * setHighPrizeLabels.
     */
    private void setNormalPrizeLabels() {
        mPrizeBtnLeftLayout.setBackgroundResource(R.drawable.ic_unpack_btn_bg);
        mPrizeBtnRightLayout.setBackgroundResource(R.drawable.ic_unpack_btn_bg);

        BaseApp.gContext.getString(R.string.unpack_box_normal);

        mUnpackBoxButtonLeft.setText(BaseApp.gContext.getString(R.string.unpack_prize_action_x1, ""));
        mUnpackBoxButtonRight.setText(BaseApp.gContext.getString(R.string.unpack_prize_action_x10, ""));
        mTvPrizeCountSendLeft.setText(R.string.unpack_prize_action_count_x1);
        mTvPrizeCountSendRight.setText(R.string.unpack_prize_action_count_x10);
    }

    /**
     * The blue theme differs from the yellow one in the bottom-row shape, the animate view's level
     * (false), the normal labels and the blue placeholder images; the radio group, tab buttons and
     * status card get the same resources in both themes.
     */
    private void applyBlueTheme() {
        setBackgroundResource(R.drawable.unpack_main_bg);

        mRadioGroup.setBackgroundResource(R.drawable.shape_unpack_radio_blue_normal);
        mRadioButtonNormal.setBackgroundResource(R.drawable.selector_unpack_tab_blue);
        mRadioButtonHigh.setBackgroundResource(R.drawable.selector_unpack_tab_blue);
        ColorStateList colorStateList = BaseApp.gContext.getResources().getColorStateList(R.color.selector_color_unpack_radio_blue);
        mRadioButtonNormal.setTextColor(colorStateList);
        mRadioButtonHigh.setTextColor(colorStateList);

        mPrizeStatusLayout.setBackgroundResource(R.drawable.ic_unpack_warship_bg);
        setPrizeTitleTextColor(true);
        setPrizeHintTextColor(true);

        mPrizeBottomLayout.setBackgroundResource(R.drawable.shape_unpack_prize_bottom_blue);
        if (mBottomButtonLayout != null) {
            mBottomButtonLayout.setBackgroundResource(R.color.unpack_bg_btn_red);
        }
        // Assumes initView has run; the animate view is not null-checked here, unlike the
        // visibility callbacks.
        mUnPackAnimateView.switchUnpackLevel(false);

        setNormalPrizeLabels();

        setPrizeBottomImage(true);
    }

    /**
     * The yellow counterpart: yellow bottom-row shape, animate view level true, high labels
     * (x20/x200) and yellow placeholder images.
     */
    private void applyYellowTheme() {
        setBackgroundResource(R.drawable.unpack_main_bg);

        mRadioGroup.setBackgroundResource(R.drawable.shape_unpack_radio_blue_normal);
        mRadioButtonNormal.setBackgroundResource(R.drawable.selector_unpack_tab_blue);
        mRadioButtonHigh.setBackgroundResource(R.drawable.selector_unpack_tab_blue);
        ColorStateList colorStateList = BaseApp.gContext.getResources().getColorStateList(R.color.selector_color_unpack_radio_blue);
        mRadioButtonNormal.setTextColor(colorStateList);
        mRadioButtonHigh.setTextColor(colorStateList);

        mPrizeStatusLayout.setBackgroundResource(R.drawable.ic_unpack_warship_bg);
        setPrizeTitleTextColor(false);
        setPrizeHintTextColor(false);

        mPrizeBottomLayout.setBackgroundResource(R.drawable.shape_unpack_prize_bottom_yellow);
        if (mBottomButtonLayout != null) {
            mBottomButtonLayout.setBackgroundResource(R.color.unpack_bg_btn_red);
        }
        mUnPackAnimateView.switchUnpackLevel(true);

        setHighPrizeLabels();

        setPrizeBottomImage(false);
    }

    @Override
    public Context getUIContext() {
        return mMainPresenter.getMainView().getUIContext();
    }

    /**
     * Whichever theme calls it, the four status titles and the four bottom-row labels end up with
     * the same literal text color.
     */
    private void setPrizeTitleTextColor(boolean isBlue) {
        if (isBlue) {
            BaseApp.gContext.getResources().getColor(R.color.unpack_section_title_blue);
        } else {
            BaseApp.gContext.getResources().getColor(R.color.unpack_section_title_yellow);
        }

        mTvPrizeStatusTitleUser.setTextColor(0xFFFFDC84);
        mTvPrizeStatusTitlePresenter.setTextColor(0xFFFFDC84);
        mTvPrizeStatusTitleStatusDes.setTextColor(0xFFFFDC84);
        mTvPrizeStatusTitleDescription.setTextColor(0xFFFFDC84);

        mTvBottomHint.setTextColor(0xFFFFDC84);
        mTvBottomHint2.setTextColor(0xFFFFDC84);
        mTvBottomUser.setTextColor(0xFFFFDC84);
        mTvBottomPresenter.setTextColor(0xFFFFDC84);
    }

    /**
     * As with the titles, the hint, both nicknames and the detail text get the same literal color
     * in either theme.
     */
    private void setPrizeHintTextColor(boolean isBlue) {
        if (isBlue) {
            BaseApp.gContext.getResources().getColor(R.color.unpack_prize_status_hint_blue);
        } else {
            BaseApp.gContext.getResources().getColor(R.color.unpack_prize_status_hint_yellow);
        }

        mTvPrizeStatusHint.setTextColor(0xFFFFDC84);
        mTvPrizeStatusNickUser.setTextColor(0xFFFFDC84);
        mTvPrizeStatusNickPresenter.setTextColor(0xFFFFDC84);
        mTvPrizeStatusDetail.setTextColor(0xFFFFDC84);
    }

    private void setHighPrizeLabels() {
        mPrizeBtnLeftLayout.setBackgroundResource(R.drawable.ic_unpack_btn_bg);
        mPrizeBtnRightLayout.setBackgroundResource(R.drawable.ic_unpack_btn_bg);

        BaseApp.gContext.getString(R.string.unpack_box_high);

        mUnpackBoxButtonLeft.setText(BaseApp.gContext.getString(R.string.unpack_prize_action_x1, ""));
        mUnpackBoxButtonRight.setText(BaseApp.gContext.getString(R.string.unpack_prize_action_x10, ""));
        mTvPrizeCountSendLeft.setText(R.string.unpack_prize_action_count_x20);
        mTvPrizeCountSendRight.setText(R.string.unpack_prize_action_count_x200);
    }

    /**
     * Placeholder avatars are drawn only when the bottom row is visible and its tag is 1, the
     * value setBigRecordViewReal stores when no winner exists. A null tag, meaning no big record
     * rendered yet, or 0, meaning a real winner, leaves the loaded avatars alone.
     */
    private void setPrizeBottomImage(boolean isBlue) {

        if (mPrizeBottomLayout.getVisibility() == GONE) {
            return;
        }
        if (mPrizeBottomLayout.getTag() == null) {
            return;
        } else {
            int tag = (Integer) mPrizeBottomLayout.getTag();
            if (tag == 0) {
                return;
            }
        }

        if (isBlue) {
            mIvBottomUser.setImageResource(R.drawable.ic_unpack_big_r_none_blue);
            mIvBottomPresenter.setImageResource(R.drawable.ic_unpack_big_r_none_blue);
        } else {
            mIvBottomUser.setImageResource(R.drawable.ic_unpack_big_r_none_yellow);
            mIvBottomPresenter.setImageResource(R.drawable.ic_unpack_big_r_none_yellow);
        }
    }


    @Override
    public void isVisibleToUser(boolean isVisibleToUser) {
        if (mUnPackAnimateView != null) {
            mUnPackAnimateView.onVisibleToUserChanged(isVisibleToUser);
        }

        if (isVisibleToUser) {
            boolean hasUnPackNewRecordDot = ServiceCenter2.getService(IUnPackComponent.class).getUnPackModule().hasUnPackDotFlag();
            updateMineNewPrizeRecordDotView(hasUnPackNewRecordDot ? View.VISIBLE : View.GONE);

            refreshStatusActionVisibility();
        }
    }

    @Override
    public void setLayoutVisibility(int visibility) {
        if (mUnPackAnimateView != null) {
            mUnPackAnimateView.onVisibleToUserChanged(visibility == VISIBLE);
        }
        if (visibility == VISIBLE) {
            boolean hasUnPackNewRecordDot = ServiceCenter2.getService(IUnPackComponent.class).getUnPackModule().hasUnPackDotFlag();
            updateMineNewPrizeRecordDotView(hasUnPackNewRecordDot ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void updatePrizeListView(boolean isInit, List<UnPackPrizeItem> allPrizes, List<UnPackPrizeItem> newPrizes) {
        mGiftListView.updateList(mTabPresenter, allPrizes, newPrizes);
    }

    @Override
    public void scrollPrizeListItem() {
        mGiftListView.scrollToLatest();
    }

    @Override
    public void setBoxScoreView(final BoxScore boxScore, final BigRecord bigRecord) {
        if (boxScore == null)
            return;
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            setBoxScoreViewReal(boxScore, bigRecord);
        } else {
            BaseApp.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    setBoxScoreViewReal(boxScore, bigRecord);
                }
            });
        }
    }

    @Override
    public void onNewPrizeRecordCome(PrizeRecord record) {
        if (mUnPackAnimateView != null) {
            mUnPackAnimateView.onReceivePrizeRecord(record);
        }

    }

    @Override
    public void showSendGiftAlert(final String name, int boxPrice, DialogInterface.OnClickListener clickListener) {
        new KiwiAlert.Builder(getUIContext())
                .message(getUIContext().getString(R.string.unpack_prize_send_hint, name, boxPrice))
                .positiveText(getUIContext().getString(R.string.unpack_prize_send_hint_yes))
                .negativeText(getUIContext().getString(R.string.unpack_prize_send_hint_no))
                .listener(clickListener).show();
    }

    @Override
    public void updateMineNewPrizeRecordDotView(int visibility) {
        if (mVMineDot == null)
            return;
        mVMineDot.setVisibility(visibility);
    }

    /**
     * 禁用掉按钮
     */
    @Override
    public void disableGiftSendButton(boolean disableLeft) {
        if (disableLeft) {
            mPrizeBtnLeftLayout.setEnabled(false);
        } else {
            mPrizeBtnRightLayout.setEnabled(false);
        }
    }

    /**
     * 恢复按钮点击状态
     */
    @Override
    public void recoverGiftSendButton() {
        mPrizeBtnLeftLayout.setEnabled(true);
        mPrizeBtnRightLayout.setEnabled(true);
    }

    @Override
    public void updateGiftListWhenPropDownLoadFinished() {
        mGiftListView.refresh();
        updateSendButtonDrawable();
    }

    /**
     * 发送按钮上的礼物图标展示
     */
    public void updateSendButtonDrawable() {
        IPropsComponent propsComponent = ServiceCenter2.getService(IPropsComponent.class);
        Bitmap giftBitmap = propsComponent.getPropsModule().getPropBitmap(20293);
        if (giftBitmap != null) {
            Drawable giftDrawable = new BitmapDrawable(BaseApp.gContext.getResources(), giftBitmap);
            int iconSize = BaseApp.gContext.getResources().getDimensionPixelSize(R.dimen.dp18);
            giftDrawable.setBounds(0, 0, iconSize, iconSize);
            mTvPrizeCountSendLeft.setCompoundDrawables(giftDrawable, null, null, null);
            mTvPrizeCountSendRight.setCompoundDrawables(giftDrawable, null, null, null);
        }
    }

    @Override
    public void setBigRecordViewVisibility(final int visibility) {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            mPrizeBottomLayout.setVisibility(visibility);
        } else {
            BaseApp.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    mPrizeBottomLayout.setVisibility(visibility);
                }
            });
        }
    }

    @Override
    public void setBigRecordCountDownTimeView(int leftSecond, boolean countDownFlag, boolean isHighRewardActive) {
        KLog.debug(TAG, "==========setBigRecordCountDownTimeView:second=%d, justDownTimer=%b, bigMode=%b============", leftSecond, countDownFlag, isHighRewardActive);

        // Zero ends the countdown: the bottom row hides and the card is rerendered from the
        // presenter's score with no big record, so status display returns to the plain box-score
        // views.
        if (leftSecond == 0) {
            mPrizeBottomLayout.setVisibility(View.GONE);
            setBoxScoreViewReal(mTabPresenter.getBoxScore(), null);
            return;
        }

        String time;
        // Pads single digits: 5 gives "05s", 12 gives "12s".
        if (leftSecond < 10) {
            time = "0" + leftSecond + "s";
        } else {
            time = leftSecond + "s";
        }
        // With the flag set the time shows plainly on the status shape; otherwise it shows on the
        // timer shape, enlarged when the high reward is active.
        if (countDownFlag) {
            mTvPrizeStatus.setText(time);
            mTvPrizeStatus.setBackgroundResource(R.drawable.shape_unpack_prize_status);
        } else {
            if (isHighRewardActive) {
                Spannable span = new SpannableString(time);
                Object tag = mTvPrizeStatus.getTag();
                // The span is built once and kept in the view's tag, so each tick reuses it. A
                // first build at a 32px text size gives 32 + 32/4 = 40px.
                if (tag instanceof AbsoluteSizeSpan) {
                    span.setSpan(tag, 0, time.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else {
                    AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan((int) (mTvPrizeStatus.getTextSize() + mTvPrizeStatus.getTextSize() / 4f));
                    span.setSpan(sizeSpan, 0, time.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    mTvPrizeStatus.setTag(sizeSpan);
                }
                mTvPrizeStatus.setText(span);
            } else {
                mTvPrizeStatus.setText(time);
            }
            mTvPrizeStatus.setBackgroundResource(R.drawable.shape_unpack_prize_status_timer);
        }

        // Diversion rendering hides this label, so it is shown again here.
        if (mTvPrizeStatus.getVisibility() == GONE) {
            mTvPrizeStatus.setVisibility(VISIBLE);
        }
        ViewGroup.LayoutParams layoutParams = mTvPrizeStatus.getLayoutParams();
        // The layout params are rewritten only when the width differs, which avoids a layout
        // request on every tick.
        if (layoutParams.width == STATUS_WIDTH_ACTIVE) {
            return;
        }
        layoutParams.width = STATUS_WIDTH_ACTIVE;
        mTvPrizeStatus.setLayoutParams(layoutParams);
    }

    /**
     * Returns early before bindStatusViews has run. A diversion score gets its own view; otherwise
     * the card is built from iStatus, and a non-null big record adds the bottom row. The status
     * kind is then handed to checkPreviousStatus.
     */
    private void setBoxScoreViewReal(BoxScore boxScore, BigRecord bigRecord) {
        if (mTvPrizeStatusTitleDescription == null) {
            KLog.info(TAG, "==========setBoxScoreViewReal return============");
            return;
        }

        if (UnPackStatusDiversionTimer.isDiversionStatus(boxScore)) {
            setStatusDiversionView(boxScore);
            checkPreviousStatus(UnPackConfig.DIVERSION_STATUS);
        } else {
            //没有分流的主播数据
            mTvPrizeStatusTitleUser.setTag(null);
            boolean isBigRecordOn = bigRecord != null;
            UnPackStatusHelper.setSuperGiftIcon(mIvSuperGift, boxScore.iItemType);
            // Status 0 and 1 are inactive; any other value counts as open. When open with a big
            // record, only the title row is updated and the timer label keeps its last state.
            if (boxScore.iStatus == 0 || boxScore.iStatus == 1) {
                setStatusInactiveView(boxScore);
            } else { //开放状态
                if (isBigRecordOn) {
                    setTitleText(boxScore);
                } else {
                    setStatusActiveView(boxScore);
                }
            }
            // Outside diversion the title names, action button and large avatar hide and the
            // super-gift icon shows.
            setTitleViewActiveStatus(false);

            if (isBigRecordOn) {
                String itemName = UnPackStatusHelper.getItemName(bigRecord.iItemType);
                setBigRecordViewReal(bigRecord, itemName);
                // A big record takes precedence over iStatus as the stored kind, so moving between
                // them forces a relayout.
                checkPreviousStatus(UnPackConfig.BIG_RECORD_STATUS);
            } else {
                checkPreviousStatus(boxScore.iStatus);
            }
        }

    }

    /**
     * The formatted line is searched for itemName, and its first occurrence is colored; a uid of 0
     * means no winner yet.
     */
    private void setBigRecordViewReal(BigRecord bigRecord, String itemName) {
        KLog.info(TAG, "==========setBigRecordViewReal============");
        if (bigRecord == null) {
            mPrizeBottomLayout.setVisibility(View.GONE);
            KLog.info(TAG, "==========setBigRecordViewReal return============");
            return;
        }
        mPrizeBottomLayout.setVisibility(View.VISIBLE);
        setNickRelativeViewVisible(false);

        // indexOf finds the start of the item name inside the formatted text, and the span covers
        // exactly its length.
        String statusText = BaseApp.gContext.getString(R.string.unpack_status_bottom_big_r_text, itemName);
        int i = statusText.indexOf(itemName);
        SpannableString spannableString = new SpannableString(statusText);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(PRIZE_STATUS_COLOR);
        spannableString.setSpan(colorSpan, i, i + itemName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        mTvPrizeStatusDetail.setText(spannableString);

        if (bigRecord.lUid == 0) {
            mTvBottomUser.setText(R.string.unpack_status_bottom_text_none);
            mTvBottomPresenter.setText(R.string.unpack_status_bottom_text_none);
            mPrizeBottomLayout.setTag(1);//当没有大奖的时候, 把值变为1
            // The placeholder color follows the presenter's active flag, not the checked tab.
            setPrizeBottomImage(mTabPresenter.isBigBoxScoreActive());
        } else {
            mPrizeBottomLayout.setTag(0);//0代表着有大奖的情况
            // Names are cut by subNickName with a limit of 12; avatars load with the default
            // display options.
            mTvBottomUser.setText(TextHelper.subNickName(bigRecord.getNickName(), 12));
            mTvBottomPresenter.setText(TextHelper.subNickName(bigRecord.getPresenterNickName(), 12));

            ImageLoader2.displayImage(bigRecord.getAvatarUrl(), mIvBottomUser, IViewBind.DisplayOptions.DEFAULT);
            ImageLoader2.displayImage(bigRecord.getPresenterAvatarUrl(), mIvBottomPresenter, IViewBind.DisplayOptions.DEFAULT);
        }
    }

    /**
     * 不同的状态强制刷新视图
     */
    private void checkPreviousStatus(int currentStatus) {
        // The first call finds no Integer tag and only records the kind. Later, a change such as 2
        // to DIVERSION_STATUS forces a relayout of the status views before the new kind is stored.
        Object tag = mPrizeStatusLayout.getTag();
        if (tag instanceof Integer) {
            int previousStatus = (Integer) tag;
            if (previousStatus != currentStatus) {
                KLog.info(TAG, "==checkPreviousStatus->previousStatus:%d, currentStatus:%d==", previousStatus, currentStatus);
                invalidateStatusViews();
            }
        }
        mPrizeStatusLayout.setTag(currentStatus);
    }

    /**
     * 分流状态的视图
     */
    private void setStatusDiversionView(BoxScore boxScore) {
        KLog.info(TAG, "==========setStatusDiversionView============");

        // The uid tag is stored boxed from a long, so equals matches only the same user; in that
        // case nothing is redrawn.
        Object oldUser = mTvPrizeStatusTitleUser.getTag();
        if (oldUser != null && oldUser.equals(boxScore.lUid)) {
            return;
        }
        setNickRelativeViewVisible(false);
        // Shows the title row, action button and large avatar first, so the check below can hide
        // the button again.
        setTitleViewActiveStatus(true);
        //加载头像大头像
        ImageLoader2.displayImage(boxScore.sAvatar, mIvPrizeAvatar, IViewBind.DisplayOptions.DEFAULT);
        mTvPrizeStatus.setVisibility(GONE);
        mTvPrizeStatusTitleUser.setTag(boxScore.lUid);
        mTvPrizeStatusTitleUser.setText(TextHelper.subNickName(boxScore.sNickName, 12));
        mTvPrizeStatusTitleDescription.setText(R.string.unpack_prize_status_at);
        mTvPrizeStatusTitlePresenter.setText(TextHelper.subNickName(boxScore.sPidNickName, 12));
        mTvPrizeStatusTitleStatusDes.setVisibility(View.GONE);
        // Shows the last score, lNewLastScore, formatted by the helper.
        mTvPrizeStatusDetail.setText(BaseApp.gContext.getString(R.string.unpack_prize_status_hint_wait,
                UnPackStatusHelper.formatScoreText(boxScore, boxScore.lNewLastScore)));

        // When the diverted box belongs to the presenter currently on air, the action button
        // hides.
        if (boxScore.lPid == ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid()) {
            //当前主播, 则隐藏按钮
            mBtnStatusAction.setVisibility(GONE);
        }

        mPrizeBottomLayout.setVisibility(GONE);
    }

    private void setStatusInactiveView(BoxScore boxScore) {
        // Without both nicknames the card falls back to the default detail with the nickname row
        // hidden; the status message text and the bottom row are left unchanged on this path.
        if (FP.empty(boxScore.sNickName) || FP.empty(boxScore.sPidNickName)) {
            mTvPrizeStatus.setVisibility(GONE);
            UnPackStatusHelper.setDescriptionText(mTvPrizeStatusTitleDescription, boxScore, boxScore.lNewScore);
            mTvPrizeStatusTitleStatusDes.setVisibility(View.GONE);
            setNickRelativeViewVisible(false);
            mTvPrizeStatusDetail.setText(R.string.unpack_prize_status_default);
            return;
        }

        // Status 0 hides the timer; status 1 shows the next time through setTimedStatusView, which
        // also sets the title text.
        if (boxScore.iStatus == 0) {
            mTvPrizeStatus.setVisibility(GONE);
            UnPackStatusHelper.setDescriptionText(mTvPrizeStatusTitleDescription, boxScore, boxScore.lNewScore);
        } else {
            String time = BaseApp.gContext.getString(R.string.unpack_prize_status_time, boxScore.iNextTime);
            setTimedStatusView(boxScore, time);
        }

        mTvPrizeStatusTitleStatusDes.setText(boxScore.sStatusMsg);
        mTvPrizeStatusNickUser.setText(TextHelper.subNickName(boxScore.sNickName, 12));
        mTvPrizeStatusHint.setText(R.string.unpack_prize_status_at);
        mTvPrizeStatusNickPresenter.setText(TextHelper.subNickName(boxScore.sPidNickName, 12));
        setNickRelativeViewVisible(true);

        StyleSpanBuilder statusSpanBuilder = new StyleSpanBuilder(BaseApp.gContext);
        // The fixed hint is followed by the last score in the highlight color.
        statusSpanBuilder.append(PRIZE_HINT).appendWithColor(UnPackStatusHelper.formatScoreText(boxScore, boxScore.lNewLastScore), PRIZE_STATUS_COLOR);
        mTvPrizeStatusDetail.setText(statusSpanBuilder.build());

        mTvPrizeStatusTitleStatusDes.setVisibility(View.VISIBLE);
        mPrizeBottomLayout.setVisibility(View.GONE);
    }

    /**
     * Uses the active string as timer text; the detail combines the gift name with the current
     * score, lNewScore.
     */
    private void setStatusActiveView(BoxScore boxScore) {
        setTimedStatusView(boxScore, BaseApp.gContext.getString(R.string.unpack_prize_status_active));
        mTvPrizeStatusTitleStatusDes.setVisibility(View.VISIBLE);

        setNickRelativeViewVisible(false);

        String scoreText = BaseApp.gContext.getString(R.string.unpack_prize_status_action_now,
                boxScore.sGiftName, UnPackStatusHelper.formatScoreText(boxScore, boxScore.lNewScore));
        mTvPrizeStatusDetail.setText(scoreText);
    }

    /**
     * @param activeStatus 是否为分流状态
     */
    private void setTitleViewActiveStatus(boolean activeStatus) {
        mTvPrizeStatusTitleUser.setVisibility(activeStatus ? View.VISIBLE : View.GONE);
        mTvPrizeStatusTitlePresenter.setVisibility(activeStatus ? View.VISIBLE : View.GONE);
        mBtnStatusAction.setVisibility(activeStatus ? View.VISIBLE : View.GONE);

        mIvPrizeAvatar.setVisibility(activeStatus ? View.VISIBLE : View.GONE);
        mIvSuperGift.setVisibility(activeStatus ? View.GONE : View.VISIBLE);
    }

    private void setNickRelativeViewVisible(boolean isVisible) {
        mTvPrizeStatusNickUser.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        mTvPrizeStatusHint.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        mTvPrizeStatusNickPresenter.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    private void setTitleText(BoxScore boxScore) {
        mTvPrizeStatusTitleStatusDes.setVisibility(View.VISIBLE);
        mTvPrizeStatusTitleStatusDes.setText(boxScore.sStatusMsg);
        UnPackStatusHelper.setDescriptionText(mTvPrizeStatusTitleDescription, boxScore, boxScore.lNewScore);
    }

    /**
     * Only iStatus 2 gets the narrower active width and active shape; every other status gets
     * STATUS_WIDTH_ACTIVE_NO and the plain status shape.
     */
    private void setStatusText(BoxScore boxScore, String text) {
        int width;
        int drawable;
        if (boxScore.iStatus == 2) {
            width = STATUS_WIDTH_ACTIVE;
            drawable = R.drawable.shape_unpack_prize_status_active;
        } else {
            width = STATUS_WIDTH_ACTIVE_NO;
            drawable = R.drawable.shape_unpack_prize_status;
        }

        mTvPrizeStatus.setVisibility(View.VISIBLE);
        mTvPrizeStatus.setBackgroundResource(drawable);
        mTvPrizeStatus.setText(text);

        ViewGroup.LayoutParams layoutParams = mTvPrizeStatus.getLayoutParams();
        // Skips setLayoutParams when the width already matches, avoiding a needless layout pass.
        if (layoutParams.width == width) { //不用设置
            return;
        }

        layoutParams = mTvPrizeStatus.getLayoutParams();
        layoutParams.width = width;
        mTvPrizeStatus.setLayoutParams(layoutParams);
    }

    /**
     * The title text is set first, then the timer label.
     */
    private void setTimedStatusView(BoxScore boxScore, String statusText) {
        setTitleText(boxScore);
        setStatusText(boxScore, statusText);
    }

    /**
     * Silently skips before initView or before the presenter has a score.
     */
    private void refreshStatusActionVisibility() {
        int visibility;
        if (null == mBtnStatusAction || mTabPresenter == null) {
            return;
        }
        BoxScore score = mTabPresenter.getBoxScore();
        if (null == score) {
            return;
        }
        // Visible only while iRemainTime is nonzero and the box belongs to another presenter:
        // iRemainTime 30 with a matching lPid gives GONE, and 0 gives GONE whatever the lPid.
        visibility = score.iRemainTime != 0 && score.lPid != ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid() ? View.VISIBLE : View.GONE;
        if (visibility != View.VISIBLE) {
            mBtnStatusAction.setVisibility(View.GONE);
        } else {
            // setVisibility is called only on an actual change.
            if (mBtnStatusAction.getVisibility() != View.VISIBLE) {
                mBtnStatusAction.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 状态栏强制刷新
     */
    private void invalidateStatusViews() {
        mTvPrizeStatusTitleDescription.requestLayout();
        mTvPrizeStatusTitleDescription.invalidate();

        mIvPrizeAvatar.requestLayout();
        mIvPrizeAvatar.invalidate();

        mTvPrizeStatusDetail.requestLayout();
        mTvPrizeStatusDetail.invalidate();

        mPrizeBottomLayout.requestLayout();
        mPrizeBottomLayout.invalidate();
    }

}
