package com.dallevex.live.hyext.utils;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.duowan.MidExtQuery.ExtMain;
import com.duowan.auk.util.L;
import com.dallevex.live.hyext.api.IReactService;
import com.dallevex.live.hyext.impl.HyExtManager;

import com.dallevex.live.ui.interact.InteractItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.core.ReactExtHelper;
import app.core.ServiceCenter;

/**
 * Opens a listed extension in the form a link asks for: "popup" as a popup, "panel" as a panel,
 * any other method in every form the extension has.
 */
public class HYExtHelper {
    private static final String TAG = "HYExtHelper";

    public static void openExtByType(String extUuid, FragmentManager manager, Map extra, String method) {
        ExtMain extMain = HyExtManager.getInstance().findExtByUuid(extUuid);
        IReactService service = ServiceCenter.getInstance().getService(IReactService.class);
        if (extMain == null || service == null) {
            L.error(TAG, "openExtByType: no ext or service for " + extUuid);
            return;
        }
        if ("popup".equals(method)) {
            if (ReactExtHelper.hasPopup(extMain)) {
                service.openPopHYExt(extMain, extra);
            }
        } else if ("panel".equals(method)) {
            if (ReactExtHelper.hasPanel(extMain)) {
                service.openPanelHYExt(manager, extMain, extra);
            }
        } else {
            service.openHYExt(extMain, manager, extra);
        }
    }

    /**
     * Opens the extension a link names (its extuuid and method query parameters), as the react
     * service opens any extension link.
     */
    public static void openUrl(String url, FragmentManager manager) {
        IReactService service = ServiceCenter.getInstance().getService(IReactService.class);
        if (service == null) {
            L.error(TAG, "openUrl: no react service for " + url);
            return;
        }
        service.openHYExt(url, manager, new HashMap());
    }

    /**
     * Opens the mini program (extension) list over the given activity; the voice chat room is a
     * portrait page, so the portrait list is shown.
     */
    public static void showMiniProgramPanel(FragmentActivity activity) {
        IReactService service = ServiceCenter.getInstance().getService(IReactService.class);
        if (activity == null || service == null) {
            L.error(TAG, "showMiniProgramPanel: no activity or react service");
            return;
        }
        service.openPortHyExtListDialog(activity.getSupportFragmentManager());
    }

    /**
     * The running extensions as interaction bar items. The tree keeps no running extension as an
     * item (their fast entrances live in the interaction bar), so the list is empty.
     */
    public static List<InteractItem> getRunningExtList() {
        return new ArrayList<>();
    }

    /**
     * Opens the extension a preview link names, as {@link #openUrl} opens any extension link.
     */
    public static void openExtPreview(String previewUrl, FragmentManager manager) {
        openUrl(previewUrl, manager);
    }
}
