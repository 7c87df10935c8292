/*
 * Provides the shared screen for an income stream list. It inflates a layout holding a loading
 * spinner, a list with a load-more footer, an error panel with a retry button, an empty panel and
 * a refresh tip, and it wires their clicks. init binds the views, installs the list adapter and
 * applies the background style, then shows the spinner and calls requestData. Subclasses supply
 * the empty-text resource, the first-page and next-page requests and the refresh action, and the
 * list's pull and load-more callbacks route into those requests. The view methods here only toggle
 * visibility and styling; the subclass decides which panel to show after a response.
 */
package com.dallevex.giftlist.income;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.live.common.framework.BaseViewContainer;
import com.duowan.live.common.widget.LoadMoreListView;
import com.dallevex.giftlist.giftstream.CommonListFooterView;
import com.dallevex.liveconfig.api.LiveProperties;

import app.core.DensityUtil5;
import app.core.NetworkUtils2;
import app.core.ToastUtil3;

/**
 * @description : 基础的礼物流水列表
 */

public abstract class BaseIncomeStreamListContainer extends BaseViewContainer<IncomeStreamPresenter> {
    public TextView mRetryTv;
    public View mProgressView;
    public View mContentView;
    public TextView mRefreshTv;
    public LinearLayout mEmptyView;
    public ImageView mIvEmptyView;
    public TextView mTvEmptyView;
    public TextView mTvIcomeTips;
    public LoadMoreListView mListView;
    public CommonListFooterView footerView;
    public View mErrorView;
    public IncomeStreamListAdapter mAdapter;
    /**
     * Tool mode flag, false until setIsTool stores it; updateBgStyle restyles only when it is
     * false.
     */
    public boolean mIsTool;


    /**
     * String resource shown in the empty panel, read once during init.
     */
    public abstract int getEmptyStrResId();

    public BaseIncomeStreamListContainer(Context context) {
        super(context);
    }

    public BaseIncomeStreamListContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseIncomeStreamListContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public IncomeStreamPresenter createPresenter() {
        // Returns no presenter, so mBasePresenter stays null unless a subclass overrides this;
        // IncomeStreamContainer supplies a real one.
        return null;
    }

    @Override
    public void init() {
        // In the layout editor nothing is inflated or bound, so every view field stays null.
        if (isInEditMode()) {
            return;
        }
        // Attaches the inflated layout directly to this container, so the findViewById calls below
        // search it.
        LayoutInflater.from(getContext()).inflate(R.layout.gift_stream_container_layout, this, true);
        mProgressView = findViewById(R.id.loading_circle);
        mContentView = findViewById(R.id.id_content);
        mRefreshTv = (TextView) findViewById(R.id.id_refresh);
        mListView = (LoadMoreListView) findViewById(R.id.rank_list);
        mErrorView = findViewById(R.id.id_error);
        mRetryTv = (TextView) findViewById(R.id.id_retry);
        mEmptyView = (LinearLayout) findViewById(R.id.id_empty);
        mIvEmptyView = (ImageView) findViewById(R.id.id_iv_empty);

        mTvEmptyView = (TextView) findViewById(R.id.id_tv_empty);
        mTvEmptyView.setText(getEmptyStrResId());

        mTvIcomeTips = (TextView) findViewById(R.id.tv_icome_tips);

        // The income tip text depends on whether gold-bean amounts are enabled.
        if (LiveProperties.enableGoldBean.get()) {
            mTvIcomeTips.setText(R.string.icome_tips_gold_bean);
        } else {
            mTvIcomeTips.setText(R.string.icome_tips_gold);
        }

        mRefreshTv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // When offline, only a toast shows and the refresh tip stays visible so the user
                // can tap again.
                if (!NetworkUtils2.isNetworkAvailable(getContext())) {
                    ToastUtil3.showToast(R.string.live_web_func_network_err);
                    return;
                }
                mRefreshTv.setVisibility(GONE);
                clickRefresh();
            }
        });
        mRetryTv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Retry restarts from the loading state: the spinner is on and all three result
                // panels are hidden until switchUI picks one after the response.
                showProgress();
                mContentView.setVisibility(GONE);
                mEmptyView.setVisibility(GONE);
                mErrorView.setVisibility(GONE);
                requestData();
            }
        });
        // The adapter must exist before requestData below, since responses are written into it.
        initListView();

        // On a first init mIsTool is still false, because setIsTool returns early while
        // mIvEmptyView is unbound, so the non-tool style is applied here.
        updateBgStyle(mIsTool);

        showProgress();
        requestData();
    }


    private void initListView() {

        // The footer must be created before setLoaderTip, which writes into it.
        footerView = new CommonListFooterView(getContext());
        setLoaderTip();
        mAdapter = new IncomeStreamListAdapter(getContext());
        mListView.setFooterView(footerView);
        mListView.setAdapter(mAdapter);
        mListView.setOnLoadListener(new LoadMoreListView.OnLoadListener() {
            @Override
            public void onLoad(boolean isRefresh) {
                // A refresh reloads the first page; otherwise the next page is requested for
                // appending.
                if (isRefresh) {
                    requestData();
                } else {
                    requestPagerData();
                }
            }
        });

    }

    public abstract void requestPagerData();

    @Override
    public void onCreate() {
        super.onCreate();
        // Registers for event delivery; onDestroy unregisters.
        ArkUtils.register(this);
    }

    @Override
    public void onDestroy() {
        ArkUtils.unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public void scrollTop() {
        // Posted to the main handler so the scroll runs after the current main-thread work, such
        // as the requestData call made just before it in clickRefresh.
        ArkValue.gMainHandler.post(new Runnable() {
            @Override
            public void run() {
                mListView.scrollTop();
            }
        });
    }

    public abstract void clickRefresh();

    public void setIsTool(boolean isTool) {
        // Before init binds the views this call does nothing, not even storing the flag.
        if (mIvEmptyView == null) {
            return;
        }
        mIsTool = isTool;
        // Tool mode uses a fixed 70 dp square icon; otherwise the icon wraps its own size.
        if (isTool) {
            ViewGroup.LayoutParams layoutParams = mIvEmptyView.getLayoutParams();
            layoutParams.width = DensityUtil5.dip2px(70.0f);
            layoutParams.height = DensityUtil5.dip2px(70.0f);
            mIvEmptyView.setImageResource(R.drawable.icon_gift_stream_bg);
        } else {
            ViewGroup.LayoutParams layoutParams = mIvEmptyView.getLayoutParams();
            layoutParams.width = LayoutParams.WRAP_CONTENT;
            layoutParams.height = LayoutParams.WRAP_CONTENT;
            mIvEmptyView.setImageResource(R.drawable.bg_nodata);
        }
        updateBgStyle(mIsTool);
    }

    /**
     * 设置列表底部的加载提示
     */
    public void setLoaderTip() {
        footerView.setLoadTips(ArkValue.gContext.getString(R.string.statistic_rank_list_foot_tip));
    }


    public void showProgress() {
        // A fresh animation on each call: one full turn about the view's center every 1000 ms at
        // linear speed, repeating until stopProgress clears it.
        RotateAnimation mPortraitAnim = new RotateAnimation(0.0f, 360f, Animation.RELATIVE_TO_SELF,
                0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        mPortraitAnim.setDuration(1000);
        mPortraitAnim.setInterpolator(new LinearInterpolator());
        mPortraitAnim.setRepeatCount(Animation.INFINITE);
        mPortraitAnim.setRepeatMode(Animation.RESTART);
        if (null != mProgressView) {
            mProgressView.setAnimation(mPortraitAnim);
            mProgressView.setVisibility(VISIBLE);
        }
        mPortraitAnim.start();
    }

    /**
     * Makes the content area visible before showing the tip, so the tip has a visible parent area.
     */
    public void showRefreshTv() {
        mContentView.setVisibility(View.VISIBLE);
        updateBgStyle(mIsTool);
        mRefreshTv.setVisibility(VISIBLE);
    }

    /**
     * Clearing the animation as well as hiding the view stops the infinite rotation.
     */
    public void stopProgress() {
        if (null != mProgressView) {
            mProgressView.setVisibility(GONE);
            mProgressView.setAnimation(null);
        }
    }

    public void updateBgStyle(boolean isTool) {
        // Only the non-tool style sets the tip's color, HTML-formatted text and background, plus
        // the spinner background; in tool mode these views keep whatever they already have.
        if (!isTool) {
            mRefreshTv.setTextColor(getContext().getResources().getColor(R.color.primary));
            mRefreshTv.setText(Html.fromHtml(getContext().getResources().getString(R.string.base_stat_rank_list_refresh)));
            mRefreshTv.setBackgroundResource(R.drawable.gift_stream_refresh_dymic);

            mProgressView.setBackgroundResource(R.drawable.press_effect_circle);
        }
    }
}
