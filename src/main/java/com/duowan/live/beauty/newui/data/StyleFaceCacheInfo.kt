/*
 * Mutable state for the style and face panel: the selected index on each tab, the last tab shown,
 * thin-face second-level state, and the last style.
 */
package com.duowan.live.beauty.newui.data

import com.duowan.live.beauty.data.BeautyStyleInfo

class StyleFaceCacheInfo {
    var mStyleIndex: Int = 0
    var mFaceIndex: Int = 0
    var mOtherIndex: Int = 0
    var mEyeIndex: Int = 0
    var mSkinIndex: Int = 0
    var mLastTab = BeautyTabType.STYLE  //上次显示的美颜类说
    var mIsShowThinFaceSecondType = false //是否在瘦脸二级界面
    /**
     * Starts at 1, not 0.
     */
    var mThinFaceCount: Int = 1 //按几次切换瘦脸强度
    var mLastBeautyStyleBean: BeautyStyleInfo? = null
    var isGird = false
    var isLivePreviewMode = false
}
