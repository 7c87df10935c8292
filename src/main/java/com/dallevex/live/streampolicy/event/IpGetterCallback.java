/*
 * Holds a list of IP strings, storing the given list reference without copying it.
 */
package com.dallevex.live.streampolicy.event;

import java.util.ArrayList;

public interface IpGetterCallback {

    class IpList {
        public ArrayList<String> ips;

        public IpList(ArrayList<String> ips) {
            this.ips = ips;
        }
    }

}
