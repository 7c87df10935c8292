/*
 * Background loop that calls keepAlive on its DeviceChecker after each two-minute sleep for as
 * long as isCurrentThread is true. An interrupt only cuts the current wait short.
 */
package app.core;

public class KeepAliveThread extends CoreThread {
    public DeviceChecker connection;

    public KeepAliveThread(DeviceChecker connection) {
        setConnection(connection);
    }

    public DeviceChecker getConnection() {
        return connection;
    }

    public void setConnection(DeviceChecker connection) {
        this.connection = connection;
    }

    public void run() {
        // The connection is read once, so setConnection after the loop starts does not affect it.
        DeviceChecker connection = getConnection();
        while (isCurrentThread()) {
            try {
                Thread.sleep(120000L);
            } catch (InterruptedException ignored) {
            }
            connection.keepAlive();
        }
    }
}
