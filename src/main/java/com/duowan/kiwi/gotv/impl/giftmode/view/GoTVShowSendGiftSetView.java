/*
 * A grid or list of gift packages that the user picks from. The adapter and layout manager are
 * chosen once at inflation from the accompany-mode flag, and updateAdapter can later switch them
 * one way to the accompany list. While attached, the view is bound to the module's
 * OnTVSettingInfo, so each update replaces the items and clears the selection. onVisibleToUser
 * reloads the current info but keeps the selection. Item clicks from the gift adapter are
 * forwarded to the single OnGiftSelectListener that the owner sets.
 */
package com.duowan.kiwi.gotv.impl.giftmode.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.duowan.HUYA.OnTVItemPackage;
import com.duowan.HUYA.OnTVSettingInfo;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.bind.ViewBinder;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.gotv.api.IGoTVComponent;
import com.duowan.kiwi.gotv.impl.adapter.BaseGoTVShowAdapter;
import com.duowan.kiwi.gotv.impl.adapter.GoTVShowAccompanyAdapter;
import com.duowan.kiwi.gotv.impl.adapter.GoTVShowSendGiftSetAdapter;
import com.dallevex.live.utils.recyclerview.GridSpacingItemDecoration;
import com.dallevex.mtp.utils.DensityUtil;

import app.core.ServiceCenter2;

public class GoTVShowSendGiftSetView extends RelativeLayout {
    public RecyclerView mSendGiftList;
    public BaseGoTVShowAdapter mSendGiftAdapter;
    public OnGiftSelectListener mOnGiftSelectListener;

    public GoTVShowSendGiftSetView(Context context) {
        super(context);
        initView(context);
    }

    public GoTVShowSendGiftSetView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public GoTVShowSendGiftSetView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public final void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.go_tv_show_send_gift_set_view, this);

        mSendGiftList = findViewById(R.id.rcv_send_gift_list);

        // The mode is read only here, at inflation; a later switch into accompany mode depends on
        // updateAdapter being called.
        if (ServiceCenter2.getService(IGoTVComponent.class).getModule().isAccompanyMode()) {
            mSendGiftAdapter = new GoTVShowAccompanyAdapter(context);
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            mSendGiftList.setLayoutManager(layoutManager);
        } else {
            // Four columns with 9dp spacing. The decoration and the layout manager both use 4, so
            // keep them equal when changing the column count.
            mSendGiftList.setLayoutManager(new GridLayoutManager(context, 4, RecyclerView.VERTICAL, false));
            mSendGiftList.addItemDecoration(new GridSpacingItemDecoration(4, DensityUtil.dip2px(BaseApp.gContext, 9f), false));

            GoTVShowSendGiftSetAdapter adapter = new GoTVShowSendGiftSetAdapter(context);
            // The adapter reports a selection as the old and new adapter positions, so only the
            // two affected cells are restyled instead of rebinding the whole list.
            adapter.setOnGiftSelectedListener(new GoTVShowSendGiftSetAdapter.OnGiftSelectedListener() {
                @Override
                public void onGiftSelected(int oldPosition, int newPosition) {
                    // findViewByPosition takes an adapter position, so a position that is
                    // scrolled out or not laid out gives null and is skipped.
                    GoTVShowGiftView oldView = (GoTVShowGiftView) mSendGiftList.getLayoutManager().findViewByPosition(oldPosition);
                    GoTVShowGiftView newView = (GoTVShowGiftView) mSendGiftList.getLayoutManager().findViewByPosition(newPosition);
                    if (oldView != null) {
                        oldView.setSelectedPosition(false);
                    }
                    if (newView != null) {
                        newView.setSelectedPosition(true);
                    }
                }

                @Override
                public void onGiftClick(View view, int position, OnTVItemPackage item) {
                    // Clicks are passed on with the clicked item; if no listener has been set yet,
                    // the click is only logged.
                    if (mOnGiftSelectListener != null) {
                        mOnGiftSelectListener.onGiftItemSelected(view, position, item);
                    } else {
                        KLog.info("GoTVShowSendGiftSetView is null");
                    }
                }
            });
            mSendGiftAdapter = adapter;
        }

        mSendGiftList.setAdapter(mSendGiftAdapter);
    }


    /**
     * 绑定礼物属性
     */
    public final void bindTVSettingInfo() {
        // Each new OnTVSettingInfo delivered through this binding replaces the list and clears the
        // selected position.
        ServiceCenter2.getService(IGoTVComponent.class).getModule()
                .bindOnTVSettingInfo(this, new ViewBinder<GoTVShowSendGiftSetView, OnTVSettingInfo>() {
            @Override
            public boolean bindView(GoTVShowSendGiftSetView view, OnTVSettingInfo newValue) {
                updateSendGiftAdapter(newValue, true);
                return false;
            }
        });
    }

    public final void unbindTVSettingInfo() {
        ServiceCenter2.getService(IGoTVComponent.class).getModule().unbindOnTVSettingInfo(this);
    }

    /**
     * 通过setting监听回调，更新列表数据
     */
    public final void updateSendGiftAdapter(final OnTVSettingInfo info, boolean clearSelectedPos) {
        // A null info passes null to the adapter, so how an empty list is shown is left to
        // updateTVItemPackage.
        if (info != null) {
            mSendGiftAdapter.updateTVItemPackage(info.vPack, clearSelectedPos);
        } else {
            mSendGiftAdapter.updateTVItemPackage(null, clearSelectedPos);
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Bound on each attach and paired with the unbind in onDetachedFromWindow, so setting
        // updates arrive only while the view is in a window.
        bindTVSettingInfo();
    }

    @Override
    public void onDetachedFromWindow() {
        // Unbinds before the parent detaches, so setting updates stop before teardown.
        unbindTVSettingInfo();
        super.onDetachedFromWindow();
    }

    public void onVisibleToUser() {
        KLog.info("GoTVShowSendGiftSetView", "onVisibleToUser");
        // Reloads from the module's current info with clearSelectedPos false, so a choice made
        // earlier survives the panel becoming visible again.
        updateSendGiftAdapter(ServiceCenter2.getService(IGoTVComponent.class).getModule().getOnTVSettingInfo(), false);
    }

    /**
     * Only one listener is held; setting another replaces it.
     */
    public void setOnGiftSelectListener(OnGiftSelectListener listener) {
        this.mOnGiftSelectListener = listener;
    }

    public interface OnGiftSelectListener {
        void onGiftItemSelected(View view, int position, OnTVItemPackage otvip);
    }

    public void updateAdapter() {
        // Acts only when the adapter is not already the accompany one; otherwise nothing changes.
        // On a switch, the list moves to a vertical layout with a new accompany adapter and is
        // filled at once from the current info with the selection cleared, so the new adapter
        // shows the current items right away.
        if (!(mSendGiftAdapter instanceof GoTVShowAccompanyAdapter)) {
            mSendGiftAdapter = new GoTVShowAccompanyAdapter(getContext());
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
            mSendGiftList.setLayoutManager(layoutManager);
            mSendGiftList.setAdapter(mSendGiftAdapter);
            updateSendGiftAdapter(ServiceCenter2.getService(IGoTVComponent.class).getModule().getOnTVSettingInfo(), true);
        }
    }
}
