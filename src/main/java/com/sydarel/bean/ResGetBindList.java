/*
 * Holds bindState, a bind_vec list of ThirdBindInfo, a ResponseHeander header and phoneMask, each
 * with a direct getter and setter.
 */
package com.sydarel.bean;

import com.duowan.HUYAOpenUDB.ThirdBindInfo;

import java.util.ArrayList;
import java.util.List;

public class ResGetBindList {
    /**
     * bindState is 0 and phoneMask is null until set.
     */
    public int bindState;
    /**
     * bind_vec starts as an empty ArrayList, so getBind_vec is not null by default, though
     * setBind_vec accepts null.
     */
    public    List<ThirdBindInfo> bind_vec = new ArrayList<>();
    public  ResponseHeander header;
    public String phoneMask;

    public int getBindState() {
        return bindState;
    }

    public List<ThirdBindInfo> getBind_vec() {
        return bind_vec;
    }

    public ResponseHeander getHeader() {
        return header;
    }

    public String getPhoneMask() {
        return phoneMask;
    }

    public void setBindState(int bindState) {
        this.bindState = bindState;
    }

    public void setBind_vec(List<ThirdBindInfo> bind_vec) {
        this.bind_vec = bind_vec;
    }

    public void setHeader(ResponseHeander header) {
        this.header = header;
    }

    public void setPhoneMask(String phoneMask) {
        this.phoneMask = phoneMask;
    }
}
