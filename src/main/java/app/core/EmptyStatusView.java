/*
 * Empty-state view that shows an image and a tip text and can react to clicks. onVisibleChange
 * lets the caller replace the tip and the image through a Bundle and, when the tip has more than
 * one line, restyles the first line. bindViews sends clicks to the status listener under the id
 * that getId returns.
 */
package app.core;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.duowan.ark.app.BaseApp;
import com.dallevex.mtp.utils.DensityUtil;

import org.jetbrains.annotations.NotNull;

public class EmptyStatusView extends StatusView {

    /**
     * Read only in bindViews, so setClickEnabled must be called before binding to have any effect.
     */
    public boolean clickEnabled = true;

    public EmptyStatusView(String statusName) {
        super(statusName);
    }

    @Override
    public void bindViews(View view) {
        super.bindViews(view);
        if (clickEnabled && getMStatusViewOnclickListener() != null) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getMStatusViewOnclickListener().onStatusViewClick(v, getId());
                }
            });
        }

    }

    /**
     * Applies a 14sp size and a color to the text from index 0 up to the first newline; for "No
     * data\nRetry" the first 7 characters change. The tip must contain a newline, or indexOf gives
     * -1 as the span end.
     */
    public final void styleFirstLine() {
        SpannableString statusStyleString = new SpannableString(statusName);
        statusStyleString.setSpan(new AbsoluteSizeSpan(DensityUtil.sp2px(BaseApp.gContext, 14)), 0, statusName.indexOf("\n"), Spannable.SPAN_INCLUSIVE_INCLUSIVE);//大小
        statusStyleString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(BaseApp.gContext, R.color.c_C3C3C3)), 0, statusName.indexOf("\n"), Spannable.SPAN_INCLUSIVE_INCLUSIVE);//颜色
        textView.setText(statusStyleString);
    }


    public void setClickEnabled(boolean clickEnabled) {
        this.clickEnabled = clickEnabled;
    }

    @Override
    public void onVisibleChange(boolean isVisible, Bundle args) {

        int imgRes = R.drawable.img_empty_no_net;
        if (args != null) {
            // Bundle values overwrite the field, so a tip passed once stays for later calls; a
            // missing key keeps the current tip or the default image.
            statusName = args.getString("key_tips", statusName);
            imgRes = args.getInt("key_drawable_id", imgRes);
        }
        if (isVisible) {
            imageView.setImageResource(imgRes);
            // A null or empty tip falls back to the text_empty string.
            if (TextUtils.isEmpty(statusName)) {
                textView.setText(R.string.text_empty);
            } else {
                textView.setText(statusName);
                if (statusName.contains("\n")) {
                    styleFirstLine();
                }
            }

        }
    }

    public EmptyStatusView() {
        super("");
    }

    @NotNull
    @Override
    public String getId() {
        return "internal_status_empty";
    }
}
