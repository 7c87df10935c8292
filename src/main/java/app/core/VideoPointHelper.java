/*
 * Marks a video point on the current live stream, allowing at most one attempt per 300000 ms (five
 * minutes). markVideoPoint checks the live flag and the time since the last mark stored in
 * VideoPointConfig. It then either answers at once with a failure carrying the remaining wait from
 * formatRemainingTime, or stores the new mark time and posts a request with the user's uid and
 * login ticket. Past the live check, results go out as MarkVideoPointRsp through ArkUtils.call.
 */
package app.core;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.http.HttpClient;
import com.duowan.auk.util.L;
import com.dallevex.component.login.api.LoginApi;
import com.dallevex.component.login.api.TokenInfo;
import com.dallevex.live.anchor.videopoint.api.VideoPointConfig;
import com.dallevex.live.anchor.videopoint.api.VideoPointEvent;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.json.JSONTokener;

public class VideoPointHelper {
    public static final String BASE_URL;
    private static final String TAG = "VideoPointPopFragment";

    static {
        ArkValue.debuggable();
        BASE_URL = "https://v-live-record.example";
    }

    /**
     * Whole minutes when at least a minute remains, otherwise whole seconds, both rounded down:
     * elapsed 90000 leaves 210000, shown as 3 minutes; elapsed 250000 leaves 50000, shown as 50
     * seconds; beyond the window the result is an empty string.
     */
    public static String formatRemainingTime(long elapsedMs) {
        if (elapsedMs > 300000) {
            return "";
        }
        long remainingMs = 300000 - elapsedMs;
        return remainingMs >= 60000 ? ArkValue.gContext.getString(R.string.video_point_min_tip, new Object[]{Long.valueOf(remainingMs / 60000)}) : ArkValue.gContext.getString(R.string.video_point_second_tip, new Object[]{Long.valueOf(remainingMs / 1000)});
    }

    public static void markVideoPoint(VideoPointEvent.MarkVideoPointReq markVideoPointReq) {
        // When not live, only a toast is shown and no response is sent.
        if (!markVideoPointReq.isLiving) {
            ToastUtil3.show(R.string.video_point_not_living);
            return;
        }
        long lastVideoPointTime = VideoPointConfig.lastVideoPointTime();
        long elapsedMs = System.currentTimeMillis() - lastVideoPointTime;
        // Elapsed of exactly 300000 is still refused, as is a negative elapsed from a last mark
        // time in the future.
        if (elapsedMs <= 300000) {
            String remainingText = formatRemainingTime(elapsedMs);
            String failTip = ArkValue.gContext.getString(R.string.video_point_fail_tip, new Object[]{remainingText});
            ArkUtils.call(new VideoPointEvent.MarkVideoPointRsp(false, failTip));
            return;
        }
        // The cooldown starts before the request is sent, so a failed request still blocks another
        // attempt for five minutes.
        VideoPointConfig.setLastVideoPointTime(System.currentTimeMillis());
        String url = BASE_URL + "/api/mark?";
        HttpClient.RequestParams requestParams = new HttpClient.RequestParams();
        // Body fields, all strings: uid, default token and its type, live id and mark time.
        requestParams.putBody("uid", String.valueOf(LoginApi.getUid()));
        TokenInfo defaultToken = LoginApi.getDefaultToken();
        requestParams.putBody("ticket", defaultToken.getToken());
        requestParams.putBody("ticketType", String.valueOf(defaultToken.getTokenType()));
        requestParams.putBody("live_id", markVideoPointReq.liveId);
        requestParams.putBody("mark_time", String.valueOf(markVideoPointReq.markTime));
        HttpClient.post(url, requestParams, new HttpClient.HttpHandler() {
            @Override
            public void onFailure(int statusCode, Map<String, List<String>> headers, byte[] body, Exception exception) {
                // Any transport failure logs the status code and reports failure.
                L.error(VideoPointHelper.TAG, "markVideoPoint fail: %d", Integer.valueOf(statusCode));
                ArkUtils.call(new VideoPointEvent.MarkVideoPointRsp(false));
            }

            @Override
            public void onSuccess(int statusCode, Map<String, List<String>> headers, byte[] body) {
                try {
                    String responseText = new String(body);
                    L.info(VideoPointHelper.TAG, "markVideoPoint success: %d, parse json: %s", Integer.valueOf(statusCode), responseText);
                    // Success only when the JSON code field equals 1; another code, unparsable
                    // text or a missing code all report failure.
                    if (new JSONObject(new JSONTokener(responseText)).getInt("code") == 1) {
                        ArkUtils.call(new VideoPointEvent.MarkVideoPointRsp(true));
                    } else {
                        ArkUtils.call(new VideoPointEvent.MarkVideoPointRsp(false));
                    }
                } catch (Exception e) {
                    ArkUtils.call(new VideoPointEvent.MarkVideoPointRsp(false));
                    L.error(VideoPointHelper.TAG, "parse markVideoPoint error %s" + e.getMessage());
                }
            }
        });
    }
}
