/*
 * Reports SIM details through ISimInterface for a device treated as neither single nor dual SIM.
 * isDual and isSingle both return false, so isAdapter is false as well. The data SIM id is fixed
 * at 1, the GUID comes from PelmelixInit's service and the telephony binder comes from
 * DeviceInfoUtil. getAvailableSimPosList builds its list by probing getIMSI for each slot.
 */
package app.core;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.android.internal.telephony.ITelephony;
import com.duowan.kiwi.utils.SystemInfoUtils;

import dualsim.common.ISimInterface;

import java.util.ArrayList;

public class DualSimProvider implements ISimInterface {

    public DualSimProvider() {
    }

    @Override
    public boolean isDual() {
        return false;
    }

    @Override
    public boolean isSingle() {
        return false;
    }

    @Override
    public boolean isAdapter() {
        return isDual() || isSingle();
    }

    @Override
    public int getActiveDataTrafficSimID(Context context) {
        return 1;
    }

    @Override
    public ArrayList<Integer> getAvailableSimPosList(Context context) {
        ArrayList<Integer> list = new ArrayList<Integer>();
        int sz = 1; // only the first slot is checked
        for (int i = 0; i < sz; i++) {
            String imsi = getIMSI(i, context);
            // With one slot checked, the result is either [0] or empty when no subscriber id can
            // be read.
            if (imsi != null) {
                list.add(i);
            }
        }
        return list;
    }

    @Override
    public String getGuid() {
        return PelmelixInit.getService().initService();
    }

    // The slot id is ignored; the default subscriber id is returned.
    @Override
    public String getIMSI(int slotId, Context context) {
        String imsi = null;
        try {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            imsi = SystemInfoUtils.getSubscriberId(telephonyManager);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return imsi;
    }

    @Override
    public ITelephony getITelephony(Context context, int subID) {
        ITelephony iTelephony = DeviceInfoUtil.getITelephony(context);
        return iTelephony;
    }
}
