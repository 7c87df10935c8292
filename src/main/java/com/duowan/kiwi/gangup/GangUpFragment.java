/*
 * A fragment that renders the gang-up panel and lets GangUpPresenter drive it through the
 * IGangUpPanel update methods. onViewCreated binds the views and then creates the presenter with
 * the fragment as its panel. onStart and onStop forward the lifecycle to both the presenter and
 * the mic queue view, so the presenter must already exist when the fragment starts. The permission
 * dialog is built once and reused. The tips text is read from dynamic config each time the tips
 * become visible, with a local string resource as the fallback.
 */
package com.duowan.kiwi.gangup;

import android.app.FragmentManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.duowan.ark.app.BaseApp;
import com.duowan.ark.ui.BaseFragment;
import com.dallevex.mtp.utils.FP;
import com.duowan.ark.util.KLog;
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule;
import com.duowan.kiwi.gangup.impl.R;
import com.duowan.kiwi.gangup.interfaces.view.IGangUpPanel;
import com.duowan.kiwi.gangup.permission.GangUpPermissionDialogFragment;
import com.duowan.kiwi.gangup.permission.GangUpPermissionHelper;
import com.duowan.kiwi.gangup.view.GangUpMicQueueView;

import ryxq.GangUpPermission;
import ryxq.GangUpPresenter;
import ryxq.GangUpUserState;
import app.core.ServiceCenter2;
import com.duowan.biz.util.ToastUtil;

public class GangUpFragment extends BaseFragment implements IGangUpPanel {
    public static final String TAG = "GangUpFragment";
    /**
     * Labels are indexed by visible seat count minus one, so only counts 1 to 5 have text.
     */
    private static final String[] SEAT_COUNT_TEXT = {"单排", "双排", "三排", "四排", "五排"};

    private GangUpPresenter mPresenter;

    private View mApplyButton;
    private GangUpMicQueueView mMicQueueView;
    private TextView mSeatCountView;
    private TextView mGameName;
    private TextView mGameStatusView;
    private TextView mTipsView;

    /**
     * Built on the first permission prompt that needs a dialog, then reused for later prompts.
     */
    private GangUpPermissionDialogFragment mPermissionDialog;
    private GangUpUserState mState;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_gangup, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
        // Created after initViews so the view fields are bound before the presenter can call the
        // update methods, and before onStart uses it.
        mPresenter = new GangUpPresenter(this);
    }

    @Override
    public void updateGameStatus(int status) {
        // MIC_STATUS_ON shows the recruiting text, MIC_STATUS_OFF shows the playing text, and any
        // other value clears the label.
        switch (status) {
            case IGangUpModule.MIC_STATUS_ON:
                mGameStatusView.setText(R.string.gangup_game_status_cruiting);
                break;
            case IGangUpModule.MIC_STATUS_OFF:
                mGameStatusView.setText(R.string.gangup_game_status_playing);
                break;
            default:
                mGameStatusView.setText("");
                break;
        }
        mGameStatusView.invalidate();
    }


    private void initViews() {
        mApplyButton = findView(R.id.gangup_apply_button);
        mMicQueueView = (GangUpMicQueueView) findView(R.id.gangup_mic_queue);
        mSeatCountView = (TextView) findView(R.id.gangup_seat_count);
        mGameName = (TextView) findView(R.id.gangup_game_name);
        mTipsView = (TextView) findView(R.id.gangup_tips);
        mGameStatusView = (TextView) findView(R.id.gangup_game_status);
    }

    @Override
    public void updateUserState(GangUpUserState state) {
        mState = state;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Start and stop are forwarded in matching order, presenter first and then the mic queue
        // view.
        mPresenter.onStart();
        mMicQueueView.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        mPresenter.onStop();
        mMicQueueView.onStop();
    }


    @Override
    public void updateVisibleSeatCount(int visibleCount) {
        // For example, 3 picks index 2, the third label, while 0 or 6 hide the seat count view
        // instead of reading outside the array.
        if (visibleCount < 1 || visibleCount > 5) {
            mSeatCountView.setVisibility(View.GONE);
        } else {
            mSeatCountView.setText(SEAT_COUNT_TEXT[visibleCount - 1]);
            mSeatCountView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void updateGameName(String gameName) {
        // An empty name hides the view rather than leaving a blank label.
        if (FP.empty(gameName)) {
            mGameName.setVisibility(View.GONE);
        } else {
            mGameName.setText(gameName);
            mGameName.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showPermissionDialog(GangUpPermission.PermissionState permissionState) {
        KLog.debug(TAG, "[showPermissionDialog] voicePermission = %s, floatWindowPermission = %s", 
                permissionState.voicePermission, permissionState.floatWindowPermission);

        // When the helper says no dialog should be shown, the user gets a toast instead.
        if (GangUpPermissionHelper.shouldShowPermissionDialog()) {
            FragmentManager fm = getFragmentManager();
            if (mPermissionDialog == null) {
                mPermissionDialog = GangUpPermissionDialogFragment.getInstance(fm);
            }
            mPermissionDialog.show(fm);
        } else {
            ToastUtil.showToast(R.string.gangup_permission_tips);
        }
    }

    @Override
    public void setTipsVisibility(int visibility) {
        // Acting only on a change means repeated calls with the same visibility do nothing, and
        // the config lookup runs only on the switch to VISIBLE.
        if (mTipsView.getVisibility() != visibility) {
            if (visibility == View.VISIBLE) {
                // The dynamic config value for "hyadr_gangup_tips" takes priority, and the local
                // gangup_tips string is used as its default.
                String text = ServiceCenter2.getService(IDynamicConfigModule.class)
                        .getString("hyadr_gangup_tips", BaseApp.gContext.getString(R.string.gangup_tips));
                KLog.debug(TAG, "[setTipsVisibility] text = %s", text);
                mTipsView.setText(text);
            }
            mTipsView.setVisibility(visibility);
        }
    }

    @Override
    public boolean isPanelVisible() {
        // The panel counts as visible exactly when this fragment is visible to the user.
        return isVisibleToUser();
    }
}
