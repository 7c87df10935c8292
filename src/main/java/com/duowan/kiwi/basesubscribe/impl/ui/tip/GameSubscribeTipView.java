/*
 * Shows a subscribe tip for game rooms with the anchor's avatar, the nickname and a tip line
 * inside a container. The container's background depends on the popup source type. The constructor
 * inflates and binds the views first, then applies the background. refreshAnchorInfo and
 * setSubscribeTipText fill in the content later.
 */
package com.duowan.kiwi.basesubscribe.impl.ui.tip;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.duowan.biz.util.image.ImageLoader;
import com.duowan.kiwi.basesubscribe.api.view.ISubscribePopup;
import com.duowan.kiwi.basesubscribe.api.view.ISubscribeTipView;
import com.duowan.kiwi.ui.widget.NobleAvatarView;

import app.core.ImageConfigConstants;

public class GameSubscribeTipView extends FrameLayout implements ISubscribeTipView {

    public NobleAvatarView mAnchorAvatar; // 主播头像
    public TextView mAnchorNickname; // 主播昵称
    public TextView mSubscribeMeAndTip; // 订阅主播信息
    public FrameLayout mSubscribeTipContainer; // 订阅提示框

    public GameSubscribeTipView(@NonNull Context context, ISubscribePopup.SubscribePopupSourceType subscribePopupSourceType) {
        super(context);
        // The order matters: setMode writes to mSubscribeTipContainer, which is only assigned
        // inside initView.
        initView(context);
        setMode(subscribePopupSourceType);
    }

    private void setMode(ISubscribePopup.SubscribePopupSourceType subscribePopupSourceType) {
        // Only Game_Portrait gets the portrait background; any other value, null included, gets
        // the landscape one.
        if (subscribePopupSourceType == ISubscribePopup.SubscribePopupSourceType.Game_Portrait) {
            setPortraitBackground();
        }else{
            setLandscapeBackground();
        }
    }

    public final void initView(Context context){
        // Inflating with "this" as the parent attaches the layout's views to this FrameLayout, so
        // the findViewById calls below search them.
        LayoutInflater.from(context).inflate(R.layout.view_game_subscribe_tip, this);
        mAnchorAvatar = (NobleAvatarView) findViewById(R.id.subscribe_anchor_avatar);
        mAnchorNickname = (TextView) findViewById(R.id.subscribe_anchor_nick);
        mSubscribeMeAndTip = (TextView) findViewById(R.id.subscribe_me_tip);
        mSubscribeTipContainer = (FrameLayout) findViewById(R.id.subscribe_tip_container);
    }

    public final void setLandscapeBackground() {
        mSubscribeTipContainer.setBackgroundResource(R.drawable.bg_subscribe_tip_landscape);
    }

    public final void setPortraitBackground() {
        mSubscribeTipContainer.setBackgroundResource(R.drawable.bg_subscribe_tip_portrait);
    }

    public void refreshAnchorInfo(String nick, String avatarUrl) {
        String textNick = nick;
        // A null or empty nickname becomes "", so the previous nickname is cleared.
        if (TextUtils.isEmpty(textNick)) {
            textNick = "";
        }
        mAnchorNickname.setText(textNick);

        // avatarUrl goes to ImageLoader unchanged, with the ARGB display config and no load
        // listener, so this code gets no result for the image.
        ImageLoader.getInstance().displayImage(avatarUrl, mAnchorAvatar.getAvatarImageView(), ImageConfigConstants.DisplayConfigs.argbConfig, null);
    }

    @Override
    public void setSubscribeTipText(String text) {
        String desc = text;
        // As with the nickname, null or empty tip text is shown as "".
        if (TextUtils.isEmpty(text)) {
            desc = "";
        }
        mSubscribeMeAndTip.setText(desc);
    }
}
