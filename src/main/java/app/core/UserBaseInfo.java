package app.core;

/**
 * The signed-in user's name and avatar as the host hands them to the unity module
 * (IDataDependencyListener.getUserBaseInfo).
 */
public class UserBaseInfo {
    public String nickName = "";
    public String avatarUrl = "";
}
