/*
 * Supplies fixed values for the live report fields: an empty orientation, isLiving true, and zero
 * for every count and id. None of them depend on state, so a subclass can override only the
 * getters it needs.
 */
package app.core;

import com.duowan.base.report.provider.ILiveFieldProvider;

public class BaseLiveFieldProvider implements ILiveFieldProvider {
    @Override
    public String getOrientation() {
        return "";
    }

    @Override
    public boolean isLiving() {
        // This is the only getter that returns something other than an empty or zero value.
        return true;
    }

    @Override
    public long getOnlineCount() {
        return 0;
    }

    @Override
    public long getLiveId() {
        return 0;
    }

    @Override
    public int getGameId() {
        return 0;
    }

    @Override
    public long getAsid() {
        return 0;
    }

    @Override
    public long getSubSid() {
        return 0;
    }

    @Override
    public long getPresenterUid() {
        return 0;
    }

    @Override
    public long getRoomid() {
        return 0;
    }

    @Override
    public long getSid() {
        return 0;
    }
}
