/*
 * Turns a recommended item's corner marks into a map keyed by position. For example, a mark with
 * iPos 2 and text "Hot" becomes "ipos2" mapped to "Hot".
 */
package app.core;

import com.duowan.HUYA.CornerMark;
import com.duowan.HUYA.UserRecItem;

import java.util.HashMap;
import java.util.Map;

public class CornerMarkHelper {

    public static Map<String, String> getCornerMarkParamFromUserRecItem(UserRecItem userRecItem){

        // A null item or null list gives null; an empty list gives an empty map.
        if (userRecItem == null || userRecItem.vCornerMarks == null){
            return null;
        }

        Map<String, String> param = new HashMap<>();
        for (CornerMark cornerMark : userRecItem.vCornerMarks) {
            if (cornerMark != null && cornerMark.sText != null){
                MapUtils.put(param, "ipos"+cornerMark.iPos, cornerMark.sText);
            }
        }

        return param;
    }
}
