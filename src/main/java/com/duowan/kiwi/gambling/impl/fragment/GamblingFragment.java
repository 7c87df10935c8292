/*
 * Hosts a three-tab betting panel (guess, bank and history views) inside a channel page. It shows
 * or hides itself through fragment transactions and passes the user's bean balance and betting
 * data down to the child views. A GamblingFragmentPresenter built with the fragment is bound in
 * onResume and unbound in onPause. While bound, the presenter feeds data and balance updates back
 * through the IGamblingFragment methods. The mQueryAsset flag makes the next refresh ask the
 * presenter to query assets instead of reading the balance held by the user info module. The
 * mNeedHide flag lets one hide request be swallowed after a help or exchange page opens.
 */
package com.duowan.kiwi.gambling.impl.fragment;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.core.ItemSelectEvent;
import app.core.ServiceCenter2;

import com.duowan.ark.util.KLog;
import com.duowan.base.report.generalinterface.IReportModule;
import com.duowan.kiwi.gambling.impl.R;
import com.duowan.kiwi.gambling.api.data.GameLiveGamblingData;
import com.duowan.kiwi.gambling.api.event.GamblingCallback;
import com.duowan.kiwi.gambling.impl.presenter.GamblingFragmentPresenter;
import com.duowan.kiwi.gambling.impl.presenter.IGamblingFragmentPresenter;
import com.duowan.kiwi.gambling.impl.view.GamblingBankView;
import com.duowan.kiwi.gambling.impl.view.GamblingGuestView;
import com.duowan.kiwi.gambling.impl.view.GamblingTabView;
import com.duowan.kiwi.gambling.impl.view.history.GamblingHistoryView;
import com.duowan.kiwi.springboard.api.ISpringBoard;
import com.duowan.kiwi.ui.ChannelPageBaseFragment;
import com.duowan.kiwi.userinfo.base.api.userinfo.api.IUserInfoModule;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.List;

public class GamblingFragment extends ChannelPageBaseFragment implements IGamblingFragment {

    public static final String TAG = "GamblingFragment";
    public static final String HELP_URL = "https://blog.streaming.example/product/76";
    public static final String LIMIT_TIP_URL = "https://blog.streaming.example/product/141";

    /**
     * Child views are filled by findView from the inflated layout and stay null until
     * onViewCreated, which is why the data and balance callbacks null-check them.
     */
    public ImageView mGamblingHelp;
    public GamblingTabView mGamblingTabView;
    public GamblingGuestView mGamblingGuestView;
    public GamblingBankView mGamblingBankView;
    public GamblingHistoryView mGamblingHistoryView;
    /**
     * Created at construction with this fragment as its view. It only receives events between
     * bindData in onResume and unbindData in onPause.
     */
    public IGamblingFragmentPresenter mGamblingPresenter = new GamblingFragmentPresenter(this);

    /**
     * Set true in initGamblingFragment and cleared only by onResume when it queries while visible.
     * Example: a first resume while hidden reads the local balance and leaves the flag true, so
     * the first setVisible(true) triggers a query.
     */
    public boolean mQueryAsset = false;
    /**
     * Starts true and is set false by a help tap and by the exchange and help events, then
     * consumed by setVisible.
     */
    public boolean mNeedHide = true;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.gam_gambling_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        findView(view);
        initGamblingFragment(view);
    }

    /**
     * When there is no FragmentManager or no transaction, only the root view is toggled, and
     * INVISIBLE keeps its layout space. That path skips the balance refresh, reset and reporting.
     */
    public void setVisible(boolean isVisible) {
        // In landscape, one hide request is skipped after the help or exchange page was opened
        if (!isVisible && !mNeedHide && !isPortrait()) {
            mNeedHide = true;
            return;
        }

        FragmentManager manager = getFragmentManager();
        if (manager == null) {
            if (getView() != null) {
                getView().setVisibility(isVisible ? View.VISIBLE : View.INVISIBLE);
            }
            return;
        }

        FragmentTransaction transaction = manager.beginTransaction();
        if (transaction == null) {
            if (getView() != null) {
                getView().setVisibility(isVisible ? View.VISIBLE : View.INVISIBLE);
            }
            return;
        }

        if (isVisible) {
            // The flag is not cleared here, so every show queries until onResume clears it.
            if (mQueryAsset) {
                queryAsset();
            } else {
                KLog.info(TAG, "setVisible (%d)", ServiceCenter2.getService(IUserInfoModule.class).getUserProperty().getSilverBean());
                setMyBean(ServiceCenter2.getService(IUserInfoModule.class).getUserProperty().getSilverBean());
            }
            // commitAllowingStateLoss lets the show or hide go through even after the activity
            // saved its state, where commit would throw. The change can then be lost on restore.
            transaction.show(this).commitAllowingStateLoss();
        } else {
            transaction.hide(this).commitAllowingStateLoss();
            // Hiding also clears the guess and bank views' state, which onInVisibleToUser does not
            // do.
            reset();
            ServiceCenter2.getService(IReportModule.class).event("Click/HorizontalLive/Guess/Retract");
        }
    }

    /**
     * The balance goes only to the guess and bank views. It arrives from the presenter's query
     * reply and from direct reads of the user info module.
     */
    @Override
    public void setMyBean(long bean) {
        if (mGamblingGuestView != null) {
            mGamblingGuestView.setMyBean(bean);
        }
        if (mGamblingBankView != null) {
            mGamblingBankView.setMyBean(bean);
        }
    }

    /**
     * Both views get the same full list; the null checks cover calls made before the views are
     * found.
     */
    @Override
    public void onGamblingDataReceived(List<GameLiveGamblingData.GamblingData> gamblingDataList) {
        if (mGamblingGuestView != null) {
            mGamblingGuestView.onGamblingDataReceived(gamblingDataList);
        }
        if (mGamblingBankView != null) {
            mGamblingBankView.onGamblingDataReceived(gamblingDataList);
        }
    }

    @Override
    public void onGamblingDataChanged(GameLiveGamblingData.GamblingData mData) {
        if (mGamblingGuestView != null) {
            mGamblingGuestView.onGamblingDataChanged(mData);
        }
        if (mGamblingBankView != null) {
            mGamblingBankView.onGamblingDataChanged(mData);
        }
    }

    /**
     * Always false in this class, so setVisible treats every hide as landscape.
     */
    public boolean isPortrait() {
        return false;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public int getMessageLifeCycle() {
        return 5;
    }

    /**
     * Re-reads the locally held balance and posts a relayout each time the page becomes visible.
     */
    @Override
    public void onVisibleToUser() {
        super.onVisibleToUser();
        setMyBean(ServiceCenter2.getService(IUserInfoModule.class).getUserProperty().getSilverBean());
        requestLayout();
    }

    /**
     * Only notifies the two views; their state is kept, unlike the reset done by
     * setVisible(false).
     */
    @Override
    public void onInVisibleToUser() {
        super.onInVisibleToUser();
        if (mGamblingGuestView != null) {
            mGamblingGuestView.onInVisibleToUser();
        }
        if (mGamblingBankView != null) {
            mGamblingBankView.onInVisibleToUser();
        }
    }

    /**
     * Switches to the bank tab (index 1) and preselects the given gambling id and option there.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onNeedToJumpToOpen(ItemSelectEvent t) {
        KLog.info(TAG, "onNeedToJumpToOpen");
        if (mGamblingTabView != null) {
            mGamblingTabView.selectTab(1);
            // Called directly so the bank view is shown and the page view is reported right away.
            onGamblingPageChange(1);
        }
        if (mGamblingBankView != null) {
            mGamblingBankView.setSelectedInfo(t.gamblingId, t.optionIndex);
        }
    }

    /**
     * Binding first registers the presenter on the event bus, so the balance reply to queryAsset
     * can reach it. isVisible is the Fragment's own check and is false while hidden by
     * setVisible(false).
     */
    @Override
    public void onResume() {
        super.onResume();
        mGamblingPresenter.bindData();
        if (mQueryAsset && isVisible()) {
            queryAsset();
            mQueryAsset = false;
        } else {
            setMyBean(ServiceCenter2.getService(IUserInfoModule.class).getUserProperty().getSilverBean());
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // While paused, no presenter events arrive; the balance is read again on the next resume.
        mGamblingPresenter.unbindData();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * The guess tab's view comes from the id gambling_guess_view.
     */
    private void findView(View view) {
        mGamblingHelp = view.findViewById(R.id.imageView_gambling_help);
        mGamblingTabView = view.findViewById(R.id.gambling_tab_view);
        mGamblingGuestView = view.findViewById(R.id.gambling_guess_view);
        mGamblingBankView = view.findViewById(R.id.gambling_bank_view);
        mGamblingHistoryView = view.findViewById(R.id.gambling_history_view);
    }

    private void initGamblingFragment(View view) {
        // A clickable root consumes touches, so taps on empty areas do not reach views beneath the
        // panel.
        view.setClickable(true);
        mQueryAsset = true;

        mGamblingHelp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cleared before the help page opens so the next landscape hide request is
                // skipped.
                mNeedHide = false;
                ServiceCenter2.getService(ISpringBoard.class).iStart(getActivity(), HELP_URL, "");
                ServiceCenter2.getService(IReportModule.class).event("Click/HorizontalLive/Guess/Help");
            }
        });
        // Starts on the guess tab and sets its visibility before the tab callback is attached.
        mGamblingTabView.selectTab(0);
        onGamblingPageChange(0);
        mGamblingTabView.setOnTabSelectedCallback(new GamblingTabView.OnTabSelectedCallback() {
            @Override
            public void onTabSelected(int tabIndex) {
                onGamblingPageChange(tabIndex);
            }
        });
        KLog.info(TAG, "initGamblingFragment (%d)", ServiceCenter2.getService(IUserInfoModule.class).getUserProperty().getSilverBean());
        setMyBean(ServiceCenter2.getService(IUserInfoModule.class).getUserProperty().getSilverBean());
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onGamblingExchange(GamblingCallback.GamblingExchange event) {
        // Same flag as the help tap; the presenter's handler for this event opens the recharge
        // view.
        mNeedHide = false;
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onGamblingHelp(GamblingCallback.GamblingHelp event) {
        // The presenter's handler for this event opens the help page, so one following landscape
        // hide is skipped.
        mNeedHide = false;
    }

    /**
     * Tab 0 shows the guess view, 1 the bank view and 2 the history view; only tabs 0 and 1 report
     * a page view. Any other index changes nothing but the relayout. The views are not
     * null-checked, so this must run after findView.
     */
    private void onGamblingPageChange(int tabIndex) {
        if (tabIndex == 0) {
            mGamblingGuestView.setVisibility(View.VISIBLE);
            mGamblingBankView.setVisibility(View.GONE);
            mGamblingHistoryView.setVisibility(View.GONE);
            ServiceCenter2.getService(IReportModule.class).event("Pageview/Guess/ZhongDou");
        } else if (tabIndex == 1) {
            mGamblingGuestView.setVisibility(View.GONE);
            mGamblingBankView.setVisibility(View.VISIBLE);
            mGamblingHistoryView.setVisibility(View.GONE);
            ServiceCenter2.getService(IReportModule.class).event("Pageview/Guess/KaiPan");
        } else if (tabIndex == 2) {
            mGamblingGuestView.setVisibility(View.GONE);
            mGamblingBankView.setVisibility(View.GONE);
            mGamblingHistoryView.setVisibility(View.VISIBLE);
        }
        requestLayout();
    }

    private void queryAsset() {
        mGamblingPresenter.queryAsset();
    }

    /**
     * Posting delays the relayout until after the current visibility changes. getView is checked
     * again inside run because the view can be destroyed before the runnable executes.
     */
    private void requestLayout() {
        if (getView() != null) {
            getView().post(new Runnable() {
                @Override
                public void run() {
                    if (getView() != null) {
                        KLog.info(TAG, "requestLayout");
                        getView().requestLayout();
                    }
                }
            });
        }
    }

    /**
     * Clears the guess and bank views; the history view is left as is.
     */
    public void reset() {
        if (mGamblingGuestView != null) {
            mGamblingGuestView.reset();
        }
        if (mGamblingBankView != null) {
            mGamblingBankView.reset();
        }
    }
}
