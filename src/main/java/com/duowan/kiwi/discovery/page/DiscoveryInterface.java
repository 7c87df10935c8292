/*
 * Event types for the discovery page's exchange: a RefreshRequest carries the page id out and a
 * DiscoveryResult brings the items back.
 */
package com.duowan.kiwi.discovery.page;

import java.util.List;

public interface DiscoveryInterface {

    public class RefreshRequest {
        public String pageId;

        public RefreshRequest(String pageId) {
            this.pageId = pageId;
        }
    }

    public class DiscoveryResult {
        public List<Object> items;

        public DiscoveryResult(List<Object> items) {
            this.items = items;
        }
    }
}
