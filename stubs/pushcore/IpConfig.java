// Stand-in for the native push client's access point override (pushcore, the in-house push client
// library, not served): no override address is configured here, so the service keeps its own setting.
package pushcore;

public class IpConfig {
    public static String getConfigIp() {
        return null;
    }
}
