/*
 * Data holder for one decoration: an id, background bitmaps for each scroll direction, start and
 * end bitmaps, and start and end URL strings.
 */
package com.duowan.kiwi.barrage.api.item;

import android.graphics.Bitmap;

public class BarrageDecoInfo {
    public long id;
    public Bitmap mBgBitmap;
    public Bitmap mBgTTBBitmap;
    public Bitmap mBgBTTBitmap;
    public Bitmap mBgRTLBitmap;
    public Bitmap mStartBitmap;
    public Bitmap mEndBitmap;
    public String mStartWebpUrl;
    public String mEndWebUrl;
}
