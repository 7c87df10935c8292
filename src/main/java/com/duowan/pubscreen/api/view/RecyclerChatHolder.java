/*
 * View holder for chat rows that routes clicks on names, text, mic requests, order guides, channel
 * jumps and subscriptions to one optional OnChatItemClickListener. Each perform method does
 * nothing while no listener is set, so setOnClickListener must be called before clicks take
 * effect.
 */
package com.duowan.pubscreen.api.view;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.duowan.pubscreen.api.output.ISpeakerBarrage;

public class RecyclerChatHolder extends RecyclerView.ViewHolder {

    public OnChatItemClickListener mOnChatItemClickListener;

    public RecyclerChatHolder(View itemView) {
        super(itemView);
    }

    @SuppressWarnings("unchecked")
    public <T> T findViewById(int id) {
        View view = itemView.findViewById(id);
        return view != null ? (T) view : null;
    }

    /**
     * Returns false by default, which leaves the long click unconsumed; subclasses may override
     * it.
     */
    public boolean performLongClickText(View view, int position, ISpeakerBarrage item) {
        return false;
    }

    public void performClickName(long uid, @Nullable CharSequence nickname, @Nullable CharSequence nameextra, int level, int len, int position) {
        // A uid of 0 stops here, so no nickname click reaches the listener.
        if (0 == uid) {
            return;
        }

        if (mOnChatItemClickListener != null) {
            mOnChatItemClickListener.onClickNickname(uid, nickname, nameextra, level, len, position);
        }
    }

    public void performClickApplyMic() {
        if (mOnChatItemClickListener != null) {
            mOnChatItemClickListener.onClickApplyMic();
        }
    }

    /**
     * The uid is not passed on; the listener only gets onClickOrder.
     */
    public void performClickGuideOrder(long uid) {
        if (mOnChatItemClickListener != null) {
            mOnChatItemClickListener.onClickOrder();
        }
    }

    public void performClickChatText(ISpeakerBarrage item) {
        if (mOnChatItemClickListener != null) {
            mOnChatItemClickListener.onClickChatText(item);
        }
    }

    public void performJumpChannel(long sid, long ssid, long pid, int appId, int signId) {
        if (mOnChatItemClickListener != null) {
            mOnChatItemClickListener.onClickJumpMessage(sid, ssid, pid, appId, signId);
        }
    }

    public void performClickSubscribe(long uid) {
        if (mOnChatItemClickListener != null) {
            mOnChatItemClickListener.onClickSubscribe(uid);
        }
    }

    public void setOnClickListener(OnChatItemClickListener listener) {
        mOnChatItemClickListener = listener;
    }
}
