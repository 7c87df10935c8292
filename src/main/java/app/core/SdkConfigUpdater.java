package app.core;

/**
 * Stand-in for the MMA (China ad tracking standard) SDK class of this name (no registry serves
 * it): the tracking service is not rebuilt, so there is no sdk config to update.
 */
public class SdkConfigUpdater {

    public static void setNeedUpdate(boolean needUpdate) {
    }
}
