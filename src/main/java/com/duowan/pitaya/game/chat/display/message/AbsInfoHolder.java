/*
 * Base public-screen row holder that finds the name and noble avatar views once at construction,
 * so subclasses can bind avatar image and noble level with a single call.
 */
package com.duowan.pitaya.game.chat.display.message;

import android.view.View;

import com.duowan.kiwi.ui.widget.NobleAvatarNewView;
import com.duowan.pubscreen.api.view.RecyclerChatHolder;

import app.core.FrescoImageUtils;
import app.core.ImageConfigConstants;

public class AbsInfoHolder extends RecyclerChatHolder {

    public NameView nameView;
    public NobleAvatarNewView avatarView;

    public AbsInfoHolder(View itemView) {
        super(itemView);
        nameView = (NameView) findViewById(R.id.name_view);
        avatarView = (NobleAvatarNewView) findViewById(R.id.avatar_view);
    }

    /**
     * Loads url into the avatar's inner image view with the fade config and a false cache flag,
     * then sets both noble levels on the same avatar view.
     */
    public void bindAvatarAndNobleLevel(String url, int nobleLv, int nobleVipLv) {
        FrescoImageUtils.displayWithCacheFlag(url, avatarView.getAvatarImageView(), ImageConfigConstants.DisplayConfigs.fadeLiveConfig, false);
        avatarView.setNobleLevel(nobleLv, nobleVipLv);
    }
}
