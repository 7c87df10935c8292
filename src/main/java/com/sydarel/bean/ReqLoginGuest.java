package com.sydarel.bean;

import java.util.ArrayList;
import java.util.List;

public class ReqLoginGuest {
    /**
     * The list starts empty, and setBizAppids stores the caller's own list reference, or null if
     * that is passed.
     */
    public List<String> bizAppids = new ArrayList<>();

    public List<String> getBizAppids() {
        return bizAppids;
    }

    public void setBizAppids(List<String> bizAppids) {
        this.bizAppids = bizAppids;
    }
}
