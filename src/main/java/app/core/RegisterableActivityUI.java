/*
 * Abstract IActivityUI whose register and unregister pass this instance to ArkUtils.register and
 * ArkUtils.unregister.
 */
package app.core;

import com.duowan.ark.ArkUtils;
import com.duowan.kiwi.liveui.IActivityUI;

public abstract class RegisterableActivityUI implements IActivityUI {

    public void register() {
        ArkUtils.register(this);
    }


    public void unregister() {
        ArkUtils.unregister(this);
    }
}
