/*
 * Serves cover requests arriving as bus events and answers each one with a result event instead of
 * a return value. onCreate registers the instance with ArkUtils so its @IASlot methods receive
 * SingleCoverInfoRequest, CoverInfoRequest, UploadCoverRequest and logout events, and onStop
 * unregisters it. Each request handler takes the current login token and posts to profileimage.php
 * on a host picked by ArkValue.debuggable(). It then parses the JSON reply, stores successful
 * query results in the CoverProperties maps under the request gid, and finally fires ResultPair,
 * CoverInfoResponse or UploadCoverResponse. Logout empties both caches.
 */
package com.dallevex.live.cover.model;

import android.graphics.Bitmap;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.http.HttpClient;
import com.duowan.auk.http.StringEasyHandler;
import com.duowan.auk.signal.IASlot;
import com.duowan.auk.util.L;
import com.dallevex.component.login.api.LoginApi;
import com.dallevex.component.login.api.LoginEvent;
import com.dallevex.component.login.api.TokenInfo;
import com.dallevex.live.cover.CoverProperties;
import com.dallevex.live.cover.api.ICoverModule;
import com.dallevex.live.service.InitServiceType;
import com.dallevex.mtp.utils.BitmapUtils;
import com.dallevex.mtp.utils.StringUtils;
import com.dallevex.mtp.utils.Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

import app.core.CoverInfoRequest;
import app.core.CoverInfoResponse;
import app.core.CrashSafeListUtil;
import app.core.MapUtils2;
import app.core.ReportRecord;
import app.core.ResultPair;
import app.core.ScreenLifecycle;
import app.core.SingleCoverInfoRequest;
import app.core.StatusInfo2;
import app.core.UploadCoverRequest;
import app.core.UploadCoverResponse;

@InitServiceType(type = "ASYN")
public class CoverModule extends ScreenLifecycle implements ICoverModule {

    /**
     * Compared against the "status" field inside the JSON reply, not against the HTTP status code
     * passed to onSuccess.
     */
    public static final int RESULT_OK = 200;
    public static final String COVER_URL = "q.live.example";
    /**
     * Chosen over COVER_URL whenever ArkValue.debuggable() is true, in all three requests.
     */
    public static final String COVER_DEBUG_URL = "q-webtest.live.example";
    public static final String TAG = "CoverModule";

    @Override
    public void onCreate() {
        // Without this registration none of the @IASlot handlers below receive events.
        ArkUtils.register(this);
    }

    @IASlot
    public void onLogout(LoginEvent.LogoutRest res) {
        // Clears the caches so that cover records fetched under the previous login are not served
        // after logout.
        MapUtils2.clear(CoverProperties.coverInfo.get());
        MapUtils2.clear(CoverProperties.multiCoverInfo.get());
    }

    @Override
    public void onStop() {
        // Pairs with register in onCreate; after this the handlers no longer receive events.
        ArkUtils.unregister(this);
    }

    @IASlot
    public void queryCoverInfo(SingleCoverInfoRequest param) {
        L.info(TAG, "queryCoverInfo");
        // The token is fetched on every call, so a request sends whichever login is current at
        // that moment as "token" and "ticketType".
        TokenInfo tokenInfo = LoginApi.getDefaultToken();
        String token = tokenInfo.getToken();
        String tokenType = String.valueOf(tokenInfo.getTokenType());
        String coverUrl = "https://" + (ArkValue.debuggable() ? COVER_DEBUG_URL : COVER_URL) + "/zs/profileimage.php?";
        HttpClient.RequestParams r = new HttpClient.RequestParams();
        r.putBody("do", "getProfileImage");
        r.putBody("gid", String.valueOf(param.gid));
        r.putBody("gameType", "1");
        r.putBody("token", token);
        r.putBody("ticketType", tokenType);

        // The reply arrives in a callback after this method returns, and every path through it
        // fires exactly one ResultPair.
        HttpClient.post(coverUrl, r, new HttpClient.HttpHandler() {
            @Override
            public void onSuccess(int statusCode, Map<String, List<String>> headers, byte[] response) {
                L.info(TAG, "queryCoverInfo success %d", statusCode);
                // Starting at 0 means a missing field or a parse error both end in a failure
                // result.
                int status = 0;
                ReportRecord reportRecord = null;
                try {
                    // Decodes with the platform default charset.
                    String json = new String(response);
                    L.info(TAG, "json %s", json);
                    JSONTokener jsonTokener = new JSONTokener(json);
                    JSONObject jsonObject = new JSONObject(jsonTokener);
                    // optInt yields 0 when "status" is absent, which is not RESULT_OK.
                    status = jsonObject.optInt("status");
                    String msg = jsonObject.optString("msg");
                    if (status == RESULT_OK) {
                        JSONObject data = jsonObject.optJSONObject("data");
                        if (data != null) {
                            // The record is built only when "data" is an object. Note the field
                            // mapping: review_url goes to title, release_url to icon, reason to
                            // url, and the inner status to code.
                            reportRecord = new ReportRecord();
                            reportRecord.setCode(data.optInt("status"));
                            reportRecord.setTitle(data.optString("review_url"));
                            reportRecord.setIcon(data.optString("release_url"));
                            // A missing or empty reason is stored as "".
                            reportRecord.setUrl(StringUtils.isNullOrEmpty(data.optString("reason"))?"":data.optString("reason"));
                            reportRecord.setTime(data.optLong("review_time"));
                        }
                    }
                } catch (Exception e)
                {
                    // Even if "status" had already been read as 200, an exception here turns the
                    // reply into a failure.
                    status = 0;
                }
                if (status == RESULT_OK ) {
                    // A 200 reply without a "data" object still reports failure, with a null
                    // record.
                    if (reportRecord != null)
                    {
                        // The record is cached before the event fires, so listeners that read
                        // CoverProperties.coverInfo already see it.
                        MapUtils2.put(CoverProperties.coverInfo,param.gid, reportRecord);
                        ArkUtils.call(new ResultPair(reportRecord, true));
                    }
                    else
                    {
                        ArkUtils.call(new ResultPair(reportRecord,false));
                    }
                } else {
                    ArkUtils.call(new ResultPair(reportRecord,false));
                }
            }
            // A transport failure gives the same outcome as a bad reply: a null record and false.
            @Override public void onFailure(int statusCode, Map<String, List<String>> headers, byte[] errorResponse, Exception e) {
                L.info(TAG, "queryCoverInfo onFailure %d",statusCode);
                ArkUtils.call(new ResultPair(null,false));
            }
        });
    }

    @IASlot
    public void queryMultiCoverInfo (CoverInfoRequest param) {
        L.info(TAG, "queryMultiCoverInfo");
        TokenInfo tokenInfo = LoginApi.getDefaultToken();
        String token = tokenInfo.getToken();
        String tokenType = String.valueOf(tokenInfo.getTokenType());
        String coverUrl = "https://" + (ArkValue.debuggable() ? COVER_DEBUG_URL : COVER_URL) + "/zs/profileimage.php?";
        HttpClient.RequestParams r = new HttpClient.RequestParams();
        // Asks for the multi-image list; unlike the single query, no gameType is sent.
        r.putBody("do", "getProfileMultiImage");
        r.putBody("gid", String.valueOf(param.gid));
        r.putBody("token", token);
        r.putBody("ticketType", tokenType);
        HttpClient.post(coverUrl, r, new HttpClient.HttpHandler() {
            @Override
            public void onSuccess(int statusCode, Map<String, List<String>> headers, byte[] response) {

                L.info(TAG, "queryMultiCoverInfo success %d",statusCode);
                int status = 0;
                List<StatusInfo2> list = null;
                try {
                    String json = new String(response);
                    L.info(TAG, "onSuccess: "+json);
                    JSONTokener jsonTokener = new JSONTokener(json);
                    JSONObject jsonObject = new JSONObject(jsonTokener);
                    status = jsonObject.optInt("status");
                    if (status == RESULT_OK) {
                        JSONArray data = jsonObject.optJSONArray("data");
                        if (data != null) {
                            list = new ArrayList<>();
                            // getJSONObject throws if an entry is not an object. The catch below
                            // then discards the whole list, not just that entry.
                            for (int i = 0; i < data.length(); i++) {
                                JSONObject tmp = data.getJSONObject(i);
                                StatusInfo2 statusInfo = new StatusInfo2();
                                // Mapping to keep in mind: idx goes to index, status to total,
                                // hit_score to status, review_url to name and release_url to desc.
                                // The sort below uses getStatus, so it orders by hit_score.
                                statusInfo.setIndex(tmp.optInt("idx"));
                                statusInfo.setTotal(tmp.optInt("status"));
                                statusInfo.setStatus(tmp.optInt("hit_score"));
                                statusInfo.setName(tmp.optString("review_url"));
                                statusInfo.setDesc(tmp.optString("release_url"));
                                statusInfo.onUnknownText(StringUtils.isNullOrEmpty(tmp.optString("reason"))?"":tmp.optString("reason"));
                                statusInfo.onTimestamp(tmp.optLong("review_time"));
                                CrashSafeListUtil.add(list, statusInfo);
                            }
                        }
                    }
                } catch (Exception e) {
                    // Drops any partly filled list so that no half-parsed data is cached or sent.
                    list = null;
                    status = 0;
                }
                if (status == RESULT_OK) {
                    if (list != null) {
                        // highest first
                        Collections.sort(list, new Comparator<StatusInfo2>() {
                            @Override
                            public int compare(StatusInfo2 s1, StatusInfo2 s2) {
                                // Subtracting in reverse order sorts descending. For example, s1
                                // with 80 and s2 with 95 gives 15, which is positive, so s2 comes
                                // first.
                                return s2.getStatus()-s1.getStatus();
                            }
                        });
                        // Only a parsed list is cached, and it is stored already sorted.
                        MapUtils2.put(CoverProperties.multiCoverInfo,param.gid,list);
                    }
                    // A 200 reply with no "data" array still fires a response, with a null list
                    // and false.
                    ArkUtils.call(new CoverInfoResponse(list, list == null ? false : true));
                } else {
                    ArkUtils.call(new CoverInfoResponse(null, false));
                }
            }

            @Override public void onFailure(int statusCode, Map<String, List<String>> headers, byte[] errorResponse, Exception e) {
                L.info(TAG, "queryMultiCoverInfo onFailure %d",statusCode);
                // A transport failure reports a null list and false, the same as a non-200 reply.
                ArkUtils.call(new CoverInfoResponse(null, false));
            }
        });
    }

    @IASlot
    public void uploadCoverImg(UploadCoverRequest param) {
        Bitmap bimap = param.bitmap;
        L.info(TAG, "" + (bimap != null));
        // The bitmap is turned into the raw bytes that form the coverImg part of the body.
        byte[] img = BitmapUtils.bitmapToBytes(bimap,false);
        // The boundary changes every millisecond. It must not occur inside any part, and the same
        // string is reused in the Content-Type header below.
        String boundary = "===" + System.currentTimeMillis() + "===";
        TokenInfo tokenInfo = LoginApi.getDefaultToken();
        // The multipart body is built by string concatenation. Each text part is "--boundary", a
        // Content-Disposition line, a Content-Type line, a blank line, then the value and CRLF.
        // The parts go in this order: token, ticketType, gid, gameType, then coverImg.
        String boundaryStr = "--" + boundary + "\r\n";
        String tokenHeadStr = boundaryStr + "Content-Disposition: form-data; name=\"token\"" + "\r\n";
        tokenHeadStr += "Content-Type: text/plain; charset=UTF-8" + "\r\n\r\n";
        String tokenStr = tokenHeadStr + tokenInfo.getToken()  + "\r\n";
        String tokenTypeHeadStr = tokenStr + "--" + boundary + "\r\n";
        tokenTypeHeadStr += "Content-Disposition: form-data; name=\"ticketType\"" + "\r\n";
        tokenTypeHeadStr += "Content-Type: text/plain; charset=UTF-8" + "\r\n\r\n";
        String tokenTypeStr = tokenTypeHeadStr + tokenInfo.getTokenType()  + "\r\n";
        String gidHeadStr = tokenTypeStr + "--" + boundary + "\r\n";
        gidHeadStr += "Content-Disposition: form-data; name=\"gid\"" + "\r\n";
        gidHeadStr += "Content-Type: text/plain; charset=UTF-8" + "\r\n\r\n";
        String gidStr = gidHeadStr + String.valueOf(param.gid) + "\r\n";
        String gameTypeHeadStr = gidStr + "--" + boundary + "\r\n";
        gameTypeHeadStr += "Content-Disposition: form-data; name=\"gameType\"" + "\r\n";
        gameTypeHeadStr += "Content-Type: text/plain; charset=UTF-8" + "\r\n\r\n";
        String gameTypeStr = gameTypeHeadStr + "1" + "\r\n";
        String imgHeadStr = gameTypeStr + "--" + boundary + "\r\n";
        imgHeadStr += "Content-Disposition: form-data; name=\"coverImg\"; filename=\"";
        // The file name is the md5 of the image bytes after decoding them as a String in the
        // default charset, plus ".png".
        imgHeadStr += Utils.md5(new String(img)) + ".png"+ "\"\r\n";
        imgHeadStr += "Content-Type: image/png" + "\r\n\r\n";
        // The header text is encoded with the platform default charset.
        byte[] imgHead = imgHeadStr.getBytes();
        // Two CRLFs end the image data, and the closing delimiter "--boundary--" ends the form.
        String imgFootStr = "\r\n\r\n--" + boundary + "--" + "\r\n";
        byte[] imgFoot = imgFootStr.getBytes();

        HttpClient.RequestParams r = new HttpClient.RequestParams();
        // 30 seconds converted to milliseconds gives 30000.
        r.setTimeout((int) TimeUnit.SECONDS.toMillis(30));
        // The boundary here must equal the one written into the body, or the server cannot split
        // the parts.
        r.setBodyContentType("multipart/form-data; boundary=" + boundary);
        // Joins header, image and footer into one array. For example, a 400-byte header,
        // 50000-byte image and 30-byte footer give 50430 bytes, with the image at offset 400 and
        // the footer at 50400.
        byte[] imgData = new byte[imgHead.length + img.length + imgFoot.length];
        System.arraycopy(imgHead, 0, imgData, 0, imgHead.length);
        System.arraycopy(img, 0, imgData, imgHead.length, img.length);
        System.arraycopy(imgFoot, 0, imgData, imgHead.length + img.length, imgFoot.length);
        r.putBody(imgData);
        // md5 and idx travel as URL parameters, outside the multipart body.
        r.putUrlParam("md5",param.md5);
        // idx is sent only for a positive index; 0 or a negative index leaves it out.
        if (param.index > 0)
        r.putUrlParam("idx",String.valueOf(param.index));
        // The token is masked in the log; only its type is printed.
        L.info(TAG,"params"+"[token:***"+"tokenType:"+tokenInfo.getTokenType());
        String coverUrl = "https://" + (ArkValue.debuggable()?COVER_DEBUG_URL:COVER_URL) + "/zs/profileimage.php";
        HttpClient.post(coverUrl, r, new StringEasyHandler() {
            @Override
            public void onSuccess(String response) {
                int status = 0;
                String msg = "";
                L.info(TAG,"onSuccess:"+response);
                try {
                        String json = new String(response);
                        JSONTokener jsonTokener = new JSONTokener(json);
                        JSONObject jsonObject = new JSONObject(jsonTokener);
                        // Fields are read only when present. A "status" that is not an int makes
                        // getInt throw, which falls into the catch and gives status 0.
                        if (jsonObject.has("status"))
                            status = jsonObject.getInt("status");
                        if (jsonObject.has("msg"))
                            msg = jsonObject.getString("msg");
                } catch (Exception e) {
                    status = 0;
                }
                // Success depends only on the JSON status being 200. msg and status go out in both
                // branches so listeners can show the server message.
                if (status == RESULT_OK) {
                    ArkUtils.call(new UploadCoverResponse(true,msg,status));
                } else {
                    ArkUtils.call(new UploadCoverResponse(false,msg,status));
                }
            }

            @Override
            public void onFailure() {
                L.info(TAG,"onFailure");
                // A transport failure reports an empty message and status 0.
                ArkUtils.call(new UploadCoverResponse(false,"",0));
            }
        });
    }
}
