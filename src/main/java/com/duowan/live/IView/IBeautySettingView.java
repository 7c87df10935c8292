/*
 * Declares an empty interface that has no methods or constants.
 */
package com.duowan.live.IView;

public interface IBeautySettingView {
}
