/*
 * Callback that receives an integer parse result and a list of Lelink service infos.
 */
package app.core;

import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;

import java.util.List;

public interface ParseResultListener {
    void onParseResult(int result, List<LelinkServiceInfo> list);
}
