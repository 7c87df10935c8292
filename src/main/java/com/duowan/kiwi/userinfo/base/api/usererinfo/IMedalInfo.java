package com.duowan.kiwi.userinfo.base.api.usererinfo;

import android.graphics.Bitmap;

import java.util.List;

/**
 * 勋章：查询用户的勋章图片地址，并把图片下载、缓存成 Bitmap
 */
public interface IMedalInfo {

    /**
     * 全部图片就绪时 success（顺序与地址列表一致），任一失败时 error，只通知一次
     */
    interface IMedalSuccessListener {
        void success(List<Bitmap> bitmaps);

        void error();
    }

    List<String> queryMedalInfo(long uid);

    void setupMedalBitmap(String url, IMedalSuccessListener callback);

    void setupMedalBitmaps(List<String> urlList, IMedalSuccessListener callback);
}
