/*
 * Wraps the user list of a gift ranking request; userList is set only when a non-null list is
 * passed, so otherwise it stays null.
 */
package app.core;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dallevex.component.user.api.data.UserInfo;
import com.dallevex.giftlist.callback.GiftListCallback;

import java.util.ArrayList;

/**
 * 获取礼物榜数控结果包装类
 * */
public class GiftListResult {
    public GiftListResult(@Nullable ArrayList<UserInfo> userInfoList, @NonNull GiftListCallback.RESPONSE_STATE state) {
        if (userInfoList != null) {
            userList = userInfoList;
        }
    }

    public ArrayList<UserInfo> userList;
}
