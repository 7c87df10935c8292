/*
 * Lists the skills of one user and lets a viewer start an order for one of them. onViewCreated
 * takes the user id from the activity intent or the arguments, builds the list with its status
 * views, and starts a load. The load checks the network, then on a background thread records
 * whether the viewer is that user and requests the user's profile. Results reach onLoadSkillsDone
 * on the main thread through SkillsUiHandler, which shows either the list or the empty state. A
 * refresh request or a network-available event runs the same load again.
 */
package com.duowan.kiwi.accompany.ui.fragments;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.duowan.HUYA.ACGetUserMasterProfileRsp;
import com.duowan.HUYA.AccompanyMasterSkillDetail;
import com.duowan.ark.ArkProperties;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.ui.BaseFragment;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.thread.ThreadUtils;
import com.duowan.biz.util.ToastUtil;
import com.duowan.biz.util.callback.CallbackError;
import com.duowan.biz.util.callback.DataCallback;
import com.duowan.kiwi.accompany.api.AccompanyRouter;
import com.duowan.kiwi.accompany.impl.order.CommonActionProxy;
import com.duowan.kiwi.base.login.api.ILoginModule;
import com.duowan.kiwi.listframe.RefreshListener;
import com.duowan.kiwi.listframe.feature.RefreshFeature;
import com.duowan.kiwi.listframe.scheme.viewpager.IViewPagerRefreshListener;
import com.duowan.kiwi.listframe.statusview.base.ContentView;
import com.duowan.kiwi.listframe.statusview.base.StatusViewController;
import com.duowan.kiwi.ui.fagment.ListDialogFragment;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import org.jetbrains.annotations.Nullable;

import app.core.EmptyStatusView;
import app.core.LoadingStatusView;
import app.core.NetworkErrorStatusView;
import app.core.ServiceCenter2;
import app.core.SpaceItemDecoration;
import app.core.StatusView;

public class SkillsFragment extends BaseFragment implements View.OnClickListener,
        IViewPagerRefreshListener {

    public static final String TAG = "SkillsFragment";

    public static final String UID = "uid";
    public static final String PERSONAL_STYLE = "personalStyle";

    public static final int MSG_SHOW_LOADING = 0;
    public static final int MSG_ON_LOAD_DRAFT_DONE = 1;

    public RecyclerView mRvSkills;

    public SkillsAdapter mAdapter;

    public boolean personalStyle = false;

    public long mUserId;
    @Nullable
    public ArrayList<AccompanyMasterSkillDetail> mSkills;

    /**
     * Created with the no-argument Handler constructor, so it uses the looper of the thread that
     * constructs this fragment.
     */
    public SkillsUiHandler mUiHandler = new SkillsUiHandler(this);
    public volatile long mCurLoginUserId;
    /**
     * Volatile because this is written on the background load thread and read on the main thread
     * in onLoadSkillsDone and goOrder.
     */
    public volatile boolean mIsSelfModule;
    public StatusViewController mStatusController;

    public static class SkillsUiHandler extends Handler {

        /**
         * A weak reference, so queued messages do not keep a destroyed fragment alive; such
         * messages are dropped.
         */
        public final WeakReference<SkillsFragment> fragmentRef;

        public SkillsUiHandler(SkillsFragment fragment) {
            fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            SkillsFragment fragment = fragmentRef.get();
            if (fragment == null) {
                return;
            }

            switch (msg.what) {
                case MSG_SHOW_LOADING:
                    fragment.onLoadSkillsStart();
                    break;
                case MSG_ON_LOAD_DRAFT_DONE:
                    try {
                        // Anything other than an ArrayList, including the null sent on error, is
                        // treated as no skills. Exceptions from the update are swallowed.
                        fragment.onLoadSkillsDone((msg.obj instanceof ArrayList ?
                                (ArrayList<AccompanyMasterSkillDetail>) msg.obj : null));
                    } catch (Exception e) {
                    }
                    break;
            }
        }
    }


    private void asyncLoadDraftsAndUpdateUI() {
        // Without a network the error view is shown and no request is made.
        if (!ArkUtils.networkAvailable()) {
            updateStatus("internal_status_network_error");
            return;
        }
        ThreadUtils.runAsync(new Runnable() {
            @Override
            public void run() {
                KLog.info(TAG, "asyncLoadDraftsAndUpdateUI start");
                // The login uid is compared with the profile's user id: when they are equal the
                // viewer is looking at their own skills, which hides order buttons and blocks
                // goOrder.
                mCurLoginUserId = ServiceCenter2.getService(ILoginModule.class).getUid();
                mIsSelfModule = mCurLoginUserId == mUserId;

                CommonActionProxy.INSTANCE.acGetUserMasterProfile(mUserId, true, new DataCallback<ACGetUserMasterProfileRsp>() {
                    @Override
                    public void onError(@NonNull CallbackError callbackError) {
                        if (ArkValue.debuggable()) {
                            KLog.debug("asyncLoadDraftsAndUpdateUI", "onError() %s", callbackError);
                        }
                        // An error is reported as an empty result, so the screen shows the empty
                        // view rather than the network error view.
                        mUiHandler.sendMessage(mUiHandler.obtainMessage(MSG_ON_LOAD_DRAFT_DONE, null));
                    }

                    @Override
                    public void onResponse(ACGetUserMasterProfileRsp response, @Nullable final Object extra) {
                        // The response is parsed on the main thread and then posted through the
                        // handler, so the list updates in a later pass of the main loop.
                        ThreadUtils.runOnMainThread(new Runnable() {
                            @Override
                            public void run() {
                                if (ArkValue.debuggable()) {
                                    KLog.debug("asyncLoadDraftsAndUpdateUI", "onResponse() %s", response);
                                }
                                ArrayList<AccompanyMasterSkillDetail> result = parseRsp(response);
                                mUiHandler.sendMessage(mUiHandler.obtainMessage(MSG_ON_LOAD_DRAFT_DONE, result));
                            }
                        });
                    }
                });
            }
        });

    }

    @Nullable
    private ArrayList<AccompanyMasterSkillDetail> parseRsp(ACGetUserMasterProfileRsp response) {
        // Returns null if the response, its data or the skill list is missing.
        if (response != null && response.data != null && response.data.vSkill != null) {
            return response.data.vSkill;
        }
        return null;
    }

    private void onLoadSkillsStart() {
        updateStatus("internal_status_loading");
    }

    private void onLoadSkillsDone(ArrayList<AccompanyMasterSkillDetail> mSkills) {
        // The parameter shadows the field; the loaded list becomes the field value. An empty
        // result leaves the adapter's old rows in place behind the empty view.
        this.mSkills = mSkills;
        if (mSkills == null || mSkills.isEmpty()) {
            updateStatus("internal_status_empty");
        } else {
            // The self flag is set before the data so the rebinding triggered by
            // notifyDataSetChanged already hides or shows the order buttons correctly.
            mAdapter.setIsSelfModule(mIsSelfModule);
            mAdapter.setData(this.mSkills);
            mAdapter.notifyDataSetChanged();
            updateStatus("internal_status_content_view");
        }

    }

    private void updateStatus(String status) {
        try {
            // Exceptions are swallowed, for example when a status arrives before initView has
            // created the controller.
            mStatusController.showStatusView(status);
        } catch (Exception e) {
        }
    }

    private void switchStatus() {
        // Debug picker: position 0 shows the content, 1 the empty view, and 2 or any other
        // position the loading view.
        String[] mData = {"content", "empty", "loading"};
        ListDialogFragment.show(getActivity(), "StatusViewDebugFragment",
                mData, false, new ListDialogFragment.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        switch (position) {
                            case 0:
                                mStatusController.showStatusView("internal_status_content_view");
                                break;
                            case 1:
                                mStatusController.showStatusView("internal_status_empty");
                                break;
                            case 2:
                            default:
                                mStatusController.showStatusView("internal_status_loading");
                                break;
                        }

                        ListDialogFragment.dismiss("StatusViewDebugFragment", getActivity());
                    }
                }, null);
    }

    /**
     * Packs the uid and style flag into arguments; onViewCreated prefers the activity's "userId"
     * extra over this uid.
     */
    public static SkillsFragment getFragment(long uid, boolean personalStyle) {
        SkillsFragment fragment = new SkillsFragment();
        Bundle bundle = new Bundle();
        bundle.putLong(UID, uid);
        bundle.putBoolean(PERSONAL_STYLE, personalStyle);
        fragment.setArguments(bundle);
        return fragment;
    }

    public void goOrder(AccompanyMasterSkillDetail skillDetail) {
        // A viewer looking at their own skills gets a toast instead of the payment screen.
        // Otherwise the payment activity opens with the owner's id and the skill id.
        if (mIsSelfModule) {
            ToastUtil.showToastResId(R.string.ac_toast_login_first);
        } else {
            AccompanyRouter.startPayActivity(getActivity(), mUserId, skillDetail.tBase.iId, 3, "", null);
        }
    }

    public void initView(View view) {
        ViewGroup mStatusContainer = view.findViewById(R.id.ac_layout_skills_status_container);
        mRvSkills = view.findViewById(R.id.ac_rv_skills);
        // mSkills is still null on first creation, so the adapter starts with its own empty list.
        mAdapter = new SkillsAdapter(this, getActivity(), mSkills, personalStyle, mUserId);
        mRvSkills.setLayoutManager(new LinearLayoutManager(getActivity(),
                LinearLayoutManager.VERTICAL, false));
        int space = (int) BaseApp.gContext.getResources().getDimension(R.dimen.ac_skill_item_margin);
        mRvSkills.addItemDecoration(new SpaceItemDecoration(space));
        mRvSkills.setAdapter(mAdapter);

        // The status debug button is shown only in a test environment.
        if (ArkValue.isTestEnv()) {
            View testTv = view.findViewById(R.id.tv_status_debug);
            testTv.setVisibility(View.VISIBLE);
            testTv.setOnClickListener(this);
        }

        // Loading, empty, network-error and content views are registered with the controller, and
        // the screen starts in the loading state.
        mStatusController = new StatusViewController();
        mStatusController.setHost(mStatusContainer, 0);
        StatusView loadingView = new LoadingStatusView(getResources().getString(R.string.ac_status_view_skill_loading));
        loadingView.setCompact(true);
        mStatusController.putStatusView(loadingView);

        EmptyStatusView emptyView = new EmptyStatusView();
        emptyView.setCompact(true);
        mStatusController.putStatusView(emptyView);

        StatusView errorView = new NetworkErrorStatusView();
        errorView.setCompact(true);
        mStatusController.putStatusView(errorView);

        ContentView contentView = new ContentView(mRvSkills);
        mStatusController.putContentView(contentView);
        updateStatus("internal_status_loading");
    }

    @Override
    public int getContentViewId() {
        return R.layout.ac_layout_skills_controller;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The intent extra wins; the argument uid is used only when the extra is absent or 0. The
        // style flag always comes from the arguments.
        mUserId = getActivity().getIntent().getLongExtra("userId", 0);
        if (getArguments() != null) {
            if (mUserId == 0) {
                mUserId = getArguments().getLong(UID);
            }
            personalStyle = getArguments().getBoolean(PERSONAL_STYLE);
        }

        // initView must run before loading, because the load callbacks use mAdapter and
        // mStatusController.
        initView(view);
        asyncLoadDraftsAndUpdateUI();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Every refresh mode and origin reloads the whole list.
     */
    @Override
    public void startRefresh(@Nullable RefreshListener.RefreshMode refreshMode, @Nullable RefreshListener.RefreshOrigin refreshOrigin) {
        asyncLoadDraftsAndUpdateUI();
    }

    @Override
    public void setRefreshFeature(@Nullable RefreshFeature refreshFeature) {
    }

    @Override
    public void onPageFocusAcquire() {

    }

    @Override
    public void onPageFocusLose() {

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_status_debug) {
            switchStatus();
        }
    }

    /**
     * Delivered on the main thread. The event's value is not checked, so any such event shows
     * loading and reloads.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onNetworkAvailable(ArkProperties.NetworkAvailableSet<Boolean> isNetworkAvailable) {
        updateStatus("internal_status_loading");
        asyncLoadDraftsAndUpdateUI();
    }


}
