package com.dallevex.mint.common.draw;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * The constants are plain ints. SOURCE retention means the annotation is gone after compilation.
 */
@Retention( RetentionPolicy.SOURCE )
public @interface DrawScaleType {


    int FIT_RECT = 0;/**< 按照2 个轴最大缩放方式缩放 */
    int FIT_XY = 1;/**< 纵向或横向铺满  */
    int FIT_TOP = 2;/**< 上对齐方式 裁剪下面部分  */
    int FIT_CENTER = 3;/**< 中间对齐方式 */
    int FIT_BOTTOM = 4;/**< 下对齐方式 裁剪上部 */
    int CENTER = 5;/**< 放置在中间   */
    int CENTER_CROP = 6;/**< 等比例放大，超出部分裁剪   */
    int CENTER_INSIDE = 7;/**< 等比例放大，不超过区域，可能会全部显示 */
}
