/*
 * Shows one line made of a name, an action and a target name, with the name coloured NAME_COLOR.
 * setInteractText first sets the full text. After the next layout pass it checks whether the last
 * line was ellipsized. If so, it measures by how much the text overflows and replaces the text
 * with a version whose name is shortened and ends in "...", keeping the action and target name
 * whole.
 */
package com.duowan.kiwi.im.ui.widgets;

import android.content.Context;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.duowan.ark.ArkValue;
import com.duowan.ark.util.KLog;
import com.dallevex.mtp.utils.FP;

public class InteractTextView extends AppCompatTextView {

    public static final String TAG = "InteractTextView";
    public static final int MAX_LENGTH = 5;
    public static final String ELLIPSIS = "...";

    /**
     * A static value shared by all instances and overwritten from the colour resource each time
     * one is constructed.
     */
    public static int NAME_COLOR;

    public String name;
    public String action;
    public String targetName;


    public InteractTextView(Context context) {
        this(context,null);
    }

    public InteractTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InteractTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        NAME_COLOR = ContextCompat.getColor(context, R.color.c_b3feb3);
    }

    public void setInteractText(String name, String action, String targetName) {
        this.name = name;
        this.action = action;
        this.targetName = targetName;

        setText(buildText());

        // Posted because getLayout is null until the view has been laid out; if it is still null,
        // the full text stays.
        post(new Runnable() {
            @Override
            public void run() {
                Layout layout = InteractTextView.this.getLayout();
                if (layout == null) {
                    KLog.error(TAG, "layout is null");
                    return;
                }
                // A positive ellipsis count on the last line means the text did not fit.
                int i = layout.getEllipsisCount(InteractTextView.this.getLineCount() - 1);
                if (i > 0) {
                    if (ArkValue.debuggable()) {
                        KLog.debug(TAG, "i > 0,shortText");
                    }
                    // Overflow is the full text's drawn width minus the layout's ellipsized width.
                    // Example: 400 px of text in 340 px gives an overflow of 60.
                    setText(ellipsizeName((int) (InteractTextView.this.getPaint().measureText((InteractTextView.this.getText().toString())) - layout.getEllipsizedWidth())));
                } else {
                    if (ArkValue.debuggable()) {
                        KLog.debug(TAG, "i <= 0");
                    }
                }
            }
        });
    }

    /**
     * Returns an empty builder when the name or the action is empty. Only the name range gets the
     * colour span.
     */
    public final SpannableStringBuilder buildText() {
        if (FP.empty(name) || FP.empty(action)) {
            return new SpannableStringBuilder("");
        }

        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        spannableStringBuilder.append(this.name);
        spannableStringBuilder.setSpan(new ForegroundColorSpan(NAME_COLOR), 0, name.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.append(this.action);
        spannableStringBuilder.append(this.targetName);
        return spannableStringBuilder;
    }

    /**
     * Replaces the name field itself with the shortened name, then builds the styled text from it.
     */
    public final SpannableStringBuilder ellipsizeName(int ellipsizeWidth) {
        if (FP.empty(name) || FP.empty(action)) {
            return new SpannableStringBuilder("");
        }

        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        float widthTotal = getPaint().measureText(name);
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "widthTotal = " + widthTotal + ", ellipsizedWidth =" + ellipsizeWidth);
        }
        // If the whole name is narrower than the overflow, only its first character plus "..." is
        // kept.
        if (widthTotal < ellipsizeWidth) {
            name = this.name.substring(0, 1) + ELLIPSIS;
        } else {
            for (int i = name.length() - 1; i >= 1; i--) {
                // Tries prefixes from longest to shortest and stops at the first whose removed
                // width exceeds the overflow plus 50 px, or at i == 1. Example: with a 200 px name
                // and an overflow of 60, the prefix kept is the longest one narrower than 90 px.
                if ((widthTotal - getPaint().measureText(name.substring(0, i)) > ellipsizeWidth + 50) || i == 1) {
                    name = name.substring(0, i) + ELLIPSIS;
                    if (ArkValue.debuggable()) {
                        KLog.debug(TAG, name + action + targetName+", final left text:"+ name+", i="+i);
                    }
                    break;
                }
            }
        }

        spannableStringBuilder.append(name);
        spannableStringBuilder.setSpan(new ForegroundColorSpan(NAME_COLOR), 0, name.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.append(this.action);
        spannableStringBuilder.append(this.targetName);
        return spannableStringBuilder;
    }
}
