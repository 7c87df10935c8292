/*
 * Builds keys for unbound view references and looks them up in the reference manager, using the
 * current report page to shorten the key.
 */
package app.core;

import android.text.TextUtils;

import com.duowan.ark.util.ref.RefManagerEx;
import com.duowan.ark.util.ref.data.RefInfo;

public class RefInfoHelper {
    public static String buildRefKey(String curPage, String eventKey, String id, int index) {
        if(TextUtils.isEmpty(id)) {
            return eventKey + "/" + "index" + index;
        } else {
            // Example with eventKey "home" and index 3: an empty id gives "home/index3"; id "42"
            // gives "42/index3" when the page is "home" or "home" plus the suffix, and
            // "home/42/index3" otherwise.
            return !eventKey.equals(curPage) && !(eventKey + "品类页").equals(curPage)?(eventKey + "/" + id + "/" + "index" + index):(id + "/" + "index" + index);
        }
    }

    public static RefInfo getCurrentUnBindRef(String eventKey, String id, int index) {
        RefInfo currentReportRefInfo = RefManagerEx.getInstance().getCurrentReportRefInfo();
        String refKey = buildRefKey(currentReportRefInfo == null?"":currentReportRefInfo.curpage, eventKey, id, index);
        return RefManagerEx.getInstance().getUnBindViewRef(refKey);
    }

    public static RefInfo getUnBindRef(String refKey) {
        return RefManagerEx.getInstance().getUnBindViewRef(refKey);
    }
}
