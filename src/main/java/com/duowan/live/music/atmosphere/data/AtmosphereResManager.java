/*
 * Downloads, caches and lists the sound and emoji-effect resources used by the music atmosphere
 * feature, keyed by two remote JSON URLs that arrive through dynamic config. atmosphereInterceptor
 * starts both zip downloads, and download reports to per-type callbacks that feed soundProgress
 * and effectProgress into one combined progress value. Each finished or failed download flips its
 * ready flag, and once both flags are set correctData rewrites saved item paths to the current URL
 * folder and an AtmosphereDataReadyEvent is sent. getSoundData and getEffectData then scan the
 * unpacked folders for the current channel type, cache the result in static fields and hand out
 * cloned lists.
 */
package com.duowan.live.music.atmosphere.data;

import android.text.TextUtils;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.auk.asignal.DynamicConfigProperty;
import com.duowan.auk.util.L;
import com.dallevex.live.common.api.BaseApi;
import com.dallevex.live.common.api.download.DownloadCallback;
import com.dallevex.mtp.utils.FileUtils;
import com.dallevex.mtp.utils.StringUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import util.AtmosphereDataReadyEvent;
import app.core.SafeArrays;
import app.core.CrashSafeListUtil;
import app.core.MapUtils2;
import app.core.ChannelTypeUtils;
import app.core.LiveConfigManager;

public class AtmosphereResManager {
    public static final String TAG = "AtmosphereResManager";

    public static final String CACHE_DIR = "atmosphere";
    public static final String ENTERTAINMENT_DIR = "entertainment";
    public static final String GAME_DIR = "game";
    public static final String VOICE_CHAT_DIR = "makefriend";
    public static final String SOUND_DIR = "sound";
    public static final String EFFECT_DIR = "effect";
    public static final String EFFECT_V_DIR = "V";
    public static final String EFFECT_H_DIR = "H";
    public static final String FUNC_ATMOSPHERE = "atmosphere";

    /**
     * Set to true when a real download is started and cleared if any download fails, so
     * correctData only rewrites stored items after downloads that all succeeded.
     */
    public static boolean isNeedCorrectData ;
    /**
     * Per-type completion flags; download sets them on success and also on failure, so together
     * they mean both attempts have ended, not that both succeeded.
     */
    public static AtomicBoolean sIsSoundDataReady = new AtomicBoolean();
    public static AtomicBoolean sIsEffectDataReady = new AtomicBoolean();
    /**
     * Download percentages from 0 to 100, or -1 once that type has failed; updateDownloadProgress
     * averages them.
     */
    public static int soundProgress = 0;
    public static int effectProgress = 0;
    /**
     * Channel folder key the cached list was built for; a mismatch makes the getter rescan the
     * disk.
     */
    public static String sLastSoundChannelDir;
    public static String sLastEffectChannelDir;
    /**
     * Cached lists, only assigned after the matching ready flag is set; callers always receive
     * clones, never these instances.
     */
    public static List<Atmosphere> sSoundList;
    public static List<Atmosphere> sEffectList;
    public static String sAtmosphereSoundUrl;//音效json
    public static String sAtmosphereEffectUrl;//表情gif json

    /**
     * Status callback used both by outside callers and by the internal per-type wrappers in
     * atmosphereInterceptor.
     */
    public interface IAtmosphereCallback {
        void onLoaded();
        void onProgress(int progress);
        void onFailed();
    }

    //从云端获取sAtmosphereSoundUrl，sAtmosphereEffectUrl两个值
    static {
        // Runs once when the class loads and registers for dynamic config pushes; manual fetches
        // are ignored and other ones go to updateAtmosphereRes.
        L.info(TAG, "DynamicConfigProperty.i().addCallback ");
        DynamicConfigProperty.i().addCallback(new DynamicConfigProperty.IDynamicConfigCallback() {
            @Override
            public void onConfigGet(Map<String, String> map, long bizCode, boolean isManual) {
                if (isManual) {
                    return;
                }

                updateAtmosphereRes(map);
            }
        });
    }

    /**
     * Whichever of the two ready methods runs second sees the other flag set, fixes up stored data
     * and posts the ready event; the first one only records its flag.
     */
    public static void effectDataReady() {
        sIsEffectDataReady.set(true);
        L.info(TAG, "effectDataReady");
        if (sIsSoundDataReady.get()) {
            correctData();
            ArkUtils.send(new AtmosphereDataReadyEvent());
        }
    }

    public static void soundDataReady() {
        L.info(TAG, "soundDataReady");
        sIsSoundDataReady.set(true);
        if (sIsEffectDataReady.get()) {
            correctData();
            ArkUtils.send(new AtmosphereDataReadyEvent());
        }
    }

    /**
     * Runs the path fix-up for each of the three per-channel float item lists and writes them
     * back, then deletes unpacked folders left over from earlier URLs.
     */
    public static void correctData() {
        if (!isNeedCorrectData){
            return;
        }
        L.info(TAG, "correctData");
        List<Atmosphere> cameraFloatItems = AtmosphereConfig.getCameraFloatItems();
        correctData(ENTERTAINMENT_DIR, cameraFloatItems);
        AtmosphereConfig.setCameraFloatItems(cameraFloatItems);

        List<Atmosphere> gameFloatItems = AtmosphereConfig.getGameFloatItems();
        correctData(GAME_DIR, gameFloatItems);
        AtmosphereConfig.setGameFloatItems(gameFloatItems);

        List<Atmosphere> voiceChatFloatItems = AtmosphereConfig.getVoiceChatFloatItems();
        correctData(VOICE_CHAT_DIR, voiceChatFloatItems);
        AtmosphereConfig.setVoiceChatFloatItems(voiceChatFloatItems);

        // Runs after the lists are rewritten, so nothing still points into a folder that is about
        // to be removed.
        removeOldData(getEffectCachePath(), getUrlDirName(sAtmosphereEffectUrl));
        removeOldData(getSoundCachePath(), getUrlDirName(sAtmosphereSoundUrl));
    }

    /**
     * Rewrites the URL-hash folder inside each stored item path so items saved under an older URL
     * point at the current download; any item whose path can't be parsed or whose file is gone is
     * replaced by an empty placeholder in place.
     */
    public static void correctData(String keyDir, List<Atmosphere> datas) {
        if (datas == null || datas.isEmpty()) {
            return;
        }
        for (int i = 0; i < datas.size(); i++) {
            Atmosphere atmosphere = CrashSafeListUtil.get(datas, i, null);
            if (atmosphere.isEmptyData()) {
                continue;
            }
            String path = "";
            String newUrlDirName = "";
            // Effects and sounds live under different cache roots and URL hashes, so the prefix to
            // strip and the new folder name are chosen per item.
            if (atmosphere.isEffect()) {
                path = getEffectCachePath() + File.separator;
                newUrlDirName = getUrlDirName(sAtmosphereEffectUrl);
            } else {
                path = getSoundCachePath() + File.separator;
                newUrlDirName = getUrlDirName(sAtmosphereSoundUrl);
            }
            // Example: for ".../atmosphere/sound/123/entertainment/01-a.mp3" split on
            // ".../atmosphere/sound/" the result is ["", "123/entertainment/01-a.mp3"]; any other
            // part count means the path is not under this cache root.
            String[] split = atmosphere.getSoundPath().split(path);
            if (split.length != 2) {
                CrashSafeListUtil.set(datas, i, Atmosphere.createEmptyData());
                continue;
            }
            // Splitting "123/entertainment/01-a.mp3" on "/entertainment" gives ["123",
            // "/01-a.mp3"], so part 0 is the old URL-hash folder.
            String[] dirSplit = SafeArrays.getString(split, 1, "").split(File.separator + keyDir);
            if (dirSplit.length != 2) {
                // Effect items have no fallback folder, so a path outside keyDir is dropped.
                if (atmosphere.isEffect()) {
                    CrashSafeListUtil.set(datas, i, Atmosphere.createEmptyData());
                    continue;
                }

                // getSoundData falls back to the entertainment folder when a channel's sound
                // folder is missing or empty, so sound paths may legitimately sit there.
                dirSplit = SafeArrays.getString(split, 1, "").split(File.separator + ENTERTAINMENT_DIR);
                if (dirSplit.length != 2) {
                    CrashSafeListUtil.set(datas, i, Atmosphere.createEmptyData());
                    continue;
                }
            }
            // Every occurrence of the old hash is swapped for the new one in each path of the
            // item; with the example above "123" becomes the hash of the current URL.
            String oldUrlDirName = SafeArrays.getString(dirSplit, 0, "");
            atmosphere.setSoundPath(atmosphere.getSoundPath().replace(oldUrlDirName, newUrlDirName));
            if (atmosphere.isEffect()) {
                atmosphere.setEffectPath(atmosphere.getEffectPath().replace(oldUrlDirName, newUrlDirName));
                atmosphere.setEffectGif(atmosphere.getEffectGif().replace(oldUrlDirName, newUrlDirName));
                atmosphere.setEffectHAnimPath(atmosphere.getEffectHAnimPath().replace(oldUrlDirName, newUrlDirName));
                atmosphere.setEffectVAnimPath(atmosphere.getEffectVAnimPath().replace(oldUrlDirName, newUrlDirName));
            }

            // The check runs on the rewritten path, so an item is kept only if its sound file
            // exists in the current download.
            File file = new File(atmosphere.getSoundPath());
            if (!file.exists() || !file.isFile()) {
                CrashSafeListUtil.set(datas, i, Atmosphere.createEmptyData());
            }
        }
    }

    public static void initRes() {
        L.info(TAG, "initRes: do noting");
    }

    /**
     * 试图去下载音效和表情的资源，并通知调用者返回下载状态
     * @param iAtmosphereCallback 返回下载状态
     */
    public static void atmosphereInterceptor(IAtmosphereCallback iAtmosphereCallback) {
        // Without both URLs nothing is started and the callback is not called; the URLs arrive
        // later through updateAtmosphereRes.
        if (StringUtils.isNullOrEmpty(sAtmosphereEffectUrl)
                || StringUtils.isNullOrEmpty(sAtmosphereSoundUrl)) {
            /**
             * 监听回调更新表情和音效
             */
            return;
        }

        // Both types already finished during this process, so the caller is told at once and no
        // download is started.
        if (sIsSoundDataReady.get() && sIsEffectDataReady.get()) {
            if (iAtmosphereCallback != null) {
                iAtmosphereCallback.onLoaded();
            }
            return;
        }

        // Flags are cleared before starting, so the ready event fires again only after both new
        // attempts end.
        sIsSoundDataReady.set(false);
        sIsEffectDataReady.set(false);

        // The two downloads run side by side; each wrapper records its own progress and then
        // reports the merged state to the caller.
        download(sAtmosphereSoundUrl, true, new IAtmosphereCallback() {
            @Override
            public void onLoaded() {
                soundProgress = 100;
                updateDownloadProgress(iAtmosphereCallback);
            }

            @Override
            public void onProgress(int progress) {
                soundProgress = progress;
                updateDownloadProgress(iAtmosphereCallback);
            }

            @Override
            public void onFailed() {
                soundProgress = -1;
                updateDownloadProgress(iAtmosphereCallback);
            }
        });
        download(sAtmosphereEffectUrl, false, new IAtmosphereCallback() {
            @Override
            public void onLoaded() {
                effectProgress = 100;
                updateDownloadProgress(iAtmosphereCallback);
            }

            @Override
            public void onProgress(int progress) {
                effectProgress = progress;
                updateDownloadProgress(iAtmosphereCallback);
            }

            @Override
            public void onFailed() {
                effectProgress = -1;
                updateDownloadProgress(iAtmosphereCallback);
            }
        });
    }

    /**
     * Merges the two per-type progress values; a failure in either type wins, and onLoaded follows
     * the progress report once both flags are set.
     */
    public static void updateDownloadProgress(IAtmosphereCallback iAtmosphereCallback) {
        if (effectProgress == -1 || soundProgress == -1) {
            if (iAtmosphereCallback != null) {
                iAtmosphereCallback.onFailed();
            }
            return;
        }
        // Rounds half up: effect 50 and sound 75 give 62.5 + 0.5 = 63; sound 100 and effect 0 give
        // 50.
        int progress = (int) ((effectProgress + soundProgress) / 2.0f + .5f); // 四舍五入
        if (iAtmosphereCallback != null) {
            iAtmosphereCallback.onProgress(progress);
        }

        // download sets the ready flag before calling onLoaded, so the second completion already
        // sees both flags here.
        if (sIsSoundDataReady.get() && sIsEffectDataReady.get()) {
            if (iAtmosphereCallback != null) {
                iAtmosphereCallback.onLoaded();
            }
        }
    }

    /**
     * Downloads and unpacks one resource zip into the sound or effect cache under a folder named
     * after the URL hash, and skips the network when that folder already has content.
     */
    public static void download(final String url, final boolean isSound, final IAtmosphereCallback iAtmosphereCallback) {
        File file = new File(getUrlPath(url, isSound));
        // A non-empty URL-hash folder counts as a finished earlier download, so it is marked ready
        // at once and isNeedCorrectData is left unchanged.
        if (file.exists() && file.list() != null && file.list().length > 0) {
            setDataReady(isSound);
            if (iAtmosphereCallback != null) {
                iAtmosphereCallback.onLoaded();
            }
            return;
        }
        // Set before the request so that a later correctData knows new content is expected.
        isNeedCorrectData = true;
        L.info(TAG, "download url:" + url + ", isSound:" + isSound);
        String urlDirName = getUrlDirName(url);
        String cachePath = isSound ? getSoundCachePath() : getEffectCachePath();
        BaseApi.getDownloadApi().downloadZip(url, cachePath, urlDirName, 400, FUNC_ATMOSPHERE, new DownloadCallback() {
            @Override
            public void onProgress(String url, String savePath, String fileName, int progress, long rateSpeed, long total) {
                if (iAtmosphereCallback != null) {
                    iAtmosphereCallback.onProgress(progress);
                }
            }

            @Override
            public void onSuccess(String url, String savePath, String fileName) {
                L.info(TAG, "download onSuccess: " + isSound);
                // The flag is set before the callback so updateDownloadProgress sees it; when both
                // types are done this also runs correctData and posts the ready event.
                setDataReady(isSound);
                if (iAtmosphereCallback != null) {
                    iAtmosphereCallback.onLoaded();
                }
            }

            @Override
            public void onFailed(String url, String savePath, String fileName, Throwable error) {
                // Cleared before setDataReady, so the ready handling that may follow skips
                // correctData and leaves stored items unchanged.
                isNeedCorrectData = false;
                setDataReady(isSound);
                if (iAtmosphereCallback != null) {
                    iAtmosphereCallback.onFailed();
                }
                L.error(TAG, "download onError: ,  isSound:" + isSound + Thread.currentThread() + "\n" + error);
            }
        });

    }

    /**
     * Sends one finished download to the matching ready method.
     */
    public static void setDataReady(boolean isSound) {
        if (isSound) {
            soundDataReady();
        } else {
            effectDataReady();
        }
    }

    /**
     * Drops the cached lists and channel keys so the next getSoundData or getEffectData call
     * rescans the disk.
     */
    public static void clearCache() {
        sSoundList = null;
        sEffectList = null;
        sLastSoundChannelDir = null;
        sLastEffectChannelDir = null;
    }

    /**
     * 匹配云端下发的json文件的url和缓存文件夹名字
     * @param key 云端json文件的url
     * @return url对应的 hash 值
     */
    public static String getUrlDirName(String key) {
        // The folder name is the decimal String.hashCode of the URL and may be negative; the same
        // URL always maps to the same folder.
        if (key != null) {
            return String.valueOf(key.hashCode());
        }
        return null;
    }

    /**
     * @param url 云端下发的json
     * @param isSound 是否为音效文件
     * @return 存放表情或者音效的具体路径
     * 外部文件目录/atmosphere/effect/url对应的hash值
     * 外部文件目录/atmosphere/sound/url对应的hash值
     */
    public static String getUrlPath(String url, boolean isSound) {
        String path = isSound ? getSoundCachePath() : getEffectCachePath();
        String dirName = getUrlDirName(url);
        L.info(TAG, "getUrlPath: " + path + ", dirName = " + dirName);
        // An empty result means no external storage or no URL, so no folder can be built.
        if (TextUtils.isEmpty(path) || TextUtils.isEmpty(dirName)) {
            return "";
        }
        return path + File.separator + dirName;
    }

    /**
     * @return 外部文件目录/atmosphere
     */
    public static String getCachePath() {
        // Returns an empty string when external storage is unavailable; all the cache path getters
        // pass that on.
        File externalCacheDir = ArkValue.gContext.getExternalFilesDir(null);
        if (null != externalCacheDir) {
            return externalCacheDir.getAbsolutePath() + File.separator + CACHE_DIR;
        }
        return "";
    }

    /**
     * @return 获取音效目录 外部文件目录/atmosphere/sound
     */
    public static String getSoundCachePath() {
        String cachePath = getCachePath();
        if (TextUtils.isEmpty(cachePath)) {
            return "";
        }
        return cachePath + File.separator + SOUND_DIR;
    }

    /**
     * @return 外部文件目录/atmosphere/effect
     */
    public static String getEffectCachePath() {
        String cachePath = getCachePath();
        if (TextUtils.isEmpty(cachePath)) {
            return "";
        }
        return cachePath + File.separator + EFFECT_DIR;
    }

    /**
     * Deletes every entry in the cache root except the folder for the current URL hash; nothing is
     * removed when that name is empty, the folder can't be listed, or it holds at most one entry.
     */
    public static void removeOldData(String path, String newDirName) {
        final File file = new File(path);
        File[] fileArray = file.listFiles();
        if (TextUtils.isEmpty(newDirName) || fileArray == null || fileArray.length <= 1) {
            return;
        }
        for (File f : fileArray) {
            if (!newDirName.equals(f.getName())) {
                FileUtils.removeDirOrFile(f);
            }
        }
    }

    /**
     * 获取特效数据
     */
    public static List<Atmosphere> getEffectData() {
        // Returns null, not an empty list, when no effect URL has arrived yet.
        if (TextUtils.isEmpty(sAtmosphereEffectUrl)){
            L.error(TAG, "getEffectData sAtmosphereEffectUrl == null");
            return null;
        }
        List<Atmosphere> data = new ArrayList<>();
        String path = getUrlPath(sAtmosphereEffectUrl, false) + File.separator;//effect
        String effectDir;
        // Picks the channel folder: game segment first, then the voice-chat live type, otherwise
        // entertainment.
        if (ChannelTypeUtils.isDefaultInt(LiveConfigManager.getInstance().getSegmentIndex())) { //游戏频道
            effectDir = GAME_DIR;
        } else if (ChannelTypeUtils.isTypeB(LiveConfigManager.getInstance().getLiveId())) { //交友频道
            effectDir = VOICE_CHAT_DIR;
        } else {  //默认显示娱乐频道的表情包
            effectDir = ENTERTAINMENT_DIR;
        }
        // The cache is reused only for the same channel folder and only when it has items, so an
        // empty result is rescanned on each call.
        if (effectDir.equals(sLastEffectChannelDir) && sEffectList != null && !sEffectList.isEmpty()) {
            L.info(TAG, "getEffectData size:" + sEffectList.size());
            return deepClone(sEffectList);
        }
        // Old cache is dropped before scanning, so a scan that finds no folder leaves nothing
        // cached.
        sLastEffectChannelDir = effectDir;
        sEffectList = null;
        effectDir = path + effectDir;  //effect/makefriend
        File file = new File(effectDir);
        if (file.exists()) {
            String[] effectList = file.list();
            if (effectList != null) {
                // Lexical sort of folder names sets display order, so the text before "-" controls
                // ordering.
                Arrays.sort(effectList);

                for (String effect : effectList) {
                    // Only folders named "prefix-name" are used; the part after "-" becomes the
                    // display name and every file path inside is derived from the full folder
                    // name.
                    String[] split = effect.split("-");
                    if (split.length == 2) {
                        String gitDir = effectDir + File.separator + effect + File.separator;  //effect/makefriend/德克萨斯-德克萨斯
                        String name = SafeArrays.getString(split, 1, "");
                        String soundPath = gitDir + effect + ".mp3"; //effect/makefriend/德克萨斯-德克萨斯/德克萨斯.mp3
                        String effectGif = gitDir + effect + ".gif"; //effect/makefriend/德克萨斯-德克萨斯/德克萨斯.gif

                        String effectPath = gitDir + effect; //effect/makefriend/德克萨斯-德克萨斯/德克萨斯/
                        String effectVAnimPath = effectPath + File.separator + EFFECT_V_DIR;//竖屏
                        String effectHAnimPath = effectPath + File.separator + EFFECT_H_DIR;

                        CrashSafeListUtil.add(data, new Atmosphere(name, soundPath, name, effectPath, effectVAnimPath, effectHAnimPath, effectGif));
                    }
                }
                // Lists scanned while the effect download is still in progress are returned but
                // not cached.
                if (sIsEffectDataReady.get()) {
                    sEffectList = data;
                }
            }
        }
        L.info(TAG, "getEffectData size:" + data.size());
        return deepClone(data);
    }

    /**
     *
     * @return sound/makefriend
     */
    public static List<Atmosphere> getSoundData() {
        if (TextUtils.isEmpty(sAtmosphereSoundUrl)){
            L.error(TAG, "getSoundData sAtmosphereSoundUrl == null");
            return null;
        }
        List<Atmosphere> data = new ArrayList<>();
        String path = getUrlPath(sAtmosphereSoundUrl, true) + File.separator; // sound
        String oldsoundDir;
        String soundDir;
        //查找sound目录下的game，makefriend，entertainment
        if (ChannelTypeUtils.isDefaultInt(LiveConfigManager.getInstance().getSegmentIndex())) { // 游戏频道
            // If the channel's sound folder is missing or empty, entertainment sounds are shown
            // instead, while the requested channel key is kept for cache matching.
            if (!checkFileValid(path + GAME_DIR)) {
                soundDir = ENTERTAINMENT_DIR;
                oldsoundDir = GAME_DIR;
            } else {
                soundDir = GAME_DIR;
                oldsoundDir = soundDir;
            }
        } else if (ChannelTypeUtils.isTypeB(LiveConfigManager.getInstance().getLiveId())) {
            if (!checkFileValid(path + VOICE_CHAT_DIR)) {
                soundDir = ENTERTAINMENT_DIR;
                oldsoundDir = VOICE_CHAT_DIR;
            } else {
                soundDir = VOICE_CHAT_DIR;
                oldsoundDir = soundDir;
            }
        } else {
            soundDir = ENTERTAINMENT_DIR;
            oldsoundDir = soundDir;
        }
        // Matching on the requested channel key, not the folder actually read, keeps the fallback
        // result cached for that channel.
        if (oldsoundDir.equals(sLastSoundChannelDir) && sSoundList != null && !sSoundList.isEmpty()) {
            L.info(TAG, "getSoundData size:" + sSoundList.size());
            return deepClone(sSoundList);
        }
        sLastSoundChannelDir = oldsoundDir;
        sSoundList = null;
        // The key is no longer needed, so the variable is reused for the full folder path.
        oldsoundDir = path + soundDir; // sound/makefriend
        File file = new File(oldsoundDir);
        if (file.exists()) {
            String[] soundList = file.list();
            if (soundList != null) {
                Arrays.sort(soundList);
                //得到具体的mp3和sound路径
                for (String sound : soundList) {
                    // Splits on "-" or ".": "01-Rock.mp3" gives ["01", "Rock", "mp3"], so "Rock"
                    // is the name; names with extra dashes or dots are skipped.
                    String[] split = sound.split("[-]|\\.");
                    if (split.length == 3) {
                        String name = SafeArrays.getString(split, 1, "");
                        String soundPath = oldsoundDir + File.separator + sound; //sound/makefriend/摇滚范儿.mp3
                        CrashSafeListUtil.add(data, new Atmosphere(name, soundPath, name));
                    }
                }
                // As with effects, only lists scanned after the sound download is ready are
                // cached.
                if (sIsSoundDataReady.get()) {
                    sSoundList = data;
                }
            }
        }
        L.info(TAG, "getSoundData size:" + data.size());
        return deepClone(data);
    }

    /**
     * True only for an existing entry that lists at least one child.
     */
    public static boolean checkFileValid(String path) {
        File preDir = new File(path);
        return preDir.exists() && preDir.list().length > 0;
    }

    /**
     * Gives callers their own copies so changes to returned items do not touch the cached lists; a
     * clone failure stops the copy and returns the items cloned so far.
     */
    public static List<Atmosphere> deepClone(List<Atmosphere> data) {
        if (data == null) {
            return null;
        }
        List<Atmosphere> result = new ArrayList<>();
        try {
            for (Atmosphere atmosphere : data) {
                CrashSafeListUtil.add(result, atmosphere.clone());
            }
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Both types have finished their attempt, whether or not it succeeded.
     */
    public static boolean isDataReady() {
        return sIsSoundDataReady.get() && sIsEffectDataReady.get();
    }

    /**
     * Takes the two URLs from pushed config, each only while it is still empty, so the first
     * non-empty value stays for the process lifetime.
     */
    public static void updateAtmosphereRes(Map<String, String> map) {
        L.info(TAG, "updateAtmosphereRes: ");
        if (map == null) {
            return;
        }
        if (TextUtils.isEmpty(sAtmosphereSoundUrl)) {
            String atmosphereSoundUrl = MapUtils2.get(map, "atmosphereSoundUrl", "");
            if (!TextUtils.isEmpty(atmosphereSoundUrl)) {
                sAtmosphereSoundUrl = atmosphereSoundUrl;
            }
        }

        if (TextUtils.isEmpty(sAtmosphereEffectUrl)) {
            String atmosphereEffectUrl = MapUtils2.get(map, "atmosphereEffectUrl", "");
            if (!TextUtils.isEmpty(atmosphereEffectUrl)) {
                sAtmosphereEffectUrl = atmosphereEffectUrl;
            }
        }
    }
}
