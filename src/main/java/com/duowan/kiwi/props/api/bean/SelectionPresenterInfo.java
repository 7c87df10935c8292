/*
 * Takes a snapshot of the presenter's uid, name and avatar from live info at construction and
 * reports it as the presenter choice.
 */
package com.duowan.kiwi.props.api.bean;

import androidx.annotation.NonNull;

import com.duowan.ark.app.BaseApp;
import com.duowan.kiwi.liveinfo.api.ILiveInfo;

/**
 * 主播Item
 */
public class SelectionPresenterInfo implements ISelectionInfo {
    public final long uid;
    public final String name;
    public final String avatar;

    /**
     * Values are read once here, so a later presenter change in liveInfo needs a new instance.
     */
    public SelectionPresenterInfo(@NonNull ILiveInfo liveInfo) {
        this.uid = liveInfo.getPresenterUid();
        this.name = liveInfo.getPresenterName();
        this.avatar = liveInfo.getPresenterAvatar();
    }

    @Override
    public String getAvatar() {
        return avatar;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public boolean isPresenter() {
        return true;
    }

    @Override
    public long getUid() {
        return uid;
    }

    /**
     * The seat label comes from a string resource on each call and does not depend on the captured
     * fields.
     */
    @Override
    public String getSeatName() {
        return BaseApp.gContext.getString(R.string.seat_pusher);
    }

    @NonNull
    @Override
    public String toString() {
        return "Presenter{" + "uid=" + uid + ", name='" + name + '\'' + ", avatar='" + avatar + '\'' + '}';
    }
}
