/*
 * Callbacks for screen-cast device search: per-service state updates and search results.
 */
package app.core;

import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;

// 投屏搜索监听
public interface LelinkBrowseListener2 {

    void onServiceUpdate(LelinkServiceInfo serviceInfo, int what, int state);

    void onSearchResult(LelinkServiceInfo info, int type);
}
