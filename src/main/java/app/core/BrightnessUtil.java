/*
 * Converts screen brightness between raw levels and percentages. The maximum level is read once
 * from the platform resources, with 255 as the fallback. getBrightnessPercent builds on
 * getCurrentBrightness, which reads either a shared channel value, the system setting or the
 * activity window's own override. The raw level and percentage calls are static and share no
 * mutable state.
 */
package app.core;

import android.app.Activity;
import android.content.res.Resources;
import android.provider.Settings;
import android.view.Window;

import com.duowan.ark.app.BaseApp;
import com.duowan.ark.ui.BaseActivity;
import com.duowan.ark.util.KLog;

/**
 * 亮度相关换算
 */
public final class BrightnessUtil {

    /**
     * Set once when the class loads. getSystemBrightnessMax only returns 255 or a positive
     * resource value, so this is always above zero.
     */
    public static final float maxBrightness = getSystemBrightnessMax();

    /**
     * 获取活动当前亮度的百分比
     * @param activity 当前活动界面
     * @param fromSystem 是否从系统中获取
     * @return 当前亮度百分比
     */
    public static  int getBrightnessPercent(Activity activity, boolean fromSystem){
        // The result is cast to int, so a fractional percentage is truncated toward zero.
        return (int)(getCurrentBrightness(activity, fromSystem) / MathUtils2.divide(maxBrightness, 1.0F) * 100.0F);
    }

    /**
     * 返回系统设置允许的最大亮度
     *
     * @return 最大亮度
     */
    public static int getSystemBrightnessMax() {
        // Fallback used when the resource is missing, is not positive, or reading it throws.
        int max = 255;
        try {
            Resources resources = Resources.getSystem();
            // getIdentifier returns 0 when no such resource exists, which is why 0 is checked
            // before getInteger.
            int id = resources.getIdentifier("config_screenBrightnessSettingMaximum", "integer", "android");
            if (id != 0) {
                int maxFromSystem = resources.getInteger(id);
                if (maxFromSystem > 0) {
                    max = maxFromSystem;
                }
            }
        } catch (Exception e) {
            KLog.error("BrightnessUtil", "getBrightnessMax error " + e.getMessage());
        }
        return max;
    }

    /**
     *
     * @param activity 当前Activity.
     * @param fromSystem  true则从系统中获取，false则从当前activity中获取
     * @return 当前亮度
     */
    public static float getCurrentBrightness(Activity  activity , boolean fromSystem ){
        if(activity == null){
            return 0;
        }
        Window window = activity.getWindow();
        if(window == null){
            return 0;
        }

        float currentBright = 0;
        if(fromSystem){
            float channelBrightness = BaseActivity.sMarkChannelBrightness;
            // A channel value of -1 means the system setting is read instead. If that setting is
            // missing, the method logs the exception and returns 0.
            if(channelBrightness == -1){
                try
                {
                    currentBright = Settings.System.getInt(BaseApp.gContext.getContentResolver(),
                            Settings.System.SCREEN_BRIGHTNESS);
                }
                catch (Settings.SettingNotFoundException e)
                {
                    e.printStackTrace();
                }
                return currentBright;
            }
            // The channel value is scaled as a fraction of the maximum. For example, 0.5 * 255
            // gives 127.5.
            currentBright = channelBrightness * maxBrightness;
            return currentBright;
        }else{
            // The window value is a 0 to 1 fraction, or -1 when the window sets no override. In
            // that case 0 is returned and the system setting is not consulted.
            currentBright = window.getAttributes().screenBrightness;
            if (-1 == currentBright){
                return 0;
            }
            return currentBright * maxBrightness;
        }
    }
}
