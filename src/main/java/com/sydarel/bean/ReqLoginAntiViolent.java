/*
 * Holds a uid, a list of bizAppids and a violentToken in public fields with plain getters and
 * setters, so callers can use either.
 */
package com.sydarel.bean;

import java.util.ArrayList;
import java.util.List;

public class ReqLoginAntiViolent {
    public long uid;
    /**
     * Starts as an empty list, so getBizAppids returns null only after setBizAppids is given null.
     */
    public List<String> bizAppids = new ArrayList<>();
    public String violentToken;

    public List<String> getBizAppids() {
        return bizAppids;
    }

    public long getUid() {
        return uid;
    }

    public String getViolentToken() {
        return violentToken;
    }

    public void setBizAppids(List<String> bizAppids) {
        this.bizAppids = bizAppids;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public void setViolentToken(String violentToken) {
        this.violentToken = violentToken;
    }
}
