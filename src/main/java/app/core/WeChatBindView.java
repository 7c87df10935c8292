package app.core;

import com.dallevex.pitaya.mvp.view.MvpView;

/**
 * The WeChat reminder setting page as its presenter sees it: the bind and follow state of the
 * user's WeChat account.
 */
public interface WeChatBindView extends MvpView {

    void isBindWeChat(boolean isBind, String weChatName);

    void isFollowOfficialAccount(boolean isFollow);

    void onBindSuccess(String weChatName);
}
