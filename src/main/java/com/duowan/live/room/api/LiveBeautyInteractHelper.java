/*
 * Decides whether a beauty-related feature may open while leaf tasks run, and can explain a
 * refusal with a toast.
 */
package com.duowan.live.room.api;

import com.duowan.ark.ArkValue;
import com.dallevex.live.leaf.api.ILeafService;

import java.util.Locale;

import app.core.ServiceCenter;
import app.core.ToastUtil3;

public class LiveBeautyInteractHelper {
    /**
     * Returns false when ILeafService is not registered or the feature is blocked. A face-cartoon
     * leaf task blocks beauty, material, gesture and virtual; a plain leaf task blocks the same
     * set except beauty. Example: "beauty" with only isOpenLeafTask true passes both checks and
     * returns true, while "gesture" returns false.
     */
    public static boolean canOpen(String feature, boolean toast) {
        ILeafService service = ServiceCenter.getInstance().getService(ILeafService.class);
        if (service == null) return false;
        if (service.isOpenFaceCartoonLeafTask()) {
            if ("beauty".equals(feature) || "material".equals(feature) ||
                    "gesture".equals(feature) || "virtual".equals(feature)) {
                if (toast) {
                    // The toast fills the leaf tag name into the unusable-feature string,
                    // formatted with the CHINA locale.
                    ToastUtil3.getInstance().setType(0).showToast(String.format(Locale.CHINA, ArkValue.gContext.getString(R.string.leaf_beauty_unuseable), service.getLeafTagName()));
                }
                return false;
            }
        }
        if (service.isOpenLeafTask()) {
            if ("material".equals(feature) || "gesture".equals(feature) ||
                    "virtual".equals(feature)) {
                if (toast) {
                    ToastUtil3.getInstance().setType(0).showToast(String.format(Locale.CHINA, ArkValue.gContext.getString(R.string.leaf_beauty_unuseable), service.getLeafTagName()));
                }
                return false;
            }
        }
        return true;
    }
}
