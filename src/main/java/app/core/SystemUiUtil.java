package app.core;

import android.app.Activity;

import com.duowan.biz.util.systemui.ISystemUI;
import com.duowan.biz.util.systemui.SystemUiController;

public class SystemUiUtil {
    public static ISystemUI getSystemUI(Activity activity) {
        return new SystemUiController(activity);
    }
}
