/*
 * Two integer points that default to zero, marked @Keep so their names survive shrinking. The
 * field comments tie one to a fresh install and one to a version update.
 */
package com.duowan.kiwi.services.newdownloadservice.pcdn;

import androidx.annotation.Keep;

@Keep
public class PcdnIntervalConfig {
    public int firstInstall = 0;  //新安装时的启用点
    public int lastUpdate = 0;     //版本更新时的启用点

    @Override
    public String toString() {
        return "PcdnIntervalConfig{" +
                "firstInstall=" + firstInstall +
                ", lastUpdate=" + lastUpdate +
                '}';
    }
}
