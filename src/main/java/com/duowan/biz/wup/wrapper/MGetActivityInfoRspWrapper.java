/*
 * Holds the list of activity configs from an MGetActivityInfoRsp, or restores it from JSON. Each
 * entry is converted with MActivityConfigWrapper.parse. A null response or an empty list gives
 * null instead of an empty wrapper, so callers must check for null. equals and hashCode delegate
 * to the list, so equality depends on element order and on each element's own equals, which
 * ignores userLevel.
 */
package com.duowan.biz.wup.wrapper;

import com.duowan.HUYA.MActivityConfig;
import com.duowan.HUYA.MGetActivityInfoRsp;
import com.duowan.auk.NoProguard;
import com.dallevex.mtp.utils.FP;
import com.dallevex.mtp.utils.json.JsonUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import app.core.ListUtils;

/**
 * MGetActivityInfoRsp
 */
public class MGetActivityInfoRspWrapper implements Serializable, NoProguard {
    /**
     * Stays null until it is set. parse from a response always sets a new, non-null list.
     */
    public List<MActivityConfigWrapper> vActivitys = null;

    public static MGetActivityInfoRspWrapper parse(MGetActivityInfoRsp rsp) {
        // rsp is checked first, so rsp.vActivitys is read only when the response is non-null.
        if (rsp == null || FP.empty(rsp.vActivitys)) {
            return null;
        }

        MGetActivityInfoRspWrapper wrapper = new MGetActivityInfoRspWrapper();
        List<MActivityConfigWrapper> list = new ArrayList<>();
        for (MActivityConfig config : rsp.vActivitys) {
            // ListUtils.add is used so that one bad entry does not stop the copy of the rest.
            ListUtils.add(list, MActivityConfigWrapper.parse(config));
        }
        wrapper.setvActivitys(list);
        return wrapper;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || MGetActivityInfoRspWrapper.class != o.getClass()) return false;

        MGetActivityInfoRspWrapper that = (MGetActivityInfoRspWrapper) o;

        // List.equals matches size and elements position by position, so the same configs in a
        // different order are not equal.
        return vActivitys != null ? vActivitys.equals(that.vActivitys) : that.vActivitys == null;
    }

    public List<MActivityConfigWrapper> getvActivitys() {
        return vActivitys;
    }

    @Override
    public int hashCode() {
        // Equal lists give equal hashes; a null list hashes to 0.
        return vActivitys != null ? vActivitys.hashCode() : 0;
    }

    public void setvActivitys(List<MActivityConfigWrapper> vActivitys) {
        this.vActivitys = vActivitys;
    }

    @Override
    public String toString() {
        return "{" +
                "\"vActivitys\":" + vActivitys +
                '}';
    }

    public static MGetActivityInfoRspWrapper parse(String json) {
        return JsonUtils.parseJson(json, MGetActivityInfoRspWrapper.class);
    }
}
