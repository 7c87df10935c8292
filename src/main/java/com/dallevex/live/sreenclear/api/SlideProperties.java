/*
 * Holds two process-wide LiveData flags, touch-gesture mode (starting true) and clear mode
 * (starting false). The getters unbox the current value, and the setters publish only a real
 * change, so observers are never notified for a repeated value.
 */
package com.dallevex.live.sreenclear.api;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.duowan.auk.util.L;

/**
 * 1.状态设定
 * <p>
 * 2.判断状态
 */
public class SlideProperties {

    private final static String TAG = "SlideProperties";

    public static boolean isClearModel() {
        return mClearModel.getValue();
    }

    public static boolean isSlideTouch() {
        return mSlideTouch.getValue();
    }

    /**
     * 存储是否是手势触摸状态的变量
     */ 
    @NonNull
    public static final MutableLiveData<Boolean> mSlideTouch = new MutableLiveData<>(true);

    /**
     *  功能描述：
     *    是否处于清流模式
     */
    public static final MutableLiveData<Boolean> mClearModel = new MutableLiveData<>(false);


    /**
     * LiveData.setValue must run on the main thread; the inequality check unboxes the stored
     * value, which the initial values keep non-null.
     */
    public static void setClearModel(boolean clearModel) {
        if (clearModel != mClearModel.getValue()) {
            mClearModel.setValue(clearModel);
        }
    }

    public static void setIsSlideTouch(boolean slideTouch) {
        if (slideTouch != mSlideTouch.getValue()) {
            L.info(TAG, "setIsSlideTouch:" + slideTouch);
            mSlideTouch.setValue(slideTouch);
        }
    }
}
