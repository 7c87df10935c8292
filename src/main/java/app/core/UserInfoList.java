/*
 * Holds a list of UserInfo objects, kept as given to the constructor.
 */
package app.core;

import com.dallevex.component.user.api.data.UserInfo;

import java.util.ArrayList;

public class UserInfoList {

    public ArrayList<UserInfo> userList;

    public UserInfoList(ArrayList<UserInfo> userList) {
        this.userList = userList;
    }
}
