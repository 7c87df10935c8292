/*
 * Text view that sets itself GONE after layout whenever the laid-out text differs from the text it
 * holds, as when the text is shortened with an ellipsis. The comparison lives in a static helper
 * that works on any TextView.
 */
package com.duowan.kiwi.ui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.duowan.ark.util.KLog;

public class NotEllipseTextView extends AppCompatTextView {

    public NotEllipseTextView(@NonNull Context context) {
        super(context);
    }

    public NotEllipseTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public NotEllipseTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Runs after super.onLayout so the Layout reflects the current size. Nothing here makes
        // the view visible again once it is GONE.
        if (isTextEllipse(this)) {
            setVisibility(GONE);
        }
    }

    /**
     * 判断 {@link android.text.Layout}的文本跟{@link TextView}设置的文本是否一致。 一致说明没有省略号显示，否则有省略号显示。
     *
     * @param textView
     * @return true 文本有省略号显示; false 文本正常显示
     */
    public static boolean isTextEllipse(@NonNull TextView textView) {
        boolean result = false;
        try {
            // Before layout getLayout() can be null. The resulting exception is caught and logged,
            // and the method returns false.
            result = !TextUtils.equals(textView.getText(), textView.getLayout().getText());
        } catch (Exception e) {
            KLog.error("NotEllipseTextView", e);
        }
        return result;
    }
}
