/*
 * Declares the app's dynamic configuration switches and values as static property objects, most
 * built from a default value and a config key name. Incoming config arrives as a string map handed
 * to onConfigGetImpl, which a few entries override to force a value, to parse a custom list, or to
 * trigger a side effect. frameCacheLimit also mirrors its value into persistent storage through
 * LiveSPConfig and reads the stored value back on first access. Entries built with only a default
 * carry no key name.
 */
package com.duowan.live.dynamicconfig.data;

import android.text.TextUtils;

import com.duowan.ark.ArkValue;
import com.duowan.auk.asignal.BooleanProperty;
import com.duowan.auk.asignal.IntegerProperty;
import com.duowan.auk.asignal.ListProperty;
import com.duowan.auk.asignal.LongProperty;
import com.duowan.auk.asignal.Property;
import com.duowan.auk.asignal.StringProperty;
import com.dallevex.liveconfig.api.LiveProperties;
import com.dallevex.liveconfig.api.LiveSPConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.core.CrashGetHelper;
import app.core.CrashSafeListUtil;
import app.core.MapUtils2;

/**
 * Every member is static final, so each property object is created once when the class loads and
 * shared across the app.
 */
public class   Properties {

    /**
     * Built with a default only and no key name, unlike most entries below.
     */
    public static final Property<String> endRecommendUrl = new Property<>("https://www.streaming.example/tg/ZSAPPEND_1?plt=m");

    /*人脸识别相关配置开始*/
    public static final BooleanProperty enableFaceActivity = new BooleanProperty(false, "enableFaceActivity");

    /**
     * 开启位置权限的次数
     */
    public static final IntegerProperty locationPerDay = new IntegerProperty(1, "location_per_day");
    /**
     * Defaults to an empty string until config supplies text under location_text.
     */
    public static final StringProperty locationTipText = new StringProperty("", "location_text");

    public static final BooleanProperty enableFaceDetect = new BooleanProperty(true, "enableFaceDetect");
    //缓存多少帧，默认两帧
    public static final IntegerProperty frameCacheLimit = new IntegerProperty(2, "frameCacheLimit") {

        // Tracks whether the stored value has been loaded; guarded by the synchronized get and
        // set.
        public boolean isInit = false;

        @Override
        public synchronized Integer get() {
            //从SP里读一次冷缓存值。
            if (!isInit) {
                isInit = true;
                // The first get replaces the in-memory default of 2 with the value from
                // LiveSPConfig, and later gets skip this load.
                mValue = LiveSPConfig.getFrameCacheLimit(true);
            }
            return super.get();
        }

        @Override
        public synchronized boolean set(Integer value) {
            // Writes storage only when the new value differs from what is stored, avoiding a
            // redundant write.
            int frame = LiveSPConfig.getFrameCacheLimit(false);
            if (frame != value) {
                LiveSPConfig.setFrameCacheLimit(value);
            }
            // Marking it loaded stops a later first get from overwriting the value just set with
            // the stored one.
            isInit = true;
            return super.set(value);
        }
    };

    /**
     * 获取人脸识别结果超时时间，默认15s
     */
    public static final IntegerProperty maxWaitDetectResultTime = new IntegerProperty(15, "maxWaitDetectResultTime");

    /*人脸识别相关配置结束*/

    /**
     * 是否启用新的渲染流
     */
    public static final Property<Boolean> enableNewGiftStream = new Property<>(false);
    /*美颜相关配置开始*/
    public static final BooleanProperty enableMakeup = new BooleanProperty(false, "enableMakeup");
    public static final BooleanProperty enableHuyaEncode = new BooleanProperty(false, "enableHuyaEncode") {
        @Override
        public Boolean onConfigGetImpl(Map<String, String> map, long startTime, boolean save) {
            String mainMoudleName = LiveProperties.mainModuleName.get();
            // When the main module name is "AudienceSdk", the delivered config is ignored and true
            // is returned; any other name parses the map normally.
            if ("AudienceSdk".equals(mainMoudleName)) {
                return true;
            } else {
                return super.onConfigGetImpl(map, startTime, save);
            }
        }
    };

    public static final BooleanProperty isHyMic = new BooleanProperty(true, "isHyMic");
  /*美颜相关配置结束*/

    /*写cookie的地址*/
    public static final Property<String> cookieUrl = new Property<>("https://hd.streaming.example/lgnAuto/index.html");

    public static final BooleanProperty enableLinkSync = new BooleanProperty(false, "enableLinkSync");
    /**
     * 是否用全屏的方式去横屏推流
     */
    public static final BooleanProperty isFullScreenPhone = new BooleanProperty(false, "isFullScreenPhone");
    /**
     * 这个是是否启动礼物支持点赞
     */
    public static final BooleanProperty enableGiftVote = new BooleanProperty(false, "enableGiftVote");
    /**
     * 类目配置：PC连麦相关的类目ID
     */
    public static final ListProperty<Integer> pcLinkGameIds = new ListProperty<Integer>() {
        @Override
        public List<Integer> onConfigGetImpl(Map<String, String> map, long startTime, boolean save) {
            // Missing key yields the empty string, which falls through to null below.
            String gameIdsStr = MapUtils2.get(map, "pcLinkGameIds", "");
            if (!TextUtils.isEmpty(gameIdsStr)) {
                // split takes a regex, so the pipe is escaped; a value such as "||" splits to an
                // empty array, which the length check below catches.
                String[] gameIds = gameIdsStr.split("\\|");
                if (gameIds.length > 0) {
                    List<Integer> ids = new ArrayList<>();
                    for (String id : gameIds) {
                        // Each token goes through IntegerProperty.parseInt with 0 as the second
                        // argument, and any 0 result is dropped, so "12|0|34" yields [12, 34].
                        int i = IntegerProperty.parseInt(id, 0);
                        if (i != 0) {
                            CrashSafeListUtil.add(ids, i);
                        }
                    }
                    return ids;
                }
            }
            // Null is returned for an absent or empty value and for a value made only of
            // separators.
            return null;
        }
    };
    /**
     * The key name differs from the field name.
     */
    public static final StringProperty pcLinkTip = new StringProperty("", "pkLinkSearchLabel");

    /**
     * ArkValue.debuggable() is checked once at class load to pick the test or production host; the
     * %d placeholder is left for a user id.
     */
    public static final Property<String> liveInfoUrl = new Property<>(
            ArkValue.debuggable() ? "http://test.hd.streaming.example/h5/latest_open_live_data/detail.html?uid=%d"
                                  : "https://hd.streaming.example/h5/latest_open_live_data/detail.html?uid=%d"
    );
    public static final BooleanProperty enableMetricReport = new BooleanProperty(true, "enableMetricReport");

    public static final BooleanProperty enableX86Device = new BooleanProperty(false, "enableX86Device");
    public static final BooleanProperty checkAudioPermission = new BooleanProperty(true, "checkAudioPermission");

    public static final BooleanProperty enableUploadSpeed = new BooleanProperty(true, "enableUploadSpeed");

    public static final LongProperty defaultLiveTypeId = new LongProperty(2165L, "defaultLiveTypeId");

    /**
     * 控制是否启用Camera2
     */
    public static final BooleanProperty isCamera2Enabled = new BooleanProperty(false, "isCamera2Enabled");
    public static final BooleanProperty enablePKEntrance = new BooleanProperty(false, "enablePKEntrance");

    /**
     * 多人PK入口
     */
    public static final BooleanProperty enableMultiPKEntrance = new BooleanProperty(false, "enableMultiPKEntrance");

    /**
     * 美颜调试设置
     */
    public static final BooleanProperty openBeautyTestSetting = new BooleanProperty(false, "openBeautyTestSetting");

    /**
     * 动态设置Qos网络质量对应的速率值
     */
    public static final StringProperty qosSpeedRate = new StringProperty("1M", "qosSpeedRate");

    /**
     * 开启QOS数据上传
     */
    public static final StringProperty qosEnable = new StringProperty("", "qosEnable");

    public static final BooleanProperty uploadWupDecodePacketError = new BooleanProperty(true, "uploadWupDecodePacketError");
    public static final StringProperty uploadWupDecodePacketErrorFunName = new StringProperty("beginLive", "uploadWupDecodePacketErrorFunName");

    /**
     * 人气主播等级排行
     */
    public static final Property<String> presenterLevelRankUrl = new Property<>("https://hd.streaming.example/h5/anchor_level/index.html?pid=");

    public static final BooleanProperty enableCrashGet = new BooleanProperty(true, "enableCrashGet") {
        @Override
        public Boolean onConfigGetImpl(Map<String, String> map, long startTime, boolean save) {
            // Parses normally, then passes the result to CrashGetHelper on every config delivery,
            // so that helper is initialized from delivered config.
            Boolean enable = super.onConfigGetImpl(map, startTime, save);
            //下发后，初始化
            CrashGetHelper.report(enable);
            return enable;
        }
    };
    public static final BooleanProperty abtestPublicScreen = new BooleanProperty(false, "abtestPublicScreen");

    /**
     * 社区首页直播预告动态设置横屏信息
     */
    public static final StringProperty enablePreScreenOrientatio = new StringProperty("", "enablePreScreenOrientatio");

    /**
     * 观播页登入引导策略
     */
    public static final Property<Boolean> abtestLoginGuideChannel = new Property<>(false, "abtestLoginGuideChannel");

    /**
     * As with most entries, the key string matches the field name.
     */
    public static final BooleanProperty enableForeshowFlutter = new BooleanProperty(false, "enableForeshowFlutter");
}
