/*
 * Loads the province list from the bundled city.json asset into a process-wide singleton and
 * announces the loaded list through an ArkUtils event. Callers read it back with getProvinces,
 * which returns a copy rather than the live list.
 */
package app.core;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.base.location.api.LocationData;
import com.duowan.kiwi.base.location.api.LocationEvent;
import com.dallevex.mtp.utils.FP;
import com.dallevex.mtp.utils.json.JsonUtils;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class AppLocationManager {

    private static final String TAG = "AppLocationManager";

    public List<LocationData.Province> provinces = new CopyOnWriteArrayList<>();

    public AppLocationManager() {
    }

    public static AppLocationManager getInstance() {
        return Holder.instance;
    }

    public void loadCitiesFromConfig() {
        // 读取文件
        try {
            InputStream is = BaseApp.gContext.getResources().getAssets().open("city.json");
            // The buffer is sized from available() and filled by one read call, then decoded as
            // UTF-8.
            int lenght = is.available();
            byte[] buffer = new byte[lenght];
            is.read(buffer);
            is.close();
            String result = new String(buffer, "utf-8");
            // 转化成实体类
            LocationData data = JsonUtils.parseJson(result, LocationData.class);
            if (data != null && !FP.empty(data.mProvinces)) {
                // provinces is not cleared first, so calling this again adds to what is already
                // held; the event carries a snapshot copy.
                ListUtils.addAll(provinces, data.mProvinces, false);
                ArkUtils.send(new LocationEvent.OnLoadCityFromFileSuccess(new ArrayList<>(provinces)));
            }
        } catch (IndexOutOfBoundsException ioe) {
            KLog.error(TAG, "[loadCitiesFromConfig] err:%s", ioe);
        } catch (IOException e) {
            KLog.error(TAG, "[loadCitiesFromConfig] err:%s", e);
        }
    }

    public List<LocationData.Province> getProvinces() {
        return new ArrayList<>(provinces);
    }

    /**
     * Holder idiom: the JVM creates instance when Holder is first initialized, which happens on
     * the first getInstance call.
     */
    public static class Holder {
        public static final AppLocationManager instance = new AppLocationManager();
    }
}
