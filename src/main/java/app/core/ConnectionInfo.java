/*
 * Carries no state: its constructor takes a port and host and stores neither.
 */
package app.core;

public class ConnectionInfo {

    public ConnectionInfo(int port, String host) {

    }

}
