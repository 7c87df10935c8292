/*
 * Looks up activity effect items and their file paths by id through the noble component's download
 * module. It also holds a static activated flag that activate sets to true and that this class
 * never resets.
 */
package app.core;

import com.duowan.kiwi.noble.api.INobleComponent;
import com.duowan.kiwi.noble.api.entity.ActivityEffectItem;

public class NobleActivityEffectHelper extends AnimationLoader {

    /**
     * Static, so one value is shared across the whole process.
     */
    public static boolean activated;

    public static ActivityEffectItem findActivityEffect(int id) {
        return ServiceCenter2.getService(INobleComponent.class).getActivityEffectDownloadModule().getActivityEffectById(id);
    }

    public static String getActivityEffectPath2(int id) {
        return ServiceCenter2.getService(INobleComponent.class).getActivityEffectDownloadModule().getActivityEffectPath(id);
    }

    public static boolean isActivated() {
        return activated;
    }

    public static void activate() {
        activated = true;
    }

}
