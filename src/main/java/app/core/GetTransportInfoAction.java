/*
 * UPnP AVTransport GetTransportInfo action with InstanceID 0; getTransportState maps the
 * CurrentTransportState output argument to a TransportState value.
 */
package app.core;

import com.dallevex.cast.TransportState;

public class GetTransportInfoAction extends AvTransportService {
    public GetTransportInfoAction() {
        super("GetTransportInfo");
        addInArgument("InstanceID", "0");
    }

    public TransportState getTransportState() {
        return TransportState.lookup(getOutArgument("CurrentTransportState"));
    }

    public GetTransportInfoAction(String name, String value) {
        super("GetTransportInfo");
    }
}
