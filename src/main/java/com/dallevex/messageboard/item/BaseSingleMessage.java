/*
 * Supplies a message-board row whose whole content is one text view, reported as the
 * AVATAR_SINGLE_MESSAGE view type. createViewHolder wraps the inflated view in a SingleViewHolder,
 * which records the text view's starting size. bindView then fills that view from
 * getMessageCharSequence, which each subclass supplies, and sets its size from the prefix flag in
 * MessageContentViews.
 */
package com.dallevex.messageboard.item;

import android.text.method.LinkMovementMethod;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.duowan.auk.util.L;
import com.dallevex.messageboard.R;
import com.dallevex.messageboard.adapter.ViewHolder;
import com.dallevex.messageboard.constants.MessageViewType;

import app.core.BaseMessageItem;

public abstract class BaseSingleMessage extends BaseMessageItem {

    public BaseSingleMessage(){
        super(R.layout.message_board_avatar_single_message_layout);
    }
 
    @Override
    public ViewHolder createViewHolder(@NonNull View view) {
        return new SingleViewHolder(view);
    }

    @Override
    public int getItemLayoutId() {
        return itemLayoutId;
    }

    /**
     * Called on every bind with the current row states; the returned text goes straight into the
     * text view, where its clickable spans work through the LinkMovementMethod set in bindView.
     */
    public abstract CharSequence getMessageCharSequence(MessageContentViews viewsStates);

    @Override
    public void bindView(ViewHolder viewHolder, MessageContentViews viewsStates) {
        if(viewHolder instanceof SingleViewHolder) {
            SingleViewHolder holder = (SingleViewHolder) viewHolder;
            holder.textView.setText(getMessageCharSequence(viewsStates));
            // Rows with a prefix use the smaller 12 text size; otherwise the size from the layout
            // is restored.
            if(viewsStates.hasPrefix) {
                holder.textView.setTextSize(12.0F);
            } else {
                // getTextSize gives pixels, so the saved size must be restored in COMPLEX_UNIT_PX;
                // the one-argument setTextSize would read it as scaled pixels.
                holder.textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, holder.defaultTextSize);
            }
            holder.textView.setMovementMethod(LinkMovementMethod.getInstance());
            holder.textView.setLongClickable(false);
        }else{
            // A holder of another type is only logged and left as it was.
            L.error("BaseSingleMessage","bindView, is not SingleViewHolder");
        }
    }

    @Override
    public MessageViewType getViewType() {
        return MessageViewType.AVATAR_SINGLE_MESSAGE;
    }

    public static class SingleViewHolder extends ViewHolder{
        public TextView textView;
        private final float defaultTextSize;
        public SingleViewHolder(@NonNull View itemView) {
            super(itemView);
            this.textView = (TextView) itemView.findViewById(R.id.message_board_normal_message_tv);
            // Captured before any bind can shrink the text to 12, so later binds of this holder
            // can return to the layout size.
            this.defaultTextSize = textView.getTextSize();
        }
    }

}
