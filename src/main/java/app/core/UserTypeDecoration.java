/*
 * Role decoration that shows an image for user types 1 and 2 and gives a matching text description
 * from the inherited viewType. Other types produce no view and an empty description.
 */
package app.core;

import android.view.View;

import com.duowan.ark.ArkValue;
import com.duowan.ark.util.KLog;
import com.duowan.pubscreen.api.util.ChatListHelper;
import com.duowan.pubscreen.impl.decoration.RoleDecoration;

public class UserTypeDecoration extends RoleDecoration {
    private static final String TAG = "UserTypeDecoration";

    @Override
    public String getDecorationName() {
        return TAG;
    }

    public UserTypeDecoration(int type, boolean isAnchor) {
        super(type, isAnchor);
    }

    @Override // com.duowan.pubscreen.impl.decoration.RoleDecoration
    public View createView(int userType) {
        // Logs only in debuggable builds, so release builds skip building the message.
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "UserTypeDecoration , userType=%s", Integer.valueOf(userType));
        }
        if (userType == 1) {
            return setImageResource(2131235626);
        }
        // Types other than 1 and 2 return null, so no role icon is shown for them.
        if (userType != 2) {
            return null;
        }
        return setImageResource(2131235624);
    }

    @Override // com.duowan.pubscreen.impl.decoration.RoleDecoration
    public String getDesc() {
        // Reads the inherited viewType field, not the createView argument; values 1 and 2 map to
        // string resources and any other value yields an empty string.
        int i = this.viewType;
        if (i == 1) {
            return ChatListHelper.parseString(2131821477);
        }
        if (i != 2) {
            return "";
        }
        return ChatListHelper.parseString(2131821474);
    }
}
