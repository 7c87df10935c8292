/*
 * Plain settings holder read when a receive starts; an update sends only limitBw and priority
 * again.
 */
package com.dallevex.sdk.newapi;

public class HYFileDownloadConfig {

    // 下载限速, 默认不限速
    public int limitBw = 0;

    // 下载优先级
    public int priority = 0;

    // 重连次数, 默认3次
    public int retryTimes = 3;

    // 业务不支持Range, 默认业务支持Range
    public boolean notSupportByteRange = false;

    // 文件的md5
    public String md5 = "";

    // resource_type
    public String resourceType = "";

    /**
     * Leaves out resourceType.
     */
    @Override
    public String toString() {
        return "{limitBw: " + limitBw + " priority: " + priority + " retryTimes: " + retryTimes
                + " notSupportByteRange: " + notSupportByteRange + "; md5: " + md5 + "}";
    }
}
