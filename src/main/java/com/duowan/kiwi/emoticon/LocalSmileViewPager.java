/*
 * Shows the emoticons from the emoticon module in a BaseSmileViewPager keyed by String. Its pages
 * use LocalSmileAdapter, which fetches each bitmap from the module by key and uses the key
 * unchanged. updateSmileKeys reloads the full key list from the module, and decorateSmiles fills a
 * short page with empty slots and adds a trailing delete key.
 */
package com.duowan.kiwi.emoticon;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;

import com.duowan.ark.util.KLog;
import com.duowan.kiwi.base.emoticon.api.IEmoticonComponent;

import java.util.ArrayList;
import java.util.List;

import app.core.ListUtils;
import app.core.ServiceCenter2;

/**
 *  用于显示本地表情的View
 *
 */
public class LocalSmileViewPager extends BaseSmileViewPager<String> {

    public LocalSmileViewPager(Context context) {
        super(context);
    }

    public LocalSmileViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LocalSmileViewPager(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public BaseSmileAdapter<String> constructSmileAdapter(boolean horizontal, List<String> smileKeys, int smileImageSize, int smileColumn, boolean isDynamic, int invalidType, int... result) {
        // smileImageSize and the result varargs are not used. horizontal and smileColumn go into
        // the adapter's shouldScaleBitmap and smileWidth parameters, in that order.
        return new LocalSmileAdapter(getContext(), horizontal, smileKeys, smileColumn, isDynamic, invalidType);
    }

    @Override
    public void init(Context context, AttributeSet attrs) {
        KLog.info("EmotionPreviewUtil", "LocalSmileViewPager");
        super.init(context, attrs);
    }

    public void updateSmileKeys(boolean horizontal, boolean shouldDecorateSmiles) {
        // The module's keys are copied into a new ArrayList, so padding or decorating the list
        // later does not touch the module's own collection.
        updateSmileKeys(horizontal, new ArrayList<>(ServiceCenter2.getService(IEmoticonComponent.class).getModule().getAllKeys()), shouldDecorateSmiles, 1);
    }

    /**
     * 不足一页时用空位补齐，并在末尾追加删除键
     */
    public List<String> decorateSmiles(List<String> keys, int pageSize) {
        // The keys list is changed in place and returned. With pageSize 17 and 17 keys, the result
        // is 18 entries ending in "delete_key". With 10 keys, 7 "none_key" entries and then
        // "delete_key" are added, again 18 in all. With more keys than pageSize, the list comes
        // back unchanged with no delete key.
        int itemSize = keys.size();
        if (pageSize == itemSize) {
            ListUtils.add(keys, "delete_key");
        }
        if (pageSize > itemSize) {
            int count = pageSize - itemSize;
            for (int i = 0; i < count; i++) {
                ListUtils.add(keys, "none_key");
            }
            ListUtils.add(keys, "delete_key");
        }
        return keys;
    }

    public static class LocalSmileAdapter extends BaseSmileAdapter<String> {
        public LocalSmileAdapter(Context context, boolean shouldScaleBitmap, List<String> smileKeys, int smileWidth, boolean shouldScale, int invalidType) {
            super(context, shouldScaleBitmap, smileKeys, smileWidth, shouldScale, invalidType);
        }

        @Override
        public Bitmap getBitmapByKey(String s) {
            // Bitmaps are looked up on each call with the adapter's own context. This adapter does
            // no caching of its own.
            return ServiceCenter2.getService(IEmoticonComponent.class).getModule().getSmile(mContext, s);
        }

        @Override
        public String parseKey(String s) {
            // Local keys are already in display form, so no parsing is needed.
            return s;
        }
    }
}
