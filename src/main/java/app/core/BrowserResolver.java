/*
 * Keeps the shared Lelink service list in AuthConfig free of duplicates and in sorted order.
 * addOrUpdateService matches an incoming service against the stored entries with equals. On a
 * match it merges the incoming browser infos into the stored entry; otherwise it appends the
 * service and re-sorts. It records whether the list changed in AuthConfig's changed flag.
 */
package app.core;

import android.text.TextUtils;

import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;
import com.hpplay.sdk.source.browse.data.BrowserInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class BrowserResolver {

    /**
     * Returns false whenever either argument is null, even when both are null.
     */
    public static boolean isSameService(LelinkServiceInfo info1, LelinkServiceInfo info2) {
        if (info1 != null && info2 != null) {
            return info1.equals(info2);
        }

        return false;
    }

    /**
     * info1 is the incoming service and info2 the stored one. Every browser info of info1 is
     * applied to info2 under its create type. The method returns true when the name, uid, types,
     * ip or port still differ, and false when info1 has no map or anything throws.
     */
    public static boolean mergeBrowserInfo(LelinkServiceInfo info1, LelinkServiceInfo info2) {
        try {
            Map<Integer, BrowserInfo> infoMap = info1.getBrowserInfos();
            if (infoMap == null) {
                return false;
            }

            Iterator<BrowserInfo> it = infoMap.values().iterator();
            if (it == null) {
                return false;
            }

            while (it.hasNext()) {
                BrowserInfo item = it.next();
                info2.updateByBrowserInfo(item.getCreateType(), item);
            }

            // For example, a service equal to the stored one but reporting a new IP returns true,
            // so the changed flag is raised.
            return (!TextUtils.equals(info1.getName(), info2.getName()) || !TextUtils.equals(info1.getUid(), info2.getUid())
                    || !TextUtils.equals(info1.getTypes(), info2.getTypes()) || !TextUtils.equals(info1.getIp(), info2.getIp())
                    || (info1.getPort() != info2.getPort()));
        } catch (Exception e) {
            LogFacade3.error("BrowserResolver", e);
            return false;
        }
    }

    /**
     * On a match this returns the stored instance, not the argument, so callers should use the
     * return value. A null argument returns null.
     */
    public static LelinkServiceInfo addOrUpdateService(LelinkServiceInfo info) {
        if (info == null) {
            return null;
        }

        List<LelinkServiceInfo> list = AuthConfig.getInstance().getBrowserList();
        if (list == null) {
            list = new ArrayList<LelinkServiceInfo>();
        }

        try {
            for (LelinkServiceInfo i : list) {
                if (isSameService(info, i)) {
                    boolean changed = mergeBrowserInfo(info, i);
                    // The flag takes the merge result, so a match with no differing fields sets it
                    // to false.
                    AuthConfig.getInstance().setBrowserListChanged(changed);
                    return i;
                }
            }

            list.add(info);
            sort(list);
            AuthConfig.getInstance().setBrowserListChanged(true);
        } catch (Exception e) {
            LogFacade3.error("BrowserResolver", e);
        }

        return info;
    }

    /**
     * Copies the list into an array-backed list, sorts it by the elements' natural order, and
     * writes it back into the same list. Holders of that list therefore see the new order. It is
     * synchronized on the class, and an exception only logs.
     */
    public static synchronized void sort(List<LelinkServiceInfo> list) {
        try {
            List<LelinkServiceInfo> mList = Arrays.asList(
                    list.toArray(new LelinkServiceInfo[0]));
            Collections.sort(mList);
            list.clear();
            list.addAll(mList);
        } catch (Exception e) {
            LogFacade3.error("BrowserResolver", e);
        }
    }

    /**
     * A null list throws a NullPointerException in the for-each loop.
     */
    public static void updateServiceList(List<LelinkServiceInfo> lelinkServiceInfos) {
        for (LelinkServiceInfo info : lelinkServiceInfos) {
            addOrUpdateService(info);
        }
    }
}
