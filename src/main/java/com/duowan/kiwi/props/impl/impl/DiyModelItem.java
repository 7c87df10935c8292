/*
 * Describes an MP4 model resource that is downloaded without unzipping, filed as a privilege
 * resource with priority 258. It is stored under "/mp4model" when enableDebugDir() is true, and
 * otherwise under the dot-prefixed "/.mp4model".
 */
package com.duowan.kiwi.props.impl.impl;

import com.duowan.kiwi.base.resinfo.ResType;
import com.duowan.kiwi.base.resinfo.api.ResDownloadItem;

public class DiyModelItem extends ResDownloadItem {

    public DiyModelItem(int version, String mp4Url) {
        super(version, mp4Url, PropType.BASIC, getDirName());
    }

    public static String getDirName() {
        if (enableDebugDir()) { //for debug
            return "/mp4model";
        }
        return "/.mp4model";
    }

    @Override
    public ResType resType() {
        return ResType.Privilege;
    }

    @Override
    public boolean isRequireZip() {
        return false;
    }

    @Override
    public int getPriority() {
        return 258;
    }
}
