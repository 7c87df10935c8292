/*
 * Names the receivers of a prop send as an array of uids, plus a type code and a flag, with a
 * no-argument constructor that targets the current presenter.
 */
package com.duowan.kiwi.props.api.bean;

import com.duowan.kiwi.liveinfo.api.ILiveInfoModule;

import java.util.Arrays;

import app.core.ArrayUtils2;
import app.core.ServiceCenter2;

public class PropAnchors {
    public long[] uids;
    public int type;
    public boolean isPropsToSelf;

    public PropAnchors(long[] uids, int type, boolean isPropsToSelf) {
        this.uids = uids;
        this.type = type;
        this.isPropsToSelf = isPropsToSelf;
    }

    /**
     * Returns the first uid, or 0 when the array is null or empty; ArrayUtils2.getLong is also
     * given 0 as its fallback.
     */
    public long getFirst() {
        if (uids != null && uids.length > 0) {
            return ArrayUtils2.getLong(uids, 0, 0l);
        }
        return 0;
    }

    /**
     * Reads the presenter uid from ILiveInfoModule at construction time, so that service must
     * already be registered; a later presenter change does not update this object.
     */
    public PropAnchors() {
        long presenterUid = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid();
        this.uids = new long[]{presenterUid};
        this.type = 0;
        this.isPropsToSelf = true;
    }

    @Override
    public String toString() {
        return "PropAnchors{" +
                "uids=" + Arrays.toString(uids) +
                ", type=" + type +
                ", isPropsToSelf=" + isPropsToSelf +
                '}';
    }
}
