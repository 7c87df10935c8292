package app.core;

public class GetUserTypeResult {
    public boolean success;
    public long uid;
    public long presenterUid;
    public int userType;

    public GetUserTypeResult(boolean success) {
        this.success = success;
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
