/*
 * Hosts the barrage-mode bottom bar: an input view, a stencil button and stencil view, and a
 * container for the barrage select panel. It creates a GoTVBarrageModePresenter with itself as the
 * IGoTVBarrageModeView. The presenter then drives it through the interface callbacks, rebuilding
 * the select panel, switching between input and stencil, and reporting failed sends. Window attach
 * and detach are forwarded to the presenter as onResume and onPause. A failed send from a
 * fans-only button opens a dialog in the hosting FragmentActivity.
 */
package com.duowan.kiwi.gotv.impl.barragemode.view;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.duowan.ark.app.BaseApp;
import com.duowan.kiwi.gotv.impl.R;
import com.duowan.kiwi.gotv.impl.barragemode.fragment.GoTVFansLevelNotReachDialogFragment;
import com.duowan.kiwi.gotv.impl.barragemode.fragment.GoTVSuperFansNotReachFragment;
import com.duowan.kiwi.gotv.impl.barragemode.presenter.GoTVBarrageModePresenter;
import com.duowan.kiwi.gotv.impl.barragemode.view.interfaces.IGoTVBarrageModeView;
import com.duowan.kiwi.gotv.impl.barragemode.view.interfaces.IGoTVShowBarrageBtn;
import com.duowan.kiwi.gotv.impl.barragemode.view.selector.IBarrageSelectPanel;
import com.duowan.kiwi.gotv.impl.view.GoTVInputViewContainer;

import java.util.HashMap;

import org.jetbrains.annotations.NotNull;

import app.core.AppUtils3;

public class GoTVShowBarrageModeView extends FrameLayout implements IGoTVBarrageModeView {

    public GoTVInputViewContainer mInputView;
    public TextView mStencilBtn;
    public ViewGroup mStencilView;
    public ViewGroup mPanelContainer;

    public GoTVBarrageModePresenter mPresenter;

    public GoTVShowBarrageModeView(Context context) {
        super(context);
        initLayout(context);
    }

    public GoTVShowBarrageModeView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initLayout(context);
    }

    public GoTVShowBarrageModeView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initLayout(context);
    }

    public final void initLayout(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_go_tv_show_bottom_bar, this);
        mInputView = findViewById(R.id.go_tv_show_input);
        mStencilBtn = findViewById(R.id.go_tv_show_stencil_btn);
        mStencilView = findViewById(R.id.go_tv_show_stencil_view);
        mPanelContainer = findViewById(R.id.go_tv_panel_container);
        // The presenter is built after the child lookups, so the fields are already set when it
        // receives this view.
        mPresenter = new GoTVBarrageModePresenter(this);
    }

    @Override
    public void updateBarrageSelectPanel() {
        // The presenter supplies the panel, possibly the same instance on each call, so it is
        // first detached from any current parent. A view that already has a parent cannot be added
        // to another ViewGroup.
        View barrageSelectPanel = mPresenter.getBarrageSelectPanel();
        if (barrageSelectPanel.getParent() != null && barrageSelectPanel.getParent() instanceof ViewGroup) {
            ((ViewGroup) barrageSelectPanel.getParent()).removeView(barrageSelectPanel);
        }
        // A panel added by an earlier call carries the go_tv_barrage_select_panel id set below, so
        // it is found and removed here. Repeated calls therefore replace the panel instead of
        // stacking copies.
        View preSelectPanel = mPanelContainer.findViewById(R.id.go_tv_barrage_select_panel);
        if (preSelectPanel != null) {
            mPanelContainer.removeView(preSelectPanel);
        }
        // Full width, height from content. Left and right margins use the same horizontal
        // dimension, while top and bottom each have their own.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(
                (int) BaseApp.gContext.getResources().getDimension(R.dimen.go_tv_barrage_select_margin_horizontal),
                (int) BaseApp.gContext.getResources().getDimension(R.dimen.go_tv_barrage_select_margin_top),
                (int) BaseApp.gContext.getResources().getDimension(R.dimen.go_tv_barrage_select_margin_horizontal),
                (int) BaseApp.gContext.getResources().getDimension(R.dimen.go_tv_barrage_select_margin_bottom));
        // Setting this id is what lets the next call find and remove this panel.
        barrageSelectPanel.setId(R.id.go_tv_barrage_select_panel);
        barrageSelectPanel.setLayoutParams(params);
        if (barrageSelectPanel instanceof IBarrageSelectPanel) {
            ((IBarrageSelectPanel) barrageSelectPanel).setItemSelectedListener((pos) -> {
                mInputView.setSelectedItem(pos);
                mPresenter.setSelectItem(pos);
            });
        }
        mPanelContainer.addView(barrageSelectPanel);
    }

    @Override
    public void updateStencilView() {
        // Exactly one of the input view and the stencil view is visible: the input when the
        // presenter says the user can participate, the stencil otherwise. Button text and click
        // listener are fetched from the presenter again on each call.
        boolean canParticipate = mPresenter.canParticipate();
        mStencilBtn.setText(mPresenter.getStencilText());
        mStencilBtn.setOnClickListener(mPresenter.getOnStencilClickListener());
        mInputView.setVisibility(canParticipate ? VISIBLE : GONE);
        mStencilView.setVisibility(canParticipate ? GONE : VISIBLE);
    }

    @Override
    public void onUiThemeChanged(HashMap<String, String> extInfo) {
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Presenter resume and pause follow window attach and detach, not an activity lifecycle.
        mPresenter.onResume();
    }

    @Override
    public void onDetachedFromWindow() {
        mPresenter.onPause();
        super.onDetachedFromWindow();
    }

    @Override
    public void handleSendBarrageFailed(@NotNull IGoTVShowBarrageBtn currentSelectBtn) {
        // Only the fans-only and super-fans-only button types lead to a dialog. Other buttons
        // produce no UI here.
        if (currentSelectBtn instanceof FansOnlyBarrageBtn) {
            showFansLevelDialog((FansOnlyBarrageBtn) currentSelectBtn);
        } else if (currentSelectBtn instanceof SuperFansOnlyBarrageBtn) {
            showSuperFansDialog((SuperFansOnlyBarrageBtn) currentSelectBtn);
        }
    }

    public void setVisible(boolean isShow) {
        setVisibility(isShow ? VISIBLE : GONE);
    }

    public final void showSuperFansDialog(SuperFansOnlyBarrageBtn currentSelectBtn) {
        // If the context does not resolve to a FragmentActivity, no dialog is shown.
        Activity activity = AppUtils3.getActivity(getContext());
        if (activity instanceof FragmentActivity) {
            FragmentManager manager = ((FragmentActivity) activity).getSupportFragmentManager();
            GoTVSuperFansNotReachFragment fragment = GoTVSuperFansNotReachFragment.Companion.getInstance(manager);
            fragment.show(manager);
        }
    }

    public final void showFansLevelDialog(FansOnlyBarrageBtn fansOnlyBarrageBtn) {
        Activity activity = AppUtils3.getActivity(getContext());
        if (activity instanceof FragmentActivity) {
            FragmentManager manager = ((FragmentActivity) activity).getSupportFragmentManager();
            GoTVFansLevelNotReachDialogFragment fragment = GoTVFansLevelNotReachDialogFragment.Companion.getInstance(manager);
            Bundle bundle = new Bundle();
            // The button's minimum fans level goes into the fragment arguments, under the key
            // defined by the fragment.
            bundle.putInt(GoTVFansLevelNotReachDialogFragment.Companion.getKEY_MIN_FANS_LEVEL(), fansOnlyBarrageBtn.getMinFansLevel());
            fragment.setArguments(bundle);
            fragment.show(manager);
        }
    }
}
