/*
 * Hosts a screen with a send panel, a result panel and a rule panel, driven by a
 * WhipRoundPresenter through the IWhipRoundFragment interface. Once the view exists, the panels
 * are looked up, the send panel is made the current one, and the presenter is built with this
 * fragment. The presenter is then started in onStart and stopped in onStop. switchPanel picks the
 * panel to show, and mDisplayingView records the current one so the next switch can hide it.
 * showBadgeDialogFragment opens WhipRoundDecorDialog under its tag.
 */
package com.duowan.kiwi.checkroom.fragment;

import android.app.DialogFragment;
import android.app.FragmentManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.duowan.ark.ui.BaseFragment;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.checkroom.impl.R;
import com.duowan.kiwi.checkroom.view.interfaces.IWhipRoundFragment;
import com.duowan.kiwi.checkroom.view.panel.WhipRoundResultPanel;
import com.duowan.kiwi.checkroom.view.panel.WhipRoundRulePanel;
import com.duowan.kiwi.checkroom.view.panel.WhipRoundSendPanel;

import ryxq.WhipRoundPresenter;

public class WhipRoundFragment extends BaseFragment implements IWhipRoundFragment {
    public static final String TAG = "WhipRoundFragment";

    private WhipRoundSendPanel mSendPanel;
    private WhipRoundResultPanel mResultPanel;
    private WhipRoundRulePanel mWhipRoundRulePanel;

    /**
     * The send or result panel shown last. It is null before the first switch, and
     * hideDisplayingPanel skips it then.
     */
    private View mDisplayingView;
    private WhipRoundPresenter mPresenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_whip_round, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindViews();
        // Must follow bindViews, because switchPanel dereferences the panel fields.
        setupPresenter();
    }

    private void setupPresenter() {
        switchPanel(PanelType.SEND_PANEL);
        mPresenter = new WhipRoundPresenter(this);
    }

    @Override
    public void onStart() {
        super.onStart();

        // mPresenter is assigned in onViewCreated, which runs before onStart, so it is set here.
        mPresenter.start();
    }

    @Override
    public void onStop() {
        super.onStop();

        mPresenter.stop();
    }

    private void bindViews() {
        mSendPanel = (WhipRoundSendPanel) findView(R.id.whip_round_send_panel);
        mResultPanel = (WhipRoundResultPanel) findView(R.id.whip_round_result_panel);
        mWhipRoundRulePanel = (WhipRoundRulePanel) findView(R.id.whip_round_help_panel);
    }

    @Override
    public void switchPanel(PanelType type) {
        KLog.debug(TAG, "[switchPanel] type = %s",type);
        // A type that none of these cases match changes nothing.
        switch (type) {
            case SEND_PANEL: {
                showSendPanel();
                break;
            }

            case RESULT_PANEL: {
                showResultPanel();
                break;
            }

            case RULE_PANEL: {
                showRulePanel();
                break;
            }
        }
    }

    @Override
    public void showBadgeDialogFragment(String badgeUrl,int effectiveTime) {
        FragmentManager fm = getFragmentManager();
        // An instance already attached under the tag is reused as it is; the url and time passed
        // in only go into a newly built dialog.
        DialogFragment badgeDialog = (DialogFragment) fm.findFragmentByTag(WhipRoundDecorDialog.TAG);
        if(badgeDialog == null) {
            badgeDialog = new WhipRoundDecorDialog();
            Bundle args = new Bundle();
            args.putInt(WhipRoundDecorDialog.KEY_EFFECTIVE_TIME,effectiveTime);
            args.putString(WhipRoundDecorDialog.KEY_DECOR_URL,badgeUrl);
            badgeDialog.setArguments(args);
        }
        // Showing only when the dialog is neither added nor visible keeps repeated calls from
        // adding a second copy.
        if(!badgeDialog.isAdded() && !badgeDialog.isVisible()) {
            badgeDialog.show(fm,WhipRoundDecorDialog.TAG);
        }
    }

    /**
     * Send鞭子的界面
     */
    private void showSendPanel() {
        hideDisplayingPanel();

        mSendPanel.setVisibility(View.VISIBLE);
        mDisplayingView = mSendPanel;
    }

    /**
     * 鞭子规则的界面
     */
    private void showRulePanel() {
        // Unlike the other two panels, this one leaves the current panel and mDisplayingView as
        // they are.
        mWhipRoundRulePanel.setVisibility(View.VISIBLE);
    }

    /**
     * 结果显示的界面
     */
    private void showResultPanel() {
        // The previous panel is hidden here, so only the result panel stays visible.
        hideDisplayingPanel();

        mResultPanel.setVisibility(View.VISIBLE);
        mDisplayingView = mResultPanel;
    }

    /**
     * The null check covers the first switch, when no panel has been recorded yet.
     */
    private void hideDisplayingPanel() {
        if (mDisplayingView != null) {
            mDisplayingView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
