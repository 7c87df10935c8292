package com.duowan.kiwi.my.video;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.duowan.ark.util.KLog;
import com.duowan.biz.ui.KiwiBaseActivity;
import com.duowan.biz.util.ToastUtil;
import com.duowan.kiwi.base.userinfo.databinding.ActivityMyVideoEditorBinding;
import com.duowan.kiwi.userinfo.base.api.usererinfo.EventUserExInfo;
import com.duowan.kiwi.userinfo.base.api.usererinfo.IUserExInfoModule;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import app.core.AppUtils3;
import app.core.ServiceCenter2;

/**
 * 我的视频 - 编辑视频的标题与简介，MyVideoMoreDialogFragment.editMyVideo 以 "my_video_edit_model" 传入视频
 */
public class MyVideoEditActivity extends KiwiBaseActivity {

    public static final String TAG = "MyVideoEditActivity";

    public static final String KEY_EDIT_MODEL = "my_video_edit_model";

    public ActivityMyVideoEditorBinding mBinding;

    public MyVideoViewModel mViewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityMyVideoEditorBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        if (getIntent() != null && getIntent().getSerializableExtra(KEY_EDIT_MODEL) instanceof MyVideoViewModel) {
            mViewModel = (MyVideoViewModel) getIntent().getSerializableExtra(KEY_EDIT_MODEL);
        }
        if (mViewModel == null) {//没有可编辑的视频
            KLog.error(TAG, "no video to edit");
            finish();
            return;
        }
        mBinding.titleText.setText(mViewModel.videoTitle);
        mBinding.contentText.setText(mViewModel.subTitle);
        mBinding.charText.setText(String.valueOf(mViewModel.videoTitle == null ? 0 : mViewModel.videoTitle.length()));
        mBinding.titleText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                mBinding.charText.setText(String.valueOf(s == null ? 0 : s.length()));
            }
        });
        mBinding.sumbitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSubmit();
            }
        });
    }

    private void onSubmit() {
        if (!AppUtils3.checkNetwork()) {
            return;
        }
        String title = mBinding.titleText.getText().toString();
        String brief = mBinding.contentText.getText().toString();
        KLog.info(TAG, "modify video %d, title:%s", mViewModel.videoId, title);
        ServiceCenter2.getService(IUserExInfoModule.class).modifyVideo(mViewModel.videoId, title, brief);
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onModifyUserVideo(EventUserExInfo.ModifyUserVideoEvent event) {
        if (event.success) {
            finish();
        } else if (event.response != null && event.response.sMessage != null) {
            ToastUtil.showToast(event.response.sMessage);
        }
    }
}
