/*
 * Base for routes that open an Activity. Subclasses name the target through getComponent, and
 * doAction builds an Intent for it, copies any extras from ActionParams and starts it.
 */
package app.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.core.content.ContextCompat;

public abstract class RouterActivityAction implements ActionHandler{

    /**
     * 如果在Activity当中调用{@link ContextCompat#startActivity}方法，不需要加flag。
     *
     * 如果不是Activity，需要加{@link Intent#FLAG_ACTIVITY_NEW_TASK}的flag。
     */
    @Override
    public void doAction(Context context, ActionParams info) {
        Class<?> tarActivity = getComponent();
        // A component that is not an Activity subclass is ignored without error.
        if (!Activity.class.isAssignableFrom(tarActivity)) {
            return;
        }

        Intent intent = new Intent(context, tarActivity);
        if (!(context instanceof  Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        handleRouterActionInfo(intent, info);

        ContextCompat.startActivity(context, intent, null);
    }

    public void handleRouterActionInfo(Intent intent, ActionParams info) {
        // Null info or null extras leave the intent without extras.
        if (info!=null && info.getExtras()!=null) {
            intent.putExtras(info.getExtras());
        }
    }

    abstract public Class<?> getComponent();
}
