/*
 * Carries carrier_type, net_type and server_host in public fields, with accessors that keep the
 * underscores, such as getNet_type.
 */
package com.sydarel.bean;

public class ReqSetNetState {
    /**
     * Both int fields default to 0 and server_host to null when left unset.
     */
    public int carrier_type;
    public int net_type;
    public String server_host;

    public int getCarrier_type() {
        return carrier_type;
    }

    public int getNet_type() {
        return net_type;
    }

    public String getServer_host() {
        return server_host;
    }

    public void setCarrier_type(int carrier_type) {
        this.carrier_type = carrier_type;
    }

    public void setNet_type(int net_type) {
        this.net_type = net_type;
    }

    public void setServer_host(String server_host) {
        this.server_host = server_host;
    }
}
