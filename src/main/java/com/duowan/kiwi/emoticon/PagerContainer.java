/*
 * A vertical LinearLayout that creates a SmileViewPager as its first child on first use, and
 * passes picks from it to a single OnItemClickListener as emoticon keys. Until showSmilePager
 * runs, mSmilePager stays null, so isSmilePageVisible reports false and requestChildrenLayout does
 * nothing. A delete tap is passed on as the literal "delete_key". Any other pick is first
 * translated by the emoticon module's transformEng2ChsEmo.
 */
package com.duowan.kiwi.emoticon;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.duowan.kiwi.base.emoticon.api.IEmoticonComponent;

import app.core.ServiceCenter2;

/**
 *  承载表情页的容器
 */
public class PagerContainer extends LinearLayout {
    /**
     * This may be null. Both pager callbacks check it and drop the event if no listener is set.
     */
    public OnItemClickListener mOnItemClickListener;
    public SmileViewPager mSmilePager;
    public interface OnItemClickListener{
        void onEmotionClick(String emotionKey);
    }

    public PagerContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mSmilePager = null;
        initOrientation(context);
    }

    public PagerContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        mSmilePager = null;
        initOrientation(context);
    }

    public PagerContainer(Context context) {
        super(context);
        mSmilePager = null;
        initOrientation(context);
    }


    public void setBackground(int color) {
        setBackgroundColor(color);
    }

    /**
     * The pager is built only once. It starts GONE, so merely creating it shows nothing until
     * showSmilePager makes it visible. It is inserted at index 0, so it sits above any other
     * children of this vertical layout.
     */
    private SmileViewPager getSmilePager() {
        if (mSmilePager == null) {
            mSmilePager = new SmileViewPager(getContext());
            mSmilePager.setVisibility(GONE);
            mSmilePager.setOnPagerItemClickListener(new BaseSmileViewPager.OnPagerItemClickListener<String>() {

                public void onDelete() {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onEmotionClick("delete_key");
                    }
                }

                public void onItemClick(String smile, View v) {
                    if (mOnItemClickListener != null) {
                        // The key is translated only when a listener exists, so there is no module
                        // call while nobody is listening.
                        String key = ServiceCenter2.getService(IEmoticonComponent.class).getModule().transformEng2ChsEmo(smile);
                        mOnItemClickListener.onEmotionClick(key);
                    }
                }
            });
            mSmilePager.setLayoutParams(new LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            addView(mSmilePager, 0);
        }
        return mSmilePager;
    }


    public final void initOrientation(Context ctx) {
        setOrientation(VERTICAL);
    }

    public boolean isSmilePageVisible() {
        if (mSmilePager != null) {
            return mSmilePager.getVisibility() == View.VISIBLE;
        }
        return false;
    }


    public boolean isVisible() {
        return getVisibility() == View.VISIBLE;
    }

    public void requestChildrenLayout() {
        if (mSmilePager != null) {
            mSmilePager.requestLayout();
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    /**
     * setVisibility is called only when the state really changes. false maps to GONE rather than
     * INVISIBLE, so the hidden container takes no space.
     */
    public void setVisible(boolean visible) {
        int currentVisibility = getVisibility();
        int setVisibility = visible ? View.VISIBLE : View.GONE;
        if (currentVisibility != setVisibility) {
            setVisibility(setVisibility);
        }
    }


    /**
     * Returns early only when both the container and the pager are already visible. Otherwise the
     * pager is created if needed, made visible, relaid out, and the container is shown last.
     */
    public void showSmilePager() {
        if (isVisible() && isSmilePageVisible()) {
            return;
        }
        SmileViewPager smilePager = getSmilePager();
        smilePager.setVisibility(View.VISIBLE);
        requestChildrenLayout();
        setVisible(true);
    }
}
