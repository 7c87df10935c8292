/*
 * Listener handed a list of IP strings that returns whether it removed them.
 */
package com.dallevex.hysignal.wrapper.listener;

import java.util.ArrayList;

public interface RemoveIpListener {

    /**
     * @return 移除了true, 没移除false
     */
    boolean onRemoveIps(ArrayList<String> ips);
}
