/*
 * Holds one host-replacement entry as three strings that default to empty. @Keep stops code
 * shrinking from removing or renaming the fields, and toString prints all three.
 */
package com.duowan.kiwi.services.newdownloadservice.pcdn;

import androidx.annotation.Keep;

@Keep
public class PcdnHostConfig {
    public String toReplaceHost = "";
    public String replacementHost = "";
    public String scheme = "";

    @Override
    public String toString() {
        return "PcdnHostConfig{" +
                "toReplaceHost='" + toReplaceHost + '\'' +
                ", replacementHost='" + replacementHost + '\'' +
                ", scheme='" + scheme + '\'' +
                '}';
    }
}
