/*
 * Upgrades a room's saved sticker layout to a newer sticker format and removes saved stickers
 * whose definitions are gone. migrateOldSticker reads the saved list, turns each entry's type and
 * id into a key for stickerNameMap, copies the matching old bean with the saved position and text
 * into a MigrationTask, and hands the task to handleOldSticker, which queues downloads for missing
 * files. Each finished, cancelled or already present file calls downloadFinish or
 * migrationDownloadFinish, which count completions against totalCount and, on the last one, save
 * the list and may post a StickerChangedEvent. cleanDeletedSticker works on its own and filters
 * the newer saved list against the current sticker map.
 */
package app.core;

import android.text.TextUtils;

import com.duowan.ark.ArkUtils;
import com.duowan.auk.asignal.SignalCenter;
import com.duowan.auk.util.L;
import com.dallevex.component.login.api.LoginApi;
import com.dallevex.live.bean.PluginInfo;
import com.dallevex.live.downloader.AbstractLoader;
import com.dallevex.live.giftcount.data.GiftCountHelper;
import com.dallevex.live.textwidget.bean.PluginStickerInfo;
import com.dallevex.live.textwidget.bean.StickerBean;
import com.dallevex.live.textwidget.download.StickerDownloader;
import com.dallevex.live.textwidget.event.SwitchPicLiveBackgroundEvent;
import com.dallevex.live.textwidget.utils.helper.PluginSaveHelper;
import com.dallevex.live.textwidget.utils.helper.StickerCompaty$1;
import com.dallevex.live.textwidget.utils.helper.StickerHelper;
import com.dallevex.live.textwidget.utils.helper.StickerUtils;
import com.dallevex.mtp.utils.FileUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * <p>Sticker Migration.</p>
 * <p>migration, support:</p>
 * <p>1, new sticker migrate 新横版贴纸迁移（旧数据升级到新数据版本）, 2, clean delete sticker 删除脏数据兼容处理</p>
 */

public class StickerMigrator {


    /**
     * Maps a "type-id" key built from a saved sticker, such as "1-3" for type 1 and id 3, to the
     * name under which migrateOldSticker looks up the old bean. It is filled once in the
     * constructor.
     */
    public Map<String, String> stickerNameMap = new HashMap<>();
    /**
     * Starts true and is read and written by the static isEnabled and setEnabled accessors.
     */
    public boolean enabled = true;
    /**
     * Its size is compared with 4 in migrationDownloadFinish to decide whether to record migration
     * as finished for the last login uid.
     */
    public List<MigrationTask> migrationTasks = new ArrayList<>();


    /**
     * Pairs a list of sticker configs with the task they belong to.
     */
    public static class StickerMigrationResult {
        public StickerMigrationResult(List<PluginStickerInfo> list, MigrationTask migrationTask) {
            this.stickers = list;
            this.task = migrationTask;
        }

        public MigrationTask task;
        public List<PluginStickerInfo> stickers;
    }

    /**
     * Per-room migration state shared with the download listeners. stickers is filled before
     * downloads start, and each completion counts finishedCount up towards totalCount.
     */
    public static class MigrationTask {
        public int roomId;
        public int channelType;
        public int liveType;

        /**
         * whether the room is marked as changed and notified after the update
         */
        public boolean changed;

        public List<StickerBean> stickers;

        /**
         * Each download pass resets this to 0 and sets totalCount to the sticker count, and the
         * pass completes when finishedCount reaches totalCount.
         */
        public int finishedCount;
        public int totalCount;

        public MigrationTask(int i, int i2, int i3) {
            this.roomId = i;
            this.channelType = i2;
            this.liveType = i3;
        }
    }

    /**
     * Routes one loader's completion back to the migrator. Finish and cancel are handled the same
     * way, so a cancelled download still counts towards the task's total.
     */
    public static class StickerLoaderListener implements AbstractLoader.LoaderListener {
        public MigrationTask task;
        /**
         * Held weakly so a pending download does not keep the migrator reachable. If the migrator
         * has been collected, the callback does nothing.
         */
        public WeakReference<StickerMigrator> migratorRef;
        /**
         * downloadMigrationSticker sets this to route completions to migrationDownloadFinish,
         * while false routes them to downloadFinish through onDownloadFinish.
         */
        public boolean migration;

        public StickerLoaderListener(MigrationTask migrationTask, StickerMigrator compaty) {
            this.task = migrationTask;
            this.migratorRef = new WeakReference<>(compaty);
        }

        @Override
        public void onFinish(AbstractLoader abstractLoader) {
            // The cast relies on the listener being attached to StickerDownloader instances, as
            // both download methods in this class do.
            StickerDownloader sticker = (StickerDownloader) abstractLoader;
            StickerMigrator migrator = migratorRef == null ? null : migratorRef.get();
            if (migrator != null && migration) {
                migrator.migrationDownloadFinish(task, sticker.mStickerBean);
            } else if (migrator != null) {
                onDownloadFinish(migrator, task, sticker.mStickerBean);
            }
        }

        @Override
        public void onCancel(AbstractLoader abstractLoader) {
            StickerDownloader sticker = (StickerDownloader) abstractLoader;
            StickerMigrator migrator = migratorRef == null ? null : migratorRef.get();
            if (migrator != null && migration) {
                migrator.migrationDownloadFinish(task, sticker.mStickerBean);
            } else if (migrator != null) {
                onDownloadFinish(migrator, task, sticker.mStickerBean);
            }
        }

        @Override
        public void onProgressUpdate(float f) {
        }

        @Override
        public void onQueue(AbstractLoader abstractLoader) {
        }

        @Override
        public void onStart(AbstractLoader abstractLoader) {
        }
    }

    /**
     * Fills the name table. The values are used as keys into the old sticker bean map, so changing
     * a value breaks the lookup for that sticker.
     */
    public StickerMigrator() {
        this.stickerNameMap.put("1-1", "横幅-霓虹灯");
        this.stickerNameMap.put("1-2", "横幅-舞曲");
        this.stickerNameMap.put("1-3", "横幅-麦克风");
        this.stickerNameMap.put("1-4", "横幅-二次元");
        this.stickerNameMap.put("1-5", "横幅-情话");
        this.stickerNameMap.put("1-6", "横幅-虎牙仔");
        this.stickerNameMap.put("2-0", "公告-抖音");
        this.stickerNameMap.put("2-1", "公告-霓虹灯");
        this.stickerNameMap.put("2-2", "公告-对话框");
        this.stickerNameMap.put("2-3", "公告-pop");
        this.stickerNameMap.put("2-4", "公告-可爱");
        this.stickerNameMap.put("3-0", "小虎牙-求打赏");
        this.stickerNameMap.put("3-1", "小虎牙-求关注");
        this.stickerNameMap.put("3-2", "小虎牙-求过任务");
        this.stickerNameMap.put("3-3", "小虎牙-求守护");
        this.stickerNameMap.put("3-4", "小虎牙-求转发");
        this.stickerNameMap.put("3-5", "求礼物-卡牌子");
        this.stickerNameMap.put("3-6", "求礼物-求守护");
        this.stickerNameMap.put("3-7", "求礼物-求补榜");
        this.stickerNameMap.put("3-8", "求礼物-大哥威武");
        this.stickerNameMap.put("3-9", "求礼物-萌新");
        this.stickerNameMap.put("3-10", "求礼物-想要魔法书");
        this.stickerNameMap.put("3-11", "求礼物-求荣光棒");
        this.stickerNameMap.put("3-12", "求礼物-求过任务");
        this.stickerNameMap.put("3-13", "求礼物-上波电视");
        this.stickerNameMap.put("3-14", "求礼物-拆快递");
    }

    /**
     * Ignores its argument and builds the same table as the no-argument constructor.
     */
    public StickerMigrator(StickerCompaty$1 marker) {
        this();
    }

    /**
     * The static helpers below take the migrator as an explicit argument and forward to the
     * matching instance method or field.
     */
    public static boolean doMigrateOldSticker(StickerMigrator migrator, MigrationTask task) {
        return migrator.migrateOldSticker(task);
    }

    public static void doCleanDeletedSticker(StickerMigrator migrator, MigrationTask task) {
        migrator.cleanDeletedSticker(task);
    }

    public static boolean isEnabled(StickerMigrator migrator) {
        return migrator.enabled;
    }

    /**
     * Returns the value it stored, not the previous one.
     */
    public static boolean setEnabled(StickerMigrator migrator, boolean enabled) {
        migrator.enabled = enabled;
        return enabled;
    }

    public static void onDownloadFinish(StickerMigrator migrator, MigrationTask task, StickerBean bean) {
        migrator.downloadFinish(task, bean);
    }

    public static StickerBean doCopyStickerBean(StickerMigrator migrator, StickerBean bean) {
        return migrator.copyStickerBean(bean);
    }

    public static List<MigrationTask> getMigrationTasks(StickerMigrator migrator) {
        return migrator.migrationTasks;
    }

    public static void doDownloadMigrationSticker(StickerMigrator migrator, MigrationTask task) {
        migrator.downloadMigrationSticker(task);
    }

    /**
     * Completion handler for ordinary migration. Each call counts one finished sticker, and only
     * the call that reaches totalCount builds and saves the list.
     */
    public final void downloadFinish(MigrationTask task, StickerBean bean) {
        // The pre-increment counts this call first. With 3 stickers, the first two calls return
        // here and the third, with finishedCount 3, carries on. For an empty task,
        // handleOldSticker's extra call raises finishedCount to 1, which is not below 0, so an
        // empty list is saved.
        if (++task.finishedCount < task.totalCount) {
            return;
        }
        List<PluginStickerInfo> list = new ArrayList<>();
        int count = 0;
        for (StickerBean sticker : task.stickers) {
            // Each config is built from the current sticker definition, and then the saved
            // position, text and title are copied over it.
            PluginStickerInfo stickerConfig = StickerUtils.getStickerConfig(sticker);
            // One missing config abandons the whole save and leaves the stored list untouched.
            if (stickerConfig == null) {
                L.error("StickerCompaty", "downloadFinish stickerConfig is null,downloadTask %s ", bean);
                return;
            }
            PluginStickerInfo pluginStickerInfo = sticker.pluginStickerInfo;
            stickerConfig.x = pluginStickerInfo.x;
            stickerConfig.y = pluginStickerInfo.y;
            stickerConfig.text = pluginStickerInfo.text;
            stickerConfig.title = pluginStickerInfo.title;
            list.add(stickerConfig);
            count++;
        }
        // This holds when every sticker produced a config, since count ends up equal to the list
        // length.
        if (count == task.totalCount) {
            // The room is marked changed before saving, and the event is sent only after the list
            // is stored.
            if (task.changed) {
                markStickerChanged(task.roomId, task.liveType);
            }
            // Prepares storage and saves the list under the last login uid, the uid it was read
            // from.
            PluginSaveHelper.prepareSave(LoginApi.getLastLoginUid());
            PluginSaveHelper.saveStickerPluginList(LoginApi.getLastLoginUid(), task.roomId, list);
            L.info("StickerCompaty", "sticker date update to %s ", list);
            if (task.changed) {
                ArkUtils.send(new StickerChangedEvent(task.roomId, task.liveType, task.channelType));
            }
        }
    }

    /**
     * Completion handler for the migration pass. Unlike downloadFinish, it sets changed itself
     * when the task matches the channel type and orientation that are live now, and afterwards it
     * may record migration as finished.
     */
    public final void migrationDownloadFinish(MigrationTask task, StickerBean bean) {
        if (++task.finishedCount < task.totalCount) {
            return;
        }
        List<PluginStickerInfo> list = new ArrayList<>();
        int count = 0;
        for (StickerBean sticker : task.stickers) {
            PluginStickerInfo stickerConfig = StickerUtils.getStickerConfig(sticker);
            if (stickerConfig == null) {
                L.error("StickerCompaty", "downloadFinish stickerConfig is null,downloadTask %s ", bean);
                return;
            }
            PluginStickerInfo pluginStickerInfo = sticker.pluginStickerInfo;
            stickerConfig.x = pluginStickerInfo.x;
            stickerConfig.y = pluginStickerInfo.y;
            stickerConfig.text = pluginStickerInfo.text;
            stickerConfig.title = pluginStickerInfo.title;
            list.add(stickerConfig);
            count++;
        }
        if (count == task.totalCount) {
            // Uses 1 for portrait and 0 otherwise, the same encoding as MigrationTask.liveType and
            // markStickerChanged.
            int currentLiveType = LiveRoomState.getInstance().isPortraitLive() ? 1 : 0;
            // the task belongs to the room that is currently live
            if (LiveConfigManager.getInstance().getLiveConfig().getChannelType() == task.channelType
                    && currentLiveType == task.liveType) {
                task.changed = true;
            }
            if (task.changed) {
                markStickerChanged(task.roomId, task.liveType);
            }
            PluginSaveHelper.prepareSave(LoginApi.getLastLoginUid());
            PluginSaveHelper.saveStickerPluginList(LoginApi.getLastLoginUid(), task.roomId, list);
            L.info("StickerCompaty", "sticker date update to %s ", list);
            if (task.changed) {
                ArkUtils.send(new StickerChangedEvent(task.roomId, task.liveType, task.channelType));
            }
        }
        // Reached only after this task's count is complete and no config was missing. The flag is
        // set when the task list holds exactly 4 entries.
        if (migrationTasks.size() == 4) {
            StickerPrefs.setMigrationFinished(LoginApi.getLastLoginUid(), true);
        }
    }

    /**
     * Starts a migration pass. It resets the counters and, for each sticker, either queues a
     * download whose listener has migration set or counts the sticker finished at once.
     */
    public final void downloadMigrationSticker(MigrationTask task) {
        task.totalCount = task.stickers.size();
        task.finishedCount = 0;
        for (StickerBean bean : task.stickers) {
            // A sticker whose file exists, or whose path already has a queued loader, is counted
            // finished immediately instead of being downloaded again.
            if (!FileUtils.isFileExisted(bean.filePath)
                    && StickerDownloadQueue.getInstance().findLoader(bean.filePath) == null) {
                AbstractLoader loader = new StickerDownloader(bean);
                StickerLoaderListener listener = new StickerLoaderListener(task, this);
                listener.migration = true;
                loader.setLoaderListener(listener);
                L.info("StickerCompaty",
                        "downloadMigrationSticker:downloadSticker start-------------> pasterName %s,filePath %s",
                        bean.pasterName, bean.filePath);
                StickerDownloadQueue.getInstance().addLoader(loader);
            } else {
                migrationDownloadFinish(task, bean);
            }
        }
    }

    /**
     * Works like downloadMigrationSticker, but its listeners are routed to downloadFinish.
     */
    public final void handleOldSticker(MigrationTask task) {
        task.totalCount = task.stickers.size();
        task.finishedCount = 0;
        for (StickerBean bean : task.stickers) {
            if (!FileUtils.isFileExisted(bean.filePath)
                    && StickerDownloadQueue.getInstance().findLoader(bean.filePath) == null) {
                AbstractLoader loader = new StickerDownloader(bean);
                loader.setLoaderListener(new StickerLoaderListener(task, this));
                L.info("StickerCompaty",
                        "handlerOldSticker:downloadSticker start-------------> pasterName %s,filePath %s",
                        bean.pasterName, bean.filePath);
                StickerDownloadQueue.getInstance().addLoader(loader);
            } else {
                downloadFinish(task, bean);
            }
        }
        // An empty task makes no calls inside the loop, so without this it would never reach
        // downloadFinish and its empty list would not be saved.
        if (task.totalCount == 0) {
            downloadFinish(task, null);
        }
    }

    /**
     * Copies the fields the migration needs into a new bean. pluginStickerInfo is shared with the
     * source, which is why migrateOldSticker assigns a fresh one right after copying.
     */
    public final StickerBean copyStickerBean(StickerBean bean) {
        StickerBean copy = new StickerBean();
        copy.id = bean.id;
        copy.fileUrl = bean.fileUrl;
        copy.iconUrl = bean.iconUrl;
        copy.pasterName = bean.pasterName;
        copy.weight = bean.weight;
        copy.filePath = bean.filePath;
        copy.secondCategory = bean.secondCategory;
        copy.pluginStickerInfo = bean.pluginStickerInfo;
        return copy;
    }

    /**
     * Returns null for a key that is not in the table.
     */
    public String getStickerName(String key) {
        return stickerNameMap.get(key);
    }

    /**
     * Drops saved newer-format stickers whose definitions no longer exist and clears a stale
     * background. Any exception is printed and skips the rest of the method.
     */
    public final void cleanDeletedSticker(MigrationTask task) {
        try {
            List<PluginStickerInfo> savedStickers = PluginSaveHelper.getNewSavePluginStickerList(LoginApi.getLastLoginUid(),
                    task.channelType);
            List<PluginStickerInfo> list = new ArrayList<>();
            Map<Integer, StickerBean> stickerBeanMap = StickerHelper.getInstance().getStickerBeanMap();
            for (PluginStickerInfo info : savedStickers) {
                // v2 stickers that no longer exist are dropped, except type 7
                if (info.isVersionV2() && stickerBeanMap.get(info.id) == null && info.type != 7) {
                    continue;
                }
                list.add(info);
            }
            // A dynamic gift count sticker that is in use is removed when its bean is gone from
            // the current map.
            if (GiftCountHelper.isUsingDynamicGiftCount()
                    && stickerBeanMap.get(GiftCountHelper.getUsingGiftCountBean().id) == null) {
                GiftCountHelper.removeDynamicGiftCountSticker();
            }
            // Saves and notifies only if something was dropped. Otherwise, including when nothing
            // was saved at all, the room's changed flag is cleared.
            if (savedStickers.size() > 0 && list.size() != savedStickers.size()) {
                markStickerChanged(task.roomId, task.liveType);
                PluginSaveHelper.saveStickerPluginList(LoginApi.getLastLoginUid(), task.roomId, task.channelType, list);
                ArkUtils.send(new StickerChangedEvent(task.roomId, task.liveType, task.channelType));
            } else {
                StickerPrefs.setStickerChanged(task.roomId, false);
            }
            // Only a type 0 background whose bean is gone and whose saved path is non-empty is
            // cleared. The empty path is then sent so the live background switches as well.
            StickerBean background = StickerPrefs.getBackgroundSticker(false);
            if (background != null && background.type == 0) {
                StickerBean existing = stickerBeanMap.get(background.id);
                String backgroundPath = StickerPrefs.getBackgroundPath(false);
                if (existing == null && !TextUtils.isEmpty(backgroundPath)) {
                    StickerPrefs.setBackgroundPath(false, "");
                    SignalCenter.send(new SwitchPicLiveBackgroundEvent(""));
                    L.info("StickerCompaty", "delete stciker bg");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns false when the saved list can't be read or is empty, and true once migration has
     * started, even if a later step throws.
     */
    public final boolean migrateOldSticker(MigrationTask task) {
        List<PluginStickerInfo> savedStickers;
        Map<String, StickerBean> oldStickerBeanMap;
        List<StickerBean> list;
        int size;
        try {
            savedStickers = PluginSaveHelper.getSavePluginStickerList(LoginApi.getLastLoginUid(), task.roomId);
            oldStickerBeanMap = StickerHelper.getInstance().getOldStickerBeanMap();
            list = new ArrayList<>();
            size = savedStickers.size();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        if (size <= 0) {
            return false;
        }
        try {
            for (PluginStickerInfo info : savedStickers) {
                // An entry whose key has no name, or whose name has no old bean, is left out of
                // the new list.
                String name = getStickerName(info.type + "-" + info.id);
                if (!TextUtils.isEmpty(name)) {
                    StickerBean oldBean = oldStickerBeanMap.get(name);
                    if (oldBean != null) {
                        StickerBean bean = copyStickerBean(oldBean);
                        PluginStickerInfo stickerInfo = new PluginStickerInfo();
                        bean.pluginStickerInfo = stickerInfo;
                        stickerInfo.x = info.x;
                        stickerInfo.y = info.y;
                        stickerInfo.text = info.text;
                        stickerInfo.title = info.title;
                        list.add(bean);
                    }
                }
            }
            // With 3 saved entries of which 1 is unmapped, the list holds 2 and changed becomes
            // true, so downloadFinish marks the room and posts the event.
            task.changed = savedStickers.size() != list.size();
            task.stickers = list;
            // Downloads may still be pending when this returns and when the plugin list below is
            // re-saved.
            handleOldSticker(task);
            // Reads the room's plugin list and, if it is non-empty, saves it under the uid alone.
            List<PluginInfo> savePluginList = PluginSaveHelper.getSavePluginList(LoginApi.getLastLoginUid(), task.roomId);
            if (savePluginList.size() > 0) {
                PluginSaveHelper.savePluginList(LoginApi.getLastLoginUid(), savePluginList);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    /**
     * Sets the room's changed flag only when roomId and orientation match the room that is live
     * now, with 1 meaning portrait.
     */
    public final void markStickerChanged(int roomId, int liveType) {
        if (LiveRoomState.getInstance().getRoomId() == roomId
                && (LiveRoomState.getInstance().isPortraitLive() ? 1 : 0) == liveType) {
            StickerPrefs.setStickerChanged(roomId, true);
        }
    }

}
