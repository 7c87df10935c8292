/*
 * Shows the "more" action list for one video on the user's video page and carries out the chosen
 * edit, share or delete. newInstance packs the view model and an optional local upload request
 * into the arguments, and onViewCreated unpacks them after initViews has bound the widgets.
 * initContent then drops the entries the video's status does not allow and sends each click to
 * onEditClick, onShareClick or onDeleteClick. Deleting a published video first asks for
 * confirmation in a KiwiAlert; every other delete happens at once, either through the upload
 * module with a broadcast DeleteUserVideoEvent or through the user info module's server delete.
 * The host must be a MyVideoActivity, because onViewCreated casts getActivity() to it.
 */
package com.duowan.kiwi.my.video;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.duowan.HUYA.DeleteVideoRsp;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.ui.BaseDialogFragment;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.base.share.biz.api.utils.VideoShareUtil;
import com.duowan.kiwi.base.upload.api.IUploadModule;
import com.duowan.kiwi.base.upload.data.UploadRequest;
import com.duowan.kiwi.ui.widget.KiwiAlert;
import com.duowan.kiwi.ui.widget.PopupCustomView;
import com.duowan.kiwi.userinfo.base.api.usererinfo.EventUserExInfo;
import com.duowan.kiwi.userinfo.base.api.usererinfo.IUserExInfoModule;
import com.dallevex.mtp.utils.StringUtils;
import com.draviria.krouter.KRBuilder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.core.ArrayUtils2;
import app.core.KRouterCore;
import app.core.ListUtils;
import app.core.ServiceCenter2;

public class MyVideoMoreDialogFragment extends BaseDialogFragment {

    public static final String TAG = MyVideoMoreDialogFragment.class.getSimpleName();

    public static final String KEY_VIEW_MODEL = "mord_dialog_view_model";//传入的view_model键值

    public static final String KEY_UPLOAD_REQUEST = "more_dialog_upload_request";//传入的request_model键值

    /**
     * Both values go into the Bundle as Serializable; request may be null for videos that exist
     * only on the server, and onDeleteClick uses that null to choose the server delete.
     */
    public static MyVideoMoreDialogFragment newInstance(MyVideoViewModel viewModel, UploadRequest request) {
        Bundle args = new Bundle();
        args.putSerializable(KEY_VIEW_MODEL, viewModel);
        args.putSerializable(KEY_UPLOAD_REQUEST, request);

        MyVideoMoreDialogFragment dialogFragment = new MyVideoMoreDialogFragment();
        dialogFragment.setArguments(args);

        return dialogFragment;
    }

    public RelativeLayout mParent;

    public Button mCancelBtn;
    public PopupCustomView mCustomView;

    public MyVideoActivity mActivity;

    public MyVideoViewModel mViewModel;

    public UploadRequest mUploadRequest;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style has to be set here in onCreate, because DialogFragment builds its dialog from
        // it before onCreateView runs.
        setStyle(STYLE_NORMAL, 2131887229);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Relies on the fragment being shown as a dialog, so that getDialog() already has a window
        // when the view is created.
        getDialog().getWindow().setWindowAnimations(2131886099);
        View root = inflater.inflate(2131493678, container, false);
        return root;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mActivity = (MyVideoActivity) getActivity();

        // Must run before initContent, which fills mCustomView.
        initViews(view);

        // Without a MyVideoViewModel argument the list is never filled, and only the cancel button
        // and the backdrop tap can close the dialog.
        if (getArguments() != null && getArguments().getSerializable(KEY_VIEW_MODEL) instanceof MyVideoViewModel) {
            mViewModel = (MyVideoViewModel) getArguments().getSerializable(KEY_VIEW_MODEL);
            mUploadRequest = (UploadRequest) getArguments().getSerializable(KEY_UPLOAD_REQUEST);
            initContent(mViewModel);
        }

    }

    private void initViews(View root) {
        mParent = root.findViewById(2131302150);
        mCancelBtn = root.findViewById(2131297203);
        mCustomView = root.findViewById(2131297584);

        mCancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // A tap on the outer layout outside the list closes the dialog, like the cancel button.
        mParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Index 0 of the string array is edit, 1 is share and 2 is delete, as the click handler's
     * checks show. For a NET_AUDITING video both the share and the edit entries are removed, so
     * the list begins with the delete entry.
     */
    private void initContent(final MyVideoViewModel viewModel) {
        //set content by viewModel
        final String[] titles = getResources().getStringArray(2130903071);//获取更多列表
        List<String> temp = new ArrayList<>(Arrays.asList(titles));//取更多下的展示数据模型
        if (viewModel.status != MyVideoViewModel.MyVideoStatus.PUBLISHED) {
            // Only PUBLISHED videos keep the share entry; the lookup passes "" as the fallback
            // value if the array has no entry at that index.
            ListUtils.remove(temp, ArrayUtils2.getString(titles, 1, ""));//未发布的视频不能分享
        }
        if (viewModel.status == MyVideoViewModel.MyVideoStatus.NET_LOCK
                || viewModel.status == MyVideoViewModel.MyVideoStatus.LOCAL_ERROR
                || viewModel.status == MyVideoViewModel.MyVideoStatus.NET_AUDITING) {
            ListUtils.remove(temp, ArrayUtils2.getString(titles, 0, ""));//审核或者锁定或者本地缓存视频失败,,删除编辑操作
        }
        String[] contents = new String[temp.size()];
        mCustomView.setContentList(ListUtils.toArray(temp, contents, new String[0]));
        mCustomView.setItemClickListener(new PopupCustomView.ItemClickListener() {
            @Override
            public void onItemClick(int index, String content, int level) {
                KLog.info(TAG, "on dialog item click,index:%d,content:%s,level:%d", index, content, level);
                // Clicks are matched on the entry text rather than the index, because removals
                // shift positions: with share removed, delete sits at list index 1 but still
                // equals titles[2].
                if (StringUtils.equal(ArrayUtils2.getString(titles, 0, ""), content)) {//点击编辑按钮
                    if (mViewModel != null) {
                        onEditClick(mViewModel);
                    }
                } else if (StringUtils.equal(ArrayUtils2.getString(titles, 1, ""), content)) {//点击分享按钮
                    if (mViewModel != null) {
                        onShareClick(mViewModel);
                    }
                } else if (StringUtils.equal(ArrayUtils2.getString(titles, 2, ""), content)) {//点击删除按钮
                    if (mViewModel != null) {
                        onDeleteClick(mViewModel, mUploadRequest);
                    }
                }

            }
        });
    }

    /**
     * 更多里面的删除响应
     *
     * @param viewModel      数据模型
     * @param uploadRequest  本地上传请求
     */
    private void onDeleteClick(MyVideoViewModel viewModel, UploadRequest uploadRequest) {
        // The menu closes before any action. Only a published video gets a confirmation step;
        // local uploads and all other server states are deleted without a prompt.
        dismiss();

        if (viewModel.status == MyVideoViewModel.MyVideoStatus.PUBLISHED) {//发布成功状态才询问是否删除
            buildDeleteDialog(viewModel, uploadRequest);
        } else if (uploadRequest != null) {//视频本地缓存上传操作
            // A local upload is removed through the upload module, and the success event is posted
            // straight away with a built response instead of waiting for a server reply.
            ServiceCenter2.getService(IUploadModule.class).deleteUploadVideo(uploadRequest);
            DeleteVideoRsp resp = new DeleteVideoRsp();
            // The message uses the upload's file name, while the event carries its title.
            resp.sMessage = String.format("%s已经删除", uploadRequest.getFileName());
            ArkUtils.send(new EventUserExInfo.DeleteUserVideoEvent(true, uploadRequest.getTitle(), resp));
        } else {//直接提交删除操作
            ServiceCenter2.getService(IUserExInfoModule.class).deleteVideo(viewModel.videoId, viewModel.videoTitle);
        }
    }

    private void onShareClick(MyVideoViewModel viewModel) {
        dismiss();

        // The share dialog is keyed by the server video id and the anchor uid, which only the
        // server mapper fills in.
        VideoShareUtil.showShareDialog(getActivity(), viewModel.videoId, viewModel.anchorUid, null, null);
    }

    //更多中的编辑响应操作
    private void onEditClick(MyVideoViewModel viewModel) {
        // The edit page is opened only while the host activity is alive, and the dialog is
        // dismissed in either case.
        Activity activity = mActivity;
        if (activity != null && !activity.isFinishing()) {
            editMyVideo(mActivity, viewModel);//进行跳转
        }
        dismiss();
    }

    //跳转到视频编辑主页
    public static void editMyVideo(Context context, MyVideoViewModel viewModel) {
        KRBuilder builder = KRouterCore.builderFromString("userinfo/myVideoEdit");
        builder = builder.withSerializable("my_video_edit_model", viewModel);
        builder.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        builder.start(context);
    }

    private void buildDeleteDialog(final MyVideoViewModel viewModel, final UploadRequest request) {
        // The alert needs a live activity context, so nothing is shown once the activity is gone
        // or finishing.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }

        KiwiAlert.Builder builder = new KiwiAlert.Builder(getActivity());
        // Not cancelable: the user has to pick one of the two buttons.
        builder.setCancelable(false);
        builder.setTitle(2131824750);
        builder.setMessage(2131824749);
        builder.setPositiveButton(2131821362);
        builder.setNegativeButton(2131821197);
        builder.setOnClickListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Only the positive button deletes; the negative button just closes the alert.
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    // The same two delete routes as in onDeleteClick: the local upload when a
                    // request was passed in, otherwise the server video.
                    if (request != null) {
                        ServiceCenter2.getService(IUploadModule.class).deleteUploadVideo(request);
                        DeleteVideoRsp rsp = new DeleteVideoRsp();
                        rsp.sMessage = String.format("%s已经删除", request.getFileName());
                        ArkUtils.send(new EventUserExInfo.DeleteUserVideoEvent(true, request.getTitle(), rsp));
                    } else {
                        ServiceCenter2.getService(IUserExInfoModule.class).deleteVideo(viewModel.videoId, viewModel.videoTitle);
                    }
                }
            }
        });
        KiwiAlert alert = builder.create();
        alert.show();
    }
}
