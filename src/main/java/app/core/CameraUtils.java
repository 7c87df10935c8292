/*
 * Static helpers for the legacy android.hardware.Camera API: they pick a preview size, choose a
 * preview fps range, and set the display orientation. A preview size is chosen by closest aspect
 * ratio, with a size score breaking near-ties. setPreviewFps dispatches to one of two fps
 * strategies, applyTargetFpsRange or setNearestPreviewFps, and swallows their exceptions. The size
 * and fps helpers only change the Camera.Parameters they are given, which take effect once the
 * caller passes them to Camera.setParameters. setCameraDisplayOrientation instead acts directly on
 * the camera and returns the degrees it applied.
 */
package app.core;

import android.content.Context;
import android.hardware.Camera;
import android.util.SparseArray;
import android.view.Surface;
import android.view.WindowManager;

import androidx.core.math.MathUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Holds no state; every method is static and logs through LogHelper2 under TAG.
 */
@SuppressWarnings("deprecation")
public class CameraUtils {

    private static final String TAG = "Camera1";

    /**
     * 从相机分辨率列表中选择一个最匹配的分辨率
     *
     * @param parameters 相机参数
     * @param width      目标分辨率宽
     * @param height     目标分辨率高
     * @return 最匹配的相机分辨率
     */
    public static Camera.Size chooseBestPreviewSize(Camera.Parameters parameters, int width, int height) {
        // A null size list gives null, and so does an empty one, since the loop never assigns
        // bestSize.
        List<Camera.Size> cameraSizeList = parameters.getSupportedPreviewSizes();
        LogHelper2.info(TAG, "choosePreviewSize expect width:" + width + " height:" + height);

        if (null == cameraSizeList) {
            LogHelper2.error(TAG, "cameraSizeList == null");
            return null;
        }
        for (Camera.Size camera : cameraSizeList) {
            LogHelper2.info(TAG, "choosePreviewSize camera support width:" + camera.width + " height:" + camera.height);
        }

        Camera.Size bestSize = null;
        // deltaRatio starts at 10, so the first size whose ratio is within 10 of the target is
        // taken; minStep starts below any possible score.
        double deltaRatio = 10;
        int minStep = -10000;

        // Target aspect ratio, e.g. 1280x720 gives about 1.778.
        double perWidth = width * 1.0 / height;

        for (Camera.Size camera : cameraSizeList) {
            double deviceRatio = camera.width * 1.0 / camera.height;
            // 尺寸都小于目标，尺寸越大越好；有大于的尺寸，尺寸越小越好
            int diff = camera.width - width + camera.height - height;
            // Sizes at least as large as the target score 10000 minus their excess, and smaller
            // ones score their negative shortfall, so a higher score is better. For a 1280x720
            // target, 1280x720 scores 10000, 1920x1080 scores 9000 and 640x360 scores -1000.
            if (diff >= 0) {
                diff = 10000 - diff;
            }
            // If this size's ratio difference is within 0.1 of the current best, the ratios count
            // as equal and the higher score wins. That size's ratio difference then becomes the
            // new reference. Otherwise only a strictly smaller ratio difference replaces the best,
            // whatever its score.
            if (Math.abs(deltaRatio - Math.abs(perWidth - deviceRatio)) < 0.1) {
                if (diff > minStep) {
                    deltaRatio = Math.abs(perWidth - deviceRatio);
                    minStep = diff;
                    bestSize = camera;
                }
            } else if (deltaRatio > Math.abs(perWidth - deviceRatio)) {
                deltaRatio = Math.abs(perWidth - deviceRatio);
                minStep = diff;
                bestSize = camera;
            }
        }
        return bestSize;
    }

    /**
     * 设置帧率范围
     * 相机支持的帧率范围列表也许是 : [15,15],[15,30],[15,60]...
     */
    @SuppressWarnings("Range")
    public static void applyTargetFpsRange(Camera.Parameters parameters, int targetFps) {
        // targetFps is matched directly against the range maxima, so it must use the same units
        // the parameters report.
        LogHelper2.info(TAG, "lookupPreviewFps");
        List<int[]> supportedPreviewFpsRanges = parameters.getSupportedPreviewFpsRange();
        if (supportedPreviewFpsRanges == null) {
            return;
        }

        // maxFps -> fps range, one range per maxFps
        Set<Integer> maxFpsSet = new HashSet<>();
        // Maps each maximum to one range, keeping the higher minimum when maxima repeat; e.g.
        // [15,30] and [30,30] leave [30,30] under key 30.
        SparseArray<int[]> sourceTargetFpsRangeMap = new SparseArray<>();
        for (int[] currentFpsRange : supportedPreviewFpsRanges) {
            int maxFps = currentFpsRange[1];
            LogHelper2.infoFormat(TAG, "lookupPreviewFps, support minFps=%d, maxFps=%d", currentFpsRange[0], maxFps);
            // if the current maxFps already in the sourceTargetFpsRangeMap,
            // choose the pair the vertex point is the largest
            int[] fpsRange = sourceTargetFpsRangeMap.get(maxFps);
            if (fpsRange == null) {
                sourceTargetFpsRangeMap.put(maxFps, currentFpsRange);
            } else if (fpsRange[0] < currentFpsRange[0]) {
                // the vertex point is the largest
                sourceTargetFpsRangeMap.put(maxFps, currentFpsRange);
            }
            maxFpsSet.add(maxFps);
        }

        // With no ranges, nothing is set.
        if (maxFpsSet.isEmpty()) {
            return;
        }

        List<Integer> maxFpsList = new ArrayList<>(maxFpsSet);
        Collections.sort(maxFpsList);
        LogHelper2.infoFormat(TAG, "lookupPreviewFps, maxFpsList=%s", maxFpsList.toString());
        // Exact hit on a supported maximum is used as is.
        int[] targetFpsRange = sourceTargetFpsRangeMap.get(targetFps);
        if (targetFpsRange == null) {
            LogHelper2.info(TAG, "lookupPreviewFps, not support the target fps");
            // 取第一个大于目标帧率的maxFps, 没有则取最大的
            int listSize = maxFpsList.size();
            // Stops at the first maximum strictly above the target; if none is found, index ends
            // at listSize.
            int index = 0;
            for (; index < listSize; index++) {
                int value = maxFpsList.get(index);
                if (targetFps < value) {
                    break;
                }
            }
            int maxIndex = listSize - 1;
            // Only an index past the end is clamped, to the largest maximum. With maxima
            // [15,24,30], a target of 20 gives 24 and a target of 60 gives 30.
            index = index > maxIndex ? MathUtils.clamp(index, 0, maxIndex) : index;
            targetFps = maxFpsList.get(index);
            targetFpsRange = sourceTargetFpsRangeMap.get(targetFps);
        }

        // Every key in maxFpsList was also put into the map, so the fallback lookup finds a range.
        if (targetFpsRange != null) {
            parameters.setPreviewFpsRange(targetFpsRange[0], targetFpsRange[1]);
            LogHelper2.infoFormat(TAG, "lookupPreviewFps, result minFps=%d, maxFps=%d", targetFpsRange[0], targetFpsRange[1]);
        }
    }

    /**
     * 设置相机预览的方向
     *
     * @param camera  相机
     * @param cameraId 相机id
     */
    public static int setCameraDisplayOrientation(Camera camera, int cameraId) {
        // Needs AppContext to be initialised, because the display rotation is read from the
        // application's WindowManager.
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, info);
        WindowManager windowManager = (WindowManager) AppContext.getInstance().getApplication().getSystemService(Context.WINDOW_SERVICE);
        int rotation = windowManager.getDefaultDisplay().getRotation();
        // Any rotation value outside the four cases is treated as 0 degrees.
        int degrees = 0;
        switch (rotation) {
            case Surface.ROTATION_0:
                degrees = 0;
                break;
            case Surface.ROTATION_90:
                degrees = 90;
                break;
            case Surface.ROTATION_180:
                degrees = 180;
                break;
            case Surface.ROTATION_270:
                degrees = 270;
                break;
            default:
                break;
        }

        int result;
        // The front camera preview is mirrored, so rotations are added and then negated. Sensor
        // 270 with display 90 gives (270+90)%360=0, then (360-0)%360=0. On a back camera, sensor
        // 90 with display 270 gives (90-270+360)%360=180.
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            result = (info.orientation + degrees) % 360;
            result = (360 - result) % 360;
        } else {
            result = (info.orientation - degrees + 360) % 360;
        }
        // A failure here is only printed; the computed value is still logged and returned.
        try {
            camera.setDisplayOrientation(result);
        } catch (Exception e) {
            e.printStackTrace();
        }

        LogHelper2.infoFormat(TAG, "setCameraDisplayOrientation orientation:%d, rotation:%d, result:%d", info.orientation, rotation, result);
        return result;
    }

    /**
     * 优先使用固定为目标帧率的范围, 否则使用最大帧率最接近目标的范围
     */
    public static void setNearestPreviewFps(Camera.Parameters parameters, int fps) {
        LogHelper2.info(TAG, "setNearestPreviewFps");
        List<int[]> supportedPreviewFpsRanges = parameters.getSupportedPreviewFpsRange();
        if (supportedPreviewFpsRanges == null) {
            return;
        }
        for (int[] currentFpsRange : supportedPreviewFpsRanges) {
            LogHelper2.infoFormat(TAG, "setNearestPreviewFps, support minFps=%d, maxFps=%d", currentFpsRange[0], currentFpsRange[1]);
        }
        // This single pass stops at once on a fixed range equal to fps. Otherwise it keeps the
        // range whose maximum is nearest fps, with the lower minimum winning among equal maxima
        // and the earlier range winning a distance tie. For fps 30 over [15,15], [15,30], [30,30],
        // it moves from [15,15] to [15,30] and then breaks on [30,30].
        int[] suitableFpsRange = null;
        for (int[] currentFpsRange : supportedPreviewFpsRanges) {
            // 固定帧率且等于目标帧率时直接使用
            if (currentFpsRange[0] == currentFpsRange[1]) {
                if (currentFpsRange[0] == fps) {
                    suitableFpsRange = currentFpsRange;
                    break;
                }
            }
            if (suitableFpsRange == null) {
                suitableFpsRange = currentFpsRange;
            } else if (currentFpsRange[1] == suitableFpsRange[1]) {
                // vertex point
                if (currentFpsRange[0] < suitableFpsRange[0]) {
                    suitableFpsRange = currentFpsRange;
                }
            } else {
                if (Math.abs(currentFpsRange[1] - fps) < Math.abs(suitableFpsRange[1] - fps)) {
                    suitableFpsRange = currentFpsRange;
                }
            }
        }
        // Null here only when the supported list is empty.
        if (suitableFpsRange != null) {
            parameters.setPreviewFpsRange(suitableFpsRange[0], suitableFpsRange[1]);
            LogHelper2.infoFormat(TAG, "setNearestPreviewFps, result minFps=%d, maxFps=%d", suitableFpsRange[0], suitableFpsRange[1]);
        }
    }

    /**
     * 设置相机的帧率
     */
    public static void setPreviewFps(Camera.Parameters parameters, int fps, boolean isApplyTargetFpsRange) {
        // Exceptions from either strategy are printed and not rethrown.
        try {
            LogHelper2.infoFormat(TAG, "setPreviewFps, desiredFps=%d", fps);
            // true means an exact maximum or the next higher one; false means the nearest maximum,
            // preferring a fixed rate equal to fps.
            if (isApplyTargetFpsRange) {
                applyTargetFpsRange(parameters, fps);
            } else {
                setNearestPreviewFps(parameters, fps);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
