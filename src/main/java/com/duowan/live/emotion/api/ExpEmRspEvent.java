/*
 * Wraps the package response that EmotionModule sends on, and it is only built when that response
 * is non-null.
 */
package com.duowan.live.emotion.api;

import com.duowan.HUYA.GetExpressionEmoticonPackageRsp;
import com.duowan.auk.NoProguard;

public class ExpEmRspEvent implements NoProguard {
    public GetExpressionEmoticonPackageRsp emoticonPackage;

    public ExpEmRspEvent(GetExpressionEmoticonPackageRsp emoticonPackage) {
        this.emoticonPackage = emoticonPackage;
    }

}
