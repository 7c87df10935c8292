/*
 * Handles a router action that carries an encrypted result of a Unicom data package order,
 * activation or unsubscription, applies it to the free-flow module and reports it. doAction reads
 * the "encryinfo" extra, decode decrypts it into a JSON string, decodeData copies four fields into
 * a string map, and handleData switches on the operation type to update IFreeFlowModule, show a
 * failure toast and call report. Each step stops quietly on missing or empty input, so a bad
 * payload leaves the free-flow state as it was.
 */
package com.duowan.kiwi.springboard.impl.to.unicomdata;

import android.content.Context;
import android.os.Bundle;

import com.duowan.ark.util.KLog;
import com.duowan.base.report.generalinterface.INewReportModule;
import com.duowan.biz.util.ToastUtil;
import com.duowan.kiwi.freeflow.api.IFreeFlowModule;
import com.dallevex.mtp.utils.FP;
import com.draviria.krouter.annotation.RouterAction;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import app.core.ActionHandler;
import app.core.ActionParams;
import app.core.CryptoUtils;
import app.core.MapUtils;
import app.core.ServiceCenter2;

@RouterAction(desc = "联通流量包激活/订购/退订", hyAction = "unicomdatapackagesubscription")
public class UnicomDataPackageAction implements ActionHandler {

    public final String TAG = "UnicomDataPackageAction";
    /**
     * KEY_ENCRYINFO names the bundle extra, while the other keys name both the fields of the
     * decrypted JSON and the entries of the map that handleData reads.
     */
    public final String KEY_ENCRYINFO = "encryinfo";
    public final String KEY_PHONE_NUMBER = "phoneNumber";
    public final String KEY_PACKAGE_ID = "packageId";
    public final String KEY_OPER_TYPE = "operType";
    public final String KEY_STATUS = "status";

    /**
     * Empty input returns an empty string without calling CryptoUtils, so the emptiness check on
     * the result in doAction also covers this case.
     */
    private String decode(String encryinfo) {
        if (FP.empty(encryinfo)) {
            KLog.info(TAG, "UnicomDataPackageAction decode encryinfo empty");
            return "";
        }

        return CryptoUtils.decrypt(encryinfo, "DECRYPT_KEY_PLACEHOLDER");
    }

    /**
     * All four fields are required: getString throws JSONException when one is absent, which is
     * caught here and turns into null, so handleData then returns without a toast or report. Empty
     * input also yields null.
     */
    private Map<String, String> decodeData(String data) {
        try {
            if (FP.empty(data)) {
                return null;
            }

            JSONObject jsonObject = new JSONObject(data);
            Map<String, String> map = new HashMap<>();
            MapUtils.put(map, KEY_PHONE_NUMBER, jsonObject.getString(KEY_PHONE_NUMBER));
            MapUtils.put(map, KEY_PACKAGE_ID, jsonObject.getString(KEY_PACKAGE_ID));
            MapUtils.put(map, KEY_STATUS, jsonObject.getString(KEY_STATUS));
            MapUtils.put(map, KEY_OPER_TYPE, jsonObject.getString(KEY_OPER_TYPE));
            return map;
        } catch (JSONException e) {
            KLog.info(TAG, "UnicomDataPackageAction error=%s", e.getMessage());
        }

        return null;
    }

    private void handleData(Map<String, String> data) {
        if (data == null) {
            return;
        }

        // "-1" is the fallback when a key is missing from the map, and an operType of "-1" ends in
        // the default branch.
        String phoneNumber = MapUtils.get(data, KEY_PHONE_NUMBER, "-1");
        String packageId = MapUtils.get(data, KEY_PACKAGE_ID, "-1");
        String operType = MapUtils.get(data, KEY_OPER_TYPE, "-1");
        String status = MapUtils.get(data, KEY_STATUS, "-1");

        // Operation types "1" (order), "2" (activate) and "3" (unsubscribe) map to report types
        // "0", "1" and "2". Success is status "0" for the first two but status "1" for
        // unsubscribe; e.g. operType "3" with status "1" turns the package off, clears the phone
        // and package id and reports type "2" with is_success "1".
        switch (operType) {
            case "1": { // 订购
                if (status.equals("0")) {
                    ServiceCenter2.getService(IFreeFlowModule.class).setOpenFlowPackage(true);
                    ServiceCenter2.getService(IFreeFlowModule.class).setOpenFlowPackageInfo(phoneNumber, packageId);
                    report("0", true);
                } else {
                    ToastUtil.showToast("订购失败，请稍后重试");
                    report("0", false);
                }
                break;
            }
            case "2": { // 激活
                if (status.equals("0")) {
                    ServiceCenter2.getService(IFreeFlowModule.class).setOpenFlowPackage(true);
                    ServiceCenter2.getService(IFreeFlowModule.class).setOpenFlowPackageInfo(phoneNumber, packageId);
                    report("1", true);
                } else {
                    ToastUtil.showToast("激活失败，请稍后重试");
                    report("1", false);
                }
                break;
            }
            case "3": { // 退订
                if (status.equals("1")) {
                    ServiceCenter2.getService(IFreeFlowModule.class).setOpenFlowPackage(false);
                    // Empty strings clear the stored phone number and package id.
                    ServiceCenter2.getService(IFreeFlowModule.class).setOpenFlowPackageInfo("", "");
                    report("2", true);
                } else {
                    ToastUtil.showToast("退订失败，请稍后重试");
                    report("2", false);
                }
                break;
            }
            // Any other operType is reported as a failure with type "-1".
            default: {
                ToastUtil.showToast("异常操作");
                report("-1", false);
                break;
            }
        }
    }

    /**
     * Sends one "report/unicom_datapackage" event whose props are type and is_success, the latter
     * "1" or "0".
     */
    private void report(String type, boolean isSuccess) {
        Map<String, String> kv = new HashMap<>();
        MapUtils.put(kv, "type", type);
        MapUtils.put(kv, "is_success", isSuccess ? "1" : "0");
        ServiceCenter2.getService(INewReportModule.class).eventWithProps("report/unicom_datapackage", kv);
    }

    @Override
    public void doAction(Context activity, ActionParams params) {
        KLog.info(TAG, "UnicomDataPackageAction return");
        if (params == null) {
            return;
        }
        Bundle extras = params.getExtras();
        if (null == extras) {
            return;
        }
        String encryinfo = extras.getString(KEY_ENCRYINFO);
        KLog.info(TAG, "UnicomDataPackageAction encryinfo=%s", encryinfo);
        if (FP.empty(encryinfo)) {
            return;
        }

        // Exceptions thrown by decryption or by the module and report calls land here and show a
        // server-error toast; malformed JSON does not, because decodeData catches JSONException
        // itself.
        try {
            String data = decode(encryinfo);
            KLog.info(TAG, "UnicomDataPackageAction data=%s", data);
            if (!FP.empty(data)) {
                handleData(decodeData(data));
            }
        } catch (Exception e) {
            KLog.info(TAG, "UnicomDataPackageAction error " + e.getMessage());
            ToastUtil.showToast("服务器异常，请反馈客服");
        }
    }
}
