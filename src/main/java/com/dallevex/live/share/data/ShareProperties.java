/*
 * Holds shared observable share state: share info mapped by integer key, a default share text, an
 * integer scene value starting at 0, and a bitmap for the WeChat share QR code.
 */
package com.dallevex.live.share.data;

import android.graphics.Bitmap;

import com.duowan.HUYA.LiveShareInfo;
import com.duowan.auk.asignal.MapProperty;
import com.duowan.auk.asignal.Property;

public final class ShareProperties {

    public static final String MarkShareInfoMap = "shareInfoMap";

    public static final String MarkWebChatShareQr = "webChatShareQr";

    public static final MapProperty<Integer, LiveShareInfo> shareInfoMap = new MapProperty<>(MarkShareInfoMap);
    public static final Property<String> shareContent = new Property<>("我在星河开播啦，还不快来前排占座！");
    public static final Property<Integer> mSharePlace = new Property<>(0); //当前分享场景

    /* 分享webChat二维码 */
    public static final Property<Bitmap> webChatShareQr = new Property<>(null, MarkWebChatShareQr);
}
