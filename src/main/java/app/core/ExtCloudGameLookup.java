/*
 * Returns the first model from the Properties list whose extUuid equals the given uuid, or null
 * when none matches or the list is null or empty.
 */
package app.core;

import android.text.TextUtils;

import com.dallevex.live.cloudgame.ExtCloudGameModel;
import com.dallevex.live.cloudgame.Properties;

import java.util.List;

public class ExtCloudGameLookup {
    public static ExtCloudGameModel findExtModelByUuid(String uuid) {
        List<ExtCloudGameModel> extCloudGameModelList = Properties.getExtCloudGameModelList();
        if (extCloudGameModelList != null && !extCloudGameModelList.isEmpty()) {
            for (ExtCloudGameModel model : extCloudGameModelList) {
                // An empty extUuid never matches, and a null uuid cannot match either, since
                // equals(null) is false.
                if (model != null && !TextUtils.isEmpty(model.extUuid) && model.extUuid.equals(uuid)) {
                    return model;
                }
            }
        }
        return null;
    }
}
