// Stand-in for the native push client's network state request (pushcore, the in-house push client
// library, not served): carries the new network state to the push server.
package pushcore;

public class NetworkStateChangeReq {
    // NetUtil.ENetworkState ordinal
    public int networkState;
}
