/*
 * Wraps the room's presenter as an IAnchorInfo for the props selection. Uid, name and avatar are
 * read once from ILiveInfo in the constructor and are not refreshed afterwards. Master status is
 * asked of the supplied IAnchorIsMaster on every call. The seat label comes from a string
 * resource, and isPresenter is fixed to true.
 */
package com.duowan.kiwi.fm.view.props.bean;

import androidx.annotation.NonNull;

import com.duowan.ark.app.BaseApp;
import com.duowan.kiwi.liveinfo.api.ILiveInfo;
import com.duowan.kiwi.props.api.fragment.api.IAnchorInfo;

public class Presenter implements IAnchorInfo {
    public final IAnchorIsMaster anchorIsMaster;
    public final long uid;
    public final String name;
    public final String avatar;


    /**
     * Supplies master status on demand, so the answer can change after this object is built.
     */
    public interface IAnchorIsMaster {
        boolean isMaster();
    }

    public Presenter(@NonNull final ILiveInfo info, @NonNull final IAnchorIsMaster anchorIsMaster) {
        this.uid = info.getPresenterUid();
        this.name = info.getPresenterName();
        this.avatar = info.getPresenterAvatar();
        this.anchorIsMaster = anchorIsMaster;
    }

    @Override
    public long getUid() {
        return uid;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getAvatar() {
        return avatar;
    }

    @Override
    public String getSeatName() {
        return BaseApp.gContext.getString(R.string.streamer);
    }

    @Override
    public boolean isMaster() {
        // Gives false when no master source is set and otherwise passes through its answer.
        return null != this.anchorIsMaster && this.anchorIsMaster.isMaster();
    }

    @Override
    public boolean isPresenter() {
        return true;
    }

    @NonNull
    @Override
    public String toString() {
        return "Presenter{" +
                "uid=" + uid +
                ", name='" + name + '\'' +
                ", avatar='" + avatar + '\'' +
                ", isMaster=" + isMaster() +
                '}';
    }
}
