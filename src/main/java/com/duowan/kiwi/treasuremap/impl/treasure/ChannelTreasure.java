/*
 * A clickable frame view that shows a treasure icon, a text label and a count badge, inflating one
 * of two layouts depending on whether the component module reports the new component style. Every
 * constructor calls inflateView, which binds the three child views and registers an image logic
 * helper on the icon; onDetachedFromWindow unregisters it. Each state setter writes a label and a
 * count, then restyles the label through setConsumeState. In the component style, the content
 * container's background is also chosen from the orientation and the live room style setting, once
 * at inflate time and again on each configuration change.
 */
package com.duowan.kiwi.treasuremap.impl.treasure;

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

import androidx.annotation.StringRes;

import com.duowan.ark.util.KLog;
import com.duowan.kiwi.interaction.api.IComponentModule;
import com.duowan.kiwi.liveroom.style.ILiveRoomStyleModule;
import com.duowan.kiwi.liveroom.style.LiveRoomStyleColorType;

import app.core.ChannelTreasureImageLogic;
import app.core.DensityUtil2;
import app.core.ServiceCenter2;
import app.core.ViewInflater;

public class ChannelTreasure extends FrameLayout {
    public static final String TAG = "ChannelTreasure";
    /**
     * Sentinel count that tells setTextAndCount to leave the badge untouched; any other value of
     * zero or below hides the badge.
     */
    public static final int IGNORE_SIZE = -1;

    public TextView mCount;
    public ImageView mImage;
    public TextView mText;

    /**
     * Created and registered in inflateView, and unregistered in onDetachedFromWindow.
     */
    public ChannelTreasureImageLogic mImageLogic = null;
    /**
     * Records the last state passed to setConsumeState.
     */
    public boolean mConsumed;
    /**
     * Read once from the component module in inflateView; it selects the layout and every later
     * styling branch, so a style switch needs a new view.
     */
    public boolean mUseComponentStyle;
    /**
     * Looked up only in the component style and may stay null when the layout lacks that
     * container; both background updates then skip it.
     */
    public View mContent;

    public ChannelTreasure(Context context) {
        super(context);
        inflateView();
    }

    public ChannelTreasure(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflateView();
    }

    public ChannelTreasure(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflateView();
    }

    /**
     * Builds a new rounded rectangle on each call, filled with the live room style's interactive
     * background color and rounded by a dimension resource.
     */
    private Drawable getLiveRoomStyleBg() {
        int bgColor = ServiceCenter2.getService(ILiveRoomStyleModule.class).getColor(LiveRoomStyleColorType.INTERACTIVE_BG);
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setCornerRadius(getResources().getDimensionPixelSize(R.dimen.interaction_cnt_root_corner_radius));
        gradientDrawable.setColor(bgColor);
        return gradientDrawable;
    }

    /**
     * The component style swaps both the background and the text color between a light consumed
     * look and a normal one, and logs the change; the older style swaps only the background.
     */
    private void setConsumeState(boolean consumed) {
        mConsumed = consumed;
        if (mUseComponentStyle) {
            mText.setBackgroundResource(consumed ? R.drawable.gl_bg_interaction_item_marquee_light_bg : R.drawable.gl_bg_interaction_item_marquee_bg);
            if (consumed) {
                mText.setTextColor(getResources().getColor(R.color.player_interaction_update_content_color));
            } else {
                mText.setTextColor(getResources().getColor(R.color.kiwi_player_interaction_title_color));
            }
            KLog.info(TAG, "setConsumeState : " + consumed);
        } else {
            mText.setBackgroundResource(consumed ? R.drawable.box_text_consumed_bg : R.drawable.youxi_schedule);
        }
    }

    private void showTextAndCount(@StringRes int resId, long count) {
        String content = getResources().getString(resId);
        setTextAndCount(content, count);
    }

    /**
     * Count handling works like this: IGNORE_SIZE keeps the badge as it is, 3 shows "3", and 0 or
     * a negative value hides it. Null or empty text leaves the label unchanged, which
     * updateCountOnly relies on.
     */
    public final void setTextAndCount(String text, long count) {
        if (count != IGNORE_SIZE) {
            if (count > 0) {
                mCount.setText(String.valueOf(count));
                mCount.setVisibility(View.VISIBLE);
            } else {
                mCount.setVisibility(View.GONE);
            }
        }
        if (!TextUtils.isEmpty(text)) {
            mText.setText(text);
        }
    }

    public ImageView getImage() {
        return mImage;
    }

    /**
     * Must finish before any setter runs, because the setters dereference the child views bound
     * here.
     */
    public void inflateView() {
        IComponentModule componentModule = ServiceCenter2.getService(IComponentModule.class);
        mUseComponentStyle = componentModule.useNewComponent();
        int layoutId = R.layout.txt_layout_channel_treasure;
        if (mUseComponentStyle) {
            layoutId = R.layout.gl_layout_channel_treasure;
        }
        ViewInflater.inflate(getContext(), layoutId, this);

        mImage = (ImageView) findViewById(R.id.channel_treasure_icon);
        mCount = (TextView) findViewById(R.id.channel_treasure_count);
        mText = (TextView) findViewById(R.id.channel_treasure_text);

        setClickable(true);

        mImageLogic = new ChannelTreasureImageLogic(mImage);
        mImageLogic.register();
        if (mUseComponentStyle) {
            mContent = findViewById(R.id.ll_input_box_red_bg);
            if (mContent != null) {
                // The initial background follows the current orientation; onConfigurationChanged
                // repeats the same choice using the new configuration's orientation.
                if (DensityUtil2.isPortrait()) {
                    if (ServiceCenter2.getService(ILiveRoomStyleModule.class).isLiveRoomStyleEnabled()) {
                        // 开启直播间相关样式设置，此处应该使用获取颜色
                        mContent.setBackground(getLiveRoomStyleBg());
                    } else {
                        mContent.setBackgroundResource(R.drawable.gl_bg_channel_nav_red_bg_portrait);
                    }
                } else {
                    mContent.setBackgroundResource(R.drawable.gl_bg_channel_nav_red_bg_landscape);
                }
            }
        }

    }

    public boolean isVisible() {
        return getVisibility() == View.VISIBLE;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (mUseComponentStyle) {
            if (mContent != null) {
                if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
                    if (ServiceCenter2.getService(ILiveRoomStyleModule.class).isLiveRoomStyleEnabled()) {
                        // 开启直播间相关样式设置，此处应该使用获取颜色
                        mContent.setBackground(getLiveRoomStyleBg());
                    } else {
                        mContent.setBackgroundResource(R.drawable.gl_bg_channel_nav_red_bg_portrait);
                    }
                } else {
                    mContent.setBackgroundResource(R.drawable.gl_bg_channel_nav_red_bg_landscape);
                }
            }
        }

    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mImageLogic != null) {
            mImageLogic.unregister();
        }
    }

    /**
     * The four fixed-label setters differ only in their string resource and in the consumed flag;
     * setConsumed is the only one that passes true.
     */
    public void setAvailable(long count) {
        showTextAndCount(R.string.dispatch_get_treasure_get_treasure, count);
        setConsumeState(false);
    }

    public void setConsumed(long count) {
        showTextAndCount(R.string.dispatch_consumed, count);
        setConsumeState(true);
    }

    public void setLogout(long count) {
        showTextAndCount(R.string.dispatch_start_live_support, count);
        setConsumeState(false);
    }

    public void setReady(long count) {
        showTextAndCount(R.string.dispatch_get_treasure_close, count);
        setConsumeState(false);
    }

    /**
     * Takes caller-supplied text. In the component style it then overrides the normal styling with
     * the light background and highlight color that setConsumeState uses for the consumed state,
     * while mConsumed stays false.
     */
    public void setWaiting(String text, long count) {
        setTextAndCount(text, count);
        setConsumeState(false);
        if (mUseComponentStyle) {
            mText.setBackgroundResource(R.drawable.gl_bg_interaction_item_marquee_light_bg);
            mText.setTextColor(getResources().getColor(R.color.player_interaction_update_content_color));
        }
    }

    /**
     * Passes null text, so only the badge changes and the label text and consume styling are kept.
     */
    public void updateCountOnly(long count) {
        setTextAndCount(null, count);
    }

    /**
     * Delegates to the image logic set in inflateView.
     */
    public void updateImage(int imageId) {
        mImageLogic.updateImage(imageId);
    }
}
