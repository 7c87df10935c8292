// Stand-in for the native push client's library loader (pushcore, the in-house push client library, not
// served): the client stands in as the Java classes of this folder, so there is no library to load and
// load() reports it loaded.
package pushcore;

public class NativeLibLoader {
    private static final NativeLibLoader INSTANCE = new NativeLibLoader();

    public static NativeLibLoader getInstance() {
        return INSTANCE;
    }

    public boolean load() {
        return true;
    }
}
