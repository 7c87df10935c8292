/*
 * Post-inflation hook for a dialog view, called with the view and a bundle. It reports the view's
 * height after the first layout, then recolours and centers the message text.
 */
package com.duowan.kiwi.common.helper;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import com.duowan.ark.app.BaseApp;
import com.duowan.kiwi.R;

import facebook.drawee.span.SimpleDraweeSpanTextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public class DownloadConfirmViewInit implements Function2<View, Bundle, Unit> {

    @Override
    public Unit invoke(final View view, Bundle bundle) {
        // Height is only known after layout, so a global layout listener reads it. Removing the
        // listener inside the callback means the height is reported only once.
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                DownloadConfirmHelper.dialogHeight(view.getHeight());
                view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });

        SimpleDraweeSpanTextView mBalanceTipTV = view.findViewById(R.id.message);
        // If no view with the message id is found, the styling is skipped.
        if (mBalanceTipTV != null) {
            mBalanceTipTV.setTextColor(BaseApp.gContext.getResources().getColor(R.color.FC_F));
            mBalanceTipTV.setGravity(Gravity.CENTER);//居中
            // Gravity centers the text inside the view, while text alignment centers each line.
            mBalanceTipTV.setTextAlignment(TextView.TEXT_ALIGNMENT_CENTER);
        }
        return null;
    }
}
