/*
 * Shows the subscriptions of one owner uid as a pull-to-refresh list so the user can pick one to
 * @-mention, and hands the picked nick and uid back to the calling activity as its result. The uid
 * comes from the fragment arguments. The list is first filled from the subscribe module's
 * prefetched list, and later from GetSubscribeToPresenterExListSuccess events that a refresh
 * triggers. Each batch goes through flashDataToView: entries are wrapped in Reg, sorted newest
 * first, capped at 800 and passed to endRefresh. After every update a notification tip header is
 * shown or hidden, depending on whether notifications are enabled and whether the list has rows.
 */
package com.duowan.kiwi.base.moment.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.duowan.HUYA.PresenterBase;
import com.duowan.HUYA.SubscriberStat;
import com.duowan.HUYA.UserBase;
import com.duowan.HUYA.UserProfile;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.base.report.generalinterface.IReportModule;
import com.duowan.biz.ui.PullAbsListFragment;
import com.duowan.biz.ui.PullFragment;
import com.duowan.biz.ui.PullListFragment;
import com.duowan.biz.util.image.IImageLoaderStrategy;
import com.duowan.biz.util.image.ImageLoader;
import com.duowan.extension.Reg;
import com.duowan.kiwi.R;
import com.duowan.kiwi.basesubscribe.api.ISubscribeComponent;
import com.duowan.kiwi.basesubscribe.api.callback.SubscribeCallback;
import com.duowan.kiwi.push.IPushModule;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.request.ImageRequest;
import com.dallevex.mtp.utils.DensityUtil;
import com.dallevex.mtp.utils.FP;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import app.core.ServiceCenter2;
import app.core.ListUtils;
import app.core.DialogFragmentHelper;

public final class AtSubscribeFragment
    extends PullListFragment<Object>
{
    public static final String TAG = AtSubscribeFragment.class.getSimpleName();

    /**
     * Bundle key for the owner uid; newFragment and onViewCreated use the same literal string.
     */
    public static final String ARGS_UID = "owner_uid";

    /**
     * Returned by getItemViewType for Reg rows; it doubles as the index of R.layout.item_subscribe
     * in getItemLayoutIds.
     */
    public static final int VIEW_TYPE_REG = 0;

    /**
     * View type for any other item, matching R.layout.item_subscribe_not_support at index 1 of
     * getItemLayoutIds.
     */
    public static final int VIEW_TYPE_NOT_SUPPORT = 1;

    public static final int DEFAULT_IMAGE_MY_CAMERA_HEADER;
    public static final IImageLoaderStrategy.ImageDisplayConfig SUBSCRIBE_ICON_OPTIONS;

    static {
        DEFAULT_IMAGE_MY_CAMERA_HEADER = R.drawable.default_header;
        IImageLoaderStrategy.ImageDisplayConfigBuilder builder = new IImageLoaderStrategy.ImageDisplayConfigBuilder();
        builder.setPlaceholderResId(DEFAULT_IMAGE_MY_CAMERA_HEADER);
        builder.setErrorResId(DEFAULT_IMAGE_MY_CAMERA_HEADER);
        builder.setCircular(true);
        builder.borderWidth(DensityUtil.dip2px(BaseApp.gContext, 1.5F));
        builder.borderColor(Color.parseColor("#ffffff"));
        builder.setCacheChoice(ImageRequest.CacheChoice.SMALL);
        SUBSCRIBE_ICON_OPTIONS = builder.build();
    }

    /**
     * Owner whose subscriptions are listed; it stays 0 until onViewCreated reads the arguments,
     * and it is used both to filter incoming events and for refresh requests.
     */
    public long mUid;

    /**
     * Tip header, created lazily and added to the list only the first time it has to be shown.
     */
    public View mSubscribeNotifyTipLayout = null;
    public ListView mListView;
    public TextView mTestText;
    public View mSearchLayout;
    public TextView mSearchText;

    /**
     * Creates the fragment with the owner uid stored in its arguments, where onViewCreated reads
     * it back.
     */
    public static AtSubscribeFragment newFragment(long uid) {
        AtSubscribeFragment fragment = new AtSubscribeFragment();
        Bundle args = new Bundle();
        args.putLong("owner_uid", uid);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Passes Integer.MAX_VALUE as the valid time to the base class.
        setValidTime(2147483647L);
        ServiceCenter2.getService(IReportModule.class).event("sys/pageshow/momentat");
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // Notification permission is checked again on every resume, so the tip follows the current
        // system setting.
        showNotificationTipsIfNeed();
    }

    @Override
    public void onPause()
    {
        super.onPause();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View subscribeFragment = inflater.inflate(R.layout.activity_at_subscribe, container, false);
        return subscribeFragment;
    }

    /**
     * Delivered on the main thread; results for a different owner uid are dropped, so several
     * lists can share the same event stream.
     */
    @Subscribe(threadMode=ThreadMode.MainThread)
    public void getSubscribeSuccess(SubscribeCallback.GetSubscribeToPresenterExListSuccess event) {
        if (event.mOwnerUid != getOwnerUid()) {
            return;
        }
        flashDataToView(event.mMySubscribe);
    }

    /**
     * Converts raw stats into the list rows; a null or empty list shows the "no content" empty
     * state, and both showEmpty and onRspEmpty end the refresh with an empty list.
     */
    private void flashDataToView(List<SubscriberStat> newMySubscribeInfoList)
    {
        if (FP.empty(newMySubscribeInfoList)) {
            showEmpty(EmptyReason.None);

            onRspEmpty();
        }
        else {
            List<Reg> result = new ArrayList();
            for (SubscriberStat it : newMySubscribeInfoList) {
                ListUtils.add(result, new Reg(it));
            }

            // newest subscriptions first
            Collections.sort(result, new Comparator<Reg>()
            {
                @Override
                public int compare(Reg lhs, Reg rhs) {
                    // Comparing rhs to lhs gives descending order, e.g. subscribe times 5, 9, 1
                    // become 9, 5, 1; Long.compareTo avoids the overflow a subtraction could
                    // cause.
                    return Long.valueOf(rhs.subscribeTime).compareTo(Long.valueOf(lhs.subscribeTime));
                }
            });
            // Only the newest 800 are kept after sorting; a 900-entry input is cut to its first
            // 800 sorted entries.
            if (result.size() > 800) {
                result = ListUtils.subListCopy(result, 0, 800, new ArrayList());
            }
            setupData(result);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);

        mSearchLayout = findViewById(R.id.search_layout);

        mSearchText = ((TextView)findViewById(R.id.public_search_text));
        mTestText = ((TextView)findViewById(R.id.btn_test));

        // In the test environment a button feeds 900 fake entries, with nicknames only, through
        // flashDataToView, which exercises the 800 cap.
        if (ArkValue.isTestEnv()) {
            mTestText.setVisibility(0);
            mTestText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    List<SubscriberStat> subscriberStats = new ArrayList();
                    for (int i = 0; i < 900; i++) {
                        SubscriberStat stat = new SubscriberStat();
                        stat.tUserProfile = new UserProfile();
                        stat.tUserProfile.tUserBase = new UserBase();
                        stat.tUserProfile.tPresenterBase = new PresenterBase();
                        stat.tUserProfile.tUserBase.sNickName = ("第" + i + "个user");
                        subscriberStats.add(stat);
                    }
                    AtSubscribeFragment.this.flashDataToView(subscriberStats);
                }
            });
        } else {
            mTestText.setVisibility(8);
        }
        mSearchText.setText(getString(R.string.at_search_hint));
        findViewById(R.id.public_search_edit).setVisibility(8);

        // mPullView is prepared by super.onViewCreated, so this lookup has to come after that
        // call.
        mListView = mPullView.get().getRefreshableView();
        mListView.setDividerHeight(0);

        // Read here rather than in onCreate, so events that arrive before the view exists are
        // compared against 0.
        mUid = getArguments().getLong("owner_uid");
        setEmptyTextResIdWithType(R.string.at_subscribe_empty_tips, PullAbsListFragment.EmptyType.NO_CONTENT);

        // Shows the prefetched list at once, without waiting for a network request.
        refreshUsePreFetchData();

        mSearchLayout.setVisibility(0);

        findViewById(R.id.public_cancel_layout).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                AtSubscribeFragment.this.getActivity().finish();
            }
        });
        mSearchLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the search page over this list in the activity's dialog container, with a
                // fade.
                DialogFragmentHelper.showInContainerWithFade(false, AtSubscribeFragment.this.getActivity(), R.id.hy_dialogfragment_container, AtSearchFragment.getInstance(), "BaseCommonSearchFragmen");
            }
        });
    }

    public void refreshUsePreFetchData()
    {
        // A null or empty prefetched list goes down the empty-state path in flashDataToView.
        flashDataToView(ServiceCenter2.getService(ISubscribeComponent.class).getSubscribeModule().getPreFetchSubscribeList());
    }

    public void onRspEmpty()
    {
        endRefresh(new ArrayList());
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();

        KLog.info("MySubscribeFragment", "[onDestroyView] set mPresenter=null");
    }

    private void initTipLayout()
    {
        // Builds the tip view through the subscribe UI service, passing the list view as its
        // parent.
        this.mSubscribeNotifyTipLayout = ServiceCenter2.getService(ISubscribeComponent.class).getSubscribeUI().createSubscribeNotificationTipsView(BaseApp.gContext, this.mListView);
    }

    public static enum EmptyReason { None,
        NoPrivilege,
        UnknownError;

        private EmptyReason() {}
    }

    /**
     * The tip appears only when notifications are off and the list has at least one row; otherwise
     * an existing tip is hidden and shrunk to 1dp.
     */
    private void showNotificationTipsIfNeed()
    {
        if ((!ServiceCenter2.getService(IPushModule.class).isNotificationEnabled(getActivity())) && (getCount() > 0))
        {
            if (this.mSubscribeNotifyTipLayout == null) {
                initTipLayout();

                // re-set the adapter so the header view can be added
                this.mListView.setAdapter(null);
                this.mListView.addHeaderView(this.mSubscribeNotifyTipLayout);
                this.mListView.setAdapter(getAdapter());
            }

            // The tip is clickable only when the system notification settings page can be opened
            // directly; otherwise any old listener is cleared.
            if (ServiceCenter2.getService(IPushModule.class).isCanDirectStartNotificationSetting(getActivity())) {
                this.mSubscribeNotifyTipLayout.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v) {
                        ServiceCenter2.getService(IPushModule.class).startNotificationSettingCompact(AtSubscribeFragment.this.getActivity());
                        ServiceCenter2.getService(IReportModule.class).event("Click/MySubscribe/NotificationSwitchClose");
                    }
                });
            } else {
                this.mSubscribeNotifyTipLayout.setOnClickListener(null);
            }

            // The tip is given full width (-1 is MATCH_PARENT) and a 45dp height, whether or not
            // it already had layout params.
            AbsListView.LayoutParams lp = (AbsListView.LayoutParams)this.mSubscribeNotifyTipLayout.getLayoutParams();
            if (this.mSubscribeNotifyTipLayout.getLayoutParams() == null) {
                lp = new AbsListView.LayoutParams(-1, DensityUtil.dip2px(BaseApp.gContext, 45.0F));
                this.mSubscribeNotifyTipLayout.setLayoutParams(lp);
            } else {
                lp.height = DensityUtil.dip2px(BaseApp.gContext, 45.0F);
            }
            this.mSubscribeNotifyTipLayout.setVisibility(0);
        }
        else if (this.mSubscribeNotifyTipLayout != null) {
            AbsListView.LayoutParams lp1 = (AbsListView.LayoutParams)this.mSubscribeNotifyTipLayout.getLayoutParams();
            if (this.mSubscribeNotifyTipLayout.getLayoutParams() == null) {
                lp1 = new AbsListView.LayoutParams(-1, DensityUtil.dip2px(BaseApp.gContext, 1.0F));
                this.mSubscribeNotifyTipLayout.setLayoutParams(lp1);
            } else {
                lp1.height = DensityUtil.dip2px(BaseApp.gContext, 1.0F);
            }
            this.mSubscribeNotifyTipLayout.setVisibility(8);
        }
    }

    @Override
    public void onVisibleToUser()
    {
        super.onVisibleToUser();
    }

    /**
     * Only starts the request; the list arrives asynchronously through getSubscribeSuccess.
     */
    public void refreshData(long uid, boolean lazySubscribe) {
        ServiceCenter2.getService(ISubscribeComponent.class).getSubscribeModule().getMySubscribeInfoList(uid, lazySubscribe);
    }

    /**
     * Picks the empty text by reason: None and NoPrivilege use the no-content style, and any other
     * reason uses the load-failed style. The refresh is then ended with an empty list.
     */
    public void showEmpty(EmptyReason reason) {
        if (reason == EmptyReason.None) {
            setEmptyTextResIdWithType(R.string.at_subscribe_empty_tips, PullAbsListFragment.EmptyType.NO_CONTENT);
        } else if (reason == EmptyReason.NoPrivilege) {
            setEmptyTextResIdWithType(R.string.at_cannot_read_privacy_subscribe, PullAbsListFragment.EmptyType.NO_CONTENT);
        } else {
            setEmptyTextResIdWithType(R.string.at_at_subscribe_load_error_tip, PullAbsListFragment.EmptyType.LOAD_FAILED);
        }
        endRefresh(new ArrayList());
    }

    public long getOwnerUid() {
        return this.mUid;
    }

    @Override
    public void onItemClick(Object item) {
        // Returns RESULT_OK (-1) with the nick as "atText" and the uid as "uid", then closes the
        // activity; a tap on a non-Reg row or after detach does nothing.
        if ((item != null) && ((item instanceof Reg)) && (getActivity() != null)) {
            Intent intent = new Intent();
            Reg reg = (Reg)item;
            intent.putExtra("atText", reg.nick);
            intent.putExtra("uid", reg.uid);

            getActivity().setResult(-1, intent);
            getActivity().finish();
        }
    }

    @Override
    public int getItemViewType(int position)
    {
        // Any item that is not a Reg, including null, maps to the not-supported layout.
        Object item = getItem(position);
        if (!(item instanceof Reg)) {
            return 1;
        }
        return 0;
    }

    @Override
    public int[] getItemLayoutIds()
    {
        return new int[] { R.layout.item_subscribe, R.layout.item_subscribe_not_support };
    }

    @Override
    public void bindViewInfo(View view, Object userInfo, int position)
    {
        // Rows holding other item types keep their layout unbound.
        if ((userInfo instanceof Reg)) {
            Reg reg = (Reg)userInfo;

            if (ArkValue.debuggable()) {
                KLog.debug(this, "anchor:%s, subscribeState:%b", new Object[] { reg.nick, Boolean.valueOf(reg.bSubscribedTo) });
            }

            ((TextView)view.findViewById(R.id.username)).setText(reg.nick);

            // With no avatar URL, the default header is set directly instead of going through the
            // image loader.
            if (TextUtils.isEmpty(reg.avatar)) {
                ((SimpleDraweeView)view.findViewById(R.id.image)).setImageResource(DEFAULT_IMAGE_MY_CAMERA_HEADER);
            } else {
                ImageLoader.getInstance().displayImage(reg.avatar, (SimpleDraweeView)view.findViewById(R.id.image), SUBSCRIBE_ICON_OPTIONS);
            }

            // no divider below the last item
            if (position == getCount() - 1) {
                view.findViewById(R.id.line).setVisibility(8);
            } else {
                view.findViewById(R.id.line).setVisibility(0);
            }
        }
    }

    @Override
    public void startRefresh(PullFragment.RefreshType refreshType)
    {
        // The refresh type is ignored, and each refresh re-requests the whole list with
        // lazySubscribe set to false.
        refreshData(this.mUid, false);
    }

    public void onLoginSuccess()
    {
        // After login the list is fully reloaded for the current mUid.
        startRefresh(PullFragment.RefreshType.ReplaceAll);
    }

    public void setupData(@NonNull List<Reg> listData) {
        updateData(listData);
    }

    /**
     * The tip check runs after endRefresh, so getCount already reflects the new data.
     */
    public void updateData(@NonNull List<?> data) {
        endRefresh(data);
        showNotificationTipsIfNeed();
    }

    /**
     * Generic single-method conversion from P to R.
     */
    public static abstract interface KConvertFunc<P, R> {
        public abstract R apply(P input);
    }
}
