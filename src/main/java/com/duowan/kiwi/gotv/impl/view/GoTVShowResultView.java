/*
 * Shows a list of award results, or an empty-state message, using award info pushed from the GoTV
 * module. initView inflates the layout into this frame, attaches a GoTVShowResultAdapter to the
 * list and makes one child call setOnTVStatus2(true) on the module when clicked. The view
 * subscribes to award info while attached to a window and unsubscribes on detach. Each pushed
 * value goes through updateAwardInfo, which switches between the list and the empty text.
 */
package com.duowan.kiwi.gotv.impl.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.duowan.HUYA.OnTVAwardInfo;
import com.duowan.HUYA.OnTVUserAwardInfo;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.bind.ViewBinder;
import com.duowan.kiwi.gotv.api.IGoTVComponent;
import com.duowan.kiwi.gotv.impl.adapter.GoTVShowResultAdapter;
import com.dallevex.mtp.utils.FP;

import java.util.ArrayList;

import app.core.ServiceCenter2;

public class GoTVShowResultView extends FrameLayout {
    public RecyclerView mGoTVShowResultList;
    public GoTVShowResultTitleView mGoTVShowResultTitleView;
    public TextView mEmptyView;
    public GoTVShowResultAdapter mResultAdapter;

    public GoTVShowResultView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public GoTVShowResultView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public GoTVShowResultView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * All three constructors call this, so the child fields and the adapter are set before any
     * award binding can deliver data.
     */
    public final void initView(Context context) {
        LayoutInflater.from(context).inflate(2131493858, this);
        mEmptyView = findViewById(2131297916);
        mGoTVShowResultTitleView = findViewById(2131298741);
        mGoTVShowResultList = findViewById(2131298740);
        mGoTVShowResultList.setLayoutManager(new LinearLayoutManager(context));
        mResultAdapter = new GoTVShowResultAdapter(context);
        mGoTVShowResultList.setAdapter(mResultAdapter);
        findViewById(2131303047).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ServiceCenter2.getService(IGoTVComponent.class).getModule().setOnTVStatus2(true);
            }
        });
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Paired with the unbind in onDetachedFromWindow, so a view that is attached again
        // subscribes again.
        bindAwardInfo();
    }

    @Override
    public void onDetachedFromWindow() {
        // The unbind happens before the super call, while the view is still attached.
        unbindAwardInfo();
        super.onDetachedFromWindow();
    }

    public final void bindAwardInfo() {
        ServiceCenter2.getService(IGoTVComponent.class).getModule().bindResultAwardInfo(this, new ViewBinder<GoTVShowResultView, OnTVAwardInfo>() {
            @Override
            public boolean bindView(GoTVShowResultView viewHolder, OnTVAwardInfo newValue) {
                // Every pushed value, null included, goes to updateAwardInfo, and the binder
                // always gets false back.
                updateAwardInfo(newValue);
                return false;
            }
        });
    }

    public final void unbindAwardInfo() {
        ServiceCenter2.getService(IGoTVComponent.class).getModule().unbindResultAwardInfo(this);
    }

    public void setVisible(boolean visible) {
        setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void updateAwardInfo(OnTVAwardInfo info) {
        // Null info and an empty vInfo list are handled alike: the empty state is shown and the
        // title is hidden. Only a non-empty list shows the rows and the title.
        if (info != null && !FP.empty(info.vInfo)) {
            ArrayList<OnTVUserAwardInfo> onTVUserAwardInfos = info.vInfo;
            endRefresh(onTVUserAwardInfos);
            mGoTVShowResultTitleView.setVisibility(VISIBLE);
        } else {
            showEmptyState();
            mGoTVShowResultTitleView.setVisibility(GONE);
        }
    }

    private void endRefresh(ArrayList<OnTVUserAwardInfo> list) {
        mEmptyView.setVisibility(View.GONE);
        mGoTVShowResultList.setVisibility(View.VISIBLE);
        // The adapter receives the same list object that info holds.
        mResultAdapter.setResultData(list);
    }

    private void setEmptyTextResId(int resId) {
        mGoTVShowResultList.setVisibility(View.GONE);
        // The text is resolved through the application context held by BaseApp, not this view's
        // own context.
        mEmptyView.setText(BaseApp.gContext.getString(resId));
        mEmptyView.setVisibility(View.VISIBLE);
    }

    public final void showEmptyState() {
        // The message depends on connectivity at the moment of the call: one text when the network
        // is unavailable, another when it is available but there is nothing to show.
        if (!ArkUtils.networkAvailable()) {
            setEmptyTextResId(2131824796);
        } else {
            setEmptyTextResId(2131822180);
        }
    }
}
