/*
 * Builds a vertical, centered alert panel with one line of text and a container of up to three
 * buttons, configured from XML attributes or from code. Construction runs init, which inflates the
 * layout given by getViewLayoutId and binds the text and button container through initView. It
 * then lets initAttr copy attribute values onto the text and pass three AlertButton records to
 * addButtons, which calls addSingleButton for each. mBtnResId is shared state: it picks the layout
 * inflated for every button, so it must be set before buttons are added. Button clicks reach
 * onButtonClicked only after setAlertSwitcherListener has stored a listener.
 */
package com.duowan.kiwi.status.impl.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.duowan.ark.ui.ArkView;
import com.duowan.kiwi.status.api.AlertId;
import com.duowan.kiwi.status.api.AlertSwitcherListener;
import com.duowan.kiwi.status.api.TypeDef;

/**
 * Description用于展示告警类详情
 */
public class AlertView extends LinearLayout implements AlertBase {

    /**
     * addSingleButton checks this cap against the container's child count, so buttons added by any
     * path count toward it.
     */
    public static final int MAX_BUTTON_NUM = 3;
    public ArkView<LinearLayout> mAlertBtnsContainer;
    public ArkView<TextView> mAlertText;
    public AlertId mAlertId;
    public AlertSwitcherListener mAlertSwitcherListener;
    //目前AlertView中按钮还是采用的Button（TextView），其他点击能力没有可能后续改成其他View，统一此处改布局即可，不影响其他地方。
    public int mBtnResId = 2131493124;
    public boolean mNeedBlackColorBackground = true;

    private void addButtons(AlertButton... btnParams) {
        for (AlertButton buttonParam : btnParams) {
            // Stops at the first button whose text is null, so later ones are dropped: with button
            // 1 unset and button 2 given a label, no button is added. A background or icon alone
            // doesn't make a button non-empty.
            if (AlertButton.isEmptyButton(buttonParam)) break;
            addSingleButton(AlertButton.getText(buttonParam), AlertButton.getBackgroundResId(buttonParam), AlertButton.getIconResId(buttonParam));
        }
    }

    @Override
    public void refreshView(Object object) {

    }

    @Override
    public void setParams(AlertId alertId) {
        mAlertId = alertId;
    }

    /**
     * Code-only constructor: init(null) makes initAttr return at once, so no text, icons or
     * buttons come from attributes; the background flag is stored before init runs.
     */
    public AlertView(Context context, boolean mNeedBlackColorBackground) {
        super(context);
        this.mNeedBlackColorBackground = mNeedBlackColorBackground;
        init(null);
    }

    public AlertView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    public AlertView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    @Override
    public View getAlert() {
        return this;
    }

    public AlertParamBase getAlertParam() {
        return null;
    }

    /**
     * initAttr dereferences the two ArkView fields that initView creates, so inflation, initView
     * and initAttr must keep this order.
     */
    private void init(AttributeSet attrs) {
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        LayoutInflater.from(getContext())
                .inflate(getViewLayoutId(), this, true);

        initView();
        initAttr(attrs);
    }

    /**
     * init before initAttr
     */
    public void initView() {
        // alert text and button container
        mAlertText = new ArkView<>(this, 2131296570);
        mAlertBtnsContainer = new ArkView<>(this, 2131296561);
    }

    /**
     * Called from init during construction; the returned layout is inflated into this view before
     * initView runs.
     */
    public int getViewLayoutId() {
        return 2131493131;
    }

    private void initAttr(AttributeSet attrs) {
        if (attrs == null) {
            return;
        }
        // Attribute indices follow this array's order: 0 to 4 are the text attributes, 5 to 13 are
        // three (background, icon, text) triples for buttons 1 to 3, and 14 is the button layout.
        TypedArray a = getContext().obtainStyledAttributes(attrs, new int[]{
                // icon, text, text color, text size, right icon
                2130968639,
                2130968640,
                2130968641,
                2130968642,
                2130968643,
                // 告警按钮参数: background, icon, text for each button
                2130968978,
                2130968979,
                2130968980,

                2130968981,
                2130968982,
                2130968983,

                2130968984,
                2130968985,
                2130968986,

                // button layout
                2130968987,
        });
        // -1 marks an absent resource throughout; setAlertIcon and addSingleButton skip any id
        // equal to -1.
        int iconResId = a.getResourceId(0, -1);
        int iconResIdRight = a.getResourceId(4, -1);
        String text = a.getString(1);
        String btn1text = a.getString(7);
        String btn2text = a.getString(10);
        String btn3text = a.getString(13);

        int btn1Bg = a.getResourceId(5, -1);
        int btn2Bg = a.getResourceId(8, -1);
        int btn3Bg = a.getResourceId(11, -1);

        int btn1Icon = a.getResourceId(6, -1);
        int btn2Icon = a.getResourceId(9, -1);
        int btn3Icon = a.getResourceId(12, -1);

        int templateTextSize = a.getDimensionPixelSize(3, -1);
        // A color of 0 counts as not set, so the text color stays as the layout defines it.
        int templateTextColor = a.getColor(2, 0);

        // Read before addButtons below so that buttons declared in XML use the attribute layout;
        // without the attribute the current value is kept.
        mBtnResId = a.getResourceId(14, mBtnResId);
        // Recycled once every value is held in a local; nothing below touches the array.
        a.recycle();

        if (text != null) {
            mAlertText.get().setText(text);
        }
        if (-1 != templateTextSize) {
            // The size is already in pixels, so the pixel unit keeps it from being scaled a second
            // time.
            mAlertText.get().setTextSize(TypedValue.COMPLEX_UNIT_PX, templateTextSize);
        }
        if (templateTextColor != 0) {
            mAlertText.get().setTextColor(templateTextColor);
        }
        setAlertIcon(iconResId, iconResIdRight);
        AlertButton button1 = new AlertButton(btn1text, btn1Bg, btn1Icon);
        AlertButton button2 = new AlertButton(btn2text, btn2Bg, btn2Icon);
        AlertButton button3 = new AlertButton(btn3text, btn3Bg, btn3Icon);
        addButtons(button1, button2, button3);
    }

    private void setAlertIcon(int iconResId, int iconResIdRight) {
        Drawable drawable = iconResId != -1 ? getResources().getDrawable(iconResId) : null;
        Drawable drawableRight = iconResIdRight != -1 ? getResources().getDrawable(iconResIdRight) : null;
        // Always applied, so when neither icon is given, any compound drawables already on the
        // text are cleared; top and bottom are always cleared.
        mAlertText.get().setCompoundDrawablesWithIntrinsicBounds(drawable, null,
                drawableRight, null);
    }

    @Override
    public void setAlertSwitcherListener(AlertSwitcherListener alertSwitcherListener) {
        mAlertSwitcherListener = alertSwitcherListener;
    }

    /**
     * Receives the zero-based index of the clicked button; empty here.
     */
    public void onButtonClicked(int index) {

    }

    public Button addSingleButton(CharSequence text, final int bgResId, final int iconResId) {
        // The current child count serves as the cap check and as the index the new button takes,
        // e.g. the third button gets index 2. It is captured before addView and kept by the click
        // listener.
        final int btnIndex = mAlertBtnsContainer.get().getChildCount();
        // Returns null once three buttons exist, so callers must handle a null result.
        if (btnIndex >= MAX_BUTTON_NUM) return null;

        Button btn = (Button) LayoutInflater.from(getContext()).
                inflate(mBtnResId, mAlertBtnsContainer.get(), false);
        // Clears any padding set by the button layout.
        btn.setPadding(0, 0, 0, 0);
        btn.setText(text);
        if (-1 != bgResId) {
            btn.setBackgroundResource(bgResId);
        }
        if (-1 != iconResId) {
            btn.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(iconResId), null, null, null);
        }
        btn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a stored listener, clicks are ignored.
                if (mAlertSwitcherListener != null) {
                    onButtonClicked(btnIndex);
                }
            }
        });
        mAlertBtnsContainer.get().addView(btn);

        return btn;
    }

    /**
     * 设置Button的View资源，请自行处理线程切换
     * 注意置灰等问题，尽量做到用户体验最优！
     *
     * @param btnResId Button布局资源Id
     */
    public void setBtnResId(int btnResId) {
        // Affects only buttons added afterwards; existing buttons keep their layout.
        mBtnResId = btnResId;
    }

    //按钮参数

    public static class AlertButton {

        public CharSequence text;
        public int backgroundResId;
        public int iconResId;

        /**
         * Only a null text counts as empty; an empty string still yields a button.
         */
        public static boolean isEmptyButton(AlertButton buttonParam) {
            return buttonParam.hasNoText();
        }

        public static CharSequence getText(AlertButton buttonParam) {
            return buttonParam.text;
        }

        public static int getBackgroundResId(AlertButton buttonParam) {
            return buttonParam.backgroundResId;
        }

        public static int getIconResId(AlertButton buttonParam) {
            return buttonParam.iconResId;
        }

        public AlertButton(CharSequence text, int backgroundResId, int iconResId) {
            this.text = text;
            this.backgroundResId = backgroundResId;
            this.iconResId = iconResId;
        }

        public final boolean hasNoText() {
            return text == null;
        }
    }

    @Override
    public TypeDef getAlertType() {
        return null;
    }
}
