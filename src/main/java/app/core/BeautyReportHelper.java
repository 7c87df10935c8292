/*
 * Turns beauty-panel user actions into analytics events by mapping each action, and whether it
 * happened on the preview page or in the live room, to a fixed event key plus a readable label.
 * Each public method is a stateless static entry point, and every event goes out through
 * StatReporter2.event. The click and value reporters accept either a LiveBeautyKey or its raw
 * string id; the key overloads unwrap it with getKey and delegate. Some paths also read the
 * current setting from ChannelBeautyConfig, read the HD flag from BeautyConfigManager, or notify
 * the FeaturesReportApi service about whether an effect is in use.
 */
package app.core;

import com.duowan.auk.util.L;
import com.duowan.live.beauty.config.BeautyConfigManager;
import com.duowan.live.beauty.config.ChannelBeautyConfig;
import com.duowan.live.beauty.data.BeautyStyleInfo;
import com.duowan.live.bean.LiveBeautyFilterConfigBean;
import com.dallevex.live.beauty.base.bean.LiveBeautyKey;
import com.dallevex.live.common.api.BaseApi;
import com.dallevex.live.common.api.features.FeaturesReportApi;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds no instance state, so callers on any screen can invoke the static methods in any order.
 * Each call builds and sends its events without depending on earlier calls.
 */
public class BeautyReportHelper {
    /**
     * Tag passed to L.error when a JSONException is caught while building an event payload.
     */
    public static final String logTag = "rq3";

    /**
     * Sends one event when the beauty entry is opened. isPreview picks the preview-page key;
     * otherwise the live-room "More" menu key is used.
     */
    public static void reportBeautyEntry(boolean isPreview) {
        if (isPreview) {
            StatReporter2.event("Click/Preview/Beautify/Beauty", "点击/预览页/美化/美颜");
        } else {
            StatReporter2.event("Status/Live2/More/Beautify/Beauty", "点击/直播间/更多/美化设置/美颜");
        }
    }

    /**
     * Sends the beauty-settings status event, with the same preview/live choice as the entry
     * reporter.
     */
    public static void reportBeautyStatus(boolean isPreview) {
        if (isPreview) {
            StatReporter2.event("Status/Preview/Beautify", "预览页/美颜设置");
        } else {
            StatReporter2.event("Status/Live2/More/Beautify", "点击/直播间/更多/美化设置");
        }
    }

    /**
     * Sends the filter-entry event for either the preview page or the live-room "More" menu.
     */
    public static void reportFilterEntry(boolean isPreview) {
        if (isPreview) {
            StatReporter2.event("Click/Preview/Beautify/Filter", "点击/预览页/美化/滤镜");
        } else {
            StatReporter2.event("Status/Live2/More/Beautify/Filter", "点击/直播间/更多/美化设置/滤镜");
        }
    }

    /**
     * Reports whether a first beauty assignment went to a new user, carried as a JSON attribute
     * rather than in the plain value slot.
     */
    public static void reportFirstAssignment(boolean isNew) {
        try {
            JSONObject jsonObject = new JSONObject();
            // The flag is stored as the string "1" or "0", not as a JSON boolean, so the payload
            // is {"isnew":"1"} for true.
            jsonObject.put("isnew", isNew ? "1" : "0");
            // Uses the four-argument event form: key, label, an empty value, then the JSON text as
            // the extra payload. A JSONException from put is only logged, so no event is sent in
            // that case.
            StatReporter2.event("zs/click/beauty/firstassignment", "助手/点击/美颜/第一次分配", "", jsonObject.toString());
        } catch (JSONException e) {
            L.error(logTag, e);
        }
    }

    /**
     * A null key is dropped silently. Otherwise its string id goes through the same switch as a
     * raw id.
     */
    public static void reportBeautyKeyClick(LiveBeautyKey beantyId, boolean isPreview) {
        if (beantyId == null) {
            return;
        }
        reportBeautyClick(beantyId.getKey(), isPreview);
    }

    /**
     * Builds one click event from the effect id and the page. The event carries the effect's
     * current stored value for most ids, read at click time.
     */
    public static void reportBeautyClick(String beautyId, boolean isPreview) {
        // Runs before the null check, so every call, including one with a null id, reports "MY" as
        // true to FeaturesReportApi when that API is registered. getApi is called again rather
        // than cached, so the second lookup is what receives the report.
        if (BaseApi.getApi(FeaturesReportApi.class) != null) {
            BaseApi.getApi(FeaturesReportApi.class).report("MY", true);
        }
        // Past this point a null id would throw inside the string switch, so it must return here.
        if (beautyId == null) {
            return;
        }

        // value stays empty for ids with no adjustable amount ("reset", "face_none") and for
        // unknown ids. statReportValue starts empty so the default branch can leave it unset.
        String value = "";
        String statReportValue = "";
        String statReportKey;
        // Every case assigns statReportKey, either to a real key or to "", because the single
        // event call after the switch needs it definitely assigned.
        switch (beautyId) {
            case "reset":
                if (isPreview) {
                    statReportKey = "zs/click/preview/beauty/reset";
                    statReportValue = "助手/点击/预览页/美颜/重置";
                } else {
                    statReportKey = "zs/click/live/beauty/reset";
                    statReportValue = "助手/点击/直播间/美颜/重置";
                }
                break;
            // Choosing no beauty in the live room sends two FeaturesReportApi reports in sequence:
            // true at the top of the method, then false here. The preview page sends only the
            // earlier true.
            case "face_none":
                if (isPreview) {
                    statReportKey = "zs/click/preview/beauty/no beauty";
                    statReportValue = "助手/点击/预览页/美颜/无";
                } else {
                    // Repeats the null guard because getApi may return nothing when the features
                    // API is not registered.
                    if (BaseApi.getApi(FeaturesReportApi.class) != null) {
                        BaseApi.getApi(FeaturesReportApi.class).report("MY", false);
                    }
                    statReportKey = "zs/click/live/beauty/no beauty";
                    statReportValue = "助手/点击/直播间/美颜/无";
                }
                break;
            // The value is read back from ChannelBeautyConfig under the same id and turned into a
            // string by concatenation. For example, a stored 40 becomes "40". It is the setting at
            // the moment of the click, not a new value chosen by the user.
            case "white":
                value = "" + ChannelBeautyConfig.getBeautyValue("white");
                if (isPreview) {
                    statReportKey = "zs/click/preview/beauty/whitening";
                    statReportValue = "助手/点击/预览页/美颜/美白";
                } else {
                    statReportKey = "zs/click/live/beauty/whitening";
                    statReportValue = "助手/点击/直播间/美颜/美白";
                }
                break;
            case "dermabrasion":
                value = "" + ChannelBeautyConfig.getBeautyValue("dermabrasion");
                if (isPreview) {
                    statReportKey = "zs/click/preview/beauty/microdermabrasion";
                    statReportValue = "助手/点击/预览页/美颜/磨皮";
                } else {
                    statReportKey = "zs/click/live/beauty/microdermabrasion";
                    statReportValue = "助手/点击/直播间/美颜/磨皮";
                }
                break;
            case "thin_face":
                value = "" + ChannelBeautyConfig.getBeautyValue("thin_face");
                if (isPreview) {
                    statReportKey = "zs/click/preview/beauty/face lifting";
                    statReportValue = "助手/点击/预览页/美颜/瘦脸";
                } else {
                    statReportKey = "zs/click/live/beauty/face lifting";
                    statReportValue = "助手/点击/直播间/美颜/瘦脸";
                }
                break;
            // This id and the other face-shape variants below only have a preview-page key. In the
            // live room they fall through with empty key and label but still carry the read value.
            case "thin_face_natural":
                value = "" + ChannelBeautyConfig.getBeautyValue("thin_face_natural");
                if (isPreview) {
                    statReportKey = "zs/click/preview/beauty/naturallythinface";
                    statReportValue = "助手/点击/预览页/美颜/自然瘦脸";
                } else {
                    statReportKey = "";
                    statReportValue = "";
                }
                break;
            case "thin_face_round_face":
                value = "" + ChannelBeautyConfig.getBeautyValue("thin_face_round_face");
                if (isPreview) {
                    statReportKey = "zs/click/preview/beauty/roundfaceexclusive";
                    statReportValue = "助手/点击/预览页/美颜/圆脸专属";
                } else {
                    statReportKey = "";
                    statReportValue = "";
                }
                break;
            case "thin_face_long_face":
                value = "" + ChannelBeautyConfig.getBeautyValue("thin_face_long_face");
                if (isPreview) {
                    statReportKey = "zs/click/preview/beauty/longfaceexclusive";
                    statReportValue = "助手/点击/预览页/美颜/长脸专属";
                } else {
                    statReportKey = "";
                    statReportValue = "";
                }
                break;
            case "thin_face_oval_face":
                value = "" + ChannelBeautyConfig.getBeautyValue("thin_face_oval_face");
                if (isPreview) {
                    statReportKey = "zs/click/preview/beauty/sunflowerfaceexclusive";
                    statReportValue = "助手/点击/预览页/美颜/瓜子脸专属";
                } else {
                    statReportKey = "";
                    statReportValue = "";
                }
                break;
            case "thin_face_ori_face":
                value = "" + ChannelBeautyConfig.getBeautyValue("thin_face_ori_face");
                if (isPreview) {
                    statReportKey = "zs/click/preview/beauty/orifaceexclusive";
                    statReportValue = "助手/点击/预览页/美颜/原生脸专属";
                } else {
                    statReportKey = "";
                    statReportValue = "";
                }
                break;
            case "black_eye":
                value = "" + ChannelBeautyConfig.getBeautyValue("black_eye");
                if (isPreview) {
                    statReportKey = "zs/click/preview/beauty/darkcircles";
                    statReportValue = "助手/点击/预览页/美颜/黑眼圈";
                } else {
                    statReportKey = "";
                    statReportValue = "";
                }
                break;
            case "decree":
                value = "" + ChannelBeautyConfig.getBeautyValue("decree");
                if (isPreview) {
                    statReportKey = "zs/click/preview/beauty/decree";
                    statReportValue = "助手/点击/预览页/美颜/法令纹";
                } else {
                    statReportKey = "";
                    statReportValue = "";
                }
                break;
            case "shrinking":
                value = "" + ChannelBeautyConfig.getBeautyValue("shrinking");
                if (isPreview) {
                    statReportKey = "zs/click/preview/beauty/shrinking";
                    statReportValue = "助手/点击/预览页/美颜/缩人中";
                } else {
                    statReportKey = "";
                    statReportValue = "";
                }
                break;
            case "big_eye":
                value = "" + ChannelBeautyConfig.getBeautyValue("big_eye");
                if (isPreview) {
                    statReportKey = "zs/click/preview/beauty/big eyes";
                    statReportValue = "助手/点击/预览页/美颜/大眼";
                } else {
                    statReportKey = "zs/click/live/beauty/big eyes";
                    statReportValue = "助手/点击/直播间/美颜/大眼";
                }
                break;
            case "thin_nose":
                value = "" + ChannelBeautyConfig.getBeautyValue("thin_nose");
                if (isPreview) {
                    statReportKey = "zs/click/preview/beauty/thin nose";
                    statReportValue = "助手/点击/预览页/美颜/瘦鼻";
                } else {
                    statReportKey = "zs/click/live/beauty/thin nose";
                    statReportValue = "助手/点击/直播间/美颜/瘦鼻";
                }
                break;
            case "shaved_face":
                value = "" + ChannelBeautyConfig.getBeautyValue("shaved_face");
                if (isPreview) {
                    statReportKey = "zs/click/preview/beauty/shaved face";
                    statReportValue = "助手/点击/预览页/美颜/削脸";
                } else {
                    statReportKey = "zs/click/live/beauty/shaved face";
                    statReportValue = "助手/点击/直播间/美颜/削脸";
                }
                break;
            case "small_face":
                value = "" + ChannelBeautyConfig.getBeautyValue("small_face");
                if (isPreview) {
                    statReportKey = "zs/click/preview/beauty/small face";
                    statReportValue = "助手/点击/预览页/美颜/小脸";
                } else {
                    statReportKey = "zs/click/live/beauty/small face";
                    statReportValue = "助手/点击/直播间/美颜/小脸";
                }
                break;
            case "bright_eye":
                value = "" + ChannelBeautyConfig.getBeautyValue("bright_eye");
                if (isPreview) {
                    statReportKey = "zs/click/preview/beauty/bright eyes";
                    statReportValue = "助手/点击/预览页/美颜/亮眼";
                } else {
                    statReportKey = "zs/click/live/beauty/bright eyes";
                    statReportValue = "助手/点击/直播间/美颜/亮眼";
                }
                break;
            case "long_nose":
                value = "" + ChannelBeautyConfig.getBeautyValue("long_nose");
                if (isPreview) {
                    statReportKey = "zs/click/preview/beauty/proboscis";
                    statReportValue = "助手/点击/预览页/美颜/长鼻";
                } else {
                    statReportKey = "zs/click/live/beauty/proboscis";
                    statReportValue = "助手/点击/直播间/美颜/长鼻";
                }
                break;
            // Shares both the preview key and the label with "long_nose". A preview click on
            // either id produces the same event name and differs only in the value read from
            // config.
            case "long_nose_v2":
                value = "" + ChannelBeautyConfig.getBeautyValue("long_nose_v2");
                if (isPreview) {
                    statReportKey = "zs/click/preview/beauty/proboscis";
                    statReportValue = "助手/点击/预览页/美颜/长鼻";
                } else {
                    statReportKey = "";
                    statReportValue = "";
                }
                break;
            case "eye_distance":
                value = "" + ChannelBeautyConfig.getBeautyValue("eye_distance");
                if (isPreview) {
                    statReportKey = "zs/click/preview/beauty/eye distance";
                    statReportValue = "助手/点击/预览页/美颜/眼距";
                } else {
                    statReportKey = "zs/click/live/beauty/eye distance";
                    statReportValue = "助手/点击/直播间/美颜/眼距";
                }
                break;
            case "eye_angle":
                value = "" + ChannelBeautyConfig.getBeautyValue("eye_angle");
                if (isPreview) {
                    statReportKey = "zs/click/preview/beauty/eye corner";
                    statReportValue = "助手/点击/预览页/美颜/眼角";
                } else {
                    statReportKey = "zs/click/live/beauty/eye corner";
                    statReportValue = "助手/点击/直播间/美颜/眼角";
                }
                break;
            case "month_frame":
                value = "" + ChannelBeautyConfig.getBeautyValue("month_frame");
                if (isPreview) {
                    statReportKey = "zs/click/preview/beauty/mouth type";
                    statReportValue = "助手/点击/预览页/美颜/嘴型";
                } else {
                    statReportKey = "zs/click/live/beauty/mouth type";
                    statReportValue = "助手/点击/直播间/美颜/嘴型";
                }
                break;
            case "face_chin":
                value = "" + ChannelBeautyConfig.getBeautyValue("face_chin");
                if (isPreview) {
                    statReportKey = "zs/click/preview/beauty/chin";
                    statReportValue = "助手/点击/预览页/美颜/下巴";
                } else {
                    statReportKey = "zs/click/live/beauty/chin";
                    statReportValue = "助手/点击/直播间/美颜/下巴";
                }
                break;
            case "hair_line":
                value = "" + ChannelBeautyConfig.getBeautyValue("hair_line");
                if (isPreview) {
                    statReportKey = "zs/click/preview/beauty/hairline";
                    statReportValue = "助手/点击/预览页/美颜/发际线";
                } else {
                    statReportKey = "zs/click/live/beauty/hairline";
                    statReportValue = "助手/点击/直播间/美颜/发际线";
                }
                break;
            case "cheekbone":
                value = "" + ChannelBeautyConfig.getBeautyValue("cheekbone");
                if (isPreview) {
                    statReportKey = "zs/click/preview/beauty/thin cheekbones";
                    statReportValue = "助手/点击/预览页/美颜/瘦颧骨";
                } else {
                    statReportKey = "zs/click/live/beauty/thin cheekbones";
                    statReportValue = "助手/点击/直播间/美颜/瘦颧骨";
                }
                break;
            case "exposure_compensation":
                value = "" + ChannelBeautyConfig.getBeautyValue("exposure_compensation");
                if (isPreview) {
                    statReportKey = "zs/click/preview/beauty/fill light";
                    statReportValue = "助手/点击/预览页/美颜/补光";
                } else {
                    statReportKey = "zs/click/live/beauty/fill light";
                    statReportValue = "助手/点击/直播间/美颜/补光";
                }
                break;
            // An unrecognised id still reaches the event call below with an empty key, empty label
            // and empty value.
            default:
                statReportKey = "";
                break;
        }
        // The one send point for every case, using the three-argument form: key, label, value
        // string.
        StatReporter2.event(statReportKey, statReportValue, value);
    }


    /**
     * Key-typed wrapper for value changes. A null key sends nothing, and a non-null key is
     * reported by its string id.
     */
    public static void reportBeautyKeyValue(LiveBeautyKey beantyId, int value, boolean isPreview) {
        if (beantyId == null) {
            return;
        }
        reportBeautyValue(beantyId.getKey(), value, isPreview);
    }

    /**
     * Reports the amount the user set for an effect, unlike the click reporter, which reads the
     * stored config. Ids not listed here send nothing at all.
     */
    public static void reportBeautyValue(String beautyId, int value, boolean isPreview) {
        if (beautyId == null) {
            return;
        }
        // Each case converts the int to its decimal text, so 25 becomes "25", and picks the
        // preview or live-room key. The set of ids differs from the click switch: "thin_body"
        // exists only here, and the face-shape variants appear only in the click switch.
        switch (beautyId) {
            case "exposure_compensation":
                if (isPreview) {
                    StatReporter2.event("Status/Preview/Beautify/Beauty/Fill light", "预览页/美化设置/调节补光", value + "");
                } else {
                    StatReporter2.event("Status/Live2/More/Beautify/Beauty/Fill light", "点击/直播间/更多/美化设置/调节补光", value + "");
                }
                break;
            case "white":
                if (isPreview) {
                    StatReporter2.event("Status/Preview/Beautify/Beauty/Skin whitening", "预览页/美化设置/调节美白", value + "");
                } else {
                    StatReporter2.event("Status/Live2/More/Beautify/Beauty/Skin whitening", "点击/直播间/更多/美化设置/调节美白", value + "");
                }
                break;
            case "dermabrasion":
                if (isPreview) {
                    StatReporter2.event("Status/Preview/Beautify/Beauty/Dermabrasion", "预览页/美化设置/调节磨皮", value + "");
                } else {
                    StatReporter2.event("Status/Live2/More/Beautify/Beauty/Dermabrasion", "点击/直播间/更多/美化设置/调节磨皮", value + "");
                }
                break;
            case "big_eye":
                if (isPreview) {
                    StatReporter2.event("Status/Preview/Beautify/Beauty/BigEyes", "预览页/美化设置/调节大眼", value + "");
                } else {
                    StatReporter2.event("Status/Live2/More/Beautify/Beauty/BigEyes", "点击/直播间/更多/美化设置/调节大眼", value + "");
                }
                break;
            case "thin_face":
                if (isPreview) {
                    StatReporter2.event("Status/Preview/Beautify/Beauty/FaceLift", "预览页/美化设置/调节瘦脸", value + "");
                } else {
                    StatReporter2.event("Status/Live2/More/Beautify/Beauty/FaceLift", "点击/直播间/更多/美化设置/调节瘦脸", value + "");
                }
                break;
            case "face_chin":
                if (isPreview) {
                    StatReporter2.event("Status/Preview/Beautify/Beauty/Chin", "预览页/美化设置/调节下巴", value + "");
                } else {
                    StatReporter2.event("Status/Live2/More/Beautify/Beauty/Chin", "点击/直播间/更多/美化设置/调节下巴", value + "");
                }
                break;
            case "small_face":
                if (isPreview) {
                    StatReporter2.event("Status/Preview/Beautify/Beauty/Smallface", "预览页/美化设置/调节小脸", value + "");
                } else {
                    StatReporter2.event("Status/Live2/More/Beautify/Beauty/Smallface", "点击/直播间/更多/美化设置/调节小脸", value + "");
                }
                break;
            case "shaved_face":
                if (isPreview) {
                    StatReporter2.event("Status/Preview/Beautify/Beauty/Shavedface", "预览页/美化设置/调节削脸", value + "");
                } else {
                    StatReporter2.event("Status/Live2/More/Beautify/Beauty/Shavedface", "点击/直播间/更多/美化设置/调节削脸", value + "");
                }
                break;
            case "thin_nose":
                if (isPreview) {
                    StatReporter2.event("Status/Preview/Beautify/Beauty/Smallnose", "预览页/美化设置/调节瘦鼻", value + "");
                } else {
                    StatReporter2.event("Status/Live2/More/Beautify/Beauty/Smallnose", "点击/直播间/更多/美化设置/调节瘦鼻", value + "");
                }
                break;
            case "bright_eye":
                if (isPreview) {
                    StatReporter2.event("Status/Preview/Beautify/Beauty/Lighteyes", "预览页/美化设置/调节亮眼", value + "");
                } else {
                    StatReporter2.event("Status/Live2/More/Beautify/Beauty/Lighteyes", "点击/直播间/更多/美化设置/调节亮眼", value + "");
                }
                break;
            case "eye_distance":
                if (isPreview) {
                    StatReporter2.event("Status/Preview/Beautify/Beauty/EyeSpan", "点击/预览页/美化/调节眼距", value + "");
                } else {
                    StatReporter2.event("Status/Live2/More/Beautify/Beauty/EyeSpan", "点击/直播间/更多/美化/调节眼距", value + "");
                }
                break;
            case "eye_angle":
                if (isPreview) {
                    StatReporter2.event("Status/Preview/Beautify/Beauty/Canthus", "点击/预览页/美化/调节眼角", value + "");
                } else {
                    StatReporter2.event("Status/Live2/More/Beautify/Beauty/Canthus", "点击/直播间/更多/美化/调节眼角", value + "");
                }
                break;
            case "month_frame":
                if (isPreview) {
                    StatReporter2.event("Status/Preview/Beautify/Beauty/Mouth", "点击/预览页/美化/调节嘴型", value + "");
                } else {
                    StatReporter2.event("Status/Live2/More/Beautify/Beauty/Mouth", "点击/直播间/更多/美化/调节嘴型", value + "");
                }
                break;
            case "long_nose":
                if (isPreview) {
                    StatReporter2.event("Status/Preview/Beautify/Beauty/LongNose", "点击/预览页/美化/调节长鼻", value + "");
                } else {
                    StatReporter2.event("Status/Live2/More/Beautify/Beauty/LongNose", "点击/直播间/更多/美化/调节长鼻", value + "");
                }
                break;
            // Uses the "zs/click" key family instead of the "Status" family used by the other
            // value cases.
            case "thin_body":
                if (isPreview) {
                    StatReporter2.event("zs/click/preview/beauty/slimming", "助手/点击/预览页/美颜/瘦身", value + "");
                } else {
                    StatReporter2.event("zs/click/live/beauty/slimming", "助手/点击/直播间/美颜/瘦身", value + "");
                }
                break;
            // Unknown ids fall out of the switch without any StatReporter2 call.
            default:
                break;
        }
    }

    /**
     * Sends the selected filter's display name as the event value.
     * BeautyDataSupport.getFilterDisplayName derives it from the bean and its list position, and
     * only the key and label depend on isPreview.
     */
    public static void reportFilterSelection(LiveBeautyFilterConfigBean liveBeautyFilter, boolean isPreview, int position) {
        String key;
        if (isPreview) {
            key = "zs/click/preview/beauty/filter";
            StatReporter2.event(key, "助手/点击/预览页/美颜/滤镜", BeautyDataSupport.getFilterDisplayName(liveBeautyFilter, position));
        } else {
            key = "zs/click/live/beauty/filter";
            StatReporter2.event(key, "助手/点击/直播间/美颜/滤镜", BeautyDataSupport.getFilterDisplayName(liveBeautyFilter, position));
        }
    }

    /**
     * Reports a style choice as up to two events plus a feature-use flag. beautyStyleInfo must be
     * non-null, because its name is read before any event is sent and only JSONException is
     * caught.
     */
    public static void reportBeautyStyle(BeautyStyleInfo beautyStyleInfo, boolean isPreview, int position, int groupIndex) {
        try {
            String data = "";
            // The style_information string is the mode prefix joined to the style name with "+".
            // In HD mode a style named "Soft" gives "HD+Soft". Otherwise the prefix is whatever
            // MagicsStateHolder currently holds, converted to text by concatenation.
            if (BeautyConfigManager.getInstance().isHdMode()) {
                data = "HD+" + beautyStyleInfo.getStyleName();
            } else {
                data = MagicsStateHolder.getInstance().getValue() + "+" + beautyStyleInfo.getStyleName();
            }
            // This first event is sent in both modes, with the composed string wrapped as
            // {"style_information": ...} in the extra-payload slot and an empty value.
            JSONObject mapStyles = new JSONObject();
            mapStyles.put("style_information", data);
            String statisticsEventId;
            String statisticsEventContent;
            JSONObject jsonObject;
            if (isPreview) {
                statisticsEventId = "zs/click/preview/beauty/style";
                statisticsEventContent = "助手/点击/预览页/美颜/风格";
                StatReporter2.event(statisticsEventId, statisticsEventContent, "", mapStyles.toString());
            } else {
                statisticsEventId = "zs/click/live/beauty/style";
                statisticsEventContent = "助手/点击/直播间/美颜/风格";
                StatReporter2.event(statisticsEventId, statisticsEventContent, "", mapStyles.toString());
            }
            // The HD flag is read a second time here rather than reused from the first check, so
            // this branch follows the flag's value at this moment.
            if (BeautyConfigManager.getInstance().isHdMode()) {
                jsonObject = new JSONObject();
                jsonObject.put("stylename", beautyStyleInfo.getStyleName());
                // Along with the name, the HD event records the item position as "parameter" and
                // the group index as "parameter2". For position 2 in group 0 the payload is
                // {"stylename":"Soft","parameter":2,"parameter2":0}.
                jsonObject.put("parameter", position);
                jsonObject.put("parameter2", groupIndex);
                if (isPreview) {
                    statisticsEventId = "zs/click/preview/beauty/newbeautystyle";
                    statisticsEventContent = "助手/点击/预览页/美颜/新版美颜风格";
                    StatReporter2.event(statisticsEventId, statisticsEventContent, "", jsonObject.toString());
                } else {
                    statisticsEventId = "zs/click/live/beauty/newbeautystyle";
                    statisticsEventContent = "助手/点击/直播间/美颜/新版美颜风格";
                    StatReporter2.event(statisticsEventId, statisticsEventContent, "", jsonObject.toString());
                }
            } else {
                // Outside HD mode this second event carries only the style name, with no position
                // or group index.
                statisticsEventId = "zs/click/live/beauty/oldbeautystyle";
                statisticsEventContent = "助手/点击/直播间/美颜/旧版美颜风格";
                jsonObject = new JSONObject();
                jsonObject.put("stylename", beautyStyleInfo.getStyleName());
                StatReporter2.event(statisticsEventId, statisticsEventContent, "", jsonObject.toString());
            }
            // Signals "MY" to FeaturesReportApi as false only when the chosen style id is
            // "none_style_id", and true for any other id. Comparing from the constant side keeps a
            // null style id from throwing here.
            if (BaseApi.getApi(FeaturesReportApi.class) != null) {
                BaseApi.getApi(FeaturesReportApi.class).report("MY", !"none_style_id".equals(beautyStyleInfo.getStyleId()));
            }
        } catch (JSONException e) {
            L.error(logTag, e);
        }
    }

}
