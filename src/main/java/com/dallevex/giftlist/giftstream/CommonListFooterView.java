/*
 * Footer for a load-more list that shows one of three states: a spinning progress icon while
 * loading, a tips text once everything is loaded, or neither while waiting for a tap. Every
 * constructor inflates the footer layout into itself through initViews, and setLoadTips sets the
 * text shown in the loaded-all state.
 */
package com.dallevex.giftlist.giftstream;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.duowan.live.common.widget.BaseFooterView;
import com.dallevex.giftlist.R;

public class CommonListFooterView extends BaseFooterView {

    public ImageView mIvProgress;
    public TextView mTvLoadAllTips;

    public CommonListFooterView(Context context) {
        super(context);
        initViews();
    }

    public CommonListFooterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public CommonListFooterView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews();
    }

    /**
     * Final, so the call from every constructor cannot reach a subclass override.
     */
    public final void initViews(){
        View footerView = LayoutInflater.from(getContext()).inflate(R.layout.view_common_list_footer, this);
        mIvProgress = (ImageView) footerView.findViewById(R.id.iv_refresh_icon);
        mTvLoadAllTips = (TextView) footerView.findViewById(R.id.tv_list_more_tips);
    }

    /**
     * 设置加载提示语
     */
    public void setLoadTips(String title){
        mTvLoadAllTips.setText(title);
    }

    @Override
    public void onClickToLoad() {
        mTvLoadAllTips.setVisibility(GONE);
        mIvProgress.setVisibility(GONE);
    }

    @Override
    public void onLoadAll() {
        mTvLoadAllTips.setVisibility(VISIBLE);
        mIvProgress.setVisibility(GONE);
    }

    @Override
    public void onLoading() {
        mTvLoadAllTips.setVisibility(GONE);
        mIvProgress.setVisibility(VISIBLE);
        ((AnimationDrawable)(mIvProgress.getDrawable())).start();
    }
}
