/*
 * Narrows the shared smile pager to network emoticons of type ExpressionEmoticon, passing each
 * constructor through to the base class unchanged. Its nested adapter supplies emoticon bitmaps by
 * key from the emoticon module, so subclasses only have to supply layout and item behaviour.
 */
package com.duowan.kiwi.inputbar.impl.emoticon;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;

import com.duowan.HUYA.ExpressionEmoticon;
import com.duowan.kiwi.base.emoticon.api.IEmoticonComponent;
import com.duowan.kiwi.emoticon.BaseSmileViewPager;

import java.util.List;

import app.core.EmoticonPackage;
import app.core.ServiceCenter2;

public abstract class NetworkSmileViewPager extends BaseSmileViewPager<ExpressionEmoticon> {

    public NetworkSmileViewPager(Context context) {
        super(context);
    }

    public NetworkSmileViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NetworkSmileViewPager(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public NetworkSmileViewPager(Context context, int type) {
        super(context, type);
    }

    public NetworkSmileViewPager(Context context, int type, EmoticonPackage emoticonPackage) {
        super(context, type, emoticonPackage);
    }

    /**
     * Abstract: subclasses provide the remaining adapter behaviour and inherit the bitmap lookup
     * below.
     */
    public static abstract class NetworkSmileAdapter extends BaseSmileAdapter<ExpressionEmoticon> {

        public NetworkSmileAdapter(Context context, boolean isShowArrow, List<ExpressionEmoticon> strDatas, int pageX, boolean isPCLandscape, int from, int... layoutIds) {
            super(context, isShowArrow, strDatas, pageX, isPCLandscape, from, layoutIds);
        }

        @Override
        public Bitmap getBitmapByKey(String key) {
            return ServiceCenter2.getService(IEmoticonComponent.class).getModule().getEmoticonBitmapWithKey(key);
        }
    }
}
