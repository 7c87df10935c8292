package app.core;

import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule;
import com.duowan.kiwi.push.PushDialogType;
import com.duowan.kiwi.push.dynamic.DynamicConfigInterface;

/**
 * Which form the push permission prompt takes, as an ordinal of PushDialogType read from the
 * dynamic config key "huya_push_dialog_type".
 */
public class PushDialogTypeManager {

    private static final PushDialogTypeManager sInstance = new PushDialogTypeManager();

    public static PushDialogTypeManager getInstance() {
        return sInstance;
    }

    public int getPushDialogType() {
        // Default when the config holds no value: the plain dialog (a guess).
        int type = ServiceCenter2.getService(IDynamicConfigModule.class)
                .getInt(DynamicConfigInterface.KEY_PUSH_DIALOG_TYPE, PushDialogType.PUSH_DIALOG_DEFAULT.ordinal());
        if (type <= PushDialogType.NO_USED.ordinal() || type >= PushDialogType.values().length) {
            return PushDialogType.PUSH_DIALOG_DEFAULT.ordinal();
        }
        return type;
    }
}
