package app.core;

/**
 * 第三方授权成功并取到用户信息后由登录模块发出
 */
public class AuthSuccessEvent {
    public final long uid;
    public final String hyId;
    public final String avatarUrl;
    public final String nickName;

    public AuthSuccessEvent(long uid, String hyId, String avatarUrl, String nickName) {
        this.uid = uid;
        this.hyId = hyId;
        this.avatarUrl = avatarUrl;
        this.nickName = nickName;
    }
}
