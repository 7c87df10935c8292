/*
 * Provides an abstract view-container base that owns the three bottom vote panels and registers
 * itself as the listener of each panel in init. A choice on the start panel only records the
 * duration, disables the start button and calls onVoteStarted. The actual start request reaches
 * IVoteListener only through startVote. Reported text re-enables the start button. Close and end
 * actions are forwarded to the listener, and status updates switch the panels.
 */
package com.duowan.live.live.living.vote;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.duowan.live.common.framework.BaseViewContainer;

import app.core.ItemCollection;
import app.core.ModelData;
import app.core.VoteRequest;

abstract public class BaseVoteViewContainer extends BaseViewContainer implements VoteBottomStartContainer.VoteStartListener
        , VoteBottomEndContainer.IListener
        , VoteBottomWorkingContainer.Listener
        , IVoteInfoShowView {


    public VoteBottomWorkingContainer bottomWorkingContainer;
    public VoteBottomStartContainer bottomStartContainer;
    public VoteBottomEndContainer bottomEndContainer;

    public IVoteListener listener;

    /**
     * Last duration reported by the start panel; onVoteStart records it here.
     */
    public int voteTime;

    @Override
    public void voteResultChange(ModelData modelData) {
        // Each branch only makes panels visible or hidden. A NO status shows the start panel
        // without hiding the others, and an unknown status changes nothing before the subclass
        // hook runs.
        if (modelData.status.equals(VoteStatus.NO)) {
            bottomStartContainer.setVisibility(View.VISIBLE);
        } else if (modelData.status.equals(VoteStatus.START)) {
            bottomWorkingContainer.setVisibility(View.VISIBLE);
            bottomWorkingContainer.voteResultChange(modelData);
        } else if (modelData.status.equals(VoteStatus.END)) {
            bottomWorkingContainer.setVisibility(View.GONE);
            bottomEndContainer.setVisibility(View.VISIBLE);
        }
        onVoteResultChange(modelData);
    }

    public abstract void onVoteResultChange(ModelData modelData);

    @Override
    public void onReportText(ItemCollection data) {
        // Re-enables the start button that onVoteStart disabled, whatever the content of data.
        bottomStartContainer.enable(true);
    }

    /**
     * onVoteStart does not call this method, so the listener learns of a start only when startVote
     * is invoked.
     */
    public void startVote(int voteTime) {
        VoteRequest request = collectVoteConfig(voteTime);
        if (listener != null) {
            listener.onVoteStart(request);
        }
    }

    @Override
    public void onVoteStart(int voteTime) {
        this.voteTime = voteTime;
        // Disabling the button blocks repeated starts until onReportText turns it back on.
        bottomStartContainer.enable(false);
        onVoteStarted();
    }

    public abstract void onVoteStarted();
    /**
     * 开始投票时调用
     */
    public abstract VoteRequest collectVoteConfig(int voteTime);

    @Override
    public void onVoteClose() {
        if (listener != null) {
            listener.onVoteClose();
        }
    }

    @Override
    public void onVoteEnd() {
        if (listener != null) {
            listener.onVoteEnd();
        }
        // The end panel is shown even when no listener is set.
        bottomWorkingContainer.setVisibility(View.GONE);
        bottomEndContainer.setVisibility(View.VISIBLE);
    }

    public void setListener(IVoteListener listener) {
        this.listener = listener;
    }

    public interface IVoteListener {
        void onVoteStart(VoteRequest request);

        void onVoteClose();

        void onVoteEnd();
    }

    public BaseVoteViewContainer(Context context) {
        super(context);
    }

    public BaseVoteViewContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseVoteViewContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    public void init() {
        // Registering this class as each panel's listener is what connects the panel buttons to
        // it; each panel checks its listener for null and would otherwise do nothing.
        bottomWorkingContainer = findViewById(R.id.vote_bottom_working_container);
        bottomStartContainer = findViewById(R.id.vote_bottom_start_layout);
        bottomEndContainer = findViewById(R.id.vote_bottom_end_layout);
        bottomEndContainer.setListener(this);
        bottomStartContainer.setListener(this);
        bottomWorkingContainer.setListener(this);
    }

    public void setOnDialogListener(OnDialogListener onDialogListener) {
        this.onDialogListener = onDialogListener;
    }

    /**
     * Only stored here; nothing in this class calls helpDialogDismiss.
     */
    public OnDialogListener onDialogListener;

    public interface OnDialogListener{
        void helpDialogDismiss();
    }
}
