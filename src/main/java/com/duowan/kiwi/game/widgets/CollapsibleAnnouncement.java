/*
 * Shows an announcement in a TextView that collapses to one line when the trimmed text would wrap
 * past one line at the view's inner width, and toggles between one line and full text on tap. Text
 * set before the first layout pass is stored in mContent; onMeasure notices the first non-zero
 * width and posts renderContent, which feeds the stored text back through setText. Each tap flips
 * the state through setCollapsed, reports the matching path if one is set, then tells the listener
 * the new state.
 */
package com.duowan.kiwi.game.widgets;

import android.content.Context;
import android.os.Build;
import android.text.Layout;
import android.text.StaticLayout;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.duowan.ark.ArkValue;
import com.duowan.ark.util.KLog;
import com.duowan.base.report.generalinterface.IReportModule;
import com.dallevex.mtp.utils.FP;

import app.core.ServiceCenter2;

/**
 * 公告的可折叠控件。
 * 超过一行的内容会被折叠成单行显示，点击可展开或折叠。
 */
public class CollapsibleAnnouncement extends RelativeLayout {
    public final String TAG = "CollapsibleAnnouncement";

    public TextView mPresenterAnnouncementContent;
    public View mAnnouncementMoreContainer;
    public View mAnnouncementMoreTv;
    public View mAnnouncementMoreArrow;

    /**
     * Set only by setText: true when the text needs more than one line, and the click handler
     * ignores taps while it is false.
     */
    public boolean mIsCollpaseEnable = false;      // 折叠是否生效
    public boolean mIsCollapsed = false;           // 是否已经折叠
    public boolean mIsMeasured = false;            // 是否已经完成了一次有效的测量
    /**
     * Holds the trimmed text passed to setText while the width was still 0, so renderContent can
     * apply it once a width exists.
     */
    public String mContent = null;
    public String mExpandReportPath;
    public String mCollpaseReportPath;
    public static final int ANNOUNCEMENT_MAX_LINES = 1;
    public boolean useArrow = false;

    public ClickListener listener = null;

    public interface ClickListener {
        void onCollapsedChanged(boolean isColapsed);
    }

    /**
     * Reads back what the inner TextView shows, so text still waiting in mContent for a width is
     * not returned yet.
     */
    public String getText(){
        if(mPresenterAnnouncementContent != null && mPresenterAnnouncementContent.getText() != null){
            return mPresenterAnnouncementContent.getText().toString();
        }

        return null;
    }

    public void setListener(ClickListener listener) {
        this.listener = listener;
    }

    public CollapsibleAnnouncement(Context context) {
        this(context, null);
    }

    public CollapsibleAnnouncement(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CollapsibleAnnouncement(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public final void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.ulive_game_collapsible_announcement, this);
        mPresenterAnnouncementContent = findViewById(R.id.presenter_announcement_content);
        mAnnouncementMoreContainer = findViewById(R.id.announcement_more_container);
        mAnnouncementMoreTv = findViewById(R.id.announcement_more_tv);
        mAnnouncementMoreArrow = findViewById(R.id.announcement_more_arrow);
        mAnnouncementMoreTv.setVisibility(View.VISIBLE);

        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!mIsCollpaseEnable) {
                    return;
                }
                if (mIsCollapsed) {
                    setCollapsed(false);
                    if (!FP.empty(mExpandReportPath)) {
                        ServiceCenter2.getService(IReportModule.class).event(mExpandReportPath);
                    }
                } else {
                    setCollapsed(true);
                    if (!FP.empty(mCollpaseReportPath)) {
                        ServiceCenter2.getService(IReportModule.class).event(mCollpaseReportPath);
                    }
                }
                // Runs after the toggle, so the listener receives the state just applied.
                if (listener != null) {
                    listener.onCollapsedChanged(mIsCollapsed);
                }
            }
        });
    }

    public final boolean exceedsSingleLine(String content){
        // Measures against this layout's width minus its own padding; e.g. 720 wide with 24
        // padding on each side gives 672 px, and text that StaticLayout breaks into 2 lines there
        // returns true since 2 > 1.
        int textViewWidth = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();

        int lineCnt;
        // TextView's line-spacing getters exist only from API 16, so older devices lay out with a
        // fixed multiplier and extra of 1f.
        if (Build.VERSION.SDK_INT >= 16) {
            StaticLayout staticLayout = new StaticLayout(content, mPresenterAnnouncementContent.getPaint(), textViewWidth, Layout.Alignment.ALIGN_NORMAL,
                mPresenterAnnouncementContent.getLineSpacingMultiplier(), mPresenterAnnouncementContent.getLineSpacingExtra(), false);
            lineCnt = staticLayout.getLineCount();
        } else {
            StaticLayout staticLayout = new StaticLayout(content, mPresenterAnnouncementContent.getPaint(), textViewWidth, Layout.Alignment.ALIGN_NORMAL,1f,1f, false);
            lineCnt = staticLayout.getLineCount();
        }
        return lineCnt > ANNOUNCEMENT_MAX_LINES;
    }

    public final void renderContent() {
        // 宽度确定后，重新设置之前因宽度为0而暂存的内容
        if (!FP.empty(mContent)) {
            setText(mContent);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int oldWidth = getMeasuredWidth();
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Matches a pass where the width moves from 0 to non-zero before any render has run; the
        // render is posted so setText runs after the measure pass instead of inside it.
        if (oldWidth == 0 && oldWidth != getMeasuredWidth() && !mIsMeasured) {
            post(new Runnable() {
                @Override
                public void run() {
                    mIsMeasured = true;
                    renderContent();
                    KLog.debug(TAG,"onMeasure getWidth = %d, getMeasureWidth = %d", getWidth(), getMeasuredWidth());
                }
            });
        }
    }

    /**
     * 设置展开时的上报路径
     */
    public void setExpandReportPath(@NonNull String reportPath) {
        mExpandReportPath = reportPath;
    }

    /**
     * 设置折叠时的上报路径
     */
    public void setCollapseReportPath(@NonNull String reportPath) {
        mCollpaseReportPath = reportPath;
    }

    /**
     * 设置/取消折叠。
     *
     * @param isCollapsed true：折叠。false：显示全部内容。
     */
    public void setCollapsed(boolean isCollapsed) {
        mIsCollapsed = isCollapsed;
        // Single-line mode is what cuts the text to one line; the container with the more
        // indicator shows only while collapsed.
        mPresenterAnnouncementContent.setSingleLine(isCollapsed);
        mAnnouncementMoreContainer.setVisibility(isCollapsed ? View.VISIBLE : View.GONE);
    }

    /**
     * 设置展示的文字
     */
    public void setText(CharSequence announcement) {
        // Calls toString on the argument, so it must not be null; trimming means surrounding
        // whitespace cannot by itself push the text onto a second line.
        String content = announcement.toString().trim();
        if (ArkValue.debuggable()){
            KLog.debug(TAG, "setText = %s, thread = %d",announcement,Thread.currentThread().getId());
        }
        // With no width yet the line count cannot be computed, so the text is stored and the
        // TextView keeps whatever it showed before.
        if (getMeasuredWidth() == 0) {
            mContent = content;
            return;
        }
        if (ArkValue.debuggable()) {
            KLog.debug(TAG,"width = %d", getMeasuredWidth());
        }

        // Text that fits one line turns collapsing off and shows in full; longer text starts
        // collapsed.
        mIsCollpaseEnable = exceedsSingleLine(content);
        setCollapsed(mIsCollpaseEnable);
        mPresenterAnnouncementContent.setText(content);
    }

    public void setUseArrow(boolean useArrow) {
        this.useArrow = useArrow;
        // Picks which of the two indicators inside the more container is shown; the container
        // itself is still driven by setCollapsed.
        if (useArrow) {
            mAnnouncementMoreTv.setVisibility(View.GONE);
            mAnnouncementMoreArrow.setVisibility(View.VISIBLE);
        } else {
            mAnnouncementMoreTv.setVisibility(View.VISIBLE);
            mAnnouncementMoreArrow.setVisibility(View.GONE);
        }
    }
}
