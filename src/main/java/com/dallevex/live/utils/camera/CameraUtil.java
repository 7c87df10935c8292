package com.dallevex.live.utils.camera;

import android.hardware.Camera;
import java.util.Comparator;

public class CameraUtil {

    /**
     * Orders camera sizes by width alone, ascending; two sizes of equal width compare as equal
     * whatever their heights.
     */
    public static class CameraSizeComparator implements Comparator<Camera.Size>
    {
        @Override
        public int compare(Camera.Size lhs, Camera.Size rhs)
        {
            if (lhs.width == rhs.width)
            {
                return 0;
            }
            else if (lhs.width > rhs.width)
            {
                return 1;
            }
            else
            {
                return -1;
            }
        }
    }
}
