/*
 * Builds a FrameLayout that inflates one fixed child layout at construction and keeps the
 * DrawGiftView and SenderImageView found in it, exposed through getters and public fields.
 */
package com.dallevex.live.props.drawgift;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dallevex.live.props.R;
import com.dallevex.live.props.sender.SenderImageView;

public class DrawGiftContainer extends FrameLayout {

    public DrawGiftView mDrawGiftView;
    public SenderImageView mSenderImageView;

    public DrawGiftContainer(@NonNull Context context) {
        super(context);
        init(context);
    }

    public DrawGiftContainer(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(@NonNull Context context) {
        // With attachToRoot true, the inflated layout is added under this container and inflate
        // returns the container itself, so the lookups below search that new subtree.
        View childView = LayoutInflater.from(context).inflate(2131494047, this, true);
        // Either field stays null if the layout lacks the matching id.
        mDrawGiftView = childView.findViewById(R.id.drawGift);
        mSenderImageView = childView.findViewById(R.id.senderImageView);
    }

    public DrawGiftView getDrawGiftView() {
        return mDrawGiftView;
    }

    public SenderImageView getSenderImageView() {
        return mSenderImageView;
    }
}
