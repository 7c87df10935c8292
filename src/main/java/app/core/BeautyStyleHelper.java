/*
 * Builds, saves and applies beauty styles. saveCustomStyle copies the current filter, makeup and
 * face-shaping percentages from ChannelBeautyConfig into a BeautyStyleInfo and stores it as one
 * Gson string. applyStyle takes a BeautyStyleInfo apart in a fixed order: updateThinFace, then
 * updateBeautyFaceStyle, then updateFilterAndMakeup, which does the filter before the makeup. Each
 * apply step writes the chosen percentages into ChannelBeautyConfig and posts BeautyStreamEvent
 * messages through ArkUtils.send. Per-item percentages come from
 * BeautyStyleDataManager.getItemValue, which scales an item by the style's min, max and a beauty
 * level.
 */
package app.core;

import android.text.TextUtils;

import com.duowan.ark.ArkUtils;
import com.duowan.auk.util.L;
import com.duowan.live.bean.LiveBeautyMakeups;
import com.duowan.live.beauty.config.BeautyConfigManager;
import com.duowan.live.beauty.config.ChannelBeautyConfig;
import com.duowan.live.beauty.data.BeautyStyleInfo;
import com.duowan.live.beauty.data.BeautyStyleItem;
import com.duowan.live.beauty.event.BeautyStyleEvent;
import com.duowan.live.beauty.face.BeautyFaceManager;
import com.duowan.live.beauty.filter.BeautyFilterManager;
import com.duowan.live.beauty.style.BeautyStyleDataManager;
import com.google.gson.Gson;
import com.dallevex.live.beauty.aiwidget.api.IAiWidgetControl;
import com.dallevex.live.beauty.base.bean.LBKeyManager;
import com.duowan.live.bean.LiveBeautyFilterConfigBean;
import com.dallevex.live.beauty.base.bean.LiveBeautyKey;
import com.dallevex.live.beauty.base.event.BeautyStreamEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BeautyStyleHelper {
    /**
     * Style id given to the user's own saved style; saveCustomStyle stamps it on the
     * BeautyStyleInfo, and onCustomStyleChanged can record it as the last style.
     */
    private static final String KEY_CUSTOM_STYLE = "custom_style_id";

    /**
     * The item's id is the key string, and its bound is that key's percent as currently stored in
     * ChannelBeautyConfig.
     */
    public static BeautyStyleItem buildItemByKey(LiveBeautyKey keyConfig) {
        return createItem(keyConfig.getKey(), ChannelBeautyConfig.getBeautyPercent(keyConfig.getKey()));
    }

    /**
     * Returns null when LBKeyManager does not know the name; onFaceAdd then drops it, so unknown
     * names never reach a saved style.
     */
    public static BeautyStyleItem buildItemByName(String name) {
        LiveBeautyKey keyConfig = LBKeyManager.INSTANCE.fromValue(name);
        if (keyConfig == null) {
            return null;
        }
        return buildItemByKey(keyConfig);
    }

    /**
     * Sets min and max to the same value, so the item pins one percent rather than a range; for
     * example createItem("white", 40) gives min 40 and max 40.
     */
    public static BeautyStyleItem createItem(String id, int max) {
        BeautyStyleItem beautyStyleItem = new BeautyStyleItem();
        beautyStyleItem.setId(id);
        beautyStyleItem.setMax(max);
        beautyStyleItem.setMin(max);
        return beautyStyleItem;
    }

    /**
     * Returns true unconditionally in the shown code.
     */
    public static boolean isStyleEnabled() {
        return true;
    }

    /**
     * Posts StyleUpdateEvent first and StyleUpdateEnd last, so the optional stream refresh is
     * always posted between the two.
     */
    public static void onCustomStyleChanged(boolean refreshStream) {
        if (isStyleEnabled()) {
            ArkUtils.send(new BeautyStyleEvent.StyleUpdateEvent());
            if (refreshStream) {
                ArkUtils.send(new BeautyStreamEvent.BooleanEvent(true));
            }
            ArkUtils.send(new BeautyStyleEvent.StyleUpdateEnd());
        } else {
            ChannelBeautyConfig.setLastBeautyStyleNew(KEY_CUSTOM_STYLE);
        }
    }

    /**
     * 保存自定义样式
     */
    public static void saveCustomStyle() {
        L.info("BeautyStyleHelper", "saveCustomStyle... ");

        BeautyStyleInfo beautyStyleInfo = new BeautyStyleInfo();
        beautyStyleInfo.setStyleId(KEY_CUSTOM_STYLE);

        // The filter is saved under its id with the percent from getDefaultFilterPercent. A null
        // last filter leaves the style without a filter item.
        LiveBeautyFilterConfigBean filterKeyConfig = ChannelBeautyConfig.getLastFilter();
        if (filterKeyConfig != null) {
            beautyStyleInfo.setFilter(createItem(filterKeyConfig.getId(), ChannelBeautyConfig.getDefaultFilterPercent(filterKeyConfig.getId())));
        }

        // Only the makeup returned by getMakeupNoneKey is saved, with its stored percent. A null
        // key leaves the style without makeup.
        String makeupKey = ChannelBeautyConfig.getMakeupNoneKey();
        if (makeupKey != null) {
            beautyStyleInfo.setMakeup(createItem(makeupKey, ChannelBeautyConfig.getMakeupPercent(makeupKey)));
        }

        // Each name is resolved separately, and names LBKeyManager does not recognise yield null
        // and are skipped. The list therefore holds only known keys, in this order.
        ArrayList<BeautyStyleItem> faceList = new ArrayList<>();
        onFaceAdd(faceList, buildItemByName("white"));
        onFaceAdd(faceList, buildItemByName("dermabrasion"));
        onFaceAdd(faceList, buildItemByName("big_eye"));
        onFaceAdd(faceList, buildItemByName("shaved_face"));
        onFaceAdd(faceList, buildItemByName("small_face"));
        onFaceAdd(faceList, buildItemByName("face_chin"));
        onFaceAdd(faceList, buildItemByName("thin_nose"));
        onFaceAdd(faceList, buildItemByName("bright_eye"));
        onFaceAdd(faceList, buildItemByName("eye_distance"));
        onFaceAdd(faceList, buildItemByName("eye_angle"));
        onFaceAdd(faceList, buildItemByName("month_frame"));
        onFaceAdd(faceList, buildItemByName("long_nose_v2"));
        onFaceAdd(faceList, buildItemByName("hair_line"));
        onFaceAdd(faceList, buildItemByName("cheekbone"));
        onFaceAdd(faceList, buildItemByName("black_eye"));
        onFaceAdd(faceList, buildItemByName("decree"));
        onFaceAdd(faceList, buildItemByName("shrinking"));
        onFaceAdd(faceList, buildItemByName("thin_body"));
        onFaceAdd(faceList, buildItemByName("sharpness_intensity_v2"));

        // thin_face is appended last. When the thin-face algorithm feature is on, secondId records
        // the selected algorithm key, and both bounds take that algorithm key's percent instead of
        // thin_face's own.
        BeautyStyleItem beautyStyleItem = buildItemByName("thin_face");
        if (beautyStyleItem != null && BeautyFeatures.isThinFaceAlgorithmEnabled()) {
            String algorithmKey = ChannelBeautyConfig.getThinFaceKey().getKey();
            beautyStyleItem.setSecondId(algorithmKey);
            beautyStyleItem.setMin(ChannelBeautyConfig.getBeautyPercent(algorithmKey));
            beautyStyleItem.setMax(beautyStyleItem.getMin());
        }
        onFaceAdd(faceList, beautyStyleItem);
        beautyStyleInfo.setFace(faceList);

        // The whole style, including filter, makeup and face list, is stored as a single JSON
        // string via setStyleAdmin.
        String json = new Gson().toJson(beautyStyleInfo);
        ChannelBeautyConfig.setStyleAdmin(json);

        L.info("BeautyStyleHelper", "saveCustomStyle saveStyle string :" + json);
    }

    /**
     * 应用样式
     */
    public static BeautyStyleSet applyStyle(BeautyStyleInfo beautyStyleInfo, boolean fromOtherSence, int beautyLevel, int lastBeautyLevel)
    {
        // Thin face is resolved first, and the returned key goes into the result. The face pass
        // uses beautyLevel with fromOtherSence as showMore, while filter and makeup use
        // lastBeautyLevel. The empty updateFrom means the filter step takes its weight-only branch
        // only when the filter id is also empty.
        LiveBeautyKey thinFaceAlgorithm = updateThinFace(beautyStyleInfo);
        Map<LiveBeautyKey, Integer> percentCustoms = updateBeautyFaceStyle(beautyStyleInfo, fromOtherSence, beautyLevel);
        updateFilterAndMakeup(beautyStyleInfo, lastBeautyLevel, "");
        return new BeautyStyleSet( percentCustoms,thinFaceAlgorithm);
    }

    /**
     * In HD mode this selects the algorithm named by the thin-face item's secondId. It returns
     * null and sends nothing if the item is missing, the id is unknown, the key is not a thin-face
     * key, or the key has no effect path. Otherwise it posts KeySelection, stores the key and
     * returns it.
     */
    public static LiveBeautyKey updateThinFace(BeautyStyleInfo beautyStyleInfo) {
        if (BeautyConfigManager.getInstance().isHdMode()){
            BeautyStyleItem thinface = beautyStyleInfo.getThinFace();
            if (thinface == null) {
                return null;
            }
            LiveBeautyKey beautyKey = LBKeyManager.INSTANCE.fromValue(thinface.getSecondId());
            if (beautyKey == null) {
                return null;
            }
            if (!BeautyFaceManager.Companion.getINSTANCE().isThinFace(beautyKey)) {//不是美型
                return null;
            }
            if (TextUtils.isEmpty(beautyKey.getEffectPath())) {
                return null;
            }
            new StringBuilder().append("style setThinFactAlgorith, beautyKey:").append(beautyKey.getKey()).append(",Algorith:")
                    .append(thinface.getSecondId());
            ArkUtils.send(new BeautyStreamEvent.KeySelection(beautyKey));
            ChannelBeautyConfig.setThinFace(beautyKey);
            return beautyKey;
        }else{
            // Outside HD mode the style is ignored and thin_face_natural is selected. Unlike the
            // HD branch, it is not stored through setThinFace.
            LiveBeautyKey beautyKey = LBKeyManager.INSTANCE.fromValue("thin_face_natural");
            ArkUtils.send(new BeautyStreamEvent.KeySelection(beautyKey));
            return beautyKey;
        }
    }


    /**
     * 按样式和美颜等级更新滤镜
     */
    public static void updateFilterStyle(BeautyStyleInfo styleInfo, int baseBeautyLevel, String updateFrom) {
        // A null style or a missing filter leaves an empty id and percent 0.
        String filterKey = "";
        int percent = 0;
        if (styleInfo != null && styleInfo.getFilter() != null) {
            BeautyStyleItem filter = styleInfo.getFilter();
            filterKey = filter.getId();
            // The percent comes from getItemValue, scaled by baseBeautyLevel.
            percent = BeautyStyleDataManager.Companion.getINSTANCE().getItemValue(filter, styleInfo.getMakeupMin(), styleInfo.getMakeupMax(), baseBeautyLevel);
        }
        if (TextUtils.isEmpty(filterKey)) {
            percent = 0;
        }
        // When no filter matches the id, filtering is switched off through useFilterNone and
        // nothing is stored.
        LiveBeautyFilterConfigBean needUseFilter = BeautyFilterManager.getInstance().getBeautyFilterById(filterKey);
        if (needUseFilter != null) {
            if (BeautyFilterManager.getInstance().isPlaceholderFilter(needUseFilter)) {       // 占位滤镜：先不使用滤镜，记下想要的滤镜
                L.error("BeautyStyleHelper", "updateBeautyFilterStyle needWant：" + filterKey);
                BeautyFilterManager.getInstance().useFilterNone();
                ChannelBeautyConfig.setWantFilter(filterKey);
                return;
            }

            // The percent is stored before branching, so both paths below see it in config. In the
            // placeholder case above, no percent is stored.
            ChannelBeautyConfig.setFilterPercent(filterKey, percent);
            // When the call comes from this same filter id, only the weight is re-sent, and
            // setLastFilter and the usability check are skipped.
            if (filterKey.equals(updateFrom)){
                // toFloatPercent turns the integer percent into the float weight carried by
                // FilterConfigWeight.
                float effect = BeautyConfigManager.getInstance().toFloatPercent(percent);
                ArkUtils.send(new BeautyStreamEvent.FilterConfigWeight(needUseFilter, effect));
                return;
            }
            ChannelBeautyConfig.setLastFilter(needUseFilter);
            // If the filter is not usable, no weight event is sent. Instead, setUsingAiWidget is
            // called on the AI widget service when ServiceCenter returns one.
            if (BeautyFilterPaths.isFilterUsable()) {
                float effect = BeautyConfigManager.getInstance().toFloatPercent(percent);
                ArkUtils.send(new BeautyStreamEvent.FilterConfigWeight(needUseFilter, effect));
            } else {
                final IAiWidgetControl service = ServiceCenter.getInstance().getService(IAiWidgetControl.class);
                if (service != null) {
                    service.setUsingAiWidget();
                }
            }
        } else {
            BeautyFilterManager.getInstance().useFilterNone();
        }


    }

    /**
     * 按样式更新滤镜和美妆
     */
    public static void updateFilterAndMakeup(BeautyStyleInfo styleInfo, int baseBeautyLevel, String updateFrom) {
        // Filter runs before makeup; both use the same beauty level.
        updateFilterStyle(styleInfo, baseBeautyLevel, updateFrom);
        updateMakeupStyle(styleInfo, baseBeautyLevel);
    }

    public static void updateMakeupStyle(BeautyStyleInfo styleInfo, int baseBeautyLevel) {

        // An empty or missing makeup id falls back to id_makeup_none at 0 percent.
        String makeupKey = "";
        int percent = 0;
        if (styleInfo != null && styleInfo.getMakeup() != null) {
            BeautyStyleItem makeup = styleInfo.getMakeup();
            makeupKey = makeup.getId();
            percent = BeautyStyleDataManager.Companion.getINSTANCE().getItemValue(makeup, styleInfo.getMakeupMin(), styleInfo.getMakeupMax(), baseBeautyLevel);
        }
        if (TextUtils.isEmpty(makeupKey)) {
            makeupKey = "id_makeup_none";
            percent = 0;
        }

        // Compares against the current none key from config. A match changes only strength; any
        // other id switches the effect.
        String noneKey = ChannelBeautyConfig.getMakeupNoneKey();
        if (makeupKey.equals(noneKey)) {      // 进行更新
            ChannelBeautyConfig.setMakeupPercent(noneKey, percent);
            // Every makeup slot listed by LiveBeautyMakeups gets the same strength; for example,
            // percent 60 gives 0.6 for each.
            List<Integer> makeupList = LiveBeautyMakeups.getBeautyMakeupList();
            Map<Integer, Float> strengthMap = new HashMap<>();
            for (int i = 0; i < makeupList.size(); i++) {
                // The float cast comes before the division; integer 60 / 100 would be 0.
                strengthMap.put(makeupList.get(i), (float) percent / 100);
            }
            // 更新彩妆
            ArkUtils.send(new BeautyStreamEvent.IntFloatMapEvent(strengthMap));
            new StringBuilder().append("updateMakeupStyle,更新:").append(percent);
        } else {                                // 进行切换
            // Both effect paths are looked up before setMakeupKey changes the current key.
            // changeDown is therefore the outgoing effect and changeTo the incoming one, sent with
            // strength percent / 100.
            String changeDown = BeautyIdMapper.getMakeupEffectPath(noneKey);
            String changeTo = BeautyIdMapper.getMakeupEffectPath(makeupKey);
            ChannelBeautyConfig.setMakeupKey(makeupKey);
            ChannelBeautyConfig.setMakeupPercent(makeupKey, percent);
            ArkUtils.send(new BeautyStreamEvent.KeyValueStrength(changeDown, changeTo, (float) percent / 100));
            new StringBuilder().append("updateMakeupStyle,替换:").append(percent);
        }

    }

    /**
     * Null items are skipped, so lookups that failed in buildItemByName leave no gaps in the list.
     */
    public static void onFaceAdd(ArrayList<BeautyStyleItem> faceList, BeautyStyleItem beautyStyleItem) {
        if (beautyStyleItem != null) {
            faceList.add(beautyStyleItem);
        }
    }

    /**
     * update beauty face style
     *
     * @param showMore  是否需要对已经开启的美颜效果进行额外的增幅
     */
    public static Map<LiveBeautyKey, Integer> updateBeautyFaceStyle(BeautyStyleInfo styleInfo, boolean showMore, int beautyLevel) {
        // A null style returns null rather than an empty map, and no event is sent.
        if (styleInfo == null) return null;
        // result holds float strengths for the stream event, and percentCustoms holds the integer
        // percents returned to the caller. Both are keyed by LiveBeautyKey.
        Map<LiveBeautyKey, Float> result = new HashMap<>();
        Map<LiveBeautyKey, Integer> percentCustoms = new HashMap<>();
        // Keys are processed in this fixed order; a key without a config in BeautyConfigManager is
        // skipped inside updateBeautyStyleMap.
        updateBeautyStyleMap(result, percentCustoms, "white", styleInfo, beautyLevel, showMore);
        updateBeautyStyleMap(result, percentCustoms, "dermabrasion", styleInfo, beautyLevel, showMore);
        updateBeautyStyleMap(result, percentCustoms, "sharpness_intensity_v2", styleInfo, beautyLevel, showMore);

        updateBeautyStyleMap(result, percentCustoms, "big_eye", styleInfo, beautyLevel, showMore);
        updateBeautyStyleMap(result, percentCustoms, "shaved_face", styleInfo, beautyLevel, showMore);
        updateBeautyStyleMap(result, percentCustoms, "small_face", styleInfo, beautyLevel, showMore);
        updateBeautyStyleMap(result, percentCustoms, "thin_nose", styleInfo, beautyLevel, showMore);
        updateBeautyStyleMap(result, percentCustoms, "bright_eye", styleInfo, beautyLevel, showMore);
        updateBeautyStyleMap(result, percentCustoms, "cheekbone", styleInfo, beautyLevel, showMore);
        updateBeautyStyleMap(result, percentCustoms, "black_eye", styleInfo, beautyLevel, showMore);
        updateBeautyStyleMap(result, percentCustoms, "decree", styleInfo, beautyLevel, showMore);
        updateBeautyStyleMap(result, percentCustoms, "lower_jaw_bone", styleInfo, beautyLevel, showMore);
        updateBeautyStyleMap(result, percentCustoms, "face_chin", styleInfo, beautyLevel, showMore);
        updateBeautyStyleMap(result, percentCustoms, "eye_distance", styleInfo, beautyLevel, showMore);
        updateBeautyStyleMap(result, percentCustoms, "eye_angle", styleInfo, beautyLevel, showMore);
        updateBeautyStyleMap(result, percentCustoms, "month_frame", styleInfo, beautyLevel, showMore);
        updateBeautyStyleMap(result, percentCustoms, "hair_line", styleInfo, beautyLevel, showMore);
        updateBeautyStyleMap(result, percentCustoms, "shrinking", styleInfo, beautyLevel, showMore);
        updateBeautyStyleMap(result, percentCustoms, "long_nose_v2", styleInfo, beautyLevel, showMore);

        updateBeautyStyleMap(result, percentCustoms, "thin_body", styleInfo, beautyLevel, showMore);

        if (BeautyConfigManager.getInstance().isHdMode()){
            //高清模式下取thin_face配置中的secondId作为美型key
            BeautyStyleItem styleItem = styleInfo.getFaceItemByKey("thin_face");
            if(styleItem!=null){
                LiveBeautyKey beautyKey = LBKeyManager.INSTANCE.fromValue(styleItem.getSecondId());
                if (beautyKey != null && BeautyFaceManager.Companion.getINSTANCE().isThinFace(beautyKey) && !TextUtils.isEmpty(beautyKey.getEffectPath())){
                    // This applies the same checks as updateThinFace. Unlike updateBeautyStyleMap,
                    // it never adds the showMore boost.
                    int value = BeautyStyleDataManager.Companion.getINSTANCE().getItemValue(styleItem, styleInfo.getFaceMin(), styleInfo.getFaceMax(), beautyLevel);
                    ChannelBeautyConfig.setBeautyPercent(beautyKey.getKey(), value);
                    result.put(beautyKey, BeautyConfigManager.getInstance().getBeautyFloatByName(beautyKey.getKey(), value));
                    percentCustoms.put(beautyKey, value);
                }
            }
        }else{
            updateBeautyStyleMap(result, percentCustoms, "thin_face", styleInfo, beautyLevel, showMore);
        }
        // The beauty type is set to white after every non-null style apply.
        ChannelBeautyConfig.setBeautyType("white");

        // All face strengths go out together in one KeyFloatMap event after every key is
        // processed.
        ArkUtils.send(new BeautyStreamEvent.KeyFloatMap(result));
        return percentCustoms;
    }

    public static void updateBeautyStyleMap(Map<LiveBeautyKey, Float> result,
                                             Map<LiveBeautyKey, Integer> percentCustoms,
                                             String keyName,
                                             BeautyStyleInfo styleInfo,
                                             int beautyLevel,
                                             boolean showMore) {
        // Resolves the name through LBKeyManager, then delegates to the key overload.
        updateBeautyStyleMap(result, percentCustoms, LBKeyManager.INSTANCE.fromValue(keyName), styleInfo, beautyLevel, showMore);
    }
    public static void updateBeautyStyleMap(Map<LiveBeautyKey, Float> result, Map<LiveBeautyKey, Integer> percentCustoms,
            LiveBeautyKey beautyKey, BeautyStyleInfo styleInfo, int beautyLevel, boolean showMore) {
        // Only keys with a config are touched. Others get no map entries and no stored percent.
        if (BeautyConfigManager.getInstance().hasKeyConfig(beautyKey)) {
            BeautyStyleItem styleItem = styleInfo.getFaceItemByKey(beautyKey.getKey());
            // A configured key with no item in the style gets value 0, so applying a style resets
            // face settings it does not mention.
            int value = 0;
            if (styleItem != null) {
                value = BeautyStyleDataManager.Companion.getINSTANCE().getItemValue(styleItem, styleInfo.getFaceMin(),
                        styleInfo.getFaceMax(), beautyLevel);
            }
            // showMore raises already-enabled keys by 50; for example, a style value of 30 becomes
            // 80 before conversion to a float.
            if(showMore && BeautyConfigManager.getInstance().isBeautyEnabled(beautyKey
                    .getKey())){
                value+=50;
            }

            // The same value feeds the float map, the returned percents and ChannelBeautyConfig.
            result.put(beautyKey, BeautyConfigManager.getInstance().getBeautyFloatByName(beautyKey.getKey(),
                    value));
            percentCustoms.put(beautyKey, value);
            ChannelBeautyConfig.setBeautyPercent(beautyKey.getKey(), value);
        }
    }


}
