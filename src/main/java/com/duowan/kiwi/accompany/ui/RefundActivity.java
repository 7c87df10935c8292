/*
 * Screen where the user picks refund reasons from three check boxes, can add free text, and
 * submits a refund request for the order whose id comes from the "orderID" intent extra. The
 * commit button is enabled only while at least one box is checked and no request is in flight.
 * submit sends the request through CTActionProxy with a weakly held callback, and separately
 * fetches the order detail to report an apply-refund event. The result returns to onResponse,
 * which moves to the main thread, shows a toast or closes the screen, and then clears the
 * in-flight flag.
 */
package com.duowan.kiwi.accompany.ui;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.annotation.NonNull;

import com.duowan.HUYA.ACCTRequestRefundRsp;
import com.duowan.HUYA.ACCommRsp;
import com.duowan.HUYA.ACGetOrderDetailRsp;
import com.duowan.HUYA.UserId;
import com.duowan.ark.ArkValue;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.thread.ThreadUtils;
import com.duowan.biz.ui.KiwiBaseActivity;
import com.duowan.biz.util.ToastUtil;
import com.duowan.biz.util.callback.CallbackError;
import com.duowan.biz.util.callback.DataCallback;
import com.duowan.biz.wup.WupHelper;
import com.duowan.kiwi.accompany.api.IAccompanyOrderModule;
import com.duowan.kiwi.accompany.api.OrderReportHelper;
import com.duowan.kiwi.accompany.impl.order.CTActionProxy;
import com.draviria.krouter.annotation.RouterPath;

import java.lang.ref.WeakReference;

import org.jetbrains.annotations.Nullable;

import app.core.ServiceCenter2;

@RouterPath(path = "accompany/boss_refund", desc = "陪练发起退款页面")
public class RefundActivity extends KiwiBaseActivity implements View.OnClickListener {

    public static final String TAG = "RefundActivity";

    /**
     * Three fixed reason boxes; initView gives them labels from string resources, and those label
     * texts are what getReasons sends as the reason.
     */
    public CheckBox mCbReason1;
    public CheckBox mCbReason2;
    public CheckBox mCbReason3;
    /**
     * Free-text reason, sent as typed and possibly empty; it plays no part in enabling the commit
     * button.
     */
    public EditText mEtOtherReason;

    public Button mBtnCommit;

    /**
     * Read from the "orderID" extra in onCreate and used both for the refund request and for the
     * order-detail lookup in submit.
     */
    public String orderId;

    /**
     * Set on the commit click and cleared in onResponse; while true, updateCommitBtnStatus keeps
     * the button disabled and further commit clicks are ignored.
     */
    private boolean mSubmitting;

    /**
     * Joins the labels of checked boxes in box order with ";" and drops the trailing separator,
     * e.g. boxes 1 and 3 checked with labels A and C gives "A;C"; with nothing checked the result
     * is an empty string.
     */
    @Nullable
    private String getReasons() {
        StringBuilder sb = new StringBuilder();
        if (mCbReason1.isChecked()) {
            sb.append(mCbReason1.getText()).append(";");
        }
        if (mCbReason2.isChecked()) {
            sb.append(mCbReason2.getText()).append(";");
        }
        if (mCbReason3.isChecked()) {
            sb.append(mCbReason3.getText()).append(";");
        }
        String result = sb.toString();
        // The length guard keeps substring from being called with -1 when nothing was appended.
        if (result.length() > 0) {
            result = result.substring(0, result.length() - 1);
        }
        return result;
    }

    private void initView() {
        setTitle(R.string.title_refund_request);

        mCbReason1 = findViewById(R.id.cb_refund_reason_1);
        mCbReason2 = findViewById(R.id.cb_refund_reason_2);
        mCbReason3 = findViewById(R.id.cb_refund_reason_3);

        mCbReason1.setText(R.string.text_reason_1);
        mCbReason2.setText(R.string.text_reason_2);
        mCbReason3.setText(R.string.text_reason_3);

        mCbReason1.setOnClickListener(this);
        mCbReason2.setOnClickListener(this);
        mCbReason3.setOnClickListener(this);

        mEtOtherReason = findViewById(R.id.et_refund_other_reason);
        mBtnCommit = findViewById(R.id.btn_refund_commit);
        mBtnCommit.setOnClickListener(this);
        // Starts disabled; onCreate calls updateCommitBtnStatus right after initView to recompute
        // it from the boxes.
        mBtnCommit.setEnabled(false);
    }

    /**
     * Static nested class holding the activity only through a WeakReference, so a pending request
     * does not keep a closed screen alive; if the activity is gone, the result is dropped.
     */
    public static class ACCTRequestRefundCallback extends DataCallback<ACCTRequestRefundRsp> {

        public WeakReference<RefundActivity> mActRef;

        public ACCTRequestRefundCallback(RefundActivity act) {
            mActRef = new WeakReference<>(act);
        }

        @Override
        public void onError(@NonNull CallbackError error) {
            RefundActivity act = mActRef.get();
            if (act != null) {
                // Errors are turned into a null response, which onResponse shows as the generic
                // failure toast.
                act.onResponse(null);
            }
        }

        @Override
        public void onResponse(ACCTRequestRefundRsp response, Object extra) {
            RefundActivity act = mActRef.get();
            if (act != null) {
                act.onResponse(response);
            }
        }
    }

    /**
     * A reason string is accepted when it is non-null and non-empty, which here means at least one
     * box is checked.
     */
    private boolean isCommitEnable(String reasons) {
        return reasons != null && !reasons.isEmpty();
    }

    private void submit() {
        String reason = getReasons();
        String otherReason = mEtOtherReason.getText().toString();
        UserId uid = WupHelper.getUserId();
        KLog.debug(String.format("RefundActivity.submit() uid:%s | orderId:%s | reason:%s | otherReason:%s", uid, orderId, reason, otherReason));
        // The refund request and the order-detail fetch below run independently; the report is
        // sent whenever the detail arrives, whatever the refund outcome.
        CTActionProxy.INSTANCE.acCTRequestRefund(uid, orderId, reason, otherReason, new ACCTRequestRefundCallback(this));
        hideSoftKeyboard();

        // report boss refund
        ServiceCenter2.getService(IAccompanyOrderModule.class).getOrderDetail(orderId, new DataCallback<ACGetOrderDetailRsp>() {
            @Override
            public void onError(@NonNull CallbackError error) {
                KLog.warn(TAG, "getOrderDetail.onError: %s, so we can NOT report AccompanyReporter.EVENT_PEIWAN_ORDER_BOSS_APPLY_REFUND!", error);
            }

            @Override
            public void onResponse(ACGetOrderDetailRsp data, Object extra) {
                if (ArkValue.debuggable()) {
                    KLog.debug(TAG, "getOrderDetail.onResponse: %s, we report AccompanyReporter.EVENT_PEIWAN_ORDER_BOSS_APPLY_REFUND", data);
                }
                // The report combines the fetched order fields with the current time and this
                // screen's own orderId.
                OrderReportHelper.build("Event/Peiwan/Order/Boss/ApplyRefund")
                        .withTime(System.currentTimeMillis())
                        .withOrderId(RefundActivity.this.orderId)
                        .withSrcType(data.tOrder.tOrderBase.iSrcType)
                        .withSkillName(data.tOrder.tSkillInfo.tBase.sName)
                        .withPrice(data.tOrder.tSkillInfo.tStat.iPrice)
                        .withAmount(data.tOrder.tOrderBase.iNum)
                        .withUid(data.tOrder.tCTInfo.lUid)
                        .withMasterId(data.tOrder.tMTInfo.lUid)
                        .withChannelId(data.tOrder.sSignChannel + "")
                        .report();
            }
        });
    }

    /**
     * Enabled only when both hold: no submission in flight and at least one reason checked.
     */
    private void updateCommitBtnStatus() {
        String reasons = getReasons();
        if (!mSubmitting && isCommitEnable(reasons)) {
            mBtnCommit.setEnabled(true);
        } else {
            mBtnCommit.setEnabled(false);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_refund_commit) {
            KLog.info("commit clicked");
            // Checking the flag before disabling the button makes a second tap that arrives before
            // the button state changes do nothing.
            if (!mSubmitting) {
                mSubmitting = true;
                mBtnCommit.setEnabled(false);
                submit();
            }
        }
        // CheckBox toggles its checked state before onClick runs, so isChecked already shows the
        // new state used for the color and button update.
        if (id == R.id.cb_refund_reason_1 || id == R.id.cb_refund_reason_2 || id == R.id.cb_refund_reason_3) {
            CheckBox cb = (CheckBox) v;
            Resources res = getResources();
            if (cb.isChecked()) {
                cb.setTextColor(res.getColor(R.color.color_high_light));
            } else {
                cb.setTextColor(res.getColor(R.color.color_text1));
            }
            updateCommitBtnStatus();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refund);
        orderId = getIntent().getStringExtra("orderID");
        initView();
        updateCommitBtnStatus();
    }

    /**
     * May be called from the request callback's thread, so all UI work is posted to the main
     * thread. Null means a failed call and shows a generic toast; a non-zero tRet.iRet shows the
     * server's sDes and keeps the screen open; zero closes the screen.
     */
    public void onResponse(ACCTRequestRefundRsp response) {
        ThreadUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                //do error handle.
                if (response == null) {
                    ToastUtil.showToastResId(R.string.text_refund_request_failed);
                } else {
                    ACCommRsp rsp = response.tRet;
                    if (rsp.iRet != 0) {
                        ToastUtil.showToast(rsp.sDes);
                    } else {
                        RefundActivity.this.finish();
                    }
                }
                // Reset on every outcome, so after a failure the button becomes usable again if a
                // reason is still checked.
                mSubmitting = false;
                updateCommitBtnStatus();
                RefundActivity.this.finishActivity(101);
            }
        });
    }
}
