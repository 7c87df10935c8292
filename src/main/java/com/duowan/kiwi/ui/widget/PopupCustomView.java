/*
 * A LinearLayout of centered, single-line text items built from a string array, with an optional
 * title first, that reports taps to a listener. Constructors that take attributes read the colors,
 * text size and title; the context-only constructor keeps the field defaults. setContentList
 * stores the array, and rebuildItems clears all children, adds the title if there is one, then
 * adds one TextView per entry and colors the selected index. A tap passes the index, the entry
 * text and a count from mapIndexToCount to the listener. showImage must be called before the list
 * is set, because icons are only applied during a rebuild.
 */
package com.duowan.kiwi.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.duowan.ark.app.BaseApp;
import com.dallevex.mtp.utils.DensityUtil;

import java.util.List;

import app.core.ArrayUtils2;
import app.core.ColorUtils3;
import app.core.ListUtils;

public class PopupCustomView extends LinearLayout {
    public String[] contentList;
    public int mTextColor = 0;
    /**
     * The size is in sp; the title is drawn 2 sp smaller.
     */
    public int mTextSize = 16;
    public int mSelectedTextColor = 0;
    public int mTitleColor = 0;
    /**
     * This is the vertical padding of each item and the title, in pixels, converted from 12 dp by
     * initPadding.
     */
    public int padding = 0;
    public ItemClickListener itemClickListener;
    /**
     * Horizontal padding that is applied only to items showing an icon.
     */
    public int mLRPadding = (int) BaseApp.gContext.getResources().getDimension(R.dimen.common_width_10_dip);
    public String mTitleText = "";
    public boolean mShowImage;

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Only an existing title view is updated, and mTitleText is left unchanged, so the next
     * rebuild brings back the attribute title; the text is ignored before a rebuild has created a
     * title.
     */
    public void setTitleText(String s) {
        if (TextUtils.isEmpty(s))
            return;
        if (titleView != null)
            titleView.setText(s);
    }

    public interface ItemClickListener{
        void onItemClick(int index, String file, int count);
    }

    public PopupCustomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPadding(context);
        readAttributes(context, attrs);
    }

    public PopupCustomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPadding(context);
        readAttributes(context, attrs);
    }
    public PopupCustomView(Context context) {
        super(context);
        initPadding(context);
    }

    public final void initPadding(Context context){
        this.padding = DensityUtil.dip2px(context, 12);
    }

    /**
     * Each index below matches its entry's position in this array; colors fall back to white, the
     * size to 16 sp, and the title is null when the attribute is absent.
     */
    public final void readAttributes(Context context, AttributeSet attrs) {
        int[] attrsArray = new int[] {
                R.attr.selectedTextColor,
                R.attr.textColor,
                R.attr.textSize,
                R.attr.titleTextColor,
                R.attr.title
        };
        TypedArray ta = context.obtainStyledAttributes(attrs, attrsArray);
        mTextColor = ta.getColor( 1, ColorUtils3.getColor(R.color.white));
        mTextSize = ta.getInt(2, 16);
        mTitleColor = ta.getColor(3, ColorUtils3.getColor(R.color.white));
        mSelectedTextColor = ta.getColor(0, ColorUtils3.getColor(R.color.white));
        mTitleText = ta.getString(4);
        ta.recycle();
    }

    public void setContentList(List<String> contentList) {
        // The list must be non-null, since its size is read before conversion.
        String[] a = ListUtils.toArray(contentList, new String[contentList.size()], new String[0]);
        setContentList(a, -1);
    }

    public void setContentList(String[] contentList) {
        setContentList(contentList, -1);
    }

    public int getSize()
    {
        if (contentList == null) return 0;
        return contentList.length;
    }

    public void setContentList(String[] contentList, int selectedIndex) {
        this.contentList = contentList;
        rebuildItems(selectedIndex);
    }

    public final void rebuildItems(int selectedIndex) {
        // A null or empty array returns early and leaves the current children in place.
        if(null == contentList || contentList.length == 0) {
            return;
        }
        // This also removes the old title view, which addTitleView creates again.
        removeAllViews();

        addTitleView();

        for(int index = 0; index < contentList.length; index ++) {
            TextView textView = new TextView(getContext());
            textView.setText(ArrayUtils2.getString(contentList, index, ""));
            textView.setTextColor(mTextColor);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, mTextSize);
            boolean hasIcon = applyImageIcon(textView, ArrayUtils2.getString(contentList, index, ""));
            // Items with an icon wrap their content so the icon sits beside the centered text; the
            // others fill the width.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(hasIcon ? ViewGroup.LayoutParams.WRAP_CONTENT : ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.gravity = Gravity.CENTER;
            textView.setLayoutParams(lp);
            textView.setGravity(Gravity.CENTER);
            textView.setPadding(hasIcon ? mLRPadding : 0, padding, hasIcon ? mLRPadding: 0, padding);
            textView.setSingleLine(true);
            // The default selectedIndex of -1 matches no item.
            if(selectedIndex == index) {
                textView.setTextColor(mSelectedTextColor);
            }
            addView(textView);
            // The loop index is copied to a final variable so the click listener can capture it.
            final int position = index;
            textView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null)
                        itemClickListener.onItemClick(position, ArrayUtils2.getString(contentList, position, ""), mapIndexToCount(position));

                }
            });
        }
    }

    /**
     * The mapping is 0→1, 1→2, 2→3, 3→6, 4→5, and every other index, negatives included, maps to
     * 4.
     */
    public final int mapIndexToCount(int index){
        switch(index) {
            case 0:
                return 1;
            case 1:
                return 2;
            case 2:
                return 3;
            case 3:
                return 6;
            case 4:
                return 5;
            default:
                return 4;
        }
    }

    public TextView titleView;
    public final void addTitleView() {
        if (TextUtils.isEmpty(mTitleText))
            return;
        titleView = new TextView(getContext());
        titleView.setText(mTitleText);
        titleView.setTextColor(mTitleColor);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, mTextSize - 2);
        titleView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        titleView.setGravity(Gravity.CENTER);
        titleView.setPadding(0, padding, 0, padding);
        titleView.setSingleLine(true);
        addView(titleView);
    }

    /**
     * Only an entry equal to the given string resource gets the drawable; bounds are set first
     * because setCompoundDrawables draws with the drawable's current bounds.
     */
    public final boolean applyImageIcon(TextView textView, String content) {
        if (!mShowImage)
            return false;
        if(content.equals(getResources().getString(R.string.nimuserinfoactivity_edit_sex_man))) {
            Drawable drawable_man = getResources().getDrawable(R.drawable.kiwi_click_male_card_icon_white);
            drawable_man.setBounds(0, 0, drawable_man.getIntrinsicWidth(),drawable_man.getIntrinsicHeight());
            textView.setCompoundDrawables(drawable_man, null, null, null);
            return true;
        }
        return false;
    }

    /**
     * The flag is only read by rebuildItems, so it affects the next setContentList call.
     */
    public void showImage(boolean show) {
        mShowImage = show;
    }

}
