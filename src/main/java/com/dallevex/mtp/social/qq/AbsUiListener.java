/*
 * Supplies a default QQ warning handler that logs a missing file-read-permission error for code
 * -19 and ignores other codes.
 */
package com.dallevex.mtp.social.qq;

import com.dallevex.mtp.social.base.SocialTool;
import com.tencent.tauth.IUiListener;

public abstract class AbsUiListener implements IUiListener {
    @Override
    public void onWarning(int error) {
        switch (error){
            case -19:{
                SocialTool.errorLog("未授予QQ分享文件的读取权限");
                break;
            }
        }
    }
}
