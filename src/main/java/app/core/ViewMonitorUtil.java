/*
 * Provides two checks. The first tells whether a view has a positive area and, for an ImageView, a
 * bitmap behind it. The second tells whether the tracking config enables STA for an event. Both
 * methods catch every Throwable and return false instead of propagating the error.
 */
package app.core;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import cn.com.mma.mobile.tracking.util.CommonUtil;

import java.util.ArrayList;
import java.util.List;

public class ViewMonitorUtil {

    public static boolean isViewVisible(View view) {
        if (view == null) {
            return false;
        }
        try {
            // Catches a zero or negative area, so a zero-sized view fails this check.
            if (view.getWidth() * view.getHeight() <= 0)
                return false;
            // Only a BitmapDrawable can pass. Any other drawable type throws on the cast and a
            // null drawable throws on getBitmap, and the catch turns both cases into false.
            if ((view instanceof ImageView)) {
                BitmapDrawable bd = (BitmapDrawable) ((ImageView) view)
                        .getDrawable();
                Bitmap bm = bd.getBitmap();
                if (bm == null) {
                    return false;
                }
            }
        } catch (Throwable e) {
            return false;
        }
        return true;
    }

    public static boolean isStaMonitored(String eventName, DataBundle dataBundle) {

        boolean isMonitored = false;
        try {
            List<DataItem> list = new ArrayList<DataItem>();
            if (dataBundle != null && dataBundle.items != null) {
                //按事件key后缀匹配配置项,若其中启用了STA则返回true
                String eventKey = CommonUtil.c(eventName);
                for (DataItem item : dataBundle.items) {
                    // Only the first item whose suffix matches the end of the event key is kept;
                    // later matches are ignored.
                    if (eventKey.endsWith(item.keyInfo.suffix)) {
                        list.add(item);
                        break;
                    }
                }
                // If no item matched, get(0) throws and the catch makes the method return false.
                List<DataEntry> linkedList = list.get(0).config.entries;
                for (DataEntry pluginProxy : linkedList) {
                    if (!pluginProxy.enabled) {
                        continue;
                    }
                    if (pluginProxy.name != null && !TextUtils.isEmpty(pluginProxy.name)) {
                        if ("STA".equals(pluginProxy.name)) {
                            return true;
                        }

                    }
                }
            } else {
                TrackingLog.print("没有读取到监测配置文件,当前事件无法监测!");
                return false;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        // Reached only when no enabled entry is named STA or an exception was caught; the value is
        // false in both cases.
        return isMonitored;
    }

}
