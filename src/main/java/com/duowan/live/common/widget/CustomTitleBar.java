/*
 * Builds a title bar from custom_title_bar, with a back view, a title, a right menu and extra
 * right and left text buttons. Every constructor runs initView, which finds these views, routes
 * their clicks to a single CustomTitleBarClickAction, then applies the styled attributes to text,
 * colors, drawables and visibility. The click listeners read the action field when tapped, so the
 * action may be set after construction, and clicks do nothing until then. The public setters
 * adjust the same views later, and setTitleRightIcon relies on the drawable kept while the
 * attributes are read.
 */
package com.duowan.live.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dallevex.mtp.utils.StringUtils;

public class CustomTitleBar extends RelativeLayout {

    public TextView title;
    public View back;
    public TextView rightMenu;
    public TextView left2;
    public TextView right2;
    /**
     * Title drawable read from attribute index 15, kept so that setTitleRightIcon can show or hide
     * it later.
     */
    public Drawable mTitleRightDrawable;
    /**
     * Background color applied from index 1, or transparent when that attribute is unset.
     */
    public int mBackgroundColor;
    public CustomTitleBarClickAction mCustomTitleBarClickAction;


    public CustomTitleBar(Context context) {
        super(context);
        initView(context, null);
    }

    public CustomTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }


    public CustomTitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    /**
     * Final because the constructors call it, so a subclass cannot override it and run before its
     * own fields are set.
     */
    public final void initView(Context context, AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.custom_title_bar, this, true);
        back = findViewById(R.id.title_back);
        // Each view is null-checked, so a layout without that view simply gets no listener.
        if (back != null) {
            back.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (mCustomTitleBarClickAction != null) {
                        mCustomTitleBarClickAction.onClickBack();
                    }
                }
            });
        }
        rightMenu = (TextView) findViewById(R.id.title_right_icon);
        if (rightMenu != null) {
            rightMenu.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (mCustomTitleBarClickAction != null) {
                        mCustomTitleBarClickAction.onclickRightMenu();
                    }
                }
            });
        }

        right2 = (TextView) findViewById(R.id.title_right_two);
        if (right2 != null) {
            right2.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (mCustomTitleBarClickAction != null) {
                        mCustomTitleBarClickAction.onclickRight2();
                    }
                }
            });
        }
        left2 = (TextView) findViewById(R.id.title_left_two);
        if (left2 != null) {
            left2.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (mCustomTitleBarClickAction != null) {
                        mCustomTitleBarClickAction.onclickLeft2();
                    }

                }
            });
        }
        title = (TextView) findViewById(R.id.title);
        // Runs last, because the text-size attribute falls back to title's current size and needs
        // title already found.
        obtainStyleAttributes(context, attrs);
    }

    /**
     * Reads the attribute array by index. Each block is guarded by hasValue, so unset attributes
     * keep the layout's values; index 1, the background, is the only one applied unconditionally.
     */
    public void obtainStyleAttributes(Context context, AttributeSet attrs) {
        // Styleable attributes of the title bar, read below by index
        TypedArray typedArray = context.obtainStyledAttributes(attrs,
                new int[]{2130968702, 2130968787, 2130969358, 2130969822, 2130969823, 2130969824, 2130970280,
                        2130970281, 2130970282, 2130970288, 2130970290, 2130970291, 2130970401, 2130970402, 2130970789,
                        2130970799, 2130970800, 2130970802, 2130970803});
        if (typedArray == null) {
            return;
        }
        // Index 14 sets the title text, and index 17 below sets its color.
        if (typedArray.hasValue(14)) {
            ((TextView) findViewById(R.id.title))
                    .setText(typedArray.getString(14));
        }
        if (typedArray.hasValue(17)) {
            int textColor =
                    typedArray.getColor(17, getResources()
                            .getColor(R.color.black));
            ((TextView) findViewById(R.id.title)).setTextColor(textColor);
        }
        if (typedArray.hasValue(18)) {
            float textsize =
                    typedArray.getDimension(18,
                            title.getTextSize());
            // getDimension returns pixels, so the size is set in PX units to avoid scaling it a
            // second time.
            title.setTextSize(TypedValue.COMPLEX_UNIT_PX, textsize);
        }
        // Index 0 puts a drawable to the left of the back view. The view is cast to TextView here,
        // so title_back must be one for this attribute to work.
        if (typedArray.hasValue(0)) {
            Drawable backDrawable =
                    typedArray.getDrawable(0);
            ((TextView) findViewById(R.id.title_back)).setCompoundDrawablesWithIntrinsicBounds(
                    backDrawable, null, null, null);
        }
        // Applied even without the attribute, so an unstyled bar gets a transparent background,
        // replacing any background set earlier.
        setBackgroundColor(mBackgroundColor = typedArray.getColor(1, getResources()
                .getColor(R.color.transparent)));
        if (typedArray.hasValue(15)) {
            mTitleRightDrawable = typedArray.getDrawable(15);
        }
        // Index 16 gates this branch and sets visibility of the title drawable.
        if (typedArray.hasValue(16) && mTitleRightDrawable != null) {
            // The drawable shows only when index 16 is true and index 15 supplied it; otherwise
            // the title keeps its compound drawables.
            boolean show = typedArray.getBoolean(16, false);
            if (show) {
                ((TextView) findViewById(R.id.title)).setCompoundDrawablesWithIntrinsicBounds(null, null, mTitleRightDrawable, null);
            }
        }
        // Index 2 sets the back view's visibility; hiding uses INVISIBLE, so the view still takes
        // up its space.
        if (typedArray.hasValue(2)) {
            boolean backShow = typedArray.getBoolean(2, true);
            findViewById(R.id.title_back).setVisibility(backShow ? VISIBLE : INVISIBLE);
        }

        // Indexes 10, 9 and 11 set the right menu's visibility, right drawable and text. Hidden
        // means INVISIBLE here, while updateRightMenuStatus uses GONE.
        if (typedArray.hasValue(10)) {
            boolean rightShow = typedArray.getBoolean(10, false);
            findViewById(R.id.title_right_icon).setVisibility(
                    rightShow ? VISIBLE : INVISIBLE);
        }
        if (typedArray.hasValue(9)) {
            Drawable rightIcon =
                    typedArray.getDrawable(9);
            ((TextView) findViewById(R.id.title_right_icon))
                    .setCompoundDrawablesWithIntrinsicBounds(null, null, rightIcon, null);

        }
        if (typedArray.hasValue(11)) {
            ((TextView) findViewById(R.id.title_right_icon)).setText(typedArray
                    .getString(11));
        }
        // Indexes 7, 6 and 8 do the same for the second right button, which is removed with GONE
        // when hidden.
        if (typedArray.hasValue(7)) {
            boolean right2Show =
                    typedArray.getBoolean(7, false);
            findViewById(R.id.title_right_two).setVisibility(right2Show ? VISIBLE : GONE);
        }

        if (typedArray.hasValue(6)) {
            Drawable right2Drawable =
                    typedArray.getDrawable(6);
            ((TextView) findViewById(R.id.title_right_two))
                    .setCompoundDrawablesWithIntrinsicBounds(null, null, right2Drawable, null);
        }
        if (typedArray.hasValue(8)) {
            ((TextView) findViewById(R.id.title_right_two)).setText(typedArray
                    .getString(8));
        }
        
        // Indexes 5, 4 and 3 set the second left button's text, its visibility (INVISIBLE when
        // hidden) and its right-side drawable.
        if (typedArray.hasValue(5)) {
            ((TextView) findViewById(R.id.title_left_two)).setText(typedArray
                    .getString(5));
        }
        if (typedArray.hasValue(4)) {
            boolean left2Show =
                    typedArray.getBoolean(4, false);
            findViewById(R.id.title_left_two).setVisibility(left2Show ? VISIBLE : INVISIBLE);
        }
        if (typedArray.hasValue(3)) {
            Drawable left2Drawable =
                    typedArray.getDrawable(3);
            ((TextView) findViewById(R.id.title_left_two)).setCompoundDrawablesWithIntrinsicBounds(
                    null, null, left2Drawable, null);
        }
        if (typedArray.hasValue(5)) {
            ((TextView) findViewById(R.id.title_left_two)).setText(typedArray
                    .getString(5));
        }
        // Index 12 toggles the divider line, using GONE when hidden, and index 13 sets its color.
        if (typedArray.hasValue(12)) {
            boolean show = typedArray.getBoolean(12, false);
            findViewById(R.id.title_line).setVisibility(show ? VISIBLE : GONE);
        }

        if (typedArray.hasValue(13)) {
            int lineColor = typedArray.getColor(13, getResources().getColor(R.color.cyan));
            findViewById(R.id.title_line).setBackgroundColor(lineColor);
        }

        // Returns the array to the system; it must not be read after this.
        typedArray.recycle();
    }


    /**
     * Does nothing without the drawable from index 15. Hiding clears all four compound drawables
     * of the title, not only the right one.
     */
    public void setTitleRightIcon(boolean show) {
        if (mTitleRightDrawable == null) {
            return;
        }
        if (show) {
            ((TextView) findViewById(R.id.title)).setCompoundDrawablesWithIntrinsicBounds(null, null, mTitleRightDrawable, null);
        } else {
            ((TextView) findViewById(R.id.title)).setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }
    }


    public void setCustomTitleBarClickAction(
            CustomTitleBarClickAction customTitleBarClickAction) {
        mCustomTitleBarClickAction = customTitleBarClickAction;
    }

    /**
     * A null or empty string is ignored, and the current title stays.
     */
    public void updateTitle(String titleStr) {
        if (!StringUtils.isNullOrEmpty(titleStr)) {
            ((TextView) findViewById(R.id.title)).setText(titleStr);
        }
    }

    /**
     * Setting the text also forces the menu visible, undoing any INVISIBLE or GONE state.
     */
    public void updateRightMenuText(String menuText) {
        TextView rightMenu = (TextView) findViewById(R.id.title_right_icon);
        rightMenu.setText(menuText);
        rightMenu.setVisibility(VISIBLE);
    }

    public void updateRightMenuStatus(boolean show) {
        findViewById(R.id.title_right_icon).setVisibility(show ? VISIBLE : GONE);
    }

    public View getBack() {
        return back;
    }

    public TextView getTitle() {
        return title;
    }

    public TextView getRightMenu() {
        return rightMenu;
    }

    public TextView getLeft2() {
        return left2;
    }

    public TextView getRight2() {
        return right2;
    }

    /**
     * Empty bodies for all four callbacks, so a caller can extend it and override only the ones it
     * needs.
     */
    public static class NoOpClickAction implements CustomTitleBarClickAction {
        @Override
        public void onClickBack() {
        }

        @Override
        public void onclickRightMenu() {
        }

        @Override
        public void onclickRight2() {
        }

        @Override
        public void onclickLeft2() {
        }
    }


    /**
     * Receives taps from the back view, the right menu and the second right and second left
     * buttons, one method each.
     */
    public interface CustomTitleBarClickAction {
        void onClickBack();

        void onclickRightMenu();

        void onclickRight2();

        void onclickLeft2();
    }
}
