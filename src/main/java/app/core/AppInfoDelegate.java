package app.core;

/**
 * Stand-in for the MMA (China ad tracking standard) SDK class of this name (no registry serves
 * it): the tracking service is not rebuilt; the host hands it the app's OAID through this.
 */
public interface AppInfoDelegate {

    String getOaid();
}
