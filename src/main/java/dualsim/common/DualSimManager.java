/*
 * Answers dual-SIM queries for ISimInterface by first looking up a Bundle in SolutionStore under a
 * fixed integer id for each query. When that Bundle exists, CloudDataParser computes the answer
 * from it; otherwise a lazily created DualSimProvider answers the same call. Callers get one
 * shared instance through getSinglgInstance. isAdapter and isMultiSimAvailable combine other
 * queries, and reportSolutionResult sends an outcome through SolutionReporter for the Bundle
 * stored under a given id.
 */
package dualsim.common;

import android.content.Context;
import android.os.Bundle;

import com.android.internal.telephony.ITelephony;

import java.util.ArrayList;

import app.core.AppLog3;
import app.core.CloudDataParser;
import app.core.DualSimProvider;
import app.core.SolutionReporter;
import app.core.SolutionStore;
import app.core.PelmelixInit;

/**
 * 代理类
 */

public class DualSimManager implements ISimInterface {
    public static final String TAG = "DualSimManager";
    /**
     * This is a compile-time constant set to true, so every guarded log call below runs.
     */
    public static final boolean IS_TEST_MODE = true;
    /**
     * Stays null until a query finds no cloud Bundle; after that, getFallback reuses the same
     * provider.
     */
    public ISimInterface fallbackSim = null;
    public CloudDataParser cloudDataParser = null;
    public static volatile ISimInterface sInstance = null;

    public DualSimManager() {
        cloudDataParser = CloudDataParser.getInstance();
        if (IS_TEST_MODE) {
            AppLog3.debug(TAG, "create DualSimManager::constructor");
        }
    }

    /**
     * Creates the provider on first need only, so an instance whose queries all find cloud Bundles
     * never builds one.
     */
    private ISimInterface getFallback() {
        if (fallbackSim == null) {
            fallbackSim = new DualSimProvider();
        }
        return fallbackSim;
    }

    /**
     * The context argument is not read; every caller gets the same instance.
     */
    public static ISimInterface getSinglgInstance(Context context) {
        if (sInstance == null) {
            // Double-checked locking: the second null test stops two threads that both saw null
            // from each creating an instance. The field is volatile.
            synchronized (DualSimManager.class) {
                if (sInstance == null) {
                    sInstance = new DualSimManager();
                }
            }
        }

        return sInstance;
    }


    /**
     * A null result means no cloud Bundle exists for that id, and callers then route the query to
     * the fallback.
     */
    private Bundle getCloudData(int aId) {
        Bundle dataBundle = SolutionStore.getInstance().getBundle(aId, false);
        if (IS_TEST_MODE)
            AppLog3.notice(TAG, "getCloudData::aId=" + aId + " bundle=" + dataBundle);
        return dataBundle;
    }

    /**
     * Maps a card slot to an id: 0 uses id0, 1 uses id1, and any other value, including -1, uses
     * id2. For example, getIMSI with simPos 3 reads id 1008.
     */
    private Bundle selectCloudBundle(int simPos, int id0, int id1, int id2) {
        Bundle dataBundle = null;
        if (simPos == 0) {
            dataBundle = SolutionStore.getInstance().getBundle(id0, false);
        } else if (simPos == 1) {
            dataBundle = SolutionStore.getInstance().getBundle(id1, false);
        } else {
            dataBundle = SolutionStore.getInstance().getBundle(id2, false);
        }

        return dataBundle;
    }

    @Override
    public ArrayList<Integer> getAvailableSimPosList(Context context) {
        ArrayList<Integer> simPosList = null;
        Bundle dataBundle = getCloudData(1033);

        if (dataBundle != null) {
            // The list may come back null from either source; isMultiSimAvailable checks for null
            // before reading it.
            simPosList = cloudDataParser.getAvailableSimPositions(context, dataBundle);
        } else {
            simPosList = getFallback().getAvailableSimPosList(context);
        }
        return simPosList;
    }

    @Override
    public int getActiveDataTrafficSimID(Context context) {
        int simpos = -1;
        Bundle dataBundle = getCloudData(1022);
        if (dataBundle != null) {
            simpos = cloudDataParser.getActiveDataTrafficSimId(context, dataBundle);
        } else {
            simpos = getFallback().getActiveDataTrafficSimID(context);
        }

        // Both sources use one-based slot codes with 0 as unknown. This step turns them into the
        // zero-based positions that getIMSI and getITelephony take, with 0 becoming -1. For
        // example, 2 becomes 1, while values outside 0..2 pass through unchanged.
        switch (simpos) {
            // 数据连接卡位 未知
            case 0:
                simpos = -1;
                break;
            // 数据连接卡位 卡1
            case 1:
                simpos = 0;
                break;
            // 数据连接卡位 卡2
            case 2:
                simpos = 1;
                break;
            default:
                break;
        }
        return simpos;
    }

    @Override
    public String getIMSI(int simPos, Context context) {
        String imsi;
        Bundle dataBundle = selectCloudBundle(simPos, 1006, 1007, 1008);
        if (dataBundle != null) {
            imsi = cloudDataParser.getImsi(simPos, context, dataBundle);
        } else {
            imsi = getFallback().getIMSI(simPos, context);
        }
        return imsi;
    }

    @Override
    public ITelephony getITelephony(Context context, int simPos) {
        ITelephony telephony = null;
        // Each slot has its own Bundle id, so one slot can use cloud data while another uses the
        // fallback.
        Bundle dataBundle = selectCloudBundle(simPos, 1003, 1004, 1005);
        if (dataBundle != null) {
            telephony = cloudDataParser.getTelephony(context, simPos, dataBundle);
        } else {
            telephony = getFallback().getITelephony(context, simPos);

        }
        return telephony;
    }

    @Override
    public boolean isAdapter() {
        // Evaluation stops early: when isDual is true, isSingle and its Bundle lookup for id 10005
        // are skipped.
        boolean isAdapter = isDual() || isSingle();
        return isAdapter;
    }

    @Override
    public boolean isSingle() {
        boolean isSingle = false;
        Bundle dataBundle = getCloudData(10005);
        if (dataBundle != null) {
            isSingle = cloudDataParser.isSingle(dataBundle);
        } else {
            isSingle = getFallback().isSingle();
        }
        return isSingle;
    }

    @Override
    public boolean isDual() {
        boolean isDual = false;
        Bundle dataBundle = getCloudData(1001);
        if (dataBundle != null) {
            isDual = cloudDataParser.isDual(dataBundle);
        } else {
            isDual = getFallback().isDual();
        }
        return isDual;
    }

    @Override
    public String getGuid() {
        String guid = "";
        // Returns an empty string rather than null when PelmelixInit has no service.
        if (PelmelixInit.getService() == null) {
            guid = "";
        } else {
            guid = PelmelixInit.getService().getGuid();
        }
        return guid;
    }

    public void reportSolutionResult(int aId, int errorCode, String errorInfo) {
        if (IS_TEST_MODE)
            AppLog3.notice(TAG, "reportSolutionResult::aId=" + aId + " errorCode=" + errorCode + " errorMsg=" + errorInfo);
        // If no Bundle is stored under aId, the call only logs and reports nothing. errorInfo goes
        // as the only element of a one-item array.
        Bundle dataBundle = getCloudData(aId);
        String[] msgs = new String[1];
        msgs[0] = errorInfo;
        if (dataBundle != null) {
            SolutionReporter.reportResult(dataBundle, errorCode, msgs);
        }
    }

    public boolean isMultiSimAvailable(Context context) {
        ArrayList<Integer> simPosList = getAvailableSimPosList(context);
        // Returns true only for two or more positions; a null list or a list with one entry gives
        // false.
        return (simPosList != null && simPosList.size() > 1);
    }
}
