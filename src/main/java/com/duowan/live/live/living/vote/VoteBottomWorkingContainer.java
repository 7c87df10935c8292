/*
 * Shows the bottom panel for a running vote. Status updates refresh a countdown label in mm:ss
 * form. Null updates and END updates are only logged. The button opens a confirmation dialog, and
 * only its positive button calls onVoteEnd on the listener, which BaseVoteViewContainer registers
 * in its init. Unlike the start and end panels, onDestroy keeps the listener.
 */
package com.duowan.live.live.living.vote;

import android.content.Context;
import android.content.DialogInterface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.duowan.auk.util.L;
import com.duowan.live.common.framework.BasePresenter;
import com.duowan.live.common.framework.BaseViewContainer;
import com.duowan.live.common.widget.LiveAlert;

import app.core.ItemCollection;
import app.core.ModelData;

public class VoteBottomWorkingContainer extends BaseViewContainer implements IVoteInfoShowView {

    public static final String TAG = VoteBottomWorkingContainer.class.getSimpleName();
    public View mBtnVote;
    public TextView mTvTimer;
    public VoteBottomWorkingContainer.Listener listener;

    public VoteBottomWorkingContainer(Context context) {
        super(context);
    }

    public VoteBottomWorkingContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VoteBottomWorkingContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void init() {
        // Inflates the layout with attachToRoot set to true, so the views found below are children
        // of this container.
        LayoutInflater.from(getContext()).inflate(R.layout.vote_bottom_working_layout, this, true);//投票进行中的样式View

        mBtnVote = (findViewById(R.id.btn_vote));

        mBtnVote.setOnClickListener(new OnClickListener() {//结束投票
            @Override
            public void onClick(View view) {
                LiveAlert.d dialog = new LiveAlert.d(getContext());
                dialog.n(R.string.str_dialog_title);
                dialog.e(getResources().getString(R.string.str_end_vote_dialog_tip));
                dialog.a(true);
                dialog.f(R.string.btn_cancel).j(R.string.btn_sure);
                dialog.i(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        // Only confirmation ends the vote; cancelling the dialog leaves it
                        // running.
                        if (which == DialogInterface.BUTTON_POSITIVE) {
                            if (listener != null) {
                                listener.onVoteEnd();
                            }
                        }
                    }
                });
                dialog.b().show();
            }
        });

        mTvTimer = findViewById(R.id.text_timer);


    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void onReportText(ItemCollection data) {

    }

    public interface Listener {
        void onVoteEnd();
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    public void voteResultChange(ModelData modelData) {
        // A null model is logged. An END status is logged and leaves the timer text unchanged.
        // Every other status refreshes the countdown.
        if (modelData != null) {
            if (modelData.status.equals(VoteStatus.END)) {
                L.warn(TAG, ">>> vote end message receive but not interset <<<");
            } else {
                mTvTimer.setText(formatTime(modelData));
            }

        } else {
            L.warn(TAG, ">>> vote empty  message receive  <<<");
        }

    }

    /**
     * Splits countDown seconds into zero-padded minutes and seconds: 125 gives "02:05", and 600
     * gives "10:00". Minutes are not capped, so 6000 gives "100:00".
     */
    public final String formatTime(ModelData data) {
        int totalSecond = data.countDown;
        int minute = totalSecond / 60;
        int second = totalSecond % 60;
        return String.format("%s:%s", minute < 10 ? "0" + String.valueOf(minute) : String.valueOf(minute)
                , second < 10 ? "0" + String.valueOf(second) : String.valueOf(second));
    }
}
