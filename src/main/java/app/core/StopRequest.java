/*
 * A "Stop" action request; the no-argument form sends InstanceID "0".
 */
package app.core;

public class StopRequest extends AvTransportService {

    public StopRequest() {
        super("Stop");
        addInArgument("InstanceID", "0");
    }

    public StopRequest(String name, String value) {
        super("Stop");
    }
}
