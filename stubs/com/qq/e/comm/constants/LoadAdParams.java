package com.qq.e.comm.constants;

/**
 * Stand-in for the Tencent GDT/Tangram ad SDK class of this name (no registry serves it): the ad
 * service is not rebuilt, so it loads no ad.
 */
public class LoadAdParams {

    public void setLoginType(LoginType loginType) {
    }

    public void setLoginAppId(String loginAppId) {
    }

    public void setLoginOpenid(String loginOpenid) {
    }

    public void setHotStart(boolean hotStart) {
    }
}
