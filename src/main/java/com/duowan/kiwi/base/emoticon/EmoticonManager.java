/*
 * Downloads emoticon packages through the resource module, decodes their icons and keeps lookup
 * tables that chat text, span building and animation code query by escape, name or id. download
 * and downloadForMoment each build a Task with a listener and start it. For every package the Task
 * downloads missing icons, then calls the listener on a background thread, and the listener fills
 * keyedEmoticonBitmaps, emoticonsById and the static nameMapping/escapeMapping pair. When every
 * package has reported, the Task marks itself finished and posts a finish or abort event. Only
 * then do the package getters return data. Extra animation files are downloaded afterwards and
 * recorded in animatablePaths and flexiWebpSizes.
 */
package com.duowan.kiwi.base.emoticon;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.LruCache;

import com.duowan.HUYA.ExpressionEmoticon;
import com.duowan.HUYA.ExpressionEmoticonPackage;
import com.duowan.HUYA.UnavailEmoticon;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.thread.ThreadUtils;
import com.duowan.biz.util.image.IImageLoaderStrategy;
import com.duowan.biz.util.image.ImageLoader;
import com.duowan.kiwi.base.emoticon.api.IEmoticonComponent;
import com.duowan.kiwi.base.emoticon.api.IEmoticonModule;
import com.duowan.kiwi.base.emoticon.item.EmoticonBaseItem;
import com.duowan.kiwi.base.emoticon.item.EmoticonBasicItem;
import com.duowan.kiwi.base.emoticon.item.EmoticonExtraItem;
import com.duowan.kiwi.base.emoticon.item.EmoticonFlexiExtraItem;
import com.duowan.kiwi.base.emoticon.item.EmoticonFlexiItem;
import com.duowan.kiwi.base.emoticon.smile.SmileConst;
import com.duowan.kiwi.base.resinfo.api.IResDownLoader;
import com.duowan.kiwi.base.resinfo.api.IResinfoModule;
import com.duowan.kiwi.base.resinfo.api.ResDownloadItem;
import com.duowan.kiwi.common.cache.lfu.IKiwiDiskCacheLFUService;
import com.duowan.kiwi.common.cache.lfu.KiwiDiskCacheLFUUseType;
import com.duowan.kiwi.common.util.CallBack;
import com.facebook.imagepipeline.common.ImageDecodeOptions;
import com.facebook.imagepipeline.common.ImageDecodeOptionsBuilder;
import com.facebook.imageutils.BitmapUtil;
import com.dallevex.mtp.utils.DensityUtil;
import com.dallevex.mtp.utils.FP;
import com.dallevex.mtp.utils.StringUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import kotlin.Pair;

import org.jetbrains.annotations.Nullable;

import app.core.DraweeHelper;
import com.duowan.kiwi.ui.span.WebpImageSpan;
import com.facebook.widget.text.span.BetterImageSpan;
import app.core.EmoticonAbortEvent;
import app.core.EmoticonFinishEvent;
import app.core.EmoticonPackage;
import app.core.EmoticonUtils;
import app.core.SafeArrays;
import app.core.ListUtils;
import app.core.MapUtils;
import app.core.SafeQueueOps;
import app.core.CollectionUtils;
import app.core.ServiceCenter2;
import app.core.CenterImageSpan;
import app.core.UnavailEmoticonInfo;

public class EmoticonManager {
    private static final String TAG = "EmoticonManager";

    /**
     * Decodes as RGB_565 with no fade animation; only loadEmoticonFrameBitmap uses it, when it
     * loads single animation frames.
     */
    public final IImageLoaderStrategy.ImageDisplayConfig displayConfig;
    /**
     * Each of the three task slots is volatile, and readers copy it into a local before they check
     * isFinished, so a concurrent replacement cannot swap the task between the check and the read.
     */
    public volatile Task mainTask;
    public volatile Task momentTask;
    public volatile Task momentTaskScene2;

    // emotion bitmaps with fastest retrieve speed, with keys <escape or name, escapeOrName>
    public final Map<EmoticonKey, Pair<ExpressionEmoticon, Bitmap>> keyedEmoticonBitmaps = new ConcurrentHashMap<>();
    // static emoticon data for retrieve, with keys <emoticon id>
    public final Map<String, ExpressionEmoticon> emoticonsById = new ConcurrentHashMap<>();
    //map for static smile file path
    public final Map<String, String> animatablePaths = new ConcurrentHashMap<>();

    /**
     * Width and height of decoded flexi webp files, keyed by the emoticon's sName only;
     * cacheFlexiWebpSize fills it and getFlexiWebpWidthAndHeight reads it.
     */
    public final Map<String, Pair<Integer, Integer>> flexiWebpSizes = new ConcurrentHashMap<>();

    //map for special unvailable id info -live
    public final Map<String, UnavailEmoticonInfo> unavailLiveMap = new HashMap<>();
    //map for special unvailable id info -moment
    public final Map<String, UnavailEmoticonInfo> unavailMomentMap = new HashMap<>();
    /**
     * LruCache here counts entries, not bytes, so it holds 10 bitmaps; each frame loaded by
     * loadEmoticonFrameBitmap is put under both its id key and its name key, so about five
     * distinct frames fit.
     */
    public final LruCache<String, Bitmap> frameBitmapCache = new LruCache<>(10);

    /**
     * Static and shared by every manager instance. nameMapping maps a name key to its escape key
     * and escapeMapping maps it back, which lets EmoticonKey.getKeyBean rebuild a complete stored
     * key from either half.
     */
    public static final Map<String, String> nameMapping = Collections.synchronizedMap(new HashMap<String, String>());
    public static final Map<String, String> escapeMapping = Collections.synchronizedMap(new HashMap<String, String>());

    /**
     * Source of main-task ids; download increments it per call, while moment tasks always use id
     * 0.
     */
    public AtomicInteger taskSeq = new AtomicInteger(0);


    {
        // Instance initializer, so displayConfig is ready before any method can load a frame.
        IImageLoaderStrategy.ImageDisplayConfigBuilder builder = new IImageLoaderStrategy.ImageDisplayConfigBuilder();
        builder.setDecodeOptions(new ImageDecodeOptions(new ImageDecodeOptionsBuilder().setBitmapConfig(Bitmap.Config.RGB_565)));
        builder.setNeedFadeAnimation(false);
        displayConfig = builder.build();
    }

    /**
     * Same pipeline as download, but it keeps the results in a separate moment task and leaves
     * mainTask alone. An earlier moment task is not cancelled here; it is only replaced in its
     * slot. momentScene 2 writes momentTaskScene2 and any other value writes momentTask.
     */
    public void downloadForMoment(final long from, final List<ExpressionEmoticonPackage> expressionPackages,
                                  final List<String> userPackageIds, final int momentScene) {
        if (expressionPackages != null && !expressionPackages.isEmpty()) {
            // The unavailable-id table for moments is rebuilt from this package list before the
            // task starts, so it reflects only the latest request.
            fillUnavailEmoticons(expressionPackages, unavailMomentMap);
            final Task task = new Task(0, expressionPackages, userPackageIds);
            task.setListener(new Task.TaskListener() {
                @Override
                public boolean onItemDownloaded(EmoticonBaseItem item, boolean emoticonsKeyedByIdForRetrieve, boolean isFlexi) {
                    ExpressionEmoticon emoticon = item.getEmoticon();
                    // For id-keyed packages both keys are sId, otherwise sEscape and sName; for
                    // example an emoticon with id "42" in a dynamic package is stored as
                    // EmoticonKey("42", "42").
                    String escapeKey = escapeOrId(emoticon, emoticonsKeyedByIdForRetrieve);
                    String nameKey = nameOrId(emoticon, emoticonsKeyedByIdForRetrieve);
                    Bitmap bitmap;
                    // Flexi packages load the plain resource file, with rounded corners for iType
                    // 3; others load smile.png from the unzipped directory.
                    if (isFlexi) {
                        bitmap = getFlexiIcon(item);
                    } else {
                        bitmap = getBasicIcon(item);
                    }
                    if (bitmap != null) {
                        MapUtils.put(keyedEmoticonBitmaps, new EmoticonKey(escapeKey, nameKey), new Pair<>(emoticon, bitmap));
                        //固定key
                        if (1 == emoticon.iType) {
                            String normalEscapeKey = escapeOrId(emoticon, false);
                            String normalNameKey = nameOrId(emoticon, false);
                            MapUtils.put(keyedEmoticonBitmaps, new EmoticonKey(normalEscapeKey, normalNameKey), new Pair<>(emoticon, bitmap));
                            MapUtils.put(nameMapping, normalNameKey, normalEscapeKey);
                            MapUtils.put(escapeMapping, normalEscapeKey, normalNameKey);
                        }
                        // Both mapping tables are written together so getKeyBean can resolve
                        // either the escape or the name to the same stored key.
                        MapUtils.put(emoticonsById, emoticon.sId, emoticon);
                        MapUtils.put(nameMapping, nameKey, escapeKey);
                        MapUtils.put(escapeMapping, escapeKey, nameKey);
                        return true;
                    } else {
                        // A failed decode clears any entry left by an earlier download, so lookups
                        // cannot return a stale bitmap for this emoticon.
                        MapUtils.remove(keyedEmoticonBitmaps, new EmoticonKey(escapeKey, nameKey));
                        MapUtils.remove(emoticonsById, emoticon.sId);
                        return false;
                    }
                }

                @Override
                public void onExtraItem(EmoticonExtraItem item, boolean emoticonsKeyedByIdForRetrieve) {
                    // Unlike download, moments cache the static webp path even for id-keyed
                    // packages.
                    cacheStaticWebp(item);
                }

                @Override
                public void onFlexiExtraItem(EmoticonFlexiExtraItem item) {
                    cacheFlexiWebpSize(item);
                }
            });

            // start only queues asynchronous downloads, so the task is stored in its slot right
            // after it begins, before any package has finished.
            task.start(from);
            if (momentScene == 2) {
                momentTaskScene2 = task;
            } else {
                momentTask = task;
            }
        } else {
            // With no packages nothing is downloaded, but listeners still get the event; from -2
            // selects the abort event, as Task does when it finishes.
            if (from == -2) {
                ArkUtils.send(new EmoticonAbortEvent());
            } else {
                ArkUtils.send(new EmoticonFinishEvent());
            }
        }
    }

    /**
     * Clears the target map, then maps every unavailable id to the UnavailEmoticonInfo built for
     * its entry, with one info object shared by all ids of that entry. If an id appears in two
     * entries, the later one wins. Packages or entries with a null or empty list are skipped.
     */
    private void fillUnavailEmoticons(List<ExpressionEmoticonPackage> packages, Map<String, UnavailEmoticonInfo> cacheMap) {
        MapUtils.clear(cacheMap);
        for (ExpressionEmoticonPackage eep : packages) {
            if (eep.vUnavailEmoticon != null && !eep.vUnavailEmoticon.isEmpty()) {
                for (UnavailEmoticon emoticon : eep.vUnavailEmoticon) {
                    if (emoticon.vUnAvailableId != null && !emoticon.vUnAvailableId.isEmpty()) {
                        UnavailEmoticonInfo info = new UnavailEmoticonInfo(emoticon);
                        for (String id : emoticon.vUnAvailableId) {
                            MapUtils.put(cacheMap, id, info);
                        }
                    }
                }
            }
        }
    }

    /**
     * 下载贴图，下载完成后才会获取贴图信息
     */
    public void download(final long from, final List<ExpressionEmoticonPackage> defaultPackageIds, final List<String> userPackageIds) {
        // Cancelling first makes late callbacks of the previous main task stop at its cancelled
        // check, so they cannot overwrite state for the new request.
        cancelMainTask();

        if (defaultPackageIds != null && !defaultPackageIds.isEmpty()) {
            fillUnavailEmoticons(defaultPackageIds, unavailLiveMap);
            // 任务生命周期和管理器挂钩
            final Task task = new Task(taskSeq.incrementAndGet(), defaultPackageIds, userPackageIds);
            task.setListener(new Task.TaskListener() {
                @Override
                public boolean onItemDownloaded(EmoticonBaseItem item, boolean emoticonsKeyedByIdForRetrieve, boolean isFlexi) {
                    ExpressionEmoticon emoticon = item.getEmoticon();
                    String escapeKey = escapeOrId(emoticon, emoticonsKeyedByIdForRetrieve);
                    String nameKey = nameOrId(emoticon, emoticonsKeyedByIdForRetrieve);
                    Bitmap bitmap;
                    if (isFlexi) {
                        bitmap = getFlexiIcon(item);
                    } else {
                        bitmap = getBasicIcon(item);
                    }
                    // Unlike the moment listener, this one has no iType 1 special case; each
                    // emoticon is stored under one key pair only.
                    if (bitmap != null) {
                        MapUtils.put(keyedEmoticonBitmaps, new EmoticonKey(escapeKey, nameKey), new Pair<>(emoticon, bitmap));
                        MapUtils.put(emoticonsById, emoticon.sId, emoticon);
                        MapUtils.put(nameMapping, nameKey, escapeKey);
                        MapUtils.put(escapeMapping, escapeKey, nameKey);
                        return true;
                    } else {
                        //清除之前的缓存
                        MapUtils.remove(keyedEmoticonBitmaps, new EmoticonKey(escapeKey, nameKey));
                        MapUtils.remove(emoticonsById, emoticon.sId);
                        return false;
                    }
                }

                @Override
                public void onExtraItem(EmoticonExtraItem item, boolean emoticonsKeyedByIdForRetrieve) {
                    // Id-keyed packages on the live path get no static webp path cached; other
                    // packages record it under sName and sEscape.
                    if (emoticonsKeyedByIdForRetrieve) {
                        //do nothing
                    } else {
                        cacheStaticWebp(item);
                    }
                }

                @Override
                public void onFlexiExtraItem(EmoticonFlexiExtraItem item) {
                    cacheFlexiWebpSize(item);
                }
            });

            // mainTask is assigned after start, so getLivePackages keeps returning null until this
            // task's last package is processed.
            task.start(from);
            mainTask = task;
        } else {
            if (from == -2) {
                ArkUtils.send(new EmoticonAbortEvent());
            } else {
                ArkUtils.send(new EmoticonFinishEvent());
            }
        }
    }


    /**
     * Returns null while no main task exists or it is still running. Otherwise it returns a new
     * list of packages that finished with at least one emoticon and whose id is in the user's
     * valid package ids.
     */
    public final List<EmoticonPackage> getLivePackages() {
        final Task task = mainTask;
        if (task != null && task.isFinished()) {
            KLog.info(TAG, "getPackages from task[%d]", task.taskId);
            return task.getResult();
        }
        KLog.info(TAG, "getPackages from null task");
        return null;
    }

    /**
     * Scene 2 reads momentTaskScene2 with the plain filter. Any other scene reads momentTask
     * through getResultByScene, which for scene 3 also drops packages of type 1 and 2.
     */
    public final List<EmoticonPackage> getMomentPackages(int scene) {
        if (scene == 2) {
            final Task task = momentTaskScene2;
            if (task != null && task.isFinished()) {
                KLog.info(TAG, "getPackages from task[%d]", task.taskId);
                return task.getResult();
            }
        } else {
            final Task task = momentTask;
            if (task != null && task.isFinished()) {
                KLog.info(TAG, "getPackages from task[%d]", task.taskId);
                return task.getResultByScene(scene);
            }
        }
        KLog.info(TAG, "getPackages from null task");
        return null;
    }

    /**
     * Null until the main task finishes; an empty or null type set gives an empty list from
     * Task.getResult(Set).
     */
    public final List<EmoticonPackage> getLivePackages(Set<Integer> typeSet) {
        final Task task = mainTask;
        if (task != null && task.isFinished()) {
            return task.getResult(typeSet);
        }
        return null;
    }

    /**
     * Only scene 2 chooses momentTaskScene2; every other scene value reads momentTask, and the
     * package type must match exactly.
     */
    public final List<EmoticonPackage> getMomentPackages(int scene, int type) {
        final Task task = scene == 2 ? momentTaskScene2 : momentTask;
        if (task != null && task.isFinished()) {
            return task.getResult(type);
        }
        return null;
    }

    /**
     * Joins the finished results of the main task and both moment tasks in that order; tasks still
     * running add nothing, and no deduplication is done here.
     */
    public final List<EmoticonPackage> getAllPackages() {
        final List<EmoticonPackage> emoticonPackages = new ArrayList<>();
        final Task task = mainTask;
        if (task != null && task.isFinished()) {
            ListUtils.addAll(emoticonPackages,task.getResult(), false);
        }
        final Task tm = momentTask;
        if (tm != null && tm.isFinished()) {
            ListUtils.addAll(emoticonPackages,tm.getResult(), false);
        }
        final Task tm2 = momentTaskScene2;
        if (tm2 != null && tm2.isFinished()) {
            ListUtils.addAll(emoticonPackages,tm2.getResult(), false);
        }
        return emoticonPackages;
    }

    /**
     * True only for a non-empty key that getKeyBean turns into a key present in
     * keyedEmoticonBitmaps. The key may be an escape, a name, or an id for id-keyed packages.
     */
    public final boolean hasFlexiEmoticon(String key) {
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "EmotionManager - hasFlxiEmoticon id:%s", key);
        }

        return !(TextUtils.isEmpty(key) || !MapUtils.containsKey(keyedEmoticonBitmaps, EmoticonKey.getKeyBean(key), false));
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    public final Bitmap getEmoticonBitmap(String id) {
        // getKeyBean rebuilds both halves of the stored key, which the hash lookup needs because
        // EmoticonKey.hashCode mixes both fields.
        Pair<ExpressionEmoticon, Bitmap> pair = MapUtils.get(keyedEmoticonBitmaps, EmoticonKey.getKeyBean(id), null);
        return pair == null ? null : pair.getSecond();
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    public final ExpressionEmoticon getEmoticonById(String id) {
        return MapUtils.get(emoticonsById, id, null);
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    public final String getChsKey(String chsKey) {
        EmoticonKey keyBean = EmoticonKey.getKeyBean(chsKey);
        return keyBean.chsKey;
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    public final ExpressionEmoticon getEmoticonByKey(String key) {
        // Same lookup as getEmoticonBitmap, but it returns the emoticon data stored with the
        // bitmap.
        Pair<ExpressionEmoticon, Bitmap> pair = MapUtils.get(keyedEmoticonBitmaps, EmoticonKey.getKeyBean(key), null);
        return pair == null ? null : pair.getFirst();
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    public final UnavailEmoticonInfo getUnavailEmoticonForLive(String id) {
        return MapUtils.get(unavailLiveMap, id, null);
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    public final UnavailEmoticonInfo getUnavailEmoticonForMoment(String id) {
        return MapUtils.get(unavailMomentMap, id, null);
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    public final String getWebpAnimPath(String key) {
        Pair<ExpressionEmoticon, Bitmap> pair = MapUtils.get(keyedEmoticonBitmaps, EmoticonKey.getKeyBean(key), null);
        String path = null;
        if (pair != null) {
            final File child = ServiceCenter2.getService(IResinfoModule.class).getResItemUnzipFileChild(new EmoticonExtraItem(pair.getFirst()), "smile_anim.webp");
            path = child.getPath();
        }
        return path;
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    public final String getWebpAnimPathByChsKey(String chsKey) {
        // The key is built through getKeyBean, which fills in the partner field so its hash
        // matches the stored key.
        Pair<ExpressionEmoticon, Bitmap> pair = MapUtils.get(keyedEmoticonBitmaps, EmoticonKey.getKeyBean(chsKey), null);
        String path = null;
        if (pair != null) {
            final File child = ServiceCenter2.getService(IResinfoModule.class).getResItemUnzipFileChild(new EmoticonExtraItem(pair.getFirst()), "smile_anim.webp");
            path = child.getPath();
        }
        return path;
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    public final String getMicSeatAnimPath(String id) {
        Pair<ExpressionEmoticon, Bitmap> pair = MapUtils.get(keyedEmoticonBitmaps, EmoticonKey.getKeyBean(id), null);
        String path = null;
        if (pair != null) {
            final File child = ServiceCenter2.getService(IResinfoModule.class).getResItemUnzipFileChild(new EmoticonBasicItem(pair.getFirst()), "emoji_seat.webp");
            path = child.getPath();
        }
        return path;
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    public String getAnimatablePath(String emoticonKey) {
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "getAnimatablePath key:%s, path:%s", emoticonKey, MapUtils.get(animatablePaths, emoticonKey, null));
        }
        return MapUtils.get(animatablePaths, emoticonKey, null);
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    @androidx.annotation.Nullable
    public Pair<Integer, Integer> getFlexiWebpWidthAndHeight(String emoticonKey) {
        return MapUtils.get(flexiWebpSizes, emoticonKey, null);
    }

    /**
     * For id-keyed packages the id stands in for the name, so both halves of the key become sId.
     */
    public static String nameOrId(ExpressionEmoticon e, boolean emoticonsKeyedByIdForRetrieve) {
        return emoticonsKeyedByIdForRetrieve ? e.sId : e.sName;
    }

    public static String escapeOrId(ExpressionEmoticon e, boolean emoticonsKeyedByIdForRetrieve) {
        return emoticonsKeyedByIdForRetrieve ? e.sId : e.sEscape;
    }

    /**
     * Stored keys hold the escape in the field called name and the display name in chsKey, because
     * the listeners build them as EmoticonKey(escapeKey, nameKey).
     */
    public static class EmoticonKey {
        public final String name;
        public final String chsKey;

        public EmoticonKey(String name, String chsKey) {
            this.name = name;
            this.chsKey = chsKey;
        }

        @SuppressLint("AvoidExMethodDefaultNull")
        public static EmoticonKey getKeyBean(String key) {
            String keyWithNameMapping = MapUtils.get(nameMapping, key, null);
            if (!StringUtils.isNullOrEmpty(keyWithNameMapping)) {
                return new EmoticonKey(keyWithNameMapping, key);
            }
            String keyWithEscapeMapping = MapUtils.get(escapeMapping, key, null);
            if (!StringUtils.isNullOrEmpty(keyWithEscapeMapping)) {
                return new EmoticonKey(key, keyWithEscapeMapping);
            }
            return new EmoticonKey(null, key);
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (null == o || getClass() != o.getClass()) {
                return false;
            }

            EmoticonKey k = (EmoticonKey) o;
            return StringUtils.equal(name, k.name)
                    || StringUtils.equal(chsKey, k.chsKey);
        }

        @Override
        public int hashCode() {
            // Standard 31-based combination of both fields, with 0 for a null field.
            int result = name != null ? name.hashCode() : 0;
            result = 31 * result + (chsKey != null ? chsKey.hashCode() : 0);
            return result;
        }
    }

    @Nullable
    private Bitmap getBasicIcon(EmoticonBaseItem item) {
        final File smilePath = ServiceCenter2.getService(IResinfoModule.class).getResItemUnzipFileChild(item, "smile.png");
        return ImageLoader.getInstance().loadImageLocalSync(BaseApp.gContext, smilePath.getPath());
    }

    @Nullable
    private Bitmap getFlexiIcon(EmoticonBaseItem item) {
        // Returns null at once when the resource file is missing; otherwise it records a use of
        // the file's directory in the LFU disk cache before decoding.
        android.util.Pair<Boolean, File> pair = ServiceCenter2.getService(IResinfoModule.class).isNormalResItemExist(item);
        if (!pair.first) {
            return null;
        }
        ServiceCenter2.getService(IKiwiDiskCacheLFUService.class).autoIncrementVisitCount(item.resType(), KiwiDiskCacheLFUUseType.USE, pair.second.getParentFile());
        IImageLoaderStrategy.ImageDisplayConfigBuilder builder = new IImageLoaderStrategy.ImageDisplayConfigBuilder();
        // Type 3 emoticons are decoded with a 4 dp corner radius; other flexi types get square
        // corners.
        if (item.getEmoticon().iType == 3) {
            builder.setCornerRadius(DensityUtil.dip2px(BaseApp.gContext, 4));
        }

        return ImageLoader.getInstance().loadImageLocalSync(BaseApp.gContext, pair.second.getPath(), "file://", builder.build());
    }

    /**
     * One download run over a fixed package list. Each package owns the packageResults slot at its
     * index, guarded by lock, and finishedCount counts packages processed after download. finished
     * turns true once that count reaches the package count. cancelled only stops first-stage
     * callbacks that have not yet run.
     */
    public static class Task {
        public final int taskId;
        public final List<EmoticonPackage> packages;
        public final List<String> validPackageIds;
        public final List<EmoticonPackage> packageResults;
        public volatile boolean cancelled;
        public Lock lock = new ReentrantLock();
        public volatile boolean finished;
        public AtomicInteger finishedCount = new AtomicInteger(0);
        public TaskListener listener;

        /**
         * Both package lists are copied, and packageResults gets one null slot per package so
         * later background steps can set results by index in any order.
         */
        public Task(int taskId, List<ExpressionEmoticonPackage> packages, List<String> validPackageIds) {
            this.taskId = taskId;
            this.packages = new ArrayList<>();
            this.packageResults = new ArrayList<>();
            this.validPackageIds = new ArrayList<>(validPackageIds);

            for (ExpressionEmoticonPackage eep : packages) {
                ListUtils.add(this.packages, new EmoticonPackage(eep.sPackageId, eep.sName, eep.iType, eep.sCoverUrl, eep.vEmoticon, eep.iIsLocked, eep.sLockedMsg, eep.vUnDisplayableId));
                ListUtils.add(this.packageResults, null);
            }
        }

        public void setListener(TaskListener listener) {
            this.listener = listener;
        }

        @SuppressLint("AvoidExMethodDefaultNull")
        public void start(final long from) {
            KLog.info(TAG, "Task[%d] start download %d packages", taskId, packages.size());
            for (int i = 0; i < packages.size(); ++i) {
                final EmoticonPackage e = ListUtils.get(packages, i, null);
                final List<ExpressionEmoticon> emoticons = e.getEmoticon();
                final Queue<EmoticonBaseItem> allItems = new LinkedList<>();
                final Queue<EmoticonBaseItem> itemsToDownload = new LinkedList<>();
                final boolean isFlexi = e.isSpecialType();
                // allItems gets every basic item with a URL, while itemsToDownload gets only those
                // not already on disk, so cached icons are parsed without being downloaded again.
                sortItems(emoticons, allItems, itemsToDownload, true, isFlexi);
                final int index = i;

                ServiceCenter2.getService(IResinfoModule.class).downloadResItem(itemsToDownload, new IResDownLoader.DownloadResListener<EmoticonBaseItem>() {
                    @Override
                    public void onQueueFinished(List<IResDownLoader.Success<EmoticonBaseItem>> successList, List<IResDownLoader.Failure<EmoticonBaseItem>> failureList) {
                        // A cancelled task drops the result here, so no package slot is filled and
                        // the task never becomes finished.
                        if (cancelled) {
                            KLog.info(TAG, "Task[%d] cancelled, but package %d[%s] download success ", taskId, index, e.getName());
                            return;
                        }
                        // removeFailureItems edits allItems in place and returns it, so
                        // finalAllItems and allItems are the same queue with failed items removed.
                        final Queue<EmoticonBaseItem> finalAllItems = removeFailureItems(allItems, failureList);
                        onBasicItemQueueFinished(finalAllItems, failureList, e, allItems, isFlexi, index, from, emoticons);
                    }
                });
            }
        }

        private void onBasicItemQueueFinished(final Queue<EmoticonBaseItem> allItems,
                                              final List<IResDownLoader.Failure<EmoticonBaseItem>> failureList,
                                              final EmoticonPackage e,
                                              final Queue<EmoticonBaseItem> allItemsOrigin,
                                              final boolean isFlexi,
                                              final int index,
                                              final long from,
                                              final List<ExpressionEmoticon> emoticons) {
            // Bitmap decoding in parse is synchronous, so the whole step runs off the caller's
            // thread.
            ThreadUtils.runAsync(new Runnable() {
                @Override
                public void run() {
                    // Packages of the dynamic type are keyed by emoticon id, not by escape and
                    // name.
                    final boolean emoticonsKeyedByIdForRetrieve = e.getType() == IEmoticonModule.TYPE_DYNAMIC;
                    final List<ExpressionEmoticon> result = parse(allItems, emoticonsKeyedByIdForRetrieve, isFlexi);
                    lock.lock();
                    try {
                        // The slot is replaced under the same lock that the getResult methods
                        // hold, so readers never see a half-filled list.
                        ListUtils.set(packageResults, index, new EmoticonPackage(e.getId(), e.getName(), e.getType(), e.getCoverUrl(), result, e.getLocked(), e.getLockedMessage(), e.getvUnDisplayableId()));
                    } finally {
                        lock.unlock();
                    }

                    KLog.info(TAG, "Task[%d] package %d[%s] download success %d from %d", taskId, index, e.getName(), FP.size(result), FP.size(allItemsOrigin));
                    if (!ListUtils.empty(failureList)) {
                        KLog.error(TAG, "Task[%d] package %d[%s] download failure %d = %s", taskId, index, e.getName(), failureList.size(), getFailureArrays(failureList));
                    }

                    // The finish event fires only for the package whose increment reaches the
                    // total. With 3 packages the third completed package, whatever its index, sets
                    // finished and sends the event.
                    final int finishedSize = finishedCount.incrementAndGet();
                    if (finishedSize == packages.size()) {
                        finished = true;
                        KLog.info(TAG, "Task[%d] packages download all finish", taskId);
                        if (from == -2) {
                            ArkUtils.send(new EmoticonAbortEvent());
                        } else {
                            ArkUtils.send(new EmoticonFinishEvent());
                        }
                    }
                    // The extra stage starts after finished may already be true, so package
                    // getters can return results before animation paths are cached.
                    final Queue<EmoticonBaseItem> extendDownloadOrigin = new LinkedList<>();
                    final Queue<EmoticonBaseItem> extendDownload = new LinkedList<>();
                    sortItems(emoticons, extendDownloadOrigin, extendDownload, false, isFlexi);
                    if (isFlexi) {
                        //只下载未下载的动态表情webp
                        ServiceCenter2.getService(IResinfoModule.class).downloadResItem(extendDownload, new IResDownLoader.DownloadResListener<EmoticonBaseItem>() {
                            @Override
                            public void onQueueFinished(List<IResDownLoader.Success<EmoticonBaseItem>> successList, List<IResDownLoader.Failure<EmoticonBaseItem>> failureList2) {
                                // The listener is called for every extra item that did not fail,
                                // including files already on disk, so their sizes and paths get
                                // cached too.
                                final Queue<EmoticonBaseItem> finalExtendDownload = removeFailureItems(extendDownloadOrigin, failureList2);
                                onFlexiExtendItemQueueFinished(finalExtendDownload);
                            }
                        });
                    } else {
                        //只下载未下载的静态webp
                        ServiceCenter2.getService(IResinfoModule.class).downloadResItem(extendDownload, new IResDownLoader.DownloadResListener<EmoticonBaseItem>() {
                            @Override
                            public void onQueueFinished(List<IResDownLoader.Success<EmoticonBaseItem>> successList, List<IResDownLoader.Failure<EmoticonBaseItem>> failureList2) {
                                // Same as the flexi branch, but the items go to onExtraItem along
                                // with the package's keying flag.
                                final Queue<EmoticonBaseItem> finalExtendDownload = removeFailureItems(extendDownloadOrigin, failureList2);
                                onExtendItemQueueFinished(finalExtendDownload, emoticonsKeyedByIdForRetrieve);
                            }
                        });
                    }
                }
            });
        }

        /**
         * Joins the escapes of the failed emoticons for logging, leaving a trailing comma; two
         * failures with escapes /a and /b give "{/a,/b,}".
         */
        private String getFailureArrays(List<IResDownLoader.Failure<EmoticonBaseItem>> failureList) {
            StringBuilder failureIds = new StringBuilder();
            failureIds.append("{");
            for (IResDownLoader.Failure<EmoticonBaseItem> e : failureList) {
                failureIds.append(e.mItem.getEmoticon().sEscape);
                failureIds.append(",");
            }
            failureIds.append("}");
            return failureIds.toString();
        }

        /**
         * The casts hold because sortItems builds only EmoticonExtraItem objects for non-basic,
         * non-flexi packages.
         */
        private void onExtendItemQueueFinished(Queue<EmoticonBaseItem> allItemsOrigin, boolean emoticonsKeyedByIdForRetrieve) {
            for (EmoticonBaseItem item : allItemsOrigin) {
                listener.onExtraItem((EmoticonExtraItem) item, emoticonsKeyedByIdForRetrieve);
            }
        }

        /**
         * Flexi packages in the extra stage are built as EmoticonFlexiExtraItem, which makes this
         * cast hold.
         */
        private void onFlexiExtendItemQueueFinished(Queue<EmoticonBaseItem> allItemsOrigin) {
            for (EmoticonBaseItem item : allItemsOrigin) {
                listener.onFlexiExtraItem((EmoticonFlexiExtraItem) item);
            }
        }

        /**
         * Keeps the order of the queue and collects only emoticons for which the listener reports
         * success. With a null listener every item is logged and the result is empty.
         */
        private List<ExpressionEmoticon> parse(@Nullable Queue<EmoticonBaseItem> items, boolean emoticonsKeyedByIdForRetrieve, boolean isFlexi) {
            List<ExpressionEmoticon> result = new ArrayList<>();
            if (items != null && !items.isEmpty()) {
                for (EmoticonBaseItem item : items) {
                    ExpressionEmoticon e = item.getEmoticon();
                    // The listener field is read once per item, so a null check and the call see
                    // the same object.
                    final TaskListener currentListener = listener;
                    if (currentListener != null && currentListener.onItemDownloaded(item, emoticonsKeyedByIdForRetrieve, isFlexi)) {
                        ListUtils.add(result, e);
                    } else {
                        KLog.warn(TAG, "Task[%d] compress failed or content mismatch = %s, url = %s", taskId, e.sEscape, e.sUrl);
                    }
                }
            }
            return result;
        }

        /**
         * Returns source itself, not a copy; null failure entries are skipped.
         */
        private <T extends EmoticonBaseItem> Queue<T> removeFailureItems(Queue<T> source, List<IResDownLoader.Failure<T>> failureList) {
            if (ListUtils.empty(failureList)) {
                return source;
            }

            for (IResDownLoader.Failure<T> failure : failureList) {
                if (failure == null) {
                    continue;
                }
                if (ArkValue.debuggable()) {
                    KLog.debug(TAG, "removeFailureItems %s, %s, %s", failure.mItem.getEmoticon().sName, failure.mItem.getEmoticon().sId, failure.mItem.getEmoticon().sExtraFlexiUrl);
                }
                SafeQueueOps.remove(source, failure.mItem);
            }
            return source;
        }

        /**
         * Emoticons without an id or escape are skipped, as are items whose URL is empty for the
         * chosen item type. Every remaining item goes into all; only those not yet on disk go into
         * normal. Either queue may be null to skip it.
         */
        private void sortItems(List<ExpressionEmoticon> emoticons, @Nullable Queue<EmoticonBaseItem> all, @Nullable Queue<EmoticonBaseItem> normal, boolean isBasicEmoticon, boolean isFlexi) {
            for (ExpressionEmoticon e : emoticons) {
                if (TextUtils.isEmpty(e.sId) || TextUtils.isEmpty(e.sEscape)) {
                    continue;
                }
                EmoticonBaseItem item;
                if (isBasicEmoticon) {
                    if (isFlexi) {
                        item = new EmoticonFlexiItem(e);
                    } else {
                        item = new EmoticonBasicItem(e);
                    }
                    // Basic icons get an explicit download priority; extra animation items keep
                    // their default.
                    item.setPriority(258);
                } else if (isFlexi) {
                    item = new EmoticonFlexiExtraItem(e);
                } else {
                    item = new EmoticonExtraItem(e);
                }
                if (TextUtils.isEmpty(item.getUrl())) {
                    continue;
                }
                if (all != null) {
                    SafeQueueOps.add(all, item);
                }
                if (normal != null) {
                    // Zipped items are checked as a whole resource; plain files use the pair
                    // check, and a null pair does not queue the item.
                    if (item.isRequireZip()) {
                        if (!ServiceCenter2.getService(IResinfoModule.class).isResItemExist(item)) {
                            SafeQueueOps.add(normal, item); // only download if not downloaded
                        }
                    } else {
                        android.util.Pair<Boolean, File> pair = ServiceCenter2.getService(IResinfoModule.class).isNormalResItemExist(item);
                        if (null != pair && !pair.first.booleanValue()) {
                            SafeQueueOps.add(normal, item); // only download if not downloaded
                        }
                    }
                }
            }
        }

        /**
         * Has no effect on a finished task. It only sets the flag; downloads already started still
         * run, and only callbacks that check the flag stop.
         */
        public void cancel() {
            if (finished) {
                return;
            }
            if (!cancelled) {
                cancelled = true;
                KLog.info(TAG, "Task[%d] package download cancel", taskId);
            }
        }

        public boolean isFinished() {
            return finished;
        }

        /**
         * Skips slots still null (package not processed yet), packages whose id is not in
         * validPackageIds, and packages with no successfully decoded emoticons.
         */
        public List<EmoticonPackage> getResult() {
            List<EmoticonPackage> result = new ArrayList<>();
            lock.lock();
            try {
                for (EmoticonPackage e : packageResults) {
                    if (e != null && ListUtils.contains(validPackageIds, e.getId())) {
                        List<ExpressionEmoticon> emoticons = e.getEmoticon();
                        if (emoticons != null && !emoticons.isEmpty()) {
                            ListUtils.add(result, e);
                        }
                    }
                }
            } finally {
                lock.unlock();
            }
            return result;
        }

        public List<EmoticonPackage> getResultByScene(int scene) {
            List<EmoticonPackage> result = new ArrayList<>();
            lock.lock();
            try {
                for (EmoticonPackage e : packageResults) {
                    // Scene 3 also excludes package types 1 and 2; other scenes apply just the id
                    // and non-empty filters.
                    if (e != null && !(scene == 3 && (1 == e.getType() || 2 == e.getType())) && ListUtils.contains(validPackageIds, e.getId())) {
                        List<ExpressionEmoticon> emoticons = e.getEmoticon();
                        if (emoticons != null && !emoticons.isEmpty()) {
                            ListUtils.add(result, e);
                        }
                    }
                }
            } finally {
                lock.unlock();
            }
            return result;
        }

        /**
         * Same filters as getResult() with an exact type match added.
         */
        public List<EmoticonPackage> getResult(int type) {
            List<EmoticonPackage> result = new ArrayList<>();
            lock.lock();
            try {
                for (EmoticonPackage e : packageResults) {
                    if (e != null && ListUtils.contains(validPackageIds, e.getId()) && type == e.getType()) {
                        List<ExpressionEmoticon> emoticons = e.getEmoticon();
                        if (emoticons != null && !emoticons.isEmpty()) {
                            ListUtils.add(result, e);
                        }
                    }
                }
            } finally {
                lock.unlock();
            }
            return result;
        }

        /**
         * An empty or null set returns at once without taking the lock.
         */
        public List<EmoticonPackage> getResult(Set<Integer> typeSet) {
            List<EmoticonPackage> result = new ArrayList<>();
            if (typeSet == null || typeSet.size() <= 0) {
                return result;
            }
            lock.lock();
            try {
                for (EmoticonPackage e : packageResults) {
                    if (e != null && ListUtils.contains(validPackageIds, e.getId()) && CollectionUtils.contains(typeSet, e.getType(), false)) {
                        List<ExpressionEmoticon> emoticons = e.getEmoticon();
                        if (emoticons != null && !emoticons.isEmpty()) {
                            ListUtils.add(result, e);
                        }
                    }
                }
            } finally {
                lock.unlock();
            }
            return result;
        }

        /**
         * Callbacks run on background threads: onItemDownloaded from parse, and the extra
         * callbacks from the download listener of the second stage.
         */
        public interface TaskListener {

            /**
             * @return true if success
             */
            boolean onItemDownloaded(EmoticonBaseItem item, boolean emoticonsKeyedByIdForRetrieve, boolean isFlexi);

            void onExtraItem(EmoticonExtraItem item, boolean emoticonsKeyedByIdForRetrieve);

            void onFlexiExtraItem(EmoticonFlexiExtraItem item);
        }
    }

    /**
     * 缓存swebp文件地址和长宽
     *
     * @param item see {@link EmoticonFlexiExtraItem}
     */
    public final void cacheFlexiWebpSize(final EmoticonFlexiExtraItem item) {
        // Skipped unless the resource module reports the file present and it also exists on disk.
        // The decode and map writes then happen asynchronously, so callers cannot rely on the maps
        // being updated when this returns.
        final android.util.Pair<Boolean, File> pair = ServiceCenter2.getService(IResinfoModule.class).isNormalResItemExist(item);
        if (null != pair && pair.first) {
            final File file = pair.second;
            if (file.exists()) {
                final ExpressionEmoticon emoticon = item.getEmoticon();
                ThreadUtils.runAsync(new Runnable() {
                    @Override
                    public void run() {
                        // Records a use of the file's directory in the LFU disk cache before the
                        // decode.
                        ServiceCenter2.getService(IKiwiDiskCacheLFUService.class).autoIncrementVisitCount(item.resType(), KiwiDiskCacheLFUUseType.USE, pair.second.getParentFile());
                        // Only the image header is needed for dimensions, so the full bitmap is
                        // not decoded.
                        final android.util.Pair<Integer, Integer> dimensions = BitmapUtil.decodeDimensions(Uri.fromFile(file));
                        if (dimensions != null) {
                            // The size is keyed by sName only, while the path is stored under both
                            // sName and sEscape so getAnimatablePath accepts either.
                            MapUtils.put(flexiWebpSizes, emoticon.sName, new Pair<>(dimensions.first, dimensions.second));
                            MapUtils.put(animatablePaths, emoticon.sName, file.getAbsolutePath());
                            MapUtils.put(animatablePaths, emoticon.sEscape, file.getAbsolutePath());
                            if (ArkValue.debuggable()) {
                                KLog.debug(TAG, "mStaticWebpMap put:%s, %s", emoticon.sName, file.getAbsolutePath());
                            }
                        } else {
                            // A failed decode removes all three entries, so no path is left
                            // without a matching size.
                            MapUtils.remove(flexiWebpSizes, emoticon.sName);
                            MapUtils.remove(animatablePaths, emoticon.sName);
                            MapUtils.remove(animatablePaths, emoticon.sEscape);
                            KLog.error(TAG, "cacheStaticFlexiWebpPath error bitmap == null, emoticon name = %s", emoticon.sName);
                        }
                    }
                });
            }
        }
    }


    /**
     * Frames are cached as sId_frameIndex. A hit notifies the listener on the calling thread and
     * returns the bitmap. A miss returns null, and with a listener it re-checks the cache on the
     * main thread after 200 ms before loading. Without a listener a miss only returns null.
     */
    public final Bitmap getFrameBitmap(String emoticonId, int frameIndex, final IImageLoaderStrategy.BitmapLoadListener workerTask) {
        final ExpressionEmoticon emoticon = ServiceCenter2.getService(IEmoticonComponent.class).getModule().getEmoticon(emoticonId);
        if (emoticon == null) {
            return null;
        }
        final String cacheId = emoticon.sId + "_" + frameIndex;
        Bitmap cache = frameBitmapCache.get(cacheId);
        if (null != cache) {
            if (workerTask != null) {
                workerTask.onLoadingComplete(cache);
            }
            return cache;
        } else {
            if (workerTask != null) {
                ThreadUtils.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        // A load that finished during the 200 ms delay is reused here.
                        Bitmap cache = frameBitmapCache.get(cacheId);
                        if (null != cache) {
                            workerTask.onLoadingComplete(cache);
                        } else {
                            loadEmoticonFrameBitmap(emoticon.sId, frameIndex, new IImageLoaderStrategy.BitmapLoadListener() {
                                @Override
                                public void onLoadingComplete(Bitmap bitmap) {
                                    workerTask.onLoadingComplete(bitmap);
                                }

                                @Override
                                public void onLoadingFail(@androidx.annotation.Nullable String message) {
                                    workerTask.onLoadingFail(message);
                                }
                            });
                        }
                    }
                }, 200);
            }
        }
        return null;
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    public final void loadEmoticonFrameBitmap(final String emoticonId, final int frameIndex, final IImageLoaderStrategy.BitmapLoadListener... workerTask) {
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "loadEmoticonFrameBitmap id:%s, frameIndex:%s", emoticonId, frameIndex);
        }

        final String frameId = emoticonId + "_" + frameIndex;
        // An unknown id returns without calling any listener.
        Pair<ExpressionEmoticon, Bitmap> pair = MapUtils.get(keyedEmoticonBitmaps, new EmoticonKey(emoticonId, emoticonId), null);
        if (pair == null) {
            return;
        }

        ExpressionEmoticon emoticon = pair.getFirst();

        final File file = ServiceCenter2.getService(IResinfoModule.class).getResItemUnzipFileChild(new EmoticonBasicItem(emoticon), String.format("smile_%d.png", frameIndex));
        Uri uri = Uri.fromFile(file);
        if (uri == null) {
            return;
        }
        ImageLoader.getInstance().loaderImage(uri.toString(), displayConfig, new IImageLoaderStrategy.BitmapLoadListener() {
            @Override
            @SuppressLint("AvoidExMethodDefaultNull")
            public void onLoadingComplete(Bitmap bitmap) {
                // The frame is cached under the id and, when the module resolves the emoticon,
                // again under its name, so getCachedFrameBitmap works with either key.
                frameBitmapCache.put(frameId, bitmap);
                ExpressionEmoticon emoticon = ServiceCenter2.getService(IEmoticonComponent.class).getModule().getEmoticonById(emoticonId);
                if (emoticon != null) {
                    String nameId = nameOrId(emoticon, false);
                    frameBitmapCache.put(String.format("%s_%s", nameId, frameIndex), bitmap);
                }
                if (null != workerTask && workerTask.length > 0) {
                    IImageLoaderStrategy.BitmapLoadListener bitmapLoadListener = SafeArrays.get(workerTask, 0, null);
                    if (null != bitmapLoadListener) {
                        bitmapLoadListener.onLoadingComplete(bitmap);
                    }
                }
            }

            @Override
            @SuppressLint("AvoidExMethodDefaultNull")
            public void onLoadingFail(String message) {
                if (null != workerTask && workerTask.length > 0) {
                    IImageLoaderStrategy.BitmapLoadListener bitmapLoadListener = SafeArrays.get(workerTask, 0, null);
                    if (null != bitmapLoadListener) {
                        bitmapLoadListener.onLoadingFail(message);
                    }
                }
            }

        });
    }


    /**
     * A plain cache read with no loading; key "42" and frame 3 look up "42_3".
     */
    public final Bitmap getCachedFrameBitmap(String key, int frame) {
        String frameBitmapKey = key + "_" + frame;
        return frameBitmapCache.get(frameBitmapKey);
    }

    /**
     * The span covers a single space and shows one fixed frame, from frameToDisplay to
     * frameToDisplay. The callback runs synchronously before the same string is returned. If no
     * path is cached for the key, null is passed as the path.
     */
    public final SpannableString getWebPSpan(String key, int frameToDisplay, CallBack<SpannableString> callBack) {
        if (TextUtils.isEmpty(key)) {
            return null;
        }
        SpannableString spannableString = new SpannableString(" ");
        String path = getAnimatablePath(key);
        spannableString.setSpan(new WebpImageSpan(path, DraweeHelper.prepareDraweeHolder(BaseApp.gContext, path, null, true), frameToDisplay, frameToDisplay, true, BetterImageSpan.ALIGN_CENTER), 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        callBack.onCallback(spannableString);
        return spannableString;
    }

    /**
     * The span covers a single space; the bitmap is scaled before it is wrapped in a
     * CenterImageSpan.
     */
    public final SpannableString createSmileSpan(Bitmap bitmap, int size) {
        if (bitmap == null) {
            return null;
        }

        SpannableString spannableString = new SpannableString(" ");

        // A size of zero or less falls back to SmileConst.smileIconSize.
        int realSize = size <= 0 ? SmileConst.smileIconSize : size;
        bitmap = EmoticonUtils.scaleBitmapSafe(bitmap, realSize);
        CenterImageSpan smileSpan = new CenterImageSpan(BaseApp.gContext, bitmap);
        spannableString.setSpan(smileSpan, 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        return spannableString;
    }

    /**
     * Removes each hyphen and any digits after it, so "/abc-12" is checked as "/abc". The result
     * must then start with '/' or '[' and resolve through getKeyBean to a key present in
     * keyedEmoticonBitmaps.
     */
    public final boolean isEmoticonKey(String key) {
        if (TextUtils.isEmpty(key)) {
            return false;
        }
        if (key.contains("-")) {
            // The pattern also removes a hyphen with no digits after it, so "/a-b" becomes "/ab".
            key = key.replaceAll("-[0-9]*", "");
        }
        if (TextUtils.isEmpty(key)) {
            return false;
        }
        char head = key.charAt(0);
        if (head != '/' && !key.startsWith("[")) {
            return false;
        }
        return MapUtils.containsKey(keyedEmoticonBitmaps, EmoticonKey.getKeyBean(key), false);
    }

    /**
     * Records the static webp path only when the file exists, under both sName and sEscape, for
     * getAnimatablePath and getWebPSpan.
     */
    public final void cacheStaticWebp(EmoticonExtraItem item) {
        final File staticWebPFile = ServiceCenter2.getService(IResinfoModule.class).getResItemUnzipFileChildAndCheckExist(item, "smile_anim.webp");
        if (staticWebPFile != null) {
            ExpressionEmoticon emoticon = item.getEmoticon();
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "cacheStaticWebpPath-sname:%s, sEscape:%s", emoticon.sName, emoticon.sEscape);
            }
            MapUtils.put(animatablePaths, emoticon.sName, staticWebPFile.getAbsolutePath());
            MapUtils.put(animatablePaths, emoticon.sEscape, staticWebPFile.getAbsolutePath());
        }
    }

    /**
     * Clears the slot even when the task had finished, so getLivePackages returns null until a new
     * main task completes.
     */
    public void cancelMainTask() {
        final Task task = mainTask;
        if (task != null) {
            task.cancel();
        }
        mainTask = null;
    }


}
