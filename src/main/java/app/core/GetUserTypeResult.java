package app.core;

public class GetUserTypeResult {
    public boolean enabled;
    public long startMillis;
    public long endMillis;
    public int retryCount;

    public GetUserTypeResult(boolean value) {
        this.enabled = value;
    }

    /**
     * Only statuses 1, 2 and 6 count as active; every other value, including 0, is inactive.
     */
    public static boolean isStatusActive(int status) {
        return status == 1 ||
               status == 2 ||
               status == 6;
    }
}
