/*
 * Provides an abstract fragment base that hosts the start, working and end vote panels and
 * switches between them as vote status updates arrive. Panel actions reach this class through the
 * panel listener interfaces and are forwarded to an IVoteListener if one is set. Subclasses supply
 * the vote request and react after each status change. afterCreate must run before any update or
 * end event, because those paths use the panel fields.
 */
package com.duowan.live.live.living.vote;

import android.os.Bundle;
import android.view.View;

import com.dallevex.live.ui.BaseSupportFragment;

import app.core.ItemCollection;
import app.core.ModelData;
import app.core.VoteRequest;

public abstract class BaseVoteFragment extends BaseSupportFragment implements VoteBottomStartContainer.VoteStartListener
        , VoteBottomEndContainer.IListener
        , VoteBottomWorkingContainer.Listener
        , IVoteInfoShowView {


    public VoteBottomWorkingContainer bottomWorkingContainer;
    public VoteBottomStartContainer bottomStartContainer;
    public VoteBottomEndContainer bottomEndContainer;

    public IVoteListener listener;

    @Override
    public void afterCreate(Bundle savedInstanceState) {
        // These lookups must happen before voteResultChange or onVoteEnd run, since both use the
        // fields without null checks.
        bottomWorkingContainer = findViewById(R.id.vote_bottom_working_container);
        bottomStartContainer = findViewById(R.id.vote_bottom_start_layout);
        bottomEndContainer = findViewById(R.id.vote_bottom_end_layout);
    }

    @Override
    public void voteResultChange(ModelData modelData) {
        // Each branch only shows or hides panels and never resets the others; for example, NO
        // makes the start panel visible and leaves the working and end panels as they were. An
        // unknown status changes nothing, but the subclass hook still runs.
        if (modelData.status.equals(VoteStatus.NO)) {
            bottomStartContainer.setVisibility(View.VISIBLE);
        } else if (modelData.status.equals(VoteStatus.START)) {
            bottomWorkingContainer.setVisibility(View.VISIBLE);
            bottomWorkingContainer.voteResultChange(modelData);
        } else if (modelData.status.equals(VoteStatus.END)) {
            bottomWorkingContainer.setVisibility(View.GONE);
            bottomEndContainer.setVisibility(View.VISIBLE);
        }
        // The hook runs after the panels are updated, for every status.
        onVoteResultChange(modelData);
    }

    public abstract void onVoteResultChange(ModelData modelData);

    @Override
    abstract public void onReportText(ItemCollection data);

    //接受投票开始事件 并且把参数和内容返回出去 投票功能的开启从这里开始
    @Override
    public void onVoteStart(int voteTime) {
        // The request is built even when no listener is set, and is then discarded.
        VoteRequest request = collectVoteConfig(voteTime);
        if (listener != null) {
            listener.onVoteStart(request);
        }
    }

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
        // The switch to the end panel happens after the listener is notified, and it happens even
        // when no listener is set.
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

}
