/*
 * Holds the catalogue of video presets (size, frame rate, bitrate range, display name) used for
 * live streaming, and maps a live type plus a saved resolution level to one preset. The shared
 * instance comes from getInstance, and its constructor runs initOptions. initOptions fills
 * resolutions with built-in game and default presets and registers a dynamic-config callback that
 * later rebuilds the list through setResolution. Lookups go from getParamByType or getPcGameParam
 * to resolveParam, then findParam, then findExactParam or findNearestParam. Each scans resolutions
 * and returns a clone rather than a list entry. The built-in preset fields also serve as fallbacks
 * when a config group is empty or nothing matches.
 */
package app.core;

import com.duowan.auk.asignal.DynamicConfigProperty;
import com.duowan.auk.util.L;
import com.duowan.live.one.library.media.manager.ResolutionParam;
import com.duowan.live.one.library.media.manager.autorate.ResolutionAutoHelper;
import com.dallevex.liveconfig.api.LiveProperties;
import com.dallevex.liveconfig.api.LiveSPConfig;
import com.dallevex.mtp.utils.FP;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class ResolutionOptions2 {
    public ResolutionParam sdParam;
    public ResolutionParam hdParam;
    public ResolutionParam uhdParam;
    public ResolutionParam superHdParam;
    public ResolutionParam gameHdParam;
    public ResolutionParam gameUhdParam;
    public ResolutionParam fhd3MParam;//1080p 3M
    public ResolutionParam fhd4MParam;//1080p 4M
    public ResolutionParam fhd6MParam;//1080p 6M
    public ResolutionParam audioLiveParam;
    public ResolutionParam voiceChatParam;

    /**
     * When true, resolveParam ignores the saved level and returns a clone of a game preset:
     * gameUhdParam for type 7 and gameHdParam for every other type.
     */
    public boolean defaultOnly = false;

    /**
     * Copy-on-write list read by every lookup without locking; each loop iterates a snapshot, so a
     * replacement never throws ConcurrentModificationException in a reader. Order matters because
     * findExactParam returns the first match.
     */
    public List<ResolutionParam> resolutions = new CopyOnWriteArrayList<ResolutionParam>();

    /**
     * Builds a new object on every call, so the config callback hands applyLivingOption a fresh
     * base preset each time rather than one it already changed.
     */
    public static ResolutionParam createLowParam() {
        ResolutionParam.Builder builder = new ResolutionParam.Builder();
        builder.withDefinition(3);
        builder.withResolution(8);
        builder.withVideoWidth(1280);
        builder.withVideoHeight(720);
        builder.withVideoFrameRate(15);
        builder.withVideoBitrate(300000);
        builder.withMaxVideoBitrate(300000);
        builder.withMinVideoBitrate(100000);
        return builder.build();
    }

    /**
     * Base preset for voice chat; like createLowParam, it builds a new object on each call for the
     * same reason.
     */
    public static ResolutionParam createLowDefinitionParam() {
        ResolutionParam.Builder builder = new ResolutionParam.Builder();
        builder.withDefinition(4);
        builder.withResolution(2);
        builder.withVideoWidth(960);
        builder.withVideoHeight(544);
        builder.withVideoFrameRate(10);
        builder.withVideoBitrate(500 * 1000);
        builder.withMaxVideoBitrate(500 * 1000);
        builder.withMinVideoBitrate(400 * 1000);
        return builder.build();
    }

    /**
     * The instance is created when this holder class is first initialized, which for getInstance
     * means its first call; Java class initialization runs that creation once.
     */
    public static class SingletonHolder2 {
        public static ResolutionOptions2 instance = new ResolutionOptions2();
    }

    public static ResolutionOptions2 getInstance() {
        return SingletonHolder2.instance;
    }

    /**
     * Constructing the object already fills resolutions and registers the config callback, so the
     * list is usable before any config arrives.
     */
    public ResolutionOptions2() {
        initOptions();
    }

    /**
     * Only the size depends on the flag: portrait gives 896x1088, otherwise 1280x1024. Frame rate
     * and bitrates are the same either way.
     */
    public static ResolutionParam createHighParam(boolean portrait) {
        ResolutionParam.Builder builder = new ResolutionParam.Builder();
        builder.withDefinition(4);
        builder.withResolution(8);
        builder.withVideoWidth(portrait ? 896 : 1280);
        builder.withVideoHeight(portrait ? 1088 : 1024);
        builder.withVideoFrameRate(24);
        builder.withVideoBitrate(3000000);
        builder.withMaxVideoBitrate(3000000);
        builder.withMinVideoBitrate(2000000);
        return builder.build();
    }

    /**
     * Builds the two game presets, definition 6 at level 2 and definition 7 at level 4. It stores
     * them in fields used as fallbacks and appends them to resolutions.
     */
    public final void initGameParams() {
        //游戏设置
        ResolutionParam.Builder builderGameLow = new ResolutionParam.Builder();
        builderGameLow.withDefinition(6);
        builderGameLow.withResolution(2);
        builderGameLow.withVideoWidth(480);
        builderGameLow.withVideoHeight(864);
        builderGameLow.withVideoBitrate(1200000);
        builderGameLow.withMaxVideoBitrate(1200000);
        builderGameLow.withMinVideoBitrate(800000);
        builderGameLow.withVideoFrameRate(30);
        builderGameLow.withResolutionName("高清");
        gameHdParam = builderGameLow.build();

        ResolutionParam.Builder builderGameHigh = new ResolutionParam.Builder();
        builderGameHigh.withDefinition(7);
        builderGameHigh.withResolution(4);
        builderGameHigh.withVideoWidth(720);
        builderGameHigh.withVideoHeight(1280);
        builderGameHigh.withVideoBitrate(2000000);
        builderGameHigh.withMaxVideoBitrate(2000000);
        builderGameHigh.withMinVideoBitrate(2000000);
        builderGameHigh.withVideoFrameRate(30);
        builderGameHigh.withResolutionName("超清");
        gameUhdParam = builderGameHigh.build();

        CrashSafeListUtil.add(resolutions, gameHdParam);
        CrashSafeListUtil.add(resolutions, gameUhdParam);
    }

    /**
     * Appends after whatever resolutions already holds. initOptions calls this after
     * initGameParams, so the first list is gameHd, gameUhd, sd, hd, uhd, superHd, then the three
     * 1080p entries.
     */
    public final void initDefaultParams() {
        ResolutionParam.Builder builderSD = new ResolutionParam.Builder();
        builderSD.withDefinition(0);
        builderSD.withResolution(1);
        builderSD.withVideoWidth(544);
        builderSD.withVideoHeight(960);
        builderSD.withVideoFrameRate(24);
        builderSD.withVideoBitrate(750000);
        builderSD.withMaxVideoBitrate(750000);
        builderSD.withMinVideoBitrate(500000);
        builderSD.withResolutionName("标清");
        sdParam = builderSD.build();

        ResolutionParam.Builder builderHd = new ResolutionParam.Builder();
        builderHd.withDefinition(0);
        builderHd.withResolution(2);
        builderHd.withVideoWidth(544);
        builderHd.withVideoHeight(960);
        builderHd.withVideoFrameRate(30);
        builderHd.withVideoBitrate(1200000);
        builderHd.withMaxVideoBitrate(1200000);
        builderHd.withMinVideoBitrate(800000);
        builderHd.withResolutionName("高清");
        hdParam = builderHd.build();

        ResolutionParam.Builder builder1080 = new ResolutionParam.Builder();
        builder1080.withDefinition(0);
        builder1080.withResolution(4);
        builder1080.withVideoWidth(720);
        builder1080.withVideoHeight(1280);
        builder1080.withVideoFrameRate(30);
        builder1080.withVideoBitrate(2000000);
        builder1080.withMaxVideoBitrate(2000000);
        builder1080.withMinVideoBitrate(2000000);
        builder1080.withResolutionName("超清");
        uhdParam = builder1080.build();

        CrashSafeListUtil.add(resolutions, sdParam);
        CrashSafeListUtil.add(resolutions, hdParam);
        CrashSafeListUtil.add(resolutions, uhdParam);

        // Shares level 4 with uhdParam but has definition 1. An exact search for definition 0 at
        // level 4 therefore finds uhdParam, and one for definition 1 finds this preset.
        ResolutionParam.Builder builderSuperHigh = new ResolutionParam.Builder();
        builderSuperHigh.withDefinition(1);
        builderSuperHigh.withResolution(4);
        builderSuperHigh.withVideoWidth(720);
        builderSuperHigh.withVideoHeight(1280);
        builderSuperHigh.withVideoFrameRate(24);
        builderSuperHigh.withVideoBitrate(3000000);
        builderSuperHigh.withMaxVideoBitrate(3000000);
        builderSuperHigh.withMinVideoBitrate(3000000);
        builderSuperHigh.withResolutionName("超清");
        superHdParam = builderSuperHigh.build();
        CrashSafeListUtil.add(resolutions, superHdParam);

        //1080p直播设置
        ResolutionParam.Builder builderFhd3M = new ResolutionParam.Builder();
        // The three 1080p entries all use definition 5 and differ only by level (100, 101, 102),
        // so type 5 lookups choose among them by the saved level.
        builderFhd3M.withDefinition(5);
        builderFhd3M.withResolution(100);
        builderFhd3M.withVideoWidth(1080);
        builderFhd3M.withVideoHeight(1920);
        builderFhd3M.withVideoFrameRate(24);
        builderFhd3M.withVideoBitrate(3000000);
        builderFhd3M.withMaxVideoBitrate(3000000);
        builderFhd3M.withMinVideoBitrate(3000000);
        builderFhd3M.withResolutionName("1080p 蓝光3M");
        builderFhd3M.withTips("上传速度需大于3Mbps");
        fhd3MParam = builderFhd3M.build();

        ResolutionParam.Builder builderFhd4M = new ResolutionParam.Builder();
        builderFhd4M.withDefinition(5);
        builderFhd4M.withResolution(101);
        builderFhd4M.withVideoWidth(1080);
        builderFhd4M.withVideoHeight(1920);
        builderFhd4M.withVideoFrameRate(24);
        builderFhd4M.withVideoBitrate(4000000);
        builderFhd4M.withMaxVideoBitrate(4000000);
        builderFhd4M.withMinVideoBitrate(4000000);
        builderFhd4M.withResolutionName("1080p 蓝光4M");
        builderFhd4M.withTips("上传速度需大于4Mbps");
        fhd4MParam = builderFhd4M.build();

        ResolutionParam.Builder builderFhd6M = new ResolutionParam.Builder();
        builderFhd6M.withDefinition(5);
        builderFhd6M.withResolution(102);
        builderFhd6M.withVideoWidth(1080);
        builderFhd6M.withVideoHeight(1920);
        builderFhd6M.withVideoFrameRate(24);
        builderFhd6M.withVideoBitrate(6000000);
        builderFhd6M.withMaxVideoBitrate(6000000);
        builderFhd6M.withMinVideoBitrate(6000000);
        builderFhd6M.withResolutionName("1080p 蓝光6M");
        builderFhd6M.withTips("上传速度需大于6Mbps");
        fhd6MParam = builderFhd6M.build();

        CrashSafeListUtil.add(resolutions, fhd3MParam);
        CrashSafeListUtil.add(resolutions, fhd4MParam);
        CrashSafeListUtil.add(resolutions, fhd6MParam);

        // These two presets are kept only in their fields and are not added to resolutions here,
        // so the level lookups do not see them.
        audioLiveParam = createLowParam();
        voiceChatParam = createLowDefinitionParam();
    }

    public void initOptions() {
        // Clearing first keeps a repeated call from appending a second copy of every built-in
        // preset.
        CrashSafeListUtil.clear(resolutions);
        initGameParams();
        initDefaultParams();

        // Each run of the callback rebuilds the two voice presets from fresh bases, updates the
        // default definitions and replaces the whole resolution list.
        DynamicConfigProperty.i().addCallback(new DynamicConfigProperty.IDynamicConfigCallback() {
            @Override
            public void onConfigGet(Map<String, String> configMap, long changeSet, boolean isInit) {
                setAudioLiveParam(ResolutionOptions.applyLivingOption(MapUtils2.get(configMap, "option_audio_live", ""), createLowParam()));
                setVoiceChatParam(ResolutionOptions.applyLivingOption(MapUtils2.get(configMap, "option_voice_chat", ""), createLowDefinitionParam()));
                // A missing key yields an empty string, and 4 is passed to parseInt as the
                // fallback value.
                LiveDefinitionDefaults.defaultGameLiveDefinition = ParseUtil.parseInt(MapUtils2.get(configMap, "defaultGameLiveDefinition", ""), 4);
                LiveDefinitionDefaults.defaultPcLiveDefinition = ParseUtil.parseInt(MapUtils2.get(configMap, "defaultPcLiveDefinition", ""), 4);
                LiveDefinitionDefaults.defaultPcGameLiveDefinition = ParseUtil.parseInt(MapUtils2.get(configMap, "defaultPcGameLiveDefinition", ""), 4);
                ArrayList<ResolutionParam> optionList = ResolutionOptions.initResolutionOptionsResKey(configMap,LiveProperties.enableHardEncode.get(), LiveProperties.enableAutoClarity.get());
                ArrayList<ResolutionParam> hdOptionList = ResolutionOptions.initResolutionOptionsHdResKey(configMap);
                ArrayList<ResolutionParam> gameOptionList = ResolutionOptions.initResolutionOptionsGameResKey(configMap,LiveProperties.enableHardEncode.get(), LiveProperties.enableAutoFullSreenSupport.get(), LiveProperties.sreenScaleType.get());

                // Auto-rate entries are inserted only while the matching feature flags are on. The
                // general and HD lists share one condition, and the game list has its own.
                if(LiveProperties.enableFaceAutoRate.get()  || LiveProperties.enableOutDoorAutoRate.get()){
                    ResolutionAutoHelper.INSTANCE.addAutoToList(optionList,0);
                    ResolutionAutoHelper.INSTANCE.addAutoToList(hdOptionList,5);
                }

                if(LiveProperties.enableGameAutoRate.get()){
                    ResolutionAutoHelper.INSTANCE.addAutoToList(gameOptionList,6);
                }
                L.info("ResolutionOptions", "initResolutionOptions: game size" + (gameOptionList != null ? gameOptionList.size() : 0));

                // Swaps the list in one synchronized call; the default live definition is set only
                // after that.
                setResolution(optionList,hdOptionList,gameOptionList);
                LiveDefinitionDefaults.defaultLiveDefinition = LiveProperties.defaultLiveDefinition.get();
            }
        });
    }

    public void setVoiceChatParam(ResolutionParam voiceChatParam) {
        this.voiceChatParam = voiceChatParam;
    }

    public void setAudioLiveParam(ResolutionParam audioLiveParam) {
        this.audioLiveParam = audioLiveParam;
    }

    public ResolutionParam getVoiceChatParam() {
        return voiceChatParam;
    }

    /**
     * Replaces the whole list with mList and adds no built-in fallback. It is synchronized with
     * the three-list overload, so two replacements cannot interleave.
     */
    public synchronized void setResolution(List<ResolutionParam> mList) {
        CrashSafeListUtil.clear(resolutions);
        CrashSafeListUtil.addAll(resolutions,mList,false);
    }

    /**
     * Rebuilds the list in three groups, general, HD and game, in that order. Each group uses its
     * config list when it has entries and otherwise the built-in presets. Example: empty general
     * and game lists with a two-item HD list give sd, hd, uhd, superHd, the two HD items, gameHd,
     * gameUhd.
     */
    public synchronized void setResolution(List<ResolutionParam> mList,List<ResolutionParam> mList_4k_chart,List<ResolutionParam> gameList) {
        CrashSafeListUtil.clear(resolutions);
        if (FP.empty(mList)) {
            CrashSafeListUtil.add(resolutions, sdParam);
            CrashSafeListUtil.add(resolutions, hdParam);
            CrashSafeListUtil.add(resolutions, uhdParam);
            CrashSafeListUtil.add(resolutions, superHdParam);
        } else {
            CrashSafeListUtil.addAll(resolutions, mList, false);
        }

        if (FP.empty(mList_4k_chart)) {
            CrashSafeListUtil.add(resolutions, fhd3MParam);
            CrashSafeListUtil.add(resolutions, fhd4MParam);
            CrashSafeListUtil.add(resolutions, fhd6MParam);
        } else {
            CrashSafeListUtil.addAll(resolutions, mList_4k_chart, false);
        }

        if(FP.empty(gameList)){
            CrashSafeListUtil.add(resolutions, gameHdParam);
            CrashSafeListUtil.add(resolutions, gameUhdParam);
        }else{
            CrashSafeListUtil.addAll(resolutions, gameList, false);
        }
    }

    public List<ResolutionParam> getResolutionList() {
        return resolutions;
    }

    /**
     * Returns a clone of the first entry, in list order, at the requested level whose definition
     * equals the requested one or is 2. Example with the initial list, level 4 and definition 0:
     * gameUhdParam has definition 7 and is skipped, so uhdParam is cloned before superHdParam is
     * reached.
     */
    public final ResolutionParam findExactParam(int level, int definition, ResolutionParam defaultParam) {
        boolean isAutoRate = isAutoRateEnabled(definition);
        for (ResolutionParam item : resolutions) {
            // Auto-rate entries qualify only when auto-rate is enabled for this definition;
            // otherwise they are skipped even at a matching level.
            if ((isAutoRate || !item.isAutoRate()) && item.getResolution() == level && (item.getDefinition() == definition || item.getDefinition() == 2)) {
                return item.clone();
            }
        }
        // defaultParam must be non-null, since it is cloned when nothing matches.
        return defaultParam.clone();
    }

    /**
     * Used for definition 6. Priority: an exact-level entry with the same definition returns at
     * once; otherwise a definition-2 exact match; otherwise the highest level below the request
     * from either definition; otherwise defaultParam. Example, initial list and definition 6:
     * level 4 has no definition-6 match, so gameHdParam (level 2) is cloned, while level 1 gets
     * the default.
     */
    public final ResolutionParam findNearestParam(int level, int definition, ResolutionParam defaultParam) {
        ResolutionParam selectParam = null;
        ResolutionParam selectNormalParam = null;
        boolean isAutoRate = isAutoRateEnabled(definition);
        for (ResolutionParam item : resolutions) {
            if (item == null) {
                continue;
            }
            if (isAutoRate || !item.isAutoRate()) {
                if (item.getDefinition() == definition) {
                    if (item.getResolution() == level) {
                        return item.clone();
                    } else if (item.getResolution() < level) {
                        // Here <= lets a later same-definition entry at an equal level replace a
                        // definition-2 pick. The definition-2 branch needs a strictly higher
                        // level, so on a tie the same-definition entry is kept whatever the order.
                        if (selectParam == null || selectParam.getResolution() <= item.getResolution()) {
                            selectParam = item;
                        }
                    }
                } else if (item.getDefinition() == 2) {// 添加匹配普画质
                    // Recorded rather than returned, so a same-definition exact match later in the
                    // list can still win. If several definition-2 entries match, the last one is
                    // kept.
                    if (item.getResolution() == level) {
                        selectNormalParam = item.clone();
                    } else if (item.getResolution() < level) {
                        if (selectParam == null || selectParam.getResolution() < item.getResolution()) {
                            selectParam = item;
                        }
                    }
                }
            }
        }
        if (selectNormalParam != null) {
            return selectNormalParam;
        }
        // Like the other return paths, this one returns a clone rather than the list entry
        // itself, so a caller that changes it leaves the shared entry alone.
        if (selectParam != null) {
            return selectParam.clone();
        }
        return defaultParam.clone();
    }

    /**
     * Only definition 6 gets the nearest-below search; every other definition, 7 included, needs
     * an exact level match.
     */
    public final ResolutionParam findParam(int level, int definition, ResolutionParam defaultParam) {
        boolean searchNearest = (definition == 6);
        if (searchNearest) {
            return findNearestParam(level, definition, defaultParam);
        } else {
            return findExactParam(level, definition, defaultParam);
        }
    }

    public ResolutionParam getSuperHdParam() {
        return superHdParam;
    }

    public ResolutionParam getGameHdParam() {
        return gameHdParam;
    }

    public ResolutionParam getGameUhdParam() {
        return gameUhdParam;
    }

    public ResolutionParam getHdParam() {
        return hdParam;
    }

    /**
     * Each type reads its own saved level: 5 the HD setting, 6 the game setting, 7 the PC game
     * setting via getPcGameParam, and any other type the general setting.
     */
    public ResolutionParam getParamByType(int type) {
        if (type == 5) {
            return resolveParam(type, LiveSPConfig.getHdResolution(), defaultOnly);
        } else if (type == 7){
            return getPcGameParam();
        } else {
            if (type == 6) {
                return resolveParam(type, LiveSPConfig.getGameResolution(), defaultOnly);
            } else {
                return resolveParam(type, LiveSPConfig.getResolution(), defaultOnly);
            }
        }

    }

    public ResolutionParam getPcGameParam() {
        int res = LiveSPConfig.getPcGameResolution();
        return resolveParam(7, res, defaultOnly);
    }

    /**
     * Chooses the fallback per type and searches with it. Type 1 uses superHdParam, 5 uses
     * hdParam, and 6 and 7 use gameUhdParam; other types use hdParam and search definition 0.
     * Example with the initial list: type 3 at level 2 skips gameHdParam (definition 6) and
     * sdParam (level 1) and clones hdParam.
     */
    public ResolutionParam resolveParam(int type, int resolution, boolean defaultOnly) {
        ResolutionParam param;
        if (defaultOnly) {
            if (type == 7) {
                param = getGameUhdParam();
            } else {
                param = getGameHdParam();
            }
            return param.clone();
        }else if (type == 1) {
            param = getSuperHdParam();
            return findParam(resolution, type, param);
        } else if (type == 7) {
            param = getGameUhdParam();
            return findParam(resolution, type, param);
        } else if (type == 5) {
            param = getHdParam();
            return findParam(resolution, type, param);
        } else if (type == 6) {
            param = getGameUhdParam();
            return findParam(resolution, type, param);
        } else {
            param = getHdParam();
            return findParam(resolution, 0, param);
        }
    }

    /**
     * 获取指定类型可选的清晰度配置列表
     */
    public List<ResolutionParam> getResolutionSettingList(int definition) {
        // Collects the choices for one definition and sorts them by ResolutionParam's own
        // ordering.
        boolean isAutoRate = isAutoRateEnabled(definition);
        L.info("ResolutionOptions", "getResolutionSettingList:" + definition + ",enableAutoRate:" + isAutoRate);
        List<ResolutionParam> list = new ArrayList<ResolutionParam>();
        for (ResolutionParam rp : resolutions) {
            if (isAutoRate || !rp.isAutoRate()) {
                // Definition 5 takes only its own entries, added without cloning, so the returned
                // list shares those objects with resolutions.
                if (definition == 5) {
                    if (rp.getDefinition() == definition) {
                        CrashSafeListUtil.add(list, rp);
                    }
                } else if (rp.getDefinition() == definition || rp.getDefinition() == 2 || (definition == 2 && rp.getDefinition() == 0)) {
                    CrashSafeListUtil.add(list, rp.clone());
                }
            }
        }
        Collections.sort(list);
        L.info("ResolutionOptions", "getResolutionSettingList list:" + list);
        return list;
    }

    /**
     * The find methods and the settings list each call this once per search, not once per entry.
     */
    public final boolean isAutoRateEnabled(int definition) {
        return ResolutionAutoHelper.INSTANCE.isEnableAutoRate(definition);
    }
}
