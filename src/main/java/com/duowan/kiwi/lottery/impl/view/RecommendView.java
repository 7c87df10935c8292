/*
 * Shows a recommendation list supplied by the lottery module. On attach it registers a ViewBinder
 * with ILotteryModule, and each update switches between the RecyclerView filled by
 * RecommendViewAdapter and an empty-state text. On detach it unregisters the view. Each
 * constructor calls initViews itself, since none chains to another.
 */
package com.duowan.kiwi.lottery.impl.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.duowan.ark.app.BaseApp;
import com.duowan.ark.bind.ViewBinder;
import com.duowan.kiwi.lottery.api.ILotteryModule;
import com.duowan.kiwi.lottery.impl.adapter.RecommendViewAdapter;
import com.dallevex.mtp.utils.FP;

import java.util.ArrayList;

import app.core.ServiceCenter2;

/**
 * 推荐列表
 */
public class RecommendView extends LinearLayout {

    public RecyclerView mLotteryRecommendList;
    public TextView mLotteryRecommendText;

    public RecommendViewAdapter mRecommendViewAdapter;

    public RecommendView(Context context) {
        super(context);
        initViews(context);
    }

    public RecommendView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public RecommendView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    /**
     * Hides the empty text, shows the list and hands the strings to the adapter; it is reached
     * only from bindRecommend with a non-empty list.
     */
    private void showRecommendList(@NonNull ArrayList<String> recommends) {
        mLotteryRecommendText.setVisibility(GONE);
        mLotteryRecommendList.setVisibility(VISIBLE);
        mRecommendViewAdapter.updateRecommends(recommends);
    }

    public final void showEmptyView() {
        mLotteryRecommendList.setVisibility(GONE);
        mLotteryRecommendText.setVisibility(VISIBLE);
    }

    public final void initViews(Context context) {
        LayoutInflater.from(context).inflate(2131494954, this);
        setOrientation(VERTICAL);
        mLotteryRecommendList = findViewById(2131300388);
        mLotteryRecommendText = findViewById(2131300389);

        // The layout manager is built with the application context BaseApp.gContext rather than
        // the context passed to the constructor.
        mLotteryRecommendList.setLayoutManager(new LinearLayoutManager(BaseApp.gContext, LinearLayoutManager.VERTICAL, false));
        mRecommendViewAdapter = new RecommendViewAdapter();
        mLotteryRecommendList.setAdapter(mRecommendViewAdapter);
    }

    public final void bindRecommend() {
        ServiceCenter2.getService(ILotteryModule.class).bindLotteryRecommend(this, new ViewBinder<RecommendView, ArrayList<String>>() {
            @Override
            public boolean bindView(RecommendView recommendView, ArrayList<String> recommends) {
                // An empty list shows the empty text and leaves the adapter holding, hidden,
                // whatever it last received.
                if (FP.empty(recommends)) {
                    showEmptyView();
                } else {
                    showRecommendList(recommends);
                }
                return false;
            }
        });
    }

    public final void unbindRecommend() {
        ServiceCenter2.getService(ILotteryModule.class).unbindLotteryRecommend(this);
    }

    /**
     * Binding here after super, and unbinding before super on detach, pairs every registration
     * with an unbind call across repeated attach and detach cycles.
     */
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        bindRecommend();
    }

    @Override
    public void onDetachedFromWindow() {
        unbindRecommend();
        super.onDetachedFromWindow();
    }
}
