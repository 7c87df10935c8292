/*
 * Tracks the system auto-rotate setting. The constructor and register() read
 * ACCELEROMETER_ROTATION into rotationSetting, and onChange re-reads it on the main handler
 * whenever that setting's URI changes, so isRotationLocked() reflects the latest value. Call
 * register() to start updates and unregister() on the same resolver to stop them.
 */
package app.core;

import android.content.ContentResolver;
import android.content.Context;
import android.database.ContentObserver;
import android.provider.Settings;

import com.duowan.ark.app.BaseApp;

/*
* Lắng nghe cài đặt tự động xoay màn hình
 */
public class AutoRotateObserver extends ContentObserver {
    /**
     * Last value read from the setting, refreshed by register() and onChange.
     */
    public int rotationSetting = 0;
    public ContentResolver resolver;

    public AutoRotateObserver() {
        super(BaseApp.gMainHandler);

        rotationSetting = readRotationSetting(BaseApp.gContext);
        resolver = BaseApp.gContext.getContentResolver();
    }

    public final int readRotationSetting(Context ctx) {
        try {
            return Settings.System.getInt(ctx.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION);
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
            // A missing setting is treated as 0, which isRotationLocked() reads as locked.
            return 0;
        }
    }

    public boolean isRotationLocked() {
        return rotationSetting == 0;
    } //ACCELEROMETER_ROTATION = 0 là không tự động xoay

    public void register() {
        // Re-read before registering so that a change made while unregistered is picked up.
        rotationSetting = readRotationSetting(BaseApp.gContext);
        // false means notifications come only for this exact URI, not for descendant URIs.
        resolver.registerContentObserver(Settings.System.getUriFor(Settings.System.ACCELEROMETER_ROTATION), false, this);
    }

    public void unregister() {
        resolver.unregisterContentObserver(this);
    }

    @Override
    public void onChange(boolean selfChange) {
        super.onChange(selfChange);
        rotationSetting = readRotationSetting(BaseApp.gContext);
    }
}
