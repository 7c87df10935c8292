package app.core;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.base.login.event.EventLogin;
import com.duowan.kiwi.lottery.impl.view.ILotteryDetailView;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

/**
 * Presenter of the lottery detail screen: while resumed it listens for logout and tells the view.
 */
public class LotteryDetailPresenter {
    public static final String TAG = "LotteryDetailPresenter";

    public final ILotteryDetailView mView;

    public LotteryDetailPresenter(ILotteryDetailView view) {
        this.mView = view;
    }

    public void onResume() {
        ArkUtils.register(this);
    }

    public void onPause() {
        ArkUtils.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onLogout(EventLogin.LoginOut event) {
        KLog.info(TAG, "logout, close lottery detail");
        mView.onLogout();
    }
}
