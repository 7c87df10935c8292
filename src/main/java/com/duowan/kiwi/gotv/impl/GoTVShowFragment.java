/*
 * Concrete go-TV fragment. It inflates its layout and, before the base setup runs, wires the title
 * and help views and hides help. It answers orientation from the application configuration and
 * asks for layout again on resume and when visible. Bus events report successful gift sends and
 * accompany orders as "sendgift" with their amounts.
 */
package com.duowan.kiwi.gotv.impl;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.duowan.ark.app.BaseApp;
import com.duowan.kiwi.accompany.api.event.AccompanyOrderSuccess;
import com.duowan.kiwi.gotv.impl.report.GoTVStatistic;
import com.duowan.kiwi.gotv.impl.view.GoTVShowGiftModeTitleView;
import com.duowan.kiwi.gotv.impl.view.GoTVShowHelpView;
import com.duowan.kiwi.gotv.impl.view.GoTVShowTitleView;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import app.core.GameItemSendEvent;
import app.core.OrientationUtil;

public class GoTVShowFragment extends AbGoTVShowFragment {

    public static final String TAG = "GoTVShowFragment";
    
    
    /**
     * Declares its own help-view field that hides the base field; both are found by the same id,
     * so they point to one view.
     */
    public GoTVShowHelpView mGoTVShowHelpView;
    public GoTVShowGiftModeTitleView mNewTitleView;
    public GoTVShowTitleView mPunchLineTitleView;

    @Override
    public boolean isPortrait() {
        // Reads the application-wide configuration rather than the fragment's own; any orientation
        // other than portrait returns false.
        int orientation = BaseApp.gContext.getResources().getConfiguration().orientation;
        if (Configuration.ORIENTATION_PORTRAIT == orientation) {
            return true;
        }
        return false;
    }

    /**
     * No extra reaction to result visibility or item selection in this class.
     */
    @Override
    public void onResultVisibleChanged(boolean isResultVisible) {
    }

    @Override
    public void onItemSelected(int position) {
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onAccompanyOrderSuccess(AccompanyOrderSuccess event) {
        // Null events are ignored; the total pay is reported under "sendgift".
        if(event != null){
            GoTVStatistic.INSTANCE.reportGoTVSuccess("sendgift",event.getTotalPay());
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        mGoTVShowHelpView = (GoTVShowHelpView) view.findViewById(R.id.gotv_show_help_view);
        mNewTitleView = (GoTVShowGiftModeTitleView) view.findViewById(R.id.go_tv_show_new_title_view);
        mPunchLineTitleView = (GoTVShowTitleView) view.findViewById(R.id.go_tv_show_punch_line_title_view);
        // The help click routes to onRegularClicked in the base class, which shows the help view.
        mPunchLineTitleView.setOnHelpClickListener(this);
        mGoTVShowHelpView.setVisibility(View.GONE);

        // The superclass looks up the panels and binds the module only after the title and help
        // views are set up here.
        super.onViewCreated(view, savedInstanceState);

        initListener();
    }

    private void initListener(){
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.gotv_show_fragment, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Layout is requested again on resume and when visible; both are skipped when no view
        // exists.
        requestLayoutIfNeed();
    }

    @Override
    public void onVisibleToUser() {
        super.onVisibleToUser();
        requestLayoutIfNeed();
        if(mNewTitleView != null){
            // Passes the current landscape flag so the title view matches the orientation.
            mNewTitleView.updateOrientation(OrientationUtil.isLandscape());
        }
    }

    private void requestLayoutIfNeed(){
        View contentView = getView();
        if(contentView != null){
            contentView.requestLayout();
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onSendGiftSuccess(GameItemSendEvent event) {
        if(event != null){
            // The numeric amount is turned into a string to match the accompany-order report.
            GoTVStatistic.INSTANCE.reportGoTVSuccess("sendgift",String.valueOf(event.amount));
        }
    }

}
