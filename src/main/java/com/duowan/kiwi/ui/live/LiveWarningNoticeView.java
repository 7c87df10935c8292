/*
 * A FrameLayout banner that inflates its warning layout into itself and shows a warning text with
 * a close icon. Callers set the text and a close listener, and the listener receives this view.
 */
package com.duowan.kiwi.ui.live;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class LiveWarningNoticeView extends FrameLayout {
    public TextView warningText;
    public View close;

    public interface OnCloseClickListener {
        void onClose(LiveWarningNoticeView view);
    }

    public LiveWarningNoticeView(@NonNull Context context) {
        super(context);
        initView();
    }

    public LiveWarningNoticeView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public LiveWarningNoticeView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public final void initView() {
        // Passing this as the root attaches the inflated layout as a child, so the two
        // findViewById calls below can find the text and the close icon.
        LayoutInflater.from(getContext()).inflate(R.layout.view_live_warning_notice,this);
        warningText = findViewById(R.id.tv_warning_text);
        close = findViewById(R.id.iv_warning_close);
        // consume clicks so they do not reach views underneath
        setOnClickListener(view -> {

        });
    }

    /**
     * Each call replaces the close icon's click listener. With a null listener, clicks on the icon
     * do nothing.
     */
    public void setOnCloseClickListener(OnCloseClickListener lis) {
        close.setOnClickListener(view -> {
            if (null != lis) {
                lis.onClose(LiveWarningNoticeView.this);
            }
        });
    }

    public void setWarningText(String text) {
        // Null or empty text is ignored, so the previously shown text stays.
        if (TextUtils.isEmpty(text)) {
            return;
        }
        warningText.setText(text);
    }

}
