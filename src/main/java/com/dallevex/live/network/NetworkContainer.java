/*
 * Shows the live upload speed together with a network-quality icon. It is built on
 * BaseViewContainer with NetworkPresenter as its presenter. init inflates the layout and finds the
 * three child views, and the presenter then pushes a byte count and a net state into setData.
 * Nothing appears until setEnableUploadSpeed(true) is called, because setData returns early while
 * the flag is false.
 */
package com.dallevex.live.network;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.duowan.ark.ArkValue;
import com.duowan.live.common.framework.BaseViewContainer;

public class NetworkContainer extends BaseViewContainer<NetworkPresenter> implements INetworkView {

    public static final int DEFAULT_LEVEL_0_KB_PER_SECOND = 10;
    /**
     * These are the net state levels matched in setData; levels 0 to 2 get red text, while 3 and 4
     * keep white.
     */
    public static final int NETWORK_LEVEL_0 = 0;
    public static final int NETWORK_LEVEL_1 = 1;
    public static final int NETWORK_LEVEL_2 = 2;
    public static final int NETWORK_LEVEL_3 = 3;
    public static final int NETWORK_LEVEL_4 = 4;
    /**
     * An opaque red ARGB int, passed straight to setTextColor instead of being read from a color
     * resource.
     */
    public static final int TEXT_COLOR_RED = 0xFFFF0000;
    public TextView mTvContent;
    public LinearLayout mLlNetwork;
    public ImageView mIvNetwork;

    /**
     * 为true时才显示上传速度
     */
    public boolean enableUploadSpeed;

    public NetworkContainer(Context context) {
        super(context);
    }

    public NetworkContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NetworkContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public NetworkPresenter createPresenter() {
        return new NetworkPresenter(this);
    }

    @Override
    public void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.ryx_network_container, this, true);
        mLlNetwork = findViewById(R.id.ll_network);
        mTvContent = findViewById(R.id.tv_content);
        mIvNetwork = findViewById(R.id.iv_network);
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public void setData(int uploadBytes, int netState) {
        if (!enableUploadSpeed) {
            return;
        }
        // The view is shown on each call that passes the flag check, and nothing here hides it
        // again.
        mLlNetwork.setVisibility(View.VISIBLE);
        // Multiplication comes first, so bytes below 1024 still count; e.g. 3000 bytes gives
        // 3000*8 = 24000, divided by 1024 = 23 kbps.
        int kbps = uploadBytes * 8 / 1024;
        mTvContent.setText(String.format(ArkValue.gContext.getString(R.string.ryx_network_upload_speed_format), kbps));
        // These defaults stay for net state 4 and for any value outside 0 to 3: the level 5 icon
        // with white text.
        int drawable = R.drawable.ryx_pet_network_level_5;
        int color = getResources().getColor(R.color.ryx_tv_color_white);

        switch (netState) {
            // Example: with 3000 bytes and net state 1, the view shows 23 in red with the level 2
            // icon.
            case NETWORK_LEVEL_0:
                color = TEXT_COLOR_RED;
                drawable = R.drawable.ryx_pet_network_level_1;
                break;
            case NETWORK_LEVEL_1:
                color = TEXT_COLOR_RED;
                drawable = R.drawable.ryx_pet_network_level_2;
                break;
            case NETWORK_LEVEL_2:
                color = TEXT_COLOR_RED;
                drawable = R.drawable.ryx_pet_network_level_3;
                break;
            // Net state 3 picks the level 4 icon and falls through into the level 4 case, which
            // only breaks, so the text stays white.
            case NETWORK_LEVEL_3:
                drawable = R.drawable.ryx_pet_network_level_4;
            case NETWORK_LEVEL_4:
            default:
                break;

        }
        // Color and icon are set on every update, so a better state replaces an earlier red one.
        mTvContent.setTextColor(color);
        mIvNetwork.setImageResource(drawable);
    }

    /**
     * This only stores the flag; it neither shows nor hides the view, and the next setData call
     * acts on it.
     */
    public void setEnableUploadSpeed(boolean enableUploadSpeed) {
        this.enableUploadSpeed = enableUploadSpeed;
    }
}
