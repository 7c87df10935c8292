/*
 * Reads the default display's full pixel size through the application context's WindowManager.
 */
package app.core;

import android.graphics.Point;
import android.view.WindowManager;

import com.duowan.ark.app.BaseApp;

public class ScreenUtils {
    /**
     * 获取屏幕宽度
     *
     * @return 屏幕宽
     */
    public static int getScreenWidth() {
        WindowManager wm = (WindowManager) BaseApp.gContext.getSystemService(BaseApp.gContext.WINDOW_SERVICE);
        Point outSize = new Point();
        // getRealSize reports the whole display, including areas such as system bars, so the
        // result can exceed the app's usable window.
        wm.getDefaultDisplay().getRealSize(outSize);
        return outSize.x;
    }

    /**
     * 获取屏幕高度
     *
     * @return 屏幕高
     */
    public static int getScreenHeight() {
        WindowManager wm = (WindowManager) BaseApp.gContext.getSystemService(BaseApp.gContext.WINDOW_SERVICE);
        Point outSize = new Point();
        wm.getDefaultDisplay().getRealSize(outSize);
        return outSize.y;
    }
}
