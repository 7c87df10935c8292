package com.duowan.kiwi.accompany.ui;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;

import com.duowan.HUYA.ACCTRequestComplainRsp;
import com.duowan.HUYA.ACUserComplainInfo;
import com.duowan.ark.util.KLog;
import com.duowan.biz.ui.KiwiBaseActivity;
import com.duowan.biz.util.ToastUtil;
import com.duowan.biz.util.callback.CallbackError;
import com.duowan.biz.util.callback.DataCallback;
import com.duowan.biz.wup.WupHelper;
import com.duowan.kiwi.accompany.impl.order.CTActionProxy;
import com.draviria.krouter.annotation.RouterPath;

import java.lang.ref.WeakReference;

/**
 * 陪玩订单申诉页：老板填写申诉原因（及联系电话）后提交给服务端
 */
@RouterPath(path = "accompany/appeal", desc = "陪练订单申诉页面")
public class AppealActivity extends KiwiBaseActivity {

    public static final String TAG = "AppealActivity";

    public EditText mEtDesc;
    public EditText mEtPhone;
    public Button mBtnCommit;

    public String orderId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_appeal);
        orderId = getIntent().getStringExtra("orderID");
        setTitle(R.string.title_order_appeal);

        mEtDesc = findViewById(R.id.et_appeal_desc);
        mEtPhone = findViewById(R.id.et_appeal_phone);
        mBtnCommit = findViewById(R.id.btn_appeal_commit);
        mBtnCommit.setOnClickListener(v -> submit());
        mEtDesc.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateCommitBtnStatus();
            }
        });
        updateCommitBtnStatus();
    }

    /**
     * 申诉原因不能为空
     */
    public void updateCommitBtnStatus() {
        mBtnCommit.setEnabled(mEtDesc.getText().toString().trim().length() > 0);
    }

    private void submit() {
        ACUserComplainInfo info = new ACUserComplainInfo();
        info.sOrderId = orderId;
        info.lCTUid = WupHelper.getUserId().lUid;
        info.sDes = mEtDesc.getText().toString().trim();
        info.sPhone = mEtPhone.getText().toString().trim();
        KLog.info(TAG, "submit orderId:%s", orderId);
        mBtnCommit.setEnabled(false);
        CTActionProxy.INSTANCE.acCTRequestComplain(info, new ComplainCallback(this));
        hideSoftKeyboard();
    }

    private void onComplainDone(boolean success) {
        if (success) {
            ToastUtil.showToastResId(R.string.text_appeal_success);
            setResult(RESULT_OK);
            finish();
        } else {
            ToastUtil.showToastResId(R.string.text_appeal_fail);
            updateCommitBtnStatus();
        }
    }

    /**
     * 弱引用页面，页面关闭后回来的结果直接丢弃
     */
    public static class ComplainCallback extends DataCallback<ACCTRequestComplainRsp> {

        public WeakReference<AppealActivity> mActRef;

        public ComplainCallback(AppealActivity act) {
            mActRef = new WeakReference<>(act);
        }

        @Override
        public void onError(@NonNull CallbackError error) {
            AppealActivity act = mActRef.get();
            if (act != null) {
                act.onComplainDone(false);
            }
        }

        @Override
        public void onResponse(ACCTRequestComplainRsp response, Object extra) {
            AppealActivity act = mActRef.get();
            if (act != null) {
                act.onComplainDone(true);
            }
        }
    }
}
