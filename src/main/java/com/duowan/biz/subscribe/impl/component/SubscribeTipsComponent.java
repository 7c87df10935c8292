/*
 * Shows a tip line for the not-logged-in and no-subscriptions states, in a half-height or
 * full-height form. The four codes are registered through the annotation. The three-argument
 * constructor turns a code into a preset of image, two text styles, button flags and button style,
 * starting from field defaults that give the not-logged-in look. bindViewHolderInner then applies
 * those fields to the holder in a fixed order. Both buttons only forward a click event to the line
 * callback.
 */
package com.duowan.biz.subscribe.impl.component;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.duowan.ark.app.BaseApp;
import com.duowan.kiwi.listframe.component.BaseListLineComponent;
import com.duowan.kiwi.listframe.component.BaseViewObject;
import com.duowan.kiwi.listframe.component.LineItem;
import com.duowan.kiwi.listframe.component.ListLineCallback;
import com.duowan.kiwi.listframe.component.ListViewHolder;
import com.duowan.kiwi.viewcomponentannotation.ComponentViewHolder;
import com.duowan.kiwi.viewcomponentannotation.ViewComponent;
import com.dallevex.mtp.utils.DensityUtil;

import app.core.ItemClickCallback;

/**
 * Each of the four codes chooses one preset in the three-argument constructor.
 */
@ViewComponent(code = {SubscribeTipsComponent.CODE_NOT_LOGIN_FULL, SubscribeTipsComponent.CODE_NOT_LOGIN_HALF, SubscribeTipsComponent.CODE_NO_SUBSCRIBE_HALF, SubscribeTipsComponent.CODE_NO_SUBSCRIBE_FULL},value = 95)
public class SubscribeTipsComponent extends BaseListLineComponent<SubscribeTipsComponent.SubscribeNotLoginViewHolder, BaseViewObject, ItemClickCallback> implements BaseListLineComponent.IBindManual {

    /** The line's layout: the generated ComponentContext inflates it. */
    public static final int LAYOUT_ID = R.layout.list_line_subscribe_tips;

    public static final int CODE_NOT_LOGIN_FULL = 1;
    public static final int CODE_NOT_LOGIN_HALF = 2;
    public static final int CODE_NO_SUBSCRIBE_HALF = 3;
    public static final int CODE_NO_SUBSCRIBE_FULL = 4;

    // Visual styles for the second button; only CODE_NO_SUBSCRIBE_FULL selects the white-text
    // style.
    public static final int BUTTON_STYLE_WHITE_TEXT = 1;
    public static final int BUTTON_STYLE_ORANGE_TEXT = 2;

    // Defaults give the not-logged-in look: half height, only the first button, the not-login
    // image and two 11sp texts in the third text color; each code overrides only some of these.
    public boolean isFull = false;
    public boolean hasButton1 = true;
    public boolean hasButton2 = false;

    public int mButton2Style = BUTTON_STYLE_ORANGE_TEXT;

    public int mTipsImageViewRes = R.drawable.default_no_login;

    public int mTips1TextRes = R.string.hui_advent_desc_not_login;
    public int mTips1TextSize = 11;
    public boolean mTips1Blod = false;
    // Resolved once per instance through the application context when the component is
    // constructed.
    public int mTips1TextColor = BaseApp.gContext.getResources().getColor(R.color.txt_color_third_normal);

    public int mTips2TextRes = R.string.hui_advent_desc_not_login_personal;
    public int mTips2TextSize = 11;
    public boolean mTips2Blod = false;
    public int mTips2TextColor = BaseApp.gContext.getResources().getColor(R.color.txt_color_third_normal);

    // Keeps every default, so it shows the not-logged-in half-height tip.
    public SubscribeTipsComponent(LineItem<BaseViewObject, ItemClickCallback> viewObject, int position) {
        super(viewObject, position);
    }

    public SubscribeTipsComponent(LineItem<BaseViewObject, ItemClickCallback> viewObject, int position, int code) {
        super(viewObject, position);


        // Codes outside the four cases keep the defaults. For example, CODE_NOT_LOGIN_FULL keeps
        // the first button and adds the second in orange style, while CODE_NO_SUBSCRIBE_FULL drops
        // the first button, shows the second in white style and uses a 13sp title with an 11sp
        // grey description.
        switch (code) {
            case CODE_NOT_LOGIN_FULL :
                isFull = true;
                hasButton2 = true;
                break;
            case CODE_NOT_LOGIN_HALF :
                isFull = false;
                hasButton2 = false;
                break;
            case CODE_NO_SUBSCRIBE_HALF :
                isFull = false;
                hasButton1 = false;
                mTipsImageViewRes = R.drawable.default_no_subscribe;
                mTips1TextRes = R.string.hui_advent_title_no_subscribe;
                mTips1TextSize = 13;
                mTips1TextColor = BaseApp.gContext.getResources().getColor(R.color.txt_color_third_normal);
                mTips2TextRes = R.string.hui_advent_desc_no_subscribe;
                mTips2TextSize = 13;
                mTips2TextColor = Color.rgb(153, 153, 153);
                break;
            case CODE_NO_SUBSCRIBE_FULL :
                isFull = true;
                hasButton1 = false;
                hasButton2 = true;
                mButton2Style = BUTTON_STYLE_WHITE_TEXT;
                mTipsImageViewRes = R.drawable.default_no_subscribe;
                mTips1TextSize = 13;
                mTips1TextRes = R.string.hui_advent_title_no_subscribe;
                mTips1TextColor = BaseApp.gContext.getResources().getColor(R.color.txt_color_third_normal);
                mTips2TextSize = 11;
                mTips2TextRes = R.string.hui_advent_desc_no_subscribe;
                mTips2TextColor = Color.rgb(153, 153, 153);
                break;
        }
    }

    @Override
    public void bindViewHolderInner(@NonNull final Activity activity, @NonNull SubscribeNotLoginViewHolder viewHolder, @NonNull BaseViewObject viewObject, @NonNull final ListLineCallback lineCallback) {

        // Set here, then set again with the same resource by whichever size branch runs at the end
        // of the bind.
        viewHolder.mTipsImageView.setImageResource(mTipsImageViewRes);

        viewHolder.mTips1.setText(mTips1TextRes);
        // The one-argument setTextSize takes scaled pixels, so 11 and 13 follow the user's font
        // scale.
        viewHolder.mTips1.setTextSize(mTips1TextSize);
        viewHolder.mTips1.setTextColor(mTips1TextColor);
        // Fake bold is only ever switched on here, never off; no preset sets either bold flag to
        // true.
        if (mTips1Blod) {
            viewHolder.mTips1.getPaint().setFakeBoldText(true);
        }

        viewHolder.mTips2.setText(mTips2TextRes);
        viewHolder.mTips2.setTextSize(mTips2TextSize);
        viewHolder.mTips2.setTextColor(mTips2TextColor);
        if (mTips2Blod) {
            viewHolder.mTips2.getPaint().setFakeBoldText(true);
        }

        // Both button listeners send a ClickEvent that carries only the clicked view, so the
        // callback has to tell the two buttons apart by that view.
        if (hasButton1) {
            viewHolder.mBtnGoLogin.setVisibility(View.VISIBLE);
            viewHolder.mBtnGoLogin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (lineCallback != null) {
                        lineCallback.onClick(new ListLineCallback.ClickEvent(v, null, null, null));
                    }
                }
            });
        } else {
            // Hidden buttons are made visible again when a later bind needs them.
            viewHolder.mBtnGoLogin.setVisibility(View.GONE);
        }

        if (hasButton2) {
            // White style: filled background, 12dp top margin, 25dp by 7dp padding and no icon;
            // the margin is written into the existing params, which must be LinearLayout params.
            if (mButton2Style == BUTTON_STYLE_WHITE_TEXT) {
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) viewHolder.mBtnGoPersonalPage.getLayoutParams();
                layoutParams.topMargin = DensityUtil.dip2px(BaseApp.gContext, 12);

                viewHolder.mBtnGoPersonalPage.setPadding(
                        DensityUtil.dip2px(BaseApp.gContext, 25),
                        DensityUtil.dip2px(BaseApp.gContext, 7),
                        DensityUtil.dip2px(BaseApp.gContext, 25),
                        DensityUtil.dip2px(BaseApp.gContext, 7));
                viewHolder.mBtnGoPersonalPage.setCompoundDrawables(null, null, null, null);
                viewHolder.mBtnGoPersonalPage.setBackgroundResource(R.drawable.room_detail_recommend_subscription_noresult_btn_bg);
                viewHolder.mBtnGoPersonalPage.setTextColor(Color.rgb(255, 255, 255));
                viewHolder.mBtnGoPersonalPage.setText(R.string.hui_advent_btn_text_no_subscribe_personal_page);

            } else {
                // Orange style: white background, orange text with a left icon, no padding and a
                // 20dp top margin.
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) viewHolder.mBtnGoPersonalPage.getLayoutParams();
                layoutParams.topMargin = DensityUtil.dip2px(BaseApp.gContext, 20);

                viewHolder.mBtnGoPersonalPage.setPadding(0, 0, 0, 0);
                viewHolder.mBtnGoPersonalPage.setText(R.string.hui_advent_btn_text_go_personal_page);
                viewHolder.mBtnGoPersonalPage.setCompoundDrawablesWithIntrinsicBounds(R.drawable.room_detail_recommend_no_attention_ic, 0, 0, 0);
                viewHolder.mBtnGoPersonalPage.setBackgroundColor(Color.rgb(255, 255, 255));
                viewHolder.mBtnGoPersonalPage.setTextColor(Color.rgb(255, 162, 0));
            }
            viewHolder.mBtnGoPersonalPage.setVisibility(View.VISIBLE);
            viewHolder.mBtnGoPersonalPage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (lineCallback != null) {
                        lineCallback.onClick(new ListLineCallback.ClickEvent(v, null, null, null));
                    }
                }
            });
        } else {
            viewHolder.mBtnGoPersonalPage.setVisibility(View.GONE);
        }


        // This block runs after the button blocks, so in half mode it hides the second button even
        // when hasButton2 is true. The image gets a fixed 122dp by 78dp size with a 20dp top
        // margin, and the row is forced to 220dp tall with AbsListView params.
        if (!isFull) {
            viewHolder.mTipsImageView.setImageResource(mTipsImageViewRes);

            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) viewHolder.mTipsImageView.getLayoutParams();
            layoutParams.height = DensityUtil.dip2px(BaseApp.gContext, 78);
            layoutParams.width = DensityUtil.dip2px(BaseApp.gContext, 122);
            layoutParams.topMargin = DensityUtil.dip2px(BaseApp.gContext, 20);

            viewHolder.mRootView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dip2px(BaseApp.gContext, 220)));

            viewHolder.mBtnGoPersonalPage.setVisibility(View.GONE);
        } else {

            // Full mode lets the image take its drawable's size; the root's params and the image's
            // top margin are left as they were.
            viewHolder.mTipsImageView.setImageResource(mTipsImageViewRes);

            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) viewHolder.mTipsImageView.getLayoutParams();
            layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
            layoutParams.width = LinearLayout.LayoutParams.WRAP_CONTENT;

        }

    }

    @ComponentViewHolder
    public static class SubscribeNotLoginViewHolder extends ListViewHolder {

        /**
         * Cast to LinearLayout; the layout's root_view must be one.
         */
        public LinearLayout mRootView;

        public TextView mTips1;
        public TextView mTips2;
        public ImageView mTipsImageView;
        public Button mBtnGoLogin;
        public Button mBtnGoPersonalPage;

        public SubscribeNotLoginViewHolder(View viewItem) {
            super(viewItem);
            mRootView = (LinearLayout) viewItem.findViewById(R.id.root_view);

            mTips1 = (TextView) viewItem.findViewById(R.id.tips_text_1);
            mTips2 = (TextView) viewItem.findViewById(R.id.tips_text_2);
            mTipsImageView = (ImageView) viewItem.findViewById(R.id.tips_image);
            mBtnGoLogin = (Button) viewItem.findViewById(R.id.go_login_btn);
            mBtnGoPersonalPage = (Button) viewItem.findViewById(R.id.go_personal_page_btn);

        }
    }

}
