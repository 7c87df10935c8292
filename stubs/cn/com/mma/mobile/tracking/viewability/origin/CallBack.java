package cn.com.mma.mobile.tracking.viewability.origin;

/**
 * Stand-in for the MMA (China ad tracking standard) SDK class of this name (no registry serves
 * it): the tracking service is not rebuilt.
 */
public interface CallBack {

    void onSuccess(String eventType);

    void onFailed(String errorMessage);
}
