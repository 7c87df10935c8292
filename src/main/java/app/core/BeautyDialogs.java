/*
 * Opens the beauty-settings dialog for landscape or portrait and passes beauty data lookups to
 * BeautyDataSupport. When useNewPanel is true it uses the newer panel fragments, otherwise the
 * older dialog fragments. Each branch gets its fragment instance from the FragmentManager, applies
 * the flags and only then shows it, so the settings are in place before the dialog appears.
 */
package app.core;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.duowan.live.beauty.LandBeautySettingDialogFragment;
import com.duowan.live.beauty.PortBeautySettingDialogFragment;
import com.duowan.live.beauty.newui.BaseBeautySetDFragment;
import com.duowan.live.beauty.newui.LandBeautySetDFragment;
import com.duowan.live.beauty.newui.PortBeautySetDFragment;
import com.dallevex.live.beauty.base.bean.LiveBeautyKey;

import java.util.Map;

public final class BeautyDialogs {
    /**
     * Only landscape sets face detection, from isFreaturePermitted; the portrait method has no
     * such argument. Nothing is returned, so callers keep no handle to the shown dialog.
     */
    public static void showLandBeautyDialog(FragmentManager fm,
                                            boolean enableExposureCompensation,
                                            boolean isFreaturePermitted,
                                            boolean isLivePreviewMode,
                                            boolean useNewPanel) {
        if (useNewPanel) {
            LandBeautySetDFragment beautySettingDialogFragment = LandBeautySetDFragment.Companion.getInstance(fm);
            beautySettingDialogFragment.setEnableExposureCompensation(enableExposureCompensation);
            beautySettingDialogFragment.setEnableFaceDetect(isFreaturePermitted);
            beautySettingDialogFragment.setLivePreviewMode(isLivePreviewMode);
            beautySettingDialogFragment.show(fm);
        } else {
            LandBeautySettingDialogFragment beautySettingDialogFragment = LandBeautySettingDialogFragment.getInstance(fm);
            beautySettingDialogFragment.setEnableExposureCompensation(enableExposureCompensation);
            beautySettingDialogFragment.setEnableFaceDetect(isFreaturePermitted);
            beautySettingDialogFragment.setLivePreviewMode(isLivePreviewMode);
            beautySettingDialogFragment.show(fm);
        }
    }

    /**
     * Both branches return the fragment they showed, so the caller can hold or dismiss it. The new
     * panel is handled through its BaseBeautySetDFragment type.
     */
    public static Fragment showPortBeautyDialog(FragmentManager fm,
                                                boolean enableExposureCompensation,
                                                boolean isLivePreviewMode, boolean useNewPanel) {
        if (useNewPanel) {
            BaseBeautySetDFragment beautySettingDialogFragment = PortBeautySetDFragment.Companion.getInstance(fm);
            beautySettingDialogFragment.setEnableExposureCompensation(enableExposureCompensation);
            beautySettingDialogFragment.setLivePreviewMode(isLivePreviewMode);
            beautySettingDialogFragment.show(fm);
            return beautySettingDialogFragment;
        }
        PortBeautySettingDialogFragment beautySettingDialogFragment = PortBeautySettingDialogFragment.getInstance(fm);
        beautySettingDialogFragment.setEnableExposureCompensation(enableExposureCompensation);
        beautySettingDialogFragment.setLivePreviewMode(isLivePreviewMode);
        beautySettingDialogFragment.show(fm);
        return beautySettingDialogFragment;
    }

    /**
     * Delegates to BeautyDataSupport with the same orientation flag.
     */
    public static Map<LiveBeautyKey, Float> getBeautyData(boolean landscape) {
        return BeautyDataSupport.getBeautyData(landscape);
    }
}
