/*
 * Adds a fixed set of common dimensions to each metric detail handed to this monitor filter. It
 * also gets the framework's start, stop and config notifications and does nothing with them. Brand
 * and model are read once when the object is built. Hotfix version, OS release and install time
 * are read on every call. Anchor uid and game id are read on every call too, but only once a live
 * field provider has been set.
 */
package app.core;

import android.os.Build;
import android.util.Pair;

import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.base.report.provider.ILiveFieldProvider;
import com.duowan.kiwi.utils.SystemInfoUtils;
import com.duowan.monitor.core.MetricFilter;
import com.duowan.monitor.core.OnStatusChangeListener;
import com.duowan.monitor.jce.Dimension;
import com.duowan.monitor.jce.MetricDetail;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public class GlobalMetricFilter implements OnStatusChangeListener, MetricFilter {

    public ILiveFieldProvider fieldProvider;

    /**
     * Built once at construction as brand and model joined by an underscore, for example brand "B"
     * and model "M" give "B_M".
     */
    public String deviceInfo = SystemInfoUtils.getBrand() + "_" + SystemInfoUtils.getModel();

    @Override
    public boolean addCommonDimensions(MetricDetail detail) {
        // A detail arriving without a list gets an empty one, so the appends below always have a
        // target.
        if (detail.vDimension == null) {
            detail.vDimension = new ArrayList<Dimension>();
        }
        Dimension dimension = new Dimension();
        dimension.sName = "device";
        dimension.sValue = deviceInfo;
        ListUtils.add(detail.vDimension, dimension);
        Dimension dimension2 = new Dimension();
        dimension2.sName = "buildVersion";
        dimension2.sValue = String.valueOf(ArkValue.hotfixVersion());
        ListUtils.add(detail.vDimension, dimension2);
        Dimension dimension3 = new Dimension();
        dimension3.sName = "osVersion";
        dimension3.sValue = Build.VERSION.RELEASE;
        ListUtils.add(detail.vDimension, dimension3);
        // While no provider is set, both live dimensions are left out rather than sent with
        // placeholder values.
        if (fieldProvider != null) {
            Dimension dimension4 = new Dimension();
            dimension4.sName = "anchorUid";
            dimension4.sValue = String.valueOf(fieldProvider.getPresenterUid());
            ListUtils.add(detail.vDimension, dimension4);
        }
        if (fieldProvider != null) {
            Dimension dimension2_ = new Dimension();
            dimension2_.sName = "gameid";
            dimension2_.sValue = String.valueOf(fieldProvider.getGameId());
            ListUtils.add(detail.vDimension, dimension2_);
        }
        final Pair<Long, Long> installUpdateTime = AppUtils3.getAppInstallAndUpdateTime(BaseApp.gContext);
        // Converts the install timestamp from milliseconds to whole seconds by truncation, for
        // example 5,500 ms becomes 5.
        long appInstallTime = TimeUnit.MILLISECONDS.toSeconds(installUpdateTime.first);
        Dimension installTimeD = new Dimension();
        installTimeD.sName = "installtime";
        installTimeD.sValue = appInstallTime + "";
        ListUtils.add(detail.vDimension, installTimeD);
        KLog.info("GlobalFilter", "installtime: " + appInstallTime);
        return false;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onConfig(JSONObject obj) {

    }

    /**
     * Can be called at any time; passing null stops anchorUid and gameid from being added to later
     * details.
     */
    public void setFieldProvider(ILiveFieldProvider fieldProvider) {
        this.fieldProvider = fieldProvider;
    }
}
