/*
 * Expands a list of ExtMain records into one MiniAppInfo per endpoint, each tagged with the given
 * bundle name.
 */
package app.core;

import androidx.annotation.NonNull;

import com.duowan.MidExtQuery.ExtComEndpoint;
import com.duowan.MidExtQuery.ExtMain;
import com.dallevex.oak.miniapp.MiniAppInfo;

import java.util.ArrayList;
import java.util.List;

public final class MiniAppInfoFactory {

    @NonNull
    public static synchronized List<MiniAppInfo> createMiniAppInfoFromExtList(@NonNull String bundleName, @NonNull List<ExtMain> extMainList) {
        List<MiniAppInfo> result = new ArrayList<MiniAppInfo>();
        for (final ExtMain extMain : extMainList) {
            if (extMain == null) {
                continue;
            }
            if (extMain.extVersionDetail != null && extMain.extVersionDetail.extEndpoints != null && !extMain.extVersionDetail.extEndpoints.isEmpty()) {
                for (final ExtComEndpoint endpoint : extMain.extVersionDetail.extEndpoints) {
                    ListUtils.add(result, new MiniAppInfo(bundleName, extMain, endpoint));
                }
            }
        }

        return result;
    }
}
