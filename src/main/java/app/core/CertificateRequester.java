/*
 * Sends a certificate verification request as a JSON POST and announces completion with a
 * "CERTIFICATE_RESULT" broadcast. requestCertificate copies the uid, the caller's data and the
 * fields of certificateParams into the body, plus token data when given. It then posts the body to
 * VerifyConatants.VERIFY_URL. Each HTTP callback echoes params and sign back in the broadcast, so
 * receivers can match it to their request.
 */
package app.core;

import android.content.Intent;

import com.duowan.ark.ArkValue;
import com.duowan.ark.http.HttpClient;
import com.duowan.auk.util.L;
import com.dallevex.live.common.verify.api.TokenParams;
import com.dallevex.live.verify.data.GetCertificateParams;
import com.dallevex.live.verify.data.VerifyConatants;
import com.dallevex.mtp.utils.StringUtils;

import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CertificateRequester {
    public static void requestCertificate(long uid, String wupData, String schema,
                                          final GetCertificateParams certificateParams, TokenParams tokenParams) {

        // zmxyAppId falls back to a fixed constant when the params carry none. The resolved value
        // is used in the log message below, while the JSON body reads the field from
        // certificateParams as is.
        String zmxyAppId;
        if (!StringUtils.isNullOrEmpty(certificateParams.zmxyAppId)) {
            zmxyAppId = certificateParams.zmxyAppId;
        } else {
            zmxyAppId = "YOUR_ZMXY_APP_ID";
        }


        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("uid", uid);
            jsonObject.put("type", certificateParams.type);
            jsonObject.put("wupData", wupData);
            // passed is sent as the string "true" or "false", not as a JSON boolean.
            jsonObject.put("passed", String.valueOf(certificateParams.isPass));
            jsonObject.put("schema", schema);
            jsonObject.put("zmxyAppId", certificateParams.zmxyAppId);
            jsonObject.put("appId", certificateParams.appId);
            jsonObject.put("appOrderId", certificateParams.appOrderId);
            jsonObject.put("sourceType", certificateParams.sourceType);
            jsonObject.put("params", certificateParams.params);
            jsonObject.put("sign", certificateParams.sign);
            jsonObject.put("orderNo", certificateParams.orderNo);
            // token and ticketType are added only when tokenParams is non-null; otherwise those
            // keys are absent from the body.
            if (tokenParams != null) {
                jsonObject.put("token", tokenParams.getToken());
                jsonObject.put("ticketType", tokenParams.getTicketType());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        HttpClient.RequestParams params = new HttpClient.RequestParams();
        // The body is the bytes of the JSON text, labelled with a JSON content type.
        params.putBody(jsonObject.toString().getBytes());
        params.setBodyContentType("application/json;charset=utf-8");
        L.info("VerifyHelper", String.format("getCertificateParams, zmxyappId=%s, appId=%s, appOrderId=%s, sourceType=%s, params=%s，sign=%s", zmxyAppId, certificateParams.appId, certificateParams.appOrderId, certificateParams.sourceType, certificateParams.params, certificateParams.sign));

        // The handler runs later, so certificateParams is final for the callbacks to read params
        // and sign from it.
        HttpClient.post(VerifyConatants.VERIFY_URL, params, new HttpClient.HttpHandler() {
            @Override
            public void onSuccess(int statusCode, Map<String, List<String>> headers, byte[] data) {
                L.info("VerifyHelper", "getCertificateParams success %d, %s", statusCode, new String(data));
                Intent intent = new Intent("CERTIFICATE_RESULT");
                intent.putExtra("params", certificateParams.params);
                intent.putExtra("sign", certificateParams.sign);
                intent.putExtra("result", 0);
                // ArkValue.gContext must be set before a response arrives, since both callbacks
                // broadcast through it.
                ArkValue.gContext.sendBroadcast(intent);
            }

            @Override
            public void onFailure(int statusCode, Map<String, List<String>> headers, byte[] data, Exception e) {
                L.info("VerifyHelper", "getCertificateParams onFailure %d", statusCode);

                // This broadcast is built the same way as the success one, so the same receiver
                // handles both paths.
                Intent intent = new Intent("CERTIFICATE_RESULT");
                intent.putExtra("params", certificateParams.params);
                intent.putExtra("sign", certificateParams.sign);
                intent.putExtra("result", 0);
                ArkValue.gContext.sendBroadcast(intent);
            }
        });
    }
}
