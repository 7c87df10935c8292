package app.core;

/**
 * Asks for runtime permissions and collects the answers; PermissionRequestHelper2 asks them one at
 * a time.
 */
public abstract class PermissionRequestHelper {

    public abstract int[] getGrantResults();

    public abstract String[] getPermissions();

    /**
     * True once every requested permission has been answered.
     */
    public abstract boolean isAllSettled();

    public abstract void requestPermissions(String[] permissions, int requestCode);

    public abstract void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
}
