/*
 * Read-only getters for the current live room's ids, counts, presenter, state, game and
 * orientation, passed to setLiveFieldProvider.
 */
package com.duowan.base.report.provider;

public interface ILiveFieldProvider {
    public long getSid();

    public long getSubSid();

    public long getAsid();

    public long getLiveId();

    public long getRoomid();

    public long getOnlineCount();

    public long getPresenterUid();

    public boolean isLiving();

    public int getGameId();

    public String getOrientation();
}
