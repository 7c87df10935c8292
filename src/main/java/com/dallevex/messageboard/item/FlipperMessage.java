/*
 * Message-board item that hosts a view created elsewhere: bindView adds the weakly held view into
 * the holder's root ViewGroup when that view has no parent yet. It reports the anchor-task message
 * and view types with a fixed layout.
 */
package com.dallevex.messageboard.item;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.dallevex.messageboard.R;
import com.dallevex.messageboard.adapter.ViewHolder;
import com.dallevex.messageboard.constants.MessageType;
import com.dallevex.messageboard.constants.MessageViewType;

import java.lang.ref.WeakReference;

import org.jetbrains.annotations.NotNull;

import app.core.BaseMessageItem;

public class FlipperMessage extends BaseMessageItem {


    public static class FlipperViewHolder extends ViewHolder {

        public FlipperViewHolder(@NonNull @NotNull View itemView) {
            super(itemView);
        }
    }

    /**
     * A weak reference, so this item does not keep the view alive; once the view is collected,
     * bindView adds nothing.
     */
    public WeakReference<View> viewRef;


    public FlipperMessage(View  view) {
        super(R.layout.hy_layout_message_1v2_role_flipper);
        viewRef = new WeakReference<>(view);
    }

    /**
     * Leaves viewRef null; bindView checks for that and adds nothing.
     */
    public FlipperMessage() {
        super(R.layout.hy_layout_message_1v2_role_flipper);
    }

    public View getView(){
        return viewRef.get();
    }

    @Override
    public void bindView(ViewHolder holder, MessageContentViews contentViews) {
        // The parent check stops an attached view from being added twice, which ViewGroup.addView
        // rejects with IllegalStateException; holder.itemView must be a ViewGroup for the cast.
        if(null != viewRef && null != viewRef.get() && null == viewRef.get().getParent()){
            ((ViewGroup)holder.itemView).addView(viewRef.get());
        }
    }

    @Override
    public ViewHolder createViewHolder(View itemView) {
        return new FlipperViewHolder(itemView);
    }

    @Override
    public MessageType getMessageType() {
        return MessageType.MESSAGE_TYPE_ANCHOR_TASK;
    }

    @Override
    public MessageViewType getViewType() {
        return MessageViewType.ANCHOR_TASK_MESSAGE;
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.hy_layout_message_1v2_role_flipper;
    }
}
