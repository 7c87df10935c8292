/*
 * Singly linked node holding a Name, an int type and the next node.
 */
package app.core;

import com.hpplay.sdk.source.mdns.xbill.dns.Name;

public class NameNode {
    public Name name;
    public NameNode next;
    public int type;
}
