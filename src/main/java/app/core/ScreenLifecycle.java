/*
 * Exposes create and stop lifecycle hooks whose bodies do nothing.
 */
package app.core;

public class ScreenLifecycle {

    public void onCreate() {


    }

    public void onStop() {



    }

}
