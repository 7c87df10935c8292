/*
 * Base holder for chat rows that finds the name view and the pendant-capable avatar view in the
 * row layout and fills the avatar. Subclasses call this constructor first, so both fields are set
 * before they look up their own views.
 */
package com.duowan.kiwi.fm.chatlist.holder;

import android.view.View;

import com.duowan.kiwi.fm.chatlist.FmNameView;
import com.duowan.kiwi.res.sync.IAvatarPendantManager;
import com.duowan.kiwi.ui.widget.NobleAvatarViewWithPendant;
import com.duowan.pubscreen.api.view.RecyclerChatHolder;

import app.core.DividerResources;
import app.core.ServiceCenter2;

public class AbsInfoHolder extends RecyclerChatHolder {
    public FmNameView nameView;
    public NobleAvatarViewWithPendant avatarView;

    public AbsInfoHolder(View itemView) {
        super(itemView);
        nameView = (FmNameView) findViewById(R.id.tv_name);
        avatarView = (NobleAvatarViewWithPendant) findViewById(R.id.iv_avatar);
    }

    /**
     * Loads the image into the avatar's inner image view, then applies the noble level and
     * attribute type to the same avatar view.
     */
    public void setAvatar(String url, int nobleLevel, int nobleLevelAttrType) {
        DividerResources.loadAvatar(avatarView.avatarImageView(), url);
        avatarView.setAvatarNoble(nobleLevel, nobleLevelAttrType);
    }

    public void loadAvatarPendant(long decorationId) {
        // Asks the pendant manager for the URL of the given decoration id, passing 256 as its
        // second argument, and hands the result to the avatar view.
        String pendantUrl = ServiceCenter2.getService(IAvatarPendantManager.class).url(decorationId, 256);
        avatarView.setAvatarPendantUrl(pendantUrl);
    }
}
