/*
 * Dialog for editing the title of the current broadcast. initViews fills the input with the title
 * stored for this user, opens the keyboard and asks the server for a recommended title; tapping
 * the recommendation icon asks again and writes the answer into the input. Saving trims the text
 * and skips empty or unchanged titles. Otherwise it sends a change-live-info request, and
 * onChangeLiveInfo stores the new title locally and dismisses on success. Both requests run on the
 * io scheduler, deliver on the main thread and are tied to this fragment through RxLife.
 */
package com.duowan.liveroom.live.living.fragment;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.duowan.HUYA.ChangeLiveInfoReq;
import com.duowan.HUYA.ChangeLiveInfoRsp;
import com.duowan.HUYA.GetRecommendLiveTitleReq;
import com.duowan.HUYA.GetRecommendLiveTitleRsp;
import com.duowan.ark.ArkValue;
import com.duowan.auk.util.L;
import com.duowan.live.channelsetting.ChannelInfoConfig;
import com.duowan.liveroom.R;
import com.dallevex.component.login.api.LoginApi;
import com.dallevex.component.user.api.UserApi;
import com.dallevex.live.channelinfo.impl.wup.IChannelInfoWup;
import com.dallevex.live.ns.rxjava.WupObserver;
import com.dallevex.live.ui.CommonDialogFragment;
import com.dallevex.liveconfig.api.LiveProperties;
import com.dallevex.mtp.hyns.NS;
import com.rxjava.rxlife.RxLife;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.json.JSONException;
import org.json.JSONObject;

import app.core.DensityUtil5;
import app.core.WindowUtil;
import app.core.ToastUtil3;
import app.core.LiveConfigManager;
import app.core.StatReporter2;

public class LiveTitleSettingFragment extends CommonDialogFragment {

    public static final String TAG = "LiveTitleSettingFragment";

    public EditText mEtInput;
    public TextView mTvSave;
    public ImageView mIvAiTitle;

    /**
     * Set true when the server returns a non-empty recommended title and false when it returns an
     * empty one; a null response leaves it unchanged.
     */
    public boolean mHasAiTitle = false;

    @Override
    public void initViews() {
        mTvSave = (TextView) findViewById(R.id.tv_save);
        mTvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSaveClick();
            }
        });
        mIvAiTitle = (ImageView) findViewById(R.id.live_title_setting_event_icon);
        mIvAiTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passing true makes a non-empty recommendation replace the input text. The click
                // is also reported, with the last label id as gid.
                getRecommendLiveTitle(true);
                try {
                    JSONObject ext = new JSONObject();
                    ext.put("gid", ChannelInfoConfig.getLastLabelId());
                    StatReporter2.event("usr/click/ai-title/live",
                            "用户/点击/直播间标题ai一键生成入口/开播中", "", ext.toString());
                } catch (JSONException e) {
                    L.error(e.getMessage());
                }
            }
        });
        mEtInput = (EditText) findViewById(R.id.et_input);
        mEtInput.setFocusable(true);
        mEtInput.setFocusableInTouchMode(true);
        mEtInput.requestFocus();

        // The input starts with the title stored for this uid, with the cursor at the end;
        // onSaveClick compares against the same stored title to detect an unchanged title.
        String liveDesc = ChannelInfoConfig.getLastLiveName(LoginApi.getUid());
        mEtInput.setText(liveDesc);
        mEtInput.setSelection(mEtInput.getText().length());

        // The soft keyboard is forced open 500 ms after setup through the main handler.
        ArkValue.gMainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                InputMethodManager im = ((InputMethodManager) ArkValue.gContext.getSystemService(Activity.INPUT_METHOD_SERVICE));
                if (im != null) {
                    im.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
                }
            }
        }, 500);

        // The icon starts visible only when the hasAiTitle property is set; the request below can
        // still hide it or reveal it, depending on the server's answer.
        if (LiveProperties.hasAiTitle.get()) {
            mIvAiTitle.setVisibility(View.VISIBLE);
        }
        // false keeps the stored title in the input, so only the icon's visibility and mHasAiTitle
        // follow the answer.
        getRecommendLiveTitle(false);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The window is reconfigured only in landscape, and only once the dialog has a window.
        if (getDialog() != null && getDialog().getWindow() != null && isLandscape()) {
            WindowUtil.setupWindow(getDialog().getWindow(), false);
        }
    }

    @Override
    public int getWindowWidth() {
        // The dialog width is fixed at 375 dp, converted to pixels.
        return DensityUtil5.dpToPx(375.0F);
    }

    @Override
    public String getFragmentTag() {
        return TAG;
    }

    @Override
    public int landLayout() {
        return R.layout.ui_notice_setting_dialog;
    }

    @Override
    public int portLayout() {
        return R.layout.ui_notice_setting_dialog;
    }

    /**
     * Both game ids are sent as 0, and only the description carries the new title. Errors and null
     * responses both reach onChangeLiveInfo as failures, so each of them ends in the failure
     * toast.
     */
    private void doGetChangeLiveInfo(final String strLiveDesc) {
        ChangeLiveInfoReq rspReq = new ChangeLiveInfoReq();
        rspReq.tId = UserApi.getUserId();
        rspReq.iGameId = 0;
        rspReq.iNewGameId = 0;
        rspReq.sLiveDesc = strLiveDesc;

        NS.get(IChannelInfoWup.class)
                .changeLiveInfo(rspReq)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLife.as(this))
                .subscribe(new WupObserver<ChangeLiveInfoRsp>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        onChangeLiveInfo(null, false);
                    }

                    @Override
                    public void onNext(ChangeLiveInfoRsp rsp) {
                        if (rsp == null) {
                            L.error(TAG, "changeLiveInfo response is null");
                            onChangeLiveInfo(null, false);
                        } else {
                            L.info(TAG, "changeLiveInfo, resp=" + rsp.toString());
                            onChangeLiveInfo(rsp, true);
                        }
                    }
                });

    }


    /**
     * 获取推荐直播标题
     */
    private void getRecommendLiveTitle(final boolean update) {
        // The recommendation is requested using the last stored label id as the game id.
        GetRecommendLiveTitleReq rspReq = new GetRecommendLiveTitleReq();
        rspReq.tId = UserApi.getUserId();
        rspReq.iGameId = ChannelInfoConfig.getLastLabelId();

        NS.get(IChannelInfoWup.class)
                .getRecommendLiveTitle(rspReq)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLife.as(this))
                .subscribe(new WupObserver<GetRecommendLiveTitleRsp>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        L.error(TAG, "getRecommendLiveTitle error %s", e);
                    }

                    @Override
                    public void onNext(GetRecommendLiveTitleRsp resp) {
                        // A null response is only logged: the icon, the input and mHasAiTitle are
                        // left as they were.
                        if (resp == null) {
                            L.warn(TAG, "getRecommendLiveTitle resp null");
                            return;
                        }
                        if (TextUtils.isEmpty(resp.sTitle)) {
                            L.info(TAG, "getRecommendLiveTitle sTitle is null !");
                            mHasAiTitle = false;
                            if (mIvAiTitle != null) {
                                mIvAiTitle.setVisibility(View.GONE);
                            }
                        } else {
                            mHasAiTitle = true;
                            if (update) {
                                mEtInput.setText(resp.sTitle);
                                mEtInput.setSelection(mEtInput.getText().length());
                            }
                            // The pageshow event fires only when the icon changes to visible. If
                            // hasAiTitle already showed the icon in initViews, this answer reports
                            // no event.
                            if (mIvAiTitle.getVisibility() != View.VISIBLE) {
                                mIvAiTitle.setVisibility(View.VISIBLE);
                                try {
                                    JSONObject ext = new JSONObject();
                                    ext.put("gid", ChannelInfoConfig.getLastLabelId());
                                    StatReporter2.event("sys/pageshow/ai-title/live",
                                            "系统/页面展示/直播间标题ai一键生成入口/开播中", "", ext.toString());
                                } catch (JSONException e) {
                                    L.error(e.getMessage());
                                }
                            }
                        }
                    }
                });
    }

    /**
     * 返回ChangeLiveInfo时更新
     *
     * @param rsp     ChangeLiveInfoRsp 返回包
     * @param success 返回包成功还是失败
     */
    private void onChangeLiveInfo(ChangeLiveInfoRsp rsp, boolean success) {
        // A success with a non-empty sMessage only shows that message as a type-1 toast: the
        // stored title is not updated and the dialog stays open.
        if (success) {
            if (!TextUtils.isEmpty(rsp.sMessage)) {
                ToastUtil3.instance().setType(1).showToast(rsp.sMessage);
            } else {
                // The saved title is re-read from the input and trimmed when the response arrives,
                // rather than taken from the text that was sent, and it is written back so the
                // field shows the trimmed form.
                String changeText = mEtInput.getText().toString().trim();
                mEtInput.setText(changeText);
                mEtInput.setSelection(changeText.length());

                ChannelInfoConfig.setLastLiveName(LoginApi.getUid(), changeText);//更新本地直播标题内容
                // While live, the new title is also passed to LiveConfigManager through
                // setCodecName.
                if (LiveConfigManager.getInstance().isLiveState()) {
                    LiveConfigManager.getInstance().setCodecName(changeText);
                }
                ToastUtil3.show(R.string.liveroom_modify_title_succ_tip);
                dismiss();
            }
        } else {
            String text = ArkValue.gContext.getString(com.duowan.liveroom.R.string.my_modify_liveinfo_fail);
            ToastUtil3.instance().setType(1).showToast(text);
        }
    }

    private void onSaveClick() {
        if (mEtInput == null) {
            return;
        }
        // Example: input "  My Game  " trims to "My Game", and if that equals the stored title the
        // dialog closes with no request; an input of only spaces gives the empty-title toast
        // instead.
        String text = mEtInput.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            ToastUtil3.show(R.string.liveroom_modify_title_empty_tip);
            return;
        }
        String currentLiveTitle = ChannelInfoConfig.getLastLiveName(LoginApi.getUid());
        if (text.equals(currentLiveTitle)) {
            dismiss();
            return;
        }
        doGetChangeLiveInfo(text);
        // The save click is reported right after the request is sent, whatever its outcome.
        StatReporter2.event("usr/click/change-title-save/live", "用户/点击/修改标题保存按钮/开播中");
    }
}
