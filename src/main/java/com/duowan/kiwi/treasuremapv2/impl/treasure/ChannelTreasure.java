/*
 * A clickable box that shows a treasure image, a status text and an optional count badge.
 * inflateView picks one of two layouts by whether the component module reports the new style and
 * binds the children. It also starts TreasureBoxImageLogic with a fallback image, and in the new
 * style sets the content background. Each state setter (available, waiting, consumed, ready,
 * logout) writes text and count through showText, then sets the consumed styling. The image logic
 * is shown on inflate and hidden when the view leaves the window.
 */
package com.duowan.kiwi.treasuremapv2.impl.treasure;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.duowan.kiwi.interaction.api.IComponentModule;
import com.duowan.kiwi.liveroom.style.ILiveRoomStyleModule;
import com.duowan.kiwi.liveroom.style.LiveRoomStyleColorType;
import com.duowan.kiwi.treasuremapv2.api.TreasureBoxUI;
import com.duowan.kiwi.treasuremapv2.impl.R;

import app.core.DensityUtil2;
import app.core.ServiceCenter2;
import app.core.TreasureBoxImageLogic;
import app.core.ViewInflater;

/**
 * 宝箱寻宝浮层
 */
public class ChannelTreasure extends FrameLayout {
    /**
     * Count value that tells showText to leave the count badge as it is.
     */
    public static final int IGNORE_SIZE = -1;
    public static final String TAG = "ChannelTreasure";
    /**
     * True after setConsumed; every other state setter sets it false.
     */
    public boolean mConsumed;
    public TextView mText;
    public TextView mCount;
    public ImageView mImage;
    public View mContent;
    public TreasureBoxImageLogic mImageLogic = null;

    /**
     * Read once during inflation; a later change in the module's setting does not restyle this
     * view.
     */
    public boolean mUseComponentStyle;

    public ChannelTreasure(@NonNull Context context) {
        super(context);
        inflateView();
    }

    public ChannelTreasure(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        inflateView();
    }

    public ChannelTreasure(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflateView();
    }

    /**
     * New style switches button background and text color (pink when consumed, white otherwise);
     * the old style only switches the background and leaves the text color unchanged.
     */
    private void setConsumeState(boolean consumed) {
        mConsumed = consumed;
        if (mUseComponentStyle) {
            mText.setBackgroundResource(consumed ? R.drawable.treasure_box_level_btn_light : R.drawable.treasure_box_level_btn);

            if (consumed) {
                mText.setTextColor(getResources().getColor(R.color.new_components_pink_d645ab));
            } else {
                mText.setTextColor(getResources().getColor(R.color.new_components_white));
            }
        } else {
            mText.setBackgroundResource(consumed ? R.drawable.treasure_box_consumed_text_bg : R.drawable.treasure_box_additional_count_bg);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        if (mImageLogic != null) {
            mImageLogic.onHide();
        }
    }

    private void showTextAndCount(@StringRes int textId, long count) {
        String text = getResources().getString(textId);
        showText(text, count);
    }

    public final void showText(String text, long count) {
        // A count of -1 leaves the badge alone. A positive count shows it, for example 3 becomes
        // "3". Zero or any other negative value hides it.
        if (count != IGNORE_SIZE) {
            if (count > 0) {
                mCount.setText(String.valueOf(count));
                mCount.setVisibility(VISIBLE);
            } else {
                mCount.setVisibility(GONE);
            }
        }

        // Null or empty text keeps the current label, which is how updateCountOnly changes only
        // the badge.
        if (!TextUtils.isEmpty(text)) {
            mText.setText(text);
        }
    }

    public ImageView getImage() {
        return mImage;
    }

    public void inflateView() {
        IComponentModule componentModule = ServiceCenter2.getService(IComponentModule.class);
        mUseComponentStyle = componentModule.useNewComponent();

        int resId = mUseComponentStyle ? R.layout.treasure_box_item_view_v2 : R.layout.treasure_box_item_view;
        // Inflates into this view, so both layouts must contain the three ids looked up below.
        ViewInflater.inflate(getContext(), resId, ChannelTreasure.this);
        mImage = (ImageView) findViewById(R.id.treasure_box_image);
        mCount = (TextView) findViewById(R.id.treasure_additional_count);
        mText = (TextView) findViewById(R.id.treasure_text);

        // Clickable so presses on the box are handled by this view.
        setClickable(true);

        mImageLogic = new TreasureBoxImageLogic(mImage);
        // onShow here pairs with onHide in onDetachedFromWindow. The fallback image stays until
        // updateImage supplies data.
        mImageLogic.onShow();
        mImageLogic.showFallbackImage();

        if (mUseComponentStyle) {
            mContent = findViewById(R.id.content);
           if (mContent != null) {
               // Portrait gets the live room style background when that style is on, else
               // treasure_box_content_bg_land; other orientations get
               // treasure_box_content_bg_port. onConfigurationChanged applies the same rule.
               if (DensityUtil2.isPortrait()) {
                   if (ServiceCenter2.getService(ILiveRoomStyleModule.class).isLiveRoomStyleEnabled()) {
                       mContent.setBackground(getLiveRoomStyleBg());
                   } else {
                       mContent.setBackgroundResource(R.drawable.treasure_box_content_bg_land);
                   }
               } else {
                   mContent.setBackgroundResource(R.drawable.treasure_box_content_bg_port);
               }
           }
        }
    }

    public boolean isVisible() {
        return getVisibility() == VISIBLE;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (mUseComponentStyle && mContent != null) {
            // Uses the orientation from the new configuration instead of DensityUtil2, since this
            // runs during the change.
            if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
                if (ServiceCenter2.getService(ILiveRoomStyleModule.class).isLiveRoomStyleEnabled()) {
                    mContent.setBackground(getLiveRoomStyleBg());
                } else {
                    mContent.setBackgroundResource(R.drawable.treasure_box_content_bg_land);
                }
            } else {
                mContent.setBackgroundResource(R.drawable.treasure_box_content_bg_port);
            }
        }
    }

    private Drawable getLiveRoomStyleBg() {
        // Builds a new rounded rectangle on each call, filled with the live room interactive
        // background color and rounded by the live_room_bg_radius dimension.
        final @ColorInt int interactiveBgColors = ServiceCenter2.getService(ILiveRoomStyleModule.class).getColor(LiveRoomStyleColorType.INTERACTIVE_BG);
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(getResources().getDimensionPixelSize(R.dimen.live_room_bg_radius));
        drawable.setColor(interactiveBgColors);
        return drawable;
    }

    /**
     * 更新可用的数量
     *
     * @param count 宝箱的数量
     */
    public void setAvailable(long count) {
        // 拥有可用的宝箱
        showTextAndCount(R.string.treasure_box_hint_available, count);
        setConsumeState(false);
    }

    // 等待状态，显示传入的文案
    public void setWaiting(String tip, long count) {
        showText(tip, count);
        setConsumeState(false);

        // Runs after setConsumeState(false), so in the new style the waiting look matches consumed
        // (light button, pink text) while mConsumed stays false.
        if (mUseComponentStyle) {
            mText.setBackgroundResource(R.drawable.treasure_box_level_btn_light);
            mText.setTextColor(getResources().getColor(R.color.new_components_pink_d645ab));
        }
    }

    // 已经消耗
    public void setConsumed(long count) {
        showTextAndCount(R.string.treasure_box_hint_consumed, count);
        // The only setter that marks the box consumed.
        setConsumeState(true);
    }

    /**
     * 显示图片
     * @param ui 需要的数据实体
     */
    public void updateImage(TreasureBoxUI ui) {
        // Image choice and loading are left to the image logic built in inflateView.
        mImageLogic.updateImage(ui);
    }

    public void setReady(long count) {
        showTextAndCount(R.string.treasure_box_hint_ready, count);
        setConsumeState(false);
    }

    public void setLogout(long count) {
        showTextAndCount(R.string.treasure_box_hint_login, count);
        setConsumeState(false);
    }

    /**
     * 只更新数量，不附带文案
     * @param count 数量
     */
    public void updateCountOnly(long count) {
        // Null text leaves the label unchanged, and -1 here would leave the badge unchanged too.
        showText(null, count);
    }
}
