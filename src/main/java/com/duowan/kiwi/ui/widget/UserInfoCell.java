/*
 * Builds a settings-style row with a title, a content area and an optional arrow. The content area
 * shows either text, in a single-line or multi-line view, or an image. The row is configured once
 * from XML attributes in applyAttributes during construction. With no AttributeSet, only the
 * single-line content view and the image are looked up, and the layout's defaults stay. After
 * construction the public setters change the same views. The content text setters do nothing while
 * mContentView is null. setContent(CharSequence) can cut the text at its first newline when
 * onlyDisplayContentFirstLine is set.
 */
package com.duowan.kiwi.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.duowan.ark.app.BaseApp;

public class UserInfoCell extends LinearLayout {
    /**
     * When true, setContent(CharSequence) keeps only the text before the first "\n". It is read
     * from the only_display_content_first_line attribute.
     */
    public boolean onlyDisplayContentFirstLine; // 去除标签内容第一行后的内容

    public UserInfoCell(Context context) {
        super(context);
        initView(context, null);
    }

    public UserInfoCell(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public UserInfoCell(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    public final void initView(Context context, AttributeSet attrs) {
        // Inflating first lets findViewById find the children; applyAttributes then relies on
        // mTitleView and mArrowView assigned here.
        inflate(context, R.layout.view_user_info_cell, this);

        mTitleView = (TextView) findViewById(R.id.title);
        mArrowView = findViewById(R.id.arrow);
        applyAttributes(attrs);
    }

    public final void applyAttributes(AttributeSet attrs) {
        // Without attributes only the single-line content view and the image view are looked up;
        // the layout's own defaults stay in place.
        if (attrs == null) {
            mContentView = (TextView) findViewById(R.id.content);
            mContentImage = (ImageView) findViewById(R.id.content_image);
            return;
        }
        // All values are read before the recycle call below, since the TypedArray cannot be used
        // after it is recycled.
        TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.UserInfoCell);
        int titleResource = ta.getResourceId(R.styleable.UserInfoCell_text_title, 0);
        int contentResource = ta.getResourceId(R.styleable.UserInfoCell_text_content, 0);
        // The arrow is shown unless the attribute turns it off.
        boolean hasArrow = ta.getBoolean(R.styleable.UserInfoCell_has_arrow, true);
        boolean isContentAsImage = ta.getBoolean(R.styleable.UserInfoCell_is_content_as_image, false);
        int contentImageResource = ta.getResourceId(R.styleable.UserInfoCell_content_src, 0);
        boolean isContentMultiLine = ta.getBoolean(R.styleable.UserInfoCell_is_content_multi_line, false);
        boolean isContentSelectable = ta.getBoolean(R.styleable.UserInfoCell_is_content_selectable, false);
        int hintResource = ta.getResourceId(R.styleable.UserInfoCell_content_hint, 0);
        // A color of 0 stands for "not given": setContentColor and the titleColor check skip 0, so
        // the layout's color stays.
        int contentColor = ta.getColor(R.styleable.UserInfoCell_content_text_color, 0);
        int titleColor = ta.getColor(R.styleable.UserInfoCell_title_text_color, 0);
        // A value of -1 means no limit. Any value of 0 or more installs a LengthFilter; for
        // example, 20 caps the content at 20 characters.
        int maxLength = ta.getInteger(R.styleable.UserInfoCell_max_length, -1);
        int contentGravity = ta.getInt(R.styleable.UserInfoCell_content_gravity, Gravity.RIGHT);
        int contentMarginStart = ta.getDimensionPixelSize(R.styleable.UserInfoCell_content_margin_start, 0);
        int contentMarginEnd = ta.getDimensionPixelSize(R.styleable.UserInfoCell_content_margin_end, 0);
        int textSizeRawPx = ta.getDimensionPixelSize(R.styleable.UserInfoCell_text_size, 0);
        onlyDisplayContentFirstLine = ta.getBoolean(R.styleable.UserInfoCell_only_display_content_first_line, false);
        ta.recycle();

        // The layout holds two content views. The attribute picks which one becomes mContentView,
        // and every later call works on that one only.
        if (isContentMultiLine) {
            mContentView = (TextView) findViewById(R.id.content_multi_line);
        } else {
            mContentView = (TextView) findViewById(R.id.content);
        }

        // This must follow the choice of mContentView, because it acts on whichever view was
        // picked.
        setContentIsSelectable(isContentSelectable);

        setTitle(titleResource);
        // A size of 0 means not given; otherwise the same pixel size goes to both the title and
        // the content.
        if (textSizeRawPx != 0) {
            setTextSize(textSizeRawPx);
        }
        setContent(contentResource);
        mContentView.setGravity(contentGravity);
        // The content view's parent must be a RelativeLayout for this cast to hold.
        RelativeLayout.LayoutParams contentLp = (RelativeLayout.LayoutParams) mContentView.getLayoutParams();
        contentLp.setMarginStart(contentMarginStart);

        //设置image
        mContentImage = (ImageView) findViewById(R.id.content_image);
        ViewGroup.LayoutParams imageLp = mContentImage.getLayoutParams();
        // The image is always given these fixed dimension-resource sizes, whether or not image
        // mode is on.
        imageLp.width = BaseApp.gContext.getResources().getDimensionPixelOffset(R.dimen.live_noble_badge_icon_width_35);
        imageLp.height = BaseApp.gContext.getResources().getDimensionPixelOffset(R.dimen.live_noble_badge_icon_height_14);
        mContentImage.setLayoutParams(imageLp);
        // In image mode the text view is hidden and the image shows content_src. Otherwise the
        // image is hidden and the text is shown.
        if (isContentAsImage) {
            mContentView.setVisibility(View.GONE);
            mContentImage.setVisibility(View.VISIBLE);
            mContentImage.setImageResource(contentImageResource);

        } else {
            mContentView.setVisibility(View.VISIBLE);
            mContentImage.setVisibility(View.GONE);
        }
        if (hintResource != 0) {
            mContentView.setHint(hintResource);
        }
        setContentColor(contentColor);
        if (titleColor != 0) {
            setTitleColor(titleColor);
        }

        if (maxLength >= 0) {
            // This replaces any filters already set on the content view.
            mContentView.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        }
        mContentView.setSelectAllOnFocus(false);

        mArrowView.setVisibility(hasArrow ? VISIBLE : GONE);
        // A margin of 0 is skipped; otherwise the text and image views get the same end margin so
        // they line up.
        if (contentMarginEnd != 0) {
            ((RelativeLayout.LayoutParams) mContentView.getLayoutParams()).setMarginEnd(contentMarginEnd);
            ((RelativeLayout.LayoutParams) mContentImage.getLayoutParams()).setMarginEnd(contentMarginEnd);
        }
    }

    public ImageView mContentImage;
    public TextView mTitleView;
    public TextView mContentView;
    public View mArrowView;

    public CharSequence getContent() {
        // Returns "" rather than null when no content view is set.
        return null == mContentView ? "" : mContentView.getText();
    }

    public TextView getContentView() {
        return mContentView;
    }

    public void setArrowVisibile(boolean isVisible) {
        mArrowView.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    public void setContent(CharSequence resId) {
        if (null != mContentView) {
            // For example, "abc\ndef" shows "abc". Text without a newline, or null, goes through
            // setText unchanged.
            if (onlyDisplayContentFirstLine && resId != null) {
                String originContent = resId.toString();
                String targetContent;
                if (!TextUtils.isEmpty(originContent) && originContent.contains("\n")) {
                    targetContent = originContent.substring(0, originContent.indexOf("\n"));
                    mContentView.setText(targetContent);
                    return;
                }
            }
            mContentView.setText(resId);
        }
    }

    /**
     * An id of 0 clears the text instead of loading a resource.
     */
    public void setContent(int resId) {
        if (null != mContentView) {
            if (resId != 0) {
                mContentView.setText(resId);
            } else {
                mContentView.setText("");
            }
        }
    }

    public void setContentColor(int color) {
        if (0 != color) mContentView.setTextColor(color);
    }

    public void setContentImage(Drawable drawable) {
        // Image setters do nothing while the image is hidden, so call
        // setContentImageVisibility(true) first.
        if (mContentImage.getVisibility() != View.VISIBLE) {
            return;
        }
        mContentImage.setImageDrawable(drawable);
    }

    public void setContentImage(int resId) {
        if (mContentImage.getVisibility() != View.VISIBLE) {
            return;
        }
        mContentImage.setImageResource(resId);
    }

    public void setContentImageVisibility(boolean isVisible) {
        mContentImage.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    public void setContentIsSelectable(boolean contentIsSelectable) {
        // Below API 21 the selectable setting is left unchanged.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        if (null != mContentView) {
            mContentView.setTextIsSelectable(contentIsSelectable);
        }
    }

    public void setTextSize(int textSizeRawPx) {
        if (mTitleView != null) {
            // Sizes are raw pixels, not sp, for both views.
            mTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizeRawPx);
        }

        if (mContentView != null) {
            mContentView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizeRawPx);
        }
    }

    public void setTitle(CharSequence resId) {
        if (null != mTitleView) {
            mTitleView.setText(resId);
        }
    }

    public void setTitle(int resId) {
        if (null != mTitleView) {
            // An id of 0 clears the title.
            if (resId != 0) {
                mTitleView.setText(resId);
            } else {
                mTitleView.setText("");
            }
        }
    }

    public void setTitleColor(int color) {
        if (null != mTitleView) mTitleView.setTextColor(color);
    }

    public void setTitleWidth(int width) {
        if (null != mTitleView) {
            // The width is written into the existing params, and no relayout is requested here.
            mTitleView.getLayoutParams().width = width;
        }
    }
}
