/*
 * Shows the bottom panel for the ended state of a vote. Its single button opens a confirmation
 * dialog. Only the positive button calls onVoteClose on the listener, which BaseVoteViewContainer
 * registers in its own init. Vote status updates that arrive while this panel is in use are logged
 * and otherwise ignored. Reported text is also ignored, and onDestroy drops the listener.
 */
package com.duowan.live.live.living.vote;

import android.content.Context;
import android.content.DialogInterface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.duowan.auk.util.L;
import com.duowan.live.common.framework.BasePresenter;
import com.duowan.live.common.framework.BaseViewContainer;
import com.duowan.live.common.widget.LiveAlert;

import app.core.ItemCollection;
import app.core.ModelData;

public class VoteBottomEndContainer extends BaseViewContainer implements IVoteInfoShowView {

    public static final String TAG = VoteBottomEndContainer.class.getSimpleName();
    public IListener listener;
    public View btnVote;

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void init() {
        // Inflates the layout with attachToRoot set to true, so it becomes this container's child,
        // and the button lookup below depends on that.
        LayoutInflater.from(getContext()).inflate(R.layout.vote_bottom_end_layout, this, true);//结束投票这里是另外一个

        btnVote = findViewById(R.id.btnEndVote);
        btnVote.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                LiveAlert.d dialog = new LiveAlert.d(getContext());
                dialog.n(R.string.str_dialog_title);
                dialog.e(getResources().getString(R.string.str_vote_end_dialog_tip));
                dialog.a(true);
                dialog.f(R.string.btn_cancel);
                dialog.j(R.string.btn_sure);
                dialog.i(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        // Any value other than the positive button, such as cancel, leaves the
                        // vote untouched.
                        if (which == DialogInterface.BUTTON_POSITIVE) {
                            // The null check matters because onDestroy clears the listener, so a
                            // confirmation that arrives after destruction does nothing.
                            if (listener != null) {
                                listener.onVoteClose();
                            }
                        }
                    }
                });
                dialog.b().show();
            }
        });
    }

    public VoteBottomEndContainer(Context context) {
        super(context);
    }

    public VoteBottomEndContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VoteBottomEndContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }



    @Override
    public void onDestroy() {
        // Drops the reference to the owning container once this panel is destroyed.
        listener = null;
    }

    @Override
    public void onReportText(ItemCollection data) {

    }

    public void setListener(IListener listener) {
        this.listener = listener;
    }

    public interface IListener {
        void onVoteClose();
    }

    @Override
    public void voteResultChange(ModelData modelData) {
        // This panel has no display for live data, so updates are only logged.
        L.warn(TAG, ">>> vote end but receive vote info<<<<<");
    }
}
