package app.core;

/**
 * On a scene switch, a DIY task still running is stopped.
 */
public class DiyHelper {

    public static void reset() {
        if (SdkFacade.instance.diyTaskRunning) {
            SdkFacade.instance.stopDiyTask();
        }
    }
}
