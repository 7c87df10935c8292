/*
 * Sticker-fetch callback. On success it runs the migrator's check task if that task is not done.
 * Then, if the migrator reports the disk as dirty, it calls StickerUtilV2.Companion.disk(false)
 * and clears the flag. A failure does nothing.
 */
package com.dallevex.live.textwidget.utils.helper;

import com.duowan.live.textwidget.helper.StickerUtilV2;
import com.dallevex.live.textwidget.bean.TabStickerInfo;
import com.dallevex.live.textwidget.model.IStickerCallBack;

import java.util.List;

import org.jetbrains.annotations.Nullable;

import app.core.StickerMigrator;

public class StickerCompatyCheckCallback implements IStickerCallBack<List<TabStickerInfo>> {
    public final StickerMigrator migrator;
    public final StickerMigrator.MigrationTask checkStickerData;

    public StickerCompatyCheckCallback(StickerMigrator migrator, StickerMigrator.MigrationTask checkStickerData) {
        this.migrator = migrator;
        this.checkStickerData = checkStickerData;
    }

    @Override
    public void onSuccess(List<TabStickerInfo> tabStickerInfos) {
        if (!StickerMigrator.isTaskDone(migrator, checkStickerData)) {
            StickerMigrator.runTask(migrator, checkStickerData);
        }
        if (StickerMigrator.isDiskDirty(migrator)) {
            StickerUtilV2.Companion.disk(false);
            // The flag is cleared after the call, so a later success does not repeat it.
            StickerMigrator.setDiskDirty(migrator, false);
        }
    }

    @Override
    public void onFail(int code, @Nullable String msg) {

    }
}
