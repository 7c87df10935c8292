/*
 * Shows text in a clickable-span view with a "show more" label below it, inside a vertical
 * LinearLayout inflated from one layout, and shows the label only when the text is cut off. Each
 * setText variant sets the content and then calls updateShowMoreVisibility. That method posts a
 * check to the content view, which reads the ellipsis count of the last laid-out line. Only the
 * text setters run this check, so set max lines before setting the text.
 */
package com.duowan.kiwi.base.moment.widget;

import android.content.Context;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DimenRes;
import androidx.annotation.Nullable;

import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.base.emoticon.api.IEmoticonComponent;
import com.duowan.kiwi.ui.widget.ClickableSpanTextView;

import app.core.ServiceCenter2;

public class TextViewWithShowMore extends LinearLayout {

    public static final String TAG = "TextViewWithShowMore";
    public Context mContext;
    public TextView mShowMore;
    public ClickableSpanTextView mContent;


    public TextViewWithShowMore(Context context) {
        this(context, null);
    }

    public TextViewWithShowMore(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TextViewWithShowMore(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initViews();
    }

    /**
     * If inflation or lookup throws, the error is logged and the view fields stay null, which is
     * why the setters below check mContent for null.
     */
    public final void initViews() {
        try {
            setOrientation(VERTICAL);
            View contentView = LayoutInflater.from(mContext).inflate(R.layout.layout_with_show_more, this, true);
            mShowMore = contentView.findViewById(R.id.show_more_tv);
            mContent = contentView.findViewById(R.id.content_tv);
            mContent.setTextColor(mContent.getResources().getColor(R.color.default_font_color));
        } catch (Exception e) {
            KLog.error(TAG, "initViews fail:%s", e.getMessage());
        }
    }

    public void setLineSpacingExtra(@DimenRes int id){
        if(mContent!=null){
            // The dimension is read through the app context and truncated to whole pixels.
            float lineSpacingExtra = BaseApp.gContext.getResources().getDimensionPixelOffset(id);
            // A multiplier of 1 keeps the normal line height, so only the extra spacing is added.
            mContent.setLineSpacing(lineSpacingExtra, 1f);
        }
    }

    // Shows the "more" view only when the last visible line is ellipsized
    public final void updateShowMoreVisibility() {
        if(mContent==null){
            return;
        }
        // Posting defers the check until the view has laid out the new text, because getLayout can
        // still be null right after setText.
        mContent.post(new Runnable() {
            @Override
            public void run() {
                Layout layout = mContent.getLayout();
                if (layout == null) {
                    KLog.error(TAG, "layout is null");
                    return;
                }
                int lines = mContent.getLineCount();
                // With maxLines 3 and long text, the line count is 3, and a nonzero ellipsis count
                // on line index 2 means text was cut.
                int ellipsisCount = layout.getEllipsisCount(lines - 1);
                if (ellipsisCount > 0) {
                    mShowMore.setVisibility(VISIBLE);
                } else {
                    mShowMore.setVisibility(GONE);
                }
            }
        });
    }


    public final void setMaxLines(int maxLines) {
        if(mContent!=null){
            mContent.setMaxLines(maxLines);
        }
    }

    @Override
    public void setOnClickListener(OnClickListener listener) {
        if(mContent!=null){
            mContent.setOnClickListener(listener);
        }
        if(mShowMore!=null){
            mShowMore.setOnClickListener(listener);
        }
    }

    public void setText(String string){
        if(mContent!=null){
            // A String argument resolves to this overload, so plain strings are run through
            // emoticon matching; other CharSequences are set as they are.
            mContent.setText(ServiceCenter2.getService(IEmoticonComponent.class).getModule().matchText(BaseApp.gContext,string));
        }
        updateShowMoreVisibility();
    }

    public final void setText(CharSequence s) {
        if(mContent!=null){
            mContent.setText(s);
        }
        updateShowMoreVisibility();
    }

    public final void setTextMatchEmoticon(SpannableStringBuilder s){
        if(mContent!=null){
            // The builder goes to the content view's emoticon-matching setter, and then visibility
            // is checked again.
            mContent.setTextToMatchEmoticon(s);
        }
        updateShowMoreVisibility();
    }
}
