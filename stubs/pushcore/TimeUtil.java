// Stand-in for the native push client's clock (pushcore, the in-house push client library, not served):
// the push service's restart and network records count in seconds.
package pushcore;

public class TimeUtil {
    public static long getCurrentTime() {
        return System.currentTimeMillis() / 1000;
    }
}
