/*
 * Wraps a CameraDeviceInfoInterface and exposes its camera capability queries, returning null or
 * false whenever no interface was supplied. Each public method forwards to the wrapped object and
 * turns typed CameraParameter keys into their key names. Two video frame rate keys are bridged. A
 * missing dynamic-fps range list is derived from the fixed fps list, and conflict maps gain a
 * dynamic-fps entry copied from the fixed one. Feature maps passed to the size and format queries
 * have their dynamic-fps value rewritten into a fixed fps value before forwarding, and those
 * queries fall back to their feature-less forms if the wrapped call throws.
 */
package com.oplus.ocs.camera;

import android.hardware.camera2.CameraCharacteristics;
import android.os.Build;
import android.util.Range;
import android.util.Size;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.coloros.ocs.camera.info.CameraDeviceInfoInterface;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CameraDeviceInfo {
    /**
     * Public and may be null; every query below checks it first and then answers null, or false
     * for the support checks.
     */
    public CameraDeviceInfoInterface mCameraDeviceInfo = null;

    public CameraDeviceInfo(CameraDeviceInfoInterface cameraDeviceInfo) {
        mCameraDeviceInfo = cameraDeviceInfo;
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public <T> T get(CameraCharacteristics.Key<T> key) {
        if (mCameraDeviceInfo != null) {
            // The cast is unchecked, so a value of the wrong type only fails where the caller uses
            // it as T.
            return (T) mCameraDeviceInfo.get(key);
        }

        return null;
    }

    @Deprecated
    public List<Integer> getSupportPictureFormat() {
        List<Integer> list = null;
        if (mCameraDeviceInfo != null) {
            list = mCameraDeviceInfo.getSupportPictureFormat();
        }

        return list;
    }

    @Deprecated
    public List<Size> getSupportPictureSize() {
        List<Size> list = null;
        if (mCameraDeviceInfo != null) {
            list = mCameraDeviceInfo.getSupportPictureSize();
        }

        return list;
    }

    @Deprecated
    public List<Size> getSupportPreviewSize(int width) {
        List<Size> list = null;
        if (mCameraDeviceInfo != null) {
            list = mCameraDeviceInfo.getSupportPreviewSize(width);
        }

        return list;
    }

    @Deprecated
    public List<Size> getSupportVideoSize() {
        List<Size> list = null;
        if (mCameraDeviceInfo != null) {
            list = mCameraDeviceInfo.getSupportVideoSize();
        }

        return list;
    }

    public <T> List<T> getPreviewParameterRange(CameraParameter.PreviewKey<T> key) {
        List<T> list = null;
        if (mCameraDeviceInfo != null) {
            Object r = mCameraDeviceInfo.getPreviewParameterRange(key.getKeyName());
            // Unchecked cast; the list element type is whatever the wrapped object stored for this
            // key name.
            list = (List<T>) r;
        }

        return list;
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public <T> List<T> getConfigureParameterRange(CameraParameter.ConfigureKey<T> key) {
        if (mCameraDeviceInfo != null) {
            Object r = mCameraDeviceInfo.getConfigureParameterRange(key.getKeyName());

            // A non-null range from the wrapped object always wins; the derivation below only runs
            // when it reports none.
            if (r != null) {
                return (List<T>) r;
            }

            // derive dynamic fps ranges from the fixed video fps list
            if (CameraParameter.VIDEO_DYNAMIC_FPS.getKeyName().equals(key.getKeyName())) {
                Object object = mCameraDeviceInfo.getConfigureParameterRange(
                        CameraParameter.VIDEO_FPS.getKeyName());
                if (object != null) {
                    List<String> list = (List<String>) object;
                    List<Range<Integer>> rangeList = new ArrayList<>();
                    // Only "video_30fps" and "video_60fps" become ranges (30 to 30 and 60 to 60),
                    // and other entries are skipped, so ["video_30fps", "video_120fps"] yields
                    // just [30, 30]. If the fixed fps list is null as well, the method ends with
                    // null.
                    for (String fps : list) {
                        switch (fps) {
                            case "video_30fps":
                                rangeList.add(new Range<Integer>(30, 30));
                                break;
                            case "video_60fps":
                                rangeList.add(new Range<Integer>(60, 60));
                                break;
                            default:
                                break;
                        }
                    }
                    return (List<T>) rangeList;
                }
            }
        }

        // Reached when there is no interface, or when no range exists and either the key is not
        // the dynamic-fps key or the fixed fps list is missing too.
        return null;
    }

    @Deprecated
    public Map<String, List<String>> getConflictParameter() {
        Map<String, List<String>> map = null;
        try {
            if (mCameraDeviceInfo != null) {
                map = mCameraDeviceInfo.getConflictParameter();
            }
        } catch (NoSuchMethodError e) {
            // ignore
            return null;
        }

        return map;
    }

    @Nullable
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public Map<String, List<String>> getConflictParameter(String primaryKey, String secondaryKey) {
        try {
            if (mCameraDeviceInfo != null) {
                Map<String, List<String>> map =
                        mCameraDeviceInfo.getConflictParameter(primaryKey, secondaryKey);
                if (null != map) {
                    // Callers asking about the dynamic-fps key get the list reported for the fixed
                    // fps key. The new entry shares that same list instance and is put into the
                    // returned map in place, and an existing dynamic-fps entry is left as it is.
                    if (map.containsKey(CameraParameter.VIDEO_FPS.getKeyName())
                            && !map.containsKey(CameraParameter.VIDEO_DYNAMIC_FPS.getKeyName())) {
                        map.put(
                                CameraParameter.VIDEO_DYNAMIC_FPS.getKeyName(),
                                map.get(CameraParameter.VIDEO_FPS.getKeyName()));
                    }
                }
                return map;
            }
        } catch (NoSuchMethodError e) {
            // ignore
            return null;
        }

        return null;
    }

    public boolean isSupportConfigureParameter(CameraParameter.ConfigureKey<?> key) {
        boolean result = false;

        if (mCameraDeviceInfo != null) {
            result = mCameraDeviceInfo.isSupportConfigureParameter(key.getKeyName());
        }

        return result;
    }

    public boolean isSupportPreviewParameter(CameraParameter.PreviewKey<?> key) {
        boolean result = false;

        if (mCameraDeviceInfo != null) {
            result = mCameraDeviceInfo.isSupportPreviewParameter(key.getKeyName());
        }

        return result;
    }

    public List<String> getPhysicalCameraTypeList() {
        List<String> list = null;

        if (mCameraDeviceInfo != null) {
            list = mCameraDeviceInfo.getPhysicalCameraTypeList();
        }

        return list;
    }

    /**
     * Each feature-aware query first converts dynamic-fps features, then on any Throwable,
     * including a missing method, repeats the query without features.
     */
    public List<Integer> getSupportPictureFormat(Map<String, String> features) {
        if (mCameraDeviceInfo != null) {
            try {
                return mCameraDeviceInfo.getSupportPictureFormat(transVideoFpsInFeatures(features));
            } catch (Throwable e) {
                // Goes through this class's own feature-less method, which checks the interface
                // again, while the sibling queries call the interface directly.
                return getSupportPictureFormat();
            }
        }

        return null;
    }

    public List<Size> getSupportPictureSize(Map<String, String> features) {
        if (mCameraDeviceInfo != null) {
            try {
                return mCameraDeviceInfo.getSupportPictureSize(transVideoFpsInFeatures(features));
            } catch (Throwable e) {
                return mCameraDeviceInfo.getSupportPictureSize();
            }
        }

        return null;
    }

    public List<Size> getSupportPreviewSize(int width, Map<String, String> features) {
        if (mCameraDeviceInfo != null) {
            try {
                return mCameraDeviceInfo.getSupportPreviewSize(
                        width, transVideoFpsInFeatures(features));
            } catch (Throwable e) {
                return mCameraDeviceInfo.getSupportPreviewSize(width);
            }
        }

        return null;
    }

    public List<Size> getSupportVideoSize(Map<String, String> features) {
        if (mCameraDeviceInfo != null) {
            try {
                return mCameraDeviceInfo.getSupportVideoSize(transVideoFpsInFeatures(features));
            } catch (Throwable e) {
                return mCameraDeviceInfo.getSupportVideoSize();
            }
        }

        return null;
    }

    /**
     * Rewrites the dynamic-fps feature into the fixed fps feature so the wrapped queries receive a
     * fixed fps value. It changes the passed map in place and returns that same map. Null maps,
     * maps without the dynamic-fps key and devices below Lollipop pass through unchanged.
     */
    private Map<String, String> transVideoFpsInFeatures(Map<String, String> features) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP
                && features != null
                && features.get(CameraParameter.VIDEO_DYNAMIC_FPS.getKeyName()) != null) {
            String videoFpsRange = features.get(CameraParameter.VIDEO_DYNAMIC_FPS.getKeyName());
            switch (videoFpsRange) {
                // Values that already name a fixed rate are copied across unchanged.
                case "video_30fps":
                case "video_60fps":
                case "video_120fps":
                case "video_240fps":
                case "video_480fps":
                case "video_960fps":
                    features.put(CameraParameter.VIDEO_FPS.getKeyName(), videoFpsRange);
                    break;
                default:
                    try {
                        String range =
                                videoFpsRange.substring(videoFpsRange.indexOf(' ') + 1,
                                        (videoFpsRange.length() - 1));
                        // upper fps bound: text after the first space, without the last character
                        int maxFps = Integer.parseInt(range);
                        // Trace: for "[24, 60]" the first space is at index 4, so the substring is
                        // "60" and maxFps 60 maps to "video_60fps". A value of 90 maps to
                        // "video_120fps", and anything above 480 maps to "video_960fps". Without a
                        // space, indexOf gives -1 and the substring starts at index 0.
                        if (30 >= maxFps) {
                            features.put(
                                    CameraParameter.VIDEO_FPS.getKeyName(),
                                    "video_30fps");
                        } else if (60 >= maxFps) {
                            features.put(
                                    CameraParameter.VIDEO_FPS.getKeyName(),
                                    "video_60fps");
                        } else if (120 >= maxFps) {
                            features.put(
                                    CameraParameter.VIDEO_FPS.getKeyName(),
                                    "video_120fps");
                        } else if (240 >= maxFps) {
                            features.put(
                                    CameraParameter.VIDEO_FPS.getKeyName(),
                                    "video_240fps");
                        } else if (480 >= maxFps) {
                            features.put(
                                    CameraParameter.VIDEO_FPS.getKeyName(),
                                    "video_480fps");
                        } else {
                            features.put(
                                    CameraParameter.VIDEO_FPS.getKeyName(),
                                    "video_960fps");
                        }
                    } catch (Exception e) {
                        // fall back to 30fps when the range cannot be parsed
                        features.put(
                                CameraParameter.VIDEO_FPS.getKeyName(),
                                "video_30fps");
                    }
                    break;
            }
            // The dynamic-fps key is removed only after a fixed value has been set, so the wrapped
            // call sees a single fps feature.
            features.remove(CameraParameter.VIDEO_DYNAMIC_FPS.getKeyName());
        }

        return features;
    }
}
