/*
 * Wraps one Tangram ad and routes its exposure and click events to the action trigger from
 * AdManager2. Ad fields are read from the ad's JSON data, with empty text as the fallback.
 * AdVideoPlayState builds a playback report, appends it to the ad's video report URL and sends it.
 * The clickLanding flag changes the ft value in that report.
 */
package app.core;

import android.text.TextUtils;
import android.view.View;

import com.qq.e.tg.cfg.VideoOption;
import com.qq.e.tg.tangram.action.TangramAdActionParams;
import com.qq.e.tg.tangram.module.TangramAd;

import org.json.JSONException;
import org.json.JSONObject;

public class TangramAdController {

    public final TangramAd ad;
    /**
     * When true, the reported ft is forced to 2 whatever the caller passes.
     */
    public boolean clickLanding = false;

    public TangramAdController(TangramAd ad) {
        this.ad = ad;
    }

    public void onExposure(View view) {
        // Forwards the exposure with a fixed 1000L argument to the shared trigger.
        AdManager2.getAdManager().getAdActionTrigger().onExposure(ad, view, 1000L);
    }

    public void setClickLanding(boolean clickLanding) {
        this.clickLanding = clickLanding;
    }


    public boolean getClickLanding() {
        return clickLanding;
    }

    public void onClick(View view) {
        AdLog.i("AMSSdkEvent", "onCLick ams ad view");
        TangramAdActionParams params = new TangramAdActionParams();
        String videoUrl = getVideoUrl();
        // A video option that enables user control is attached only when the ad carries a
        // non-empty video URL.
        if (!TextUtils.isEmpty(videoUrl)) {
            VideoOption.Builder oBuilder = new VideoOption.Builder();
            oBuilder.setEnableUserControl(true);
            params.setVideoOption(oBuilder.build());
        }

        AdManager2.getAdManager().getAdActionTrigger().doClick(ad, view, params);
    }

    public void setSlotCode(String slotCode) {
    }

    public void setReportStartDownload(boolean bReport) {
    }

    public String getValueByKey(String key) {
        // With no JSON data the result is empty text; org.json's optString also yields empty text
        // when the key is missing.
        if (ad.getJsonData() != null) {
            return ad.getJsonData().optString(key);
        }
        return "";
    }

    public String getVideoUrl() {
        if (ad.getJsonData() != null) {
            return ad.getJsonData().optString("video");
        }
        return "";
    }

    public void setSdkConf(String sdkConf) {
    }

    /**
     * Times and frame values are stored as strings; pp and pa are always fixed, and ps is added
     * only when vtSt is true.
     */
    public void AdVideoPlayState(long vtBt, long vtEt, int vtBf, int vtEf, boolean vtSt, int ft, long vtPt) {
        try {
            JSONObject videoPlayReport = new JSONObject();
            videoPlayReport.put("bt", String.valueOf(vtBt));
            videoPlayReport.put("et", String.valueOf(vtEt));
            videoPlayReport.put("bf", String.valueOf(vtBf));
            videoPlayReport.put("ef", String.valueOf(vtEf));
            videoPlayReport.put("pp", "0");
            videoPlayReport.put("pa", "11");
            if (vtSt) {
                videoPlayReport.put("ps", "2");
            }
            // For example, with clickLanding true and ft 1, the report carries ft "2".
            if (getClickLanding()) {
                videoPlayReport.put("ft", String.valueOf(2));
            } else {
                videoPlayReport.put("ft", String.valueOf(ft));
            }
            videoPlayReport.put("pt", String.valueOf(vtPt));
            String url = getValueByKey("video_report_url");
            AdLog.i("AMSSdkEvent", "url =" + url + "video = " + videoPlayReport.toString());
            // The JSON is encoded before it becomes the video query parameter, so its quotes and
            // braces survive in the URL.
            String tmpUrl = UrlHelper2.appendUrl(url, "video", UrlHelper2.encodeValue(videoPlayReport.toString()));
            AmsAdManager.sendUrlToGdt(tmpUrl);
        } catch (JSONException e) {
            AdLog.i("AMSSdkEvent", e.getMessage());
        }
    }

}
