/*
 * Shows a user's skill list and lets a visitor start an order for one skill. The user id is read
 * when the view is created. loadSkills then checks connectivity and, on a worker thread, records
 * whether the viewer is that user and requests the master profile. Both the response and the error
 * post a message to UiHandler, so updateSkills only runs on the handler's thread, where it
 * switches the status controller between loading, empty, network error and content. Network events
 * and view-pager refreshes restart the same load, and debug builds add a button that forces a
 * status.
 */
package com.dallevex.pitaya.accompany.skilldetail;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.duowan.HUYA.ACGetUserMasterProfileRsp;
import com.duowan.HUYA.AccompanyMasterSkillDetail;
import com.duowan.ark.ui.BaseFragment;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.thread.ThreadUtils;
import com.duowan.biz.util.callback.DataCallback;
import com.duowan.kiwi.base.login.api.ILoginModule;
import com.duowan.kiwi.listframe.RefreshListener;
import com.duowan.kiwi.listframe.scheme.viewpager.IViewPagerRefreshListener;
import com.duowan.kiwi.ui.fagment.ListDialogFragment;
import com.dallevex.pitaya.accompany.R;

import de.greenrobot.event.ThreadMode;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import ryxq.NetworkStatus;
import ryxq.EventBus;
import ryxq.EnvConfig;
import com.duowan.biz.util.ToastUtil;
import com.duowan.biz.util.callback.CallbackError;
import ryxq.OrderNavigator;
import ryxq.MasterProfileApi;
import ryxq.ReportManager;
import com.duowan.kiwi.listframe.feature.RefreshFeature;
import app.core.ServiceCenter2;
import ryxq.SkillsAdapter;
import ryxq.SpaceItemDecoration;
import ryxq.StatusConfigBuilder;
import ryxq.StatusController;
import ryxq.StatusViewItem;
import de.greenrobot.event.Subscribe;
import ryxq.Nullable2;

public class PitayaSkillsFragment extends BaseFragment implements View.OnClickListener, IViewPagerRefreshListener {
    static final String TAG = "SkillsFragment";

    private static final int MSG_SHOW_LOADING = 0;
    private static final int MSG_ON_LOAD_DRAFT_DONE = 1;

    private RecyclerView mRvSkills;
    private SkillsAdapter mAdapter;
    private StatusController mStatusController;

    private long mUserId;
    /**
     * Null until a load completes, and null again when a load returns no skills or fails.
     */
    @Nullable2
    private ArrayList<AccompanyMasterSkillDetail> mSkills;

    /**
     * These are written on the worker thread in loadSkills and read on the UI thread by
     * updateSkills and goOrder, so they are volatile to make the latest value visible across
     * threads.
     */
    private volatile long mCurLoginUserId;
    private volatile boolean mIsSelfModule;

    /**
     * It is built with the no-argument Handler constructor, so it posts to the Looper of the
     * thread that constructs the fragment.
     */
    UiHandler mUiHandler = new UiHandler(this);

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The id comes from the host activity's "userId" intent extra; when that is absent or 0,
        // the fragment argument "uid" is used instead.
        mUserId = getActivity().getIntent().getLongExtra("userId", 0L);
        if(mUserId == 0){
            mUserId = getArguments().getLong("uid");
        }
        setupViews(view);
        loadSkills();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /****
     BaseFragment&override start
     BaseFragment子类需要重写并实现的接口，BaseFragment统一定义
     ***/

    @Override
    public int getContentViewId() {
        return R.layout.layout_accompany_skills_fragment_pitaya;
    }

   /*****BaseFragment&override end*****/

    protected void setupViews(View view) {
        mRvSkills = view.findViewById(R.id.rv_list);
        // On first creation mSkills is still null here; the data reaches the adapter later through
        // setSkills in updateSkills.
        mAdapter = new SkillsAdapter(this, getActivity(), mSkills);
        mRvSkills.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        mRvSkills.addItemDecoration(new SpaceItemDecoration(0));
        mRvSkills.setAdapter(mAdapter);

        // Only debug builds show the status switch button, which opens showStatusDebugDialog.
        if (EnvConfig.isDebug()) {
            View btnExpandStatus = view.findViewById(R.id.switch_status_btn);
            btnExpandStatus.setVisibility(View.VISIBLE);
            btnExpandStatus.setOnClickListener(this);
        }

        //初始化状态控制器
        mStatusController = StatusController.create(mRvSkills, new StatusConfigBuilder()
                .addStatusView(StatusViewItem.createContentItem(mRvSkills))
                .addStatusView(StatusViewItem.createEmptyItem(getString(R.string.skill_empty), true))
                .addStatusView(StatusViewItem.createNetworkErrorItem(getString(R.string.no_network), true))
                .addStatusView(StatusViewItem.createLoadingItem(null, true))
                .build());
    }

    /**
     * 处理网络状态变化
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onNetworkAvailable(NetworkStatus.Event<Boolean> event) {
        // Loading is shown before retrying; if the network is still reported unavailable,
        // loadSkills replaces it with the network error status.
        showStatus("internal_status_loading");
        loadSkills();
    }

    private void loadSkills(){
        // Without a network no request is made. The async work below never touches views directly
        // and hands its result to the UI handler.
        if(!EventBus.isNetworkAvailable()){
            showStatus("internal_status_network_error");
            return;
        }
        ThreadUtils.runAsync(new Runnable() {

            @Override
            public void run() {
                KLog.info(TAG, "asyncLoadDraftsAndUpdateUI start");
                mCurLoginUserId = ServiceCenter2.getService(ILoginModule.class).getUid();
                // The viewer counts as the profile owner when the login uid equals mUserId. The
                // flag is passed to the adapter and blocks ordering in goOrder.
                mIsSelfModule = mCurLoginUserId == mUserId;
                MasterProfileApi.instance.getUserMasterProfile(mUserId, true, new DataCallback<ACGetUserMasterProfileRsp>() {
                    @Override
                    protected void onResponse(ACGetUserMasterProfileRsp aCGetUserMasterProfileRsp, Object o) {
                        KLog.debug("asyncLoadDraftsAndUpdateUI","onResponse() %s", aCGetUserMasterProfileRsp);
                        ArrayList<AccompanyMasterSkillDetail> skills = extractSkills(aCGetUserMasterProfileRsp);
                        mUiHandler.sendMessage(mUiHandler.obtainMessage(MSG_ON_LOAD_DRAFT_DONE, skills));
                    }

                    @Override
                    public void onError(@NonNull CallbackError error) {
                        KLog.debug("asyncLoadDraftsAndUpdateUI","onError() %s", error);
                        // A failure is posted as null, which updateSkills shows as the empty
                        // status, the same as a profile with no skills.
                        mUiHandler.sendMessage(mUiHandler.obtainMessage(MSG_ON_LOAD_DRAFT_DONE, null));
                    }
                });
            }
        });
    }

    @Nullable2
    private ArrayList<AccompanyMasterSkillDetail> extractSkills(ACGetUserMasterProfileRsp rsp){
        // Any missing level of the response yields null instead of throwing.
        if(rsp == null || rsp.data == null || rsp.data.vSkill == null){
            return null;
        }
        return rsp.data.vSkill;
    }

    private void showStatus(String status){
        if(mStatusController != null){
            mStatusController.show(status);
        }
    }

    private void showLoading(){
        showStatus("internal_status_loading");
    }

    private void updateSkills(ArrayList<AccompanyMasterSkillDetail> skills){
        mSkills = skills;
        // The adapter is only updated when there is at least one skill; for an empty list it keeps
        // its previous skills behind the empty status.
        if(mSkills == null || mSkills.isEmpty()){
            showStatus("internal_status_empty");
        }else{
            mAdapter.setSelfModule(mIsSelfModule);
            mAdapter.setSkills(mSkills);
            mAdapter.notifyDataSetChanged();
            showStatus("internal_status_content_view");
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.switch_status_btn) {
            showStatusDebugDialog();
        }
    }

    private void showStatusDebugDialog() {
        ListDialogFragment.show(this.getActivity(), "StatusViewDebugFragment", new String[] {"content", "empty", "loading"}, false,
                new ListDialogFragment.OnItemClickListener() {

                    @Override
                    public void onItemClick(View view, int position) {
                        // Position 0 forces the content status, 1 forces empty, and any other
                        // position (here only "loading") forces loading. The dialog is then
                        // dismissed by its tag.
                        switch (position) {
                            case 0:
                                mStatusController.show("internal_status_content_view");
                                break;
                            case 1:
                                mStatusController.show("internal_status_empty");
                                break;
                            default:
                                mStatusController.show("internal_status_loading");
                                break;
                        }
                        ListDialogFragment.dismiss("StatusViewDebugFragment", getActivity());
                    }
                }, null);
    }

    /********public start********/

    /**
     * 进入下单界面
     */
    public void goOrder(AccompanyMasterSkillDetail skillDetail){
        // The owner gets a toast instead of the order screen. Otherwise the click is reported and
        // the order flow starts with this user and the skill's base id.
        if(mIsSelfModule){
            ToastUtil.showToast(R.string.accompany_toast_no_order_for_self);
            return;
        }
        ReportManager.report("usr/click/orderbtn/otherhome");
        OrderNavigator.startOrder(getActivity(), mUserId, skillDetail.tBase.iId, 3, "");
    }

    @Override
    public void startRefresh(@Nullable2 RefreshListener.RefreshMode mode, @Nullable2 RefreshListener.RefreshOrigin origin) {
        // Every refresh mode and origin triggers the same full reload, and the refresh-feature
        // hooks below are left empty.
        loadSkills();
    }

    @Override
    public void clearRefreshFeature() {

    }

    @Override
    public void setRefreshFeature(@Nullable2 RefreshFeature refreshFeature) {

    }

    /********public end********/

    /********内部类********/

    static class UiHandler extends Handler {
        final WeakReference<PitayaSkillsFragment> fragmentRef;

        public UiHandler(PitayaSkillsFragment fragment) {
            fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            // The weak reference lets the fragment be collected while messages are pending; any
            // message that arrives after that is dropped.
            PitayaSkillsFragment fragment = fragmentRef.get();
            if (fragment == null) {
                return;
            }

            switch (msg.what) {
                case MSG_SHOW_LOADING:
                    fragment.showLoading();
                    break;
                case MSG_ON_LOAD_DRAFT_DONE:{
                    // A null or non-list payload becomes null, so a failed load ends in the empty
                    // status.
                    ArrayList<AccompanyMasterSkillDetail> skills = msg.obj instanceof ArrayList ? (ArrayList<AccompanyMasterSkillDetail>)msg.obj : null;
                    fragment.updateSkills(skills);
                    break;
                }
                default:
                    break;
            }
        }
    }
}
