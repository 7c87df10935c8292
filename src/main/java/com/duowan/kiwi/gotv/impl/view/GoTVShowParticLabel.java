/*
 * Image view that swaps its drawable according to an integer send-gift type.
 */
package com.duowan.kiwi.gotv.impl.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class GoTVShowParticLabel extends AppCompatImageView {
    public GoTVShowParticLabel(Context context) {
        super(context);
    }

    public GoTVShowParticLabel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GoTVShowParticLabel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Types 1, 2 and 3 each get their own image. Zero, negative numbers and any other value fall
     * through to one shared default image.
     */
    public void setSendGiftVisibleType(int nSendGiftType) {
        switch (nSendGiftType){
            case 1:
                this.setImageResource(2131232926);
                break;
            case 2:
                this.setImageResource(2131232951);
                break;
            case 3:
                this.setImageResource(2131232952);
                break;
            default:
                this.setImageResource(2131232905);
                break;
        }
    }
}
