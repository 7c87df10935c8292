package app.core;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.duowan.HUYA.MakeFriendsPKInfo;
import com.duowan.HUYA.MakeFriendsPKTeam;
import com.duowan.kiwi.fm.view.IFMRoomPKView;
import com.dallevex.pitaya.R;

/**
 * 交友团战面板: the two teams' names and scores, the share of the score bar, the countdown and the
 * result, in the container that FloatingLayer inflates from its PK stub.
 */
public class FMRoomPKView implements IFMRoomPKView {

    public final View mContainer;
    public final TextView mTeam1Name;
    public final TextView mTeam1Score;
    public final TextView mTeam2Name;
    public final TextView mTeam2Score;
    public final ProgressBar mScoreBar;
    public final TextView mCountdown;
    public final TextView mTip;

    public DialogInterface.OnClickListener mDialogListener;
    public boolean mPKEnabled = true;
    public boolean mLoading;
    public boolean mJustStarted;
    public MakeFriendsPKInfo mPKInfo;

    public FMRoomPKView(View container) {
        mContainer = container;
        mTeam1Name = container.findViewById(R.id.tv_pk_team1_name);
        mTeam1Score = container.findViewById(R.id.tv_pk_team1_score);
        mTeam2Name = container.findViewById(R.id.tv_pk_team2_name);
        mTeam2Score = container.findViewById(R.id.tv_pk_team2_score);
        mScoreBar = container.findViewById(R.id.pk_score_bar);
        mCountdown = container.findViewById(R.id.tv_pk_countdown);
        mTip = container.findViewById(R.id.tv_pk_tip);
    }

    @Override
    public void register() {
    }

    @Override
    public void unregister() {
    }

    @Override
    public void showPKInfo(MakeFriendsPKInfo pkInfo) {
        mPKInfo = pkInfo;
        if (pkInfo == null) {
            return;
        }
        long score1 = bindTeam(pkInfo.tTeam1, mTeam1Name, mTeam1Score);
        long score2 = bindTeam(pkInfo.tTeam2, mTeam2Name, mTeam2Score);
        // Even scores (0 : 0 too) split the bar in the middle.
        long total = score1 + score2;
        mScoreBar.setMax(1000);
        mScoreBar.setProgress(total <= 0 ? 500 : (int) (score1 * 1000 / total));
        mTip.setVisibility(View.GONE);
    }

    private long bindTeam(MakeFriendsPKTeam team, TextView name, TextView score) {
        long value = team != null ? team.lScore : 0L;
        name.setText(team != null ? team.sTeamName : "");
        score.setText(String.valueOf(value));
        return value;
    }

    @Override
    public void setPKEnabled(boolean enable) {
        mPKEnabled = enable;
        mContainer.setEnabled(enable);
    }

    @Override
    public void updatePKInfo(MakeFriendsPKInfo pkInfo) {
        showPKInfo(pkInfo);
    }

    /**
     * Status 0 is a round in progress.
     */
    @Override
    public boolean isPKRunning() {
        return mPKInfo != null && mPKInfo.lPKSessionId != 0 && mPKInfo.iStatus == 0;
    }

    @Override
    public void setPKLoading(boolean loading) {
        mLoading = loading;
    }

    @Override
    public void showPKTip(String pkTip) {
        mTip.setText(pkTip);
        mTip.setVisibility(View.VISIBLE);
    }

    @Override
    public void setDialogListener(DialogInterface.OnClickListener dialogListener) {
        mDialogListener = dialogListener;
    }

    @Override
    public void setPKVisible(boolean visible) {
        setPKViewVisible(visible);
    }

    @Override
    public void setPKViewVisible(boolean visible) {
        mContainer.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public boolean isPKViewVisible() {
        return mContainer.getVisibility() == View.VISIBLE;
    }

    @Override
    public void setPKJustStarted(boolean justStarted) {
        mJustStarted = justStarted;
    }

    /**
     * The team with the higher score wins; even scores are a draw.
     */
    @Override
    public void showPKResult(MakeFriendsPKInfo pkInfo) {
        showPKInfo(pkInfo);
        if (pkInfo == null) {
            return;
        }
        long score1 = pkInfo.tTeam1 != null ? pkInfo.tTeam1.lScore : 0L;
        long score2 = pkInfo.tTeam2 != null ? pkInfo.tTeam2.lScore : 0L;
        Context context = mContainer.getContext();
        String result;
        if (score1 == score2) {
            result = context.getString(R.string.fm_pk_result_draw);
        } else {
            MakeFriendsPKTeam winner = score1 > score2 ? pkInfo.tTeam1 : pkInfo.tTeam2;
            result = context.getString(R.string.fm_pk_result_win, winner.sTeamName);
        }
        showPKTip(result);
    }

    @Override
    public void setCountdownText(String text) {
        mCountdown.setText(text);
    }

    @Override
    public void setCountdownWarning(boolean warning) {
        mCountdown.setSelected(warning);
    }

    @Override
    public void showStopPKConfirmDialog(DialogInterface.OnClickListener listener) {
        Context context = mContainer.getContext();
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        new AlertDialog.Builder(context)
                .setMessage(R.string.fm_pk_stop_confirm)
                .setPositiveButton(R.string.fm_pk_stop_confirm_ok, listener)
                .setNegativeButton(R.string.fm_pk_stop_confirm_cancel, listener)
                .show();
    }
}
