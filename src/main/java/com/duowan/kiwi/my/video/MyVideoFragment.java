package com.duowan.kiwi.my.video;

import android.view.View;

import androidx.annotation.Nullable;

import com.duowan.HUYA.UserVideoListRsp;
import com.duowan.ark.ui.widget.ViewHolder;
import com.duowan.ark.util.KLog;
import com.duowan.biz.ui.PullFragment;
import com.duowan.biz.ui.PullListFragment;
import com.duowan.kiwi.base.upload.api.IUploadModule;
import com.duowan.kiwi.base.userinfo.R;
import com.duowan.kiwi.base.upload.data.UploadRequest;
import com.duowan.kiwi.userinfo.base.api.usererinfo.EventUserExInfo;
import com.duowan.kiwi.userinfo.base.api.usererinfo.IUserExInfoModule;
import com.dallevex.mtp.utils.FP;
import com.dallevex.mtp.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

import app.core.ListUtils;
import app.core.ServiceCenter2;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

/**
 * 我的视频列表: 首页先列出本地上传记录, 其后是服务端按页返回的视频
 */
public class MyVideoFragment extends PullListFragment<MyVideoViewModel> {

    public static final String TAG = "MyVideoFragment";

    public static final int FIRST_PAGE = 1;//服务端视频列表的第一页

    public int mPage = FIRST_PAGE;

    @Override
    public int getContentViewId() {
        return R.layout.fragment_my_fans;//只含下拉列表的布局
    }

    @Override
    public int[] getItemLayoutIds() {
        return new int[]{2131493904};//homepage_my_video_item
    }

    @Override
    public boolean adapterUseViewHolder() {
        return true;
    }

    @Override
    public ViewHolder onCreateViewHolder(View view, int viewType) {
        return new MyVideoViewHolder(this, view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, MyVideoViewModel data, int position) {
        ((MyVideoViewHolder) viewHolder).bindViewHolder(data);
    }

    @Override
    public void onItemClick(@Nullable MyVideoViewModel data) {
    }

    @Override
    public void startRefresh(PullFragment.RefreshType type) {
        mPage = type == PullFragment.RefreshType.LoadMore ? mPage + 1 : FIRST_PAGE;
        ServiceCenter2.getService(IUserExInfoModule.class).getUserVideoList(mPage);
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onGetUserVideoList(EventUserExInfo.GetUserVideoListEvent event) {
        boolean firstPage = mPage == FIRST_PAGE;
        List<MyVideoViewModel> list = new ArrayList<>();
        if (firstPage) {//本地上传中/失败的视频排在最前
            list.addAll(MyVideoViewModel.changeUploadRequestToViewModel(ServiceCenter2.getService(IUploadModule.class).getAllUploadVideo()));
        }
        UserVideoListRsp rsp = event.response;
        if (event.success && rsp != null) {
            list.addAll(MyVideoViewModel.changeVideoDetailToViewModel(rsp.vVideos));
            setIncreasable(rsp.iHasMore != 0);
        } else {
            KLog.error(TAG, "get user video list failed, page:%d", mPage);
            setIncreasable(false);
        }
        endRefresh(list, firstPage ? PullFragment.RefreshType.ReplaceAll : PullFragment.RefreshType.LoadMore);
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onDeleteUserVideo(EventUserExInfo.DeleteUserVideoEvent event) {
        if (event.success) {
            refresh(PullFragment.RefreshType.ReplaceAll);
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onModifyUserVideo(EventUserExInfo.ModifyUserVideoEvent event) {
        if (event.success) {
            refresh(PullFragment.RefreshType.ReplaceAll);
        }
    }

    /**
     * 更多: 本地记录带上它的上传请求, 以便删除时只删本地
     */
    public void showMoreDialog(View view, MyVideoViewModel viewModel) {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        MyVideoMoreDialogFragment.newInstance(viewModel, findUploadRequest(viewModel.fid))
                .show(getActivity().getSupportFragmentManager(), MyVideoMoreDialogFragment.TAG);
    }

    /**
     * 本地发布失败的视频重新上传
     */
    public void republish(String fid) {
        UploadRequest request = findUploadRequest(fid);
        if (request == null) {
            KLog.error(TAG, "republish, no upload request of fid:%s", fid);
            return;
        }
        ServiceCenter2.getService(IUploadModule.class).upload(request, false);
        refresh(PullFragment.RefreshType.ReplaceAll);
    }

    @Nullable
    private UploadRequest findUploadRequest(String fid) {
        if (FP.empty(fid)) {
            return null;
        }
        List<UploadRequest> requests = ServiceCenter2.getService(IUploadModule.class).getAllUploadVideo();
        if (requests == null) {
            return null;
        }
        for (UploadRequest request : requests) {
            if (request != null && StringUtils.equal(fid, request.getFid())) {
                return request;
            }
        }
        return null;
    }
}
