/*
 * Abstract base view for a paged gift-stream ranking list that switches between a progress
 * spinner, the list content, an error page with retry and an empty page. init inflates the layout,
 * binds the views, wires the refresh and retry buttons, builds the list adapter and footer, then
 * shows progress and calls requestData. Subclasses supply paging, the empty text and the refresh
 * action; a refresh load on the list calls requestData and a load-more calls requestPagerData. The
 * tool flag switches the empty icon's size and image and the background colours.
 */
package com.dallevex.giftlist.giftstream;

import android.content.Context;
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
import com.dallevex.giftlist.R;

import app.core.DensityUtil;
import app.core.NetworkUtils;
import app.core.ToastUtil;

/**
 * 公用礼物流排行榜
 */

public abstract class BaseGiftStreamListContainer extends BaseViewContainer<GiftStreamPresenter> {
    public GiftStreamListAdapter mAdapter;
    public LoadMoreListView mListView;
    public View mProgressView;
    public CommonListFooterView footerView;
    public View mContentView;
    public TextView mRefreshTv;
    public View mErrorView;
    public TextView mRetryTv;
    public LinearLayout mEmptyView;
    public ImageView mIvEmptyView;
    public TextView mTvEmptyView;
    /**
     * Tool-mode flag read by updateBgStyle in init and stored by setIsTool.
     */
    public boolean  mIsTool;  //悬浮窗提示符

    public BaseGiftStreamListContainer(Context context) {
        super(context);
    }

    public BaseGiftStreamListContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseGiftStreamListContainer(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Must run after init binds mListView. The footer is created before setLoaderTip because that
     * method writes into it, and the adapter made here is the one updateBgStyle later touches.
     */
    private void initListView(){
        footerView = new CommonListFooterView(getContext());
        setLoaderTip();
        mAdapter = new GiftStreamListAdapter(getContext());
        mListView.setFooterView(footerView);
        mListView.setAdapter(mAdapter);
        mListView.setOnLoadListener(new LoadMoreListView.OnLoadListener() {
            @Override
            public void onLoad(boolean isRefresh) {
                // isRefresh true restarts with a full request; false asks the subclass for the
                // next page.
                if (isRefresh) {
                    requestData();
                }else{
                    requestPagerData();
                }
            }
        });
    }

    @Override
    public void init() {
        // In the layout editor nothing is inflated or requested, so every view field stays null.
        if (isInEditMode()) {
            return;
        }
        LayoutInflater.from(getContext()).inflate(R.layout.view_base_gift_stream_list, this, true);
        mProgressView = findViewById(R.id.progress);
        mContentView = findViewById(R.id.content_view);
        mRefreshTv = (TextView) findViewById(R.id.tv_refresh);

        mListView = (LoadMoreListView) findViewById(R.id.contribution_list);
        mErrorView = findViewById(R.id.contribution_error_page);
        mRetryTv = (TextView) findViewById(R.id.tv_error_page_retry);
        mEmptyView = (LinearLayout) findViewById(R.id.anchor_contribution_empty);
        mIvEmptyView = (ImageView) findViewById(R.id.iv_week_star_empty);
        mTvEmptyView = (TextView) findViewById(R.id.tv_week_star_empty);
        // Subclasses return a string resource id, which setText resolves to the empty-page text.
        mTvEmptyView.setText(getEmptyStrResId());
        mRefreshTv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no network the button stays visible and only a toast is shown, so the user
                // can tap again.
                if (!NetworkUtils.isNetworkAvailable(getContext())) {
                    ToastUtil.show(R.string.network_failed_try_again);
                    return;
                }
                mRefreshTv.setVisibility(GONE);
                clickRefresh();
            }
        });
        mRetryTv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                //在接口调用前显示progress
                showProgress();
                // Hiding the content, empty and error views leaves only the spinner showing while
                // the request runs.
                mContentView.setVisibility(GONE);
                mEmptyView.setVisibility(GONE);
                mErrorView.setVisibility(GONE);
                requestData();
            }
        });
        // initListView must come before updateBgStyle, which dereferences mAdapter and would throw
        // a NullPointerException if the adapter were not yet built.
        initListView();
        updateBgStyle(mIsTool);
        showProgress();
        requestData();
    }

    public abstract void requestPagerData();

    /**
     * 重置加载提示
     */
    public void setLoaderTip() {
        footerView.setLoadTips(ArkValue.gContext.getString(R.string.loading));
    }

    //加载progress
    public void showProgress(){
        // Rotates a full turn about the view's centre every 1000 ms at constant speed; repeat
        // count -1 keeps it going until stopProgress clears it. A new animation object is built on
        // each call.
        RotateAnimation loadingAnimationQ = new RotateAnimation(0.0F, 360.0F, Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
        loadingAnimationQ.setDuration(1000L);
        loadingAnimationQ.setInterpolator(new LinearInterpolator());
        loadingAnimationQ.setRepeatCount(-1);
        loadingAnimationQ.setRepeatMode(Animation.RESTART);
        if (mProgressView != null) {
            mProgressView.setAnimation(loadingAnimationQ);
            mProgressView.setVisibility(VISIBLE);
        }
        loadingAnimationQ.start();
    }

    //停止progress
    public void stopProgress(){
        if (mProgressView != null) {
            mProgressView.setVisibility(GONE);
            // Clearing the animation ends the endless rotation set by showProgress.
            mProgressView.setAnimation(null);
        }
    }

    //显示刷新的提示符
    public void showRefreshTv(){
            mContentView.setVisibility(VISIBLE);
            mRefreshTv.setVisibility(VISIBLE);
    }

    public void scrollTop(){
        // Posting to the main handler runs the scroll on the main thread after anything already
        // queued there.
        ArkValue.gMainHandler.post(new Runnable() {
            @Override
            public void run() {
                mListView.scrollTop();
            }
        });
    }

    /**
     * 根据是否是工具箱进行样式的切换
     * @param isTool
     */
    public void setIsTool(boolean isTool){
        // Before init binds the views this returns at once, without storing the flag.
        if(mIvEmptyView==null) return;
        this.mIsTool = isTool;
        if(isTool){
            ViewGroup.LayoutParams layoutParams = mIvEmptyView.getLayoutParams();
            // In tool mode the empty icon is fixed at 70 dp square, converted to pixels; otherwise
            // it sizes to its drawable.
            layoutParams.width = DensityUtil.dip2px(70.0F);
            layoutParams.height = DensityUtil.dip2px(70.0F);
            mIvEmptyView.setImageResource(R.drawable.ic_anchor_empty_tool);
        }else {
            ViewGroup.LayoutParams layoutParams = mIvEmptyView.getLayoutParams();
            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            mIvEmptyView.setImageResource(R.drawable.anchor_empty_icon);
        }
        updateBgStyle(mIsTool);
    }
    /**
     * 切换背景风格
     * @param isTool
     */
    public void updateBgStyle(boolean isTool){
        // In tool mode only the adapter gets the dark flag. The refresh text and progress
        // backgrounds are restyled only when isTool is false, so switching back to tool mode keeps
        // the last non-tool colours.
        mAdapter.setDarkBg(isTool);
        if(!isTool){
            mRefreshTv.setBackgroundColor(0xFF6C82E8);
            mRefreshTv.setTextColor(0xFF666666);
            mProgressView.setBackgroundResource(R.drawable.loading_q_bg);
        }
    }

    @Override
    public GiftStreamPresenter createPresenter() {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Paired with the unregister call in onDestroy.
        ArkUtils.register(this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        ArkUtils.unregister(this);
    }

    public abstract int getEmptyStrResId();

    public abstract void clickRefresh();
}
