/*
 * Groups boxed number constants and shared graphics objects; as interface fields they are
 * implicitly public, static and final. The PointF, Size3 and ColorFilter fields are single mutable
 * instances shared by every user, so a change to their contents is seen everywhere.
 */
package app.core;

import android.graphics.ColorFilter;
import android.graphics.PointF;

public interface RenderConstants {
    final Integer VALUE_1 = 1;
    final Integer VALUE_2 = 2;
    final Integer VALUE_3 = 3;
    final Integer VALUE_4 = 4;
    final PointF startPoint = new PointF();
    final PointF endPoint = new PointF();
    final Float FLOAT_15 = 15f;
    final Float FLOAT_16 = 16f;
    final PointF pivotPoint = new PointF();
    final PointF offsetPoint = new PointF();
    final Float FLOAT_0 = 0f;
    final PointF tempPoint = new PointF();
    final Size3 helper = new Size3();
    final Float FLOAT_1 = 1f;
    /**
     * FLOAT_ZERO and FLOAT_DEFAULT refer to the same boxed object as FLOAT_0.
     */
    final Float FLOAT_ZERO = FLOAT_0;
    final Float FLOAT_DEFAULT = FLOAT_ZERO;
    final Float FLOAT_2 = 2f;
    final Float FLOAT_3 = 3f;

    final Float FLOAT_4 = 4f;
    final Float FLOAT_5 = 5f;
    final Float FLOAT_6 = 6f;
    final Float FLOAT_7 = 7f;
    final Float FLOAT_8 = 8f;
    final Float FLOAT_9 = 9f;
    final Float FLOAT_10 = 10f;
    final Float FLOAT_11 = 11f;
    final Float FLOAT_12 = 12f;
    final Float FLOAT_12_1 = 12.1f;
    final Float FLOAT_13 = 13f;
    final Float FLOAT_14 = 14f;

    final ColorFilter colorFilter = new ColorFilter();
    final Integer[] emptyIntegers = new Integer[0];
}
