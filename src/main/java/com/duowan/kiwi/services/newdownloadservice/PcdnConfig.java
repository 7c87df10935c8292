/*
 * One PCDN rewrite rule parsed by Gson: a url starting with toReplaceHost gets that text replaced
 * by replacementHost.
 */
package com.duowan.kiwi.services.newdownloadservice;

import androidx.annotation.Keep;

@Keep
public class PcdnConfig {
    public String toReplaceHost = ""; //需要替换的host
    public String replacementHost = ""; //替换成的host

    @Override
    public String toString() {
        return "PcdnConfig{" +
                "toReplaceHost='" + toReplaceHost + '\'' +
                ", replacementHost='" + replacementHost + '\'' +
                '}';
    }
}
