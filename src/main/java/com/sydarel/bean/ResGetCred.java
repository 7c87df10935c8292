/*
 * Holds two credential strings, one of which can also be returned Base64-decoded as text.
 */
package com.sydarel.bean;

import android.util.Base64;

/**
 * yyCred 为 base64 编码的数据，可通过 getCreditYyOri() 取得解码后的原文
 */

public class ResGetCred {
    public String yyCred;
    public String hyCred;

    /**
     * Decodes yyCred with Android's Base64 DEFAULT flags and builds the text with the platform
     * default charset; malformed Base64 makes decode throw IllegalArgumentException.
     */
    public String getCreditYyOri() {
        byte[] decoded_str = Base64.decode(yyCred, Base64.DEFAULT);
        String decoded_originstr = new String(decoded_str);
        return decoded_originstr;
    }

    public String getHyCred() {
        return hyCred;
    }

    public String getYyCred() {
        return yyCred;
    }

    public void setHyCred(String hyCred) {
        this.hyCred = hyCred;
    }

    public void setYyCred(String yyCred) {
        this.yyCred = yyCred;
    }
}
