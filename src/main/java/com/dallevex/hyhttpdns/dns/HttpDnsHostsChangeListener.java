/*
 * Single-method listener; the change notice carries no data about which hosts changed.
 */
package com.dallevex.hyhttpdns.dns;

public interface HttpDnsHostsChangeListener {
    /**
     * 当Server上的IP有变化时，会回调该接口通知变更
     */
    void onHostsChange();
}
