/*
 * Common contract for views that render one barrage item into a Bitmap. Interface fields are
 * static, so the stroke width and colour are read from app resources once, when the interface is
 * initialised.
 */
package com.duowan.kiwi.barrage.api.drawer;

import android.graphics.Bitmap;
import android.graphics.drawable.GradientDrawable;

import com.duowan.ark.app.BaseApp;
import com.duowan.kiwi.barrage.api.item.BarrageDecoInfo;

import java.util.HashMap;
import java.util.Map;

import app.core.BarrageItem;

public interface INormalBarrageItem {

    Map<String, GradientDrawable> mPrefixDrawable = new HashMap<>(10);
    int WIDTH_STROKE = BaseApp.gContext.getResources().getDimensionPixelSize(R.dimen.m_1dp);
    int COLOR_STROKE = BaseApp.gContext.getResources().getColor(R.color.gray_deep);
    public static final int ITEM_PADDING = 4;

    Bitmap createBitmap(int channel, BarrageItem item, BarrageDecoInfo decoInfo);
}
