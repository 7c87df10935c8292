/*
 * Receives the result of a sticker-data fetch during migration. On success it gathers three
 * prepared migration results plus one built from gameLand and checkStickerData. It maps each old
 * sticker id through upgradeMap and builds copies of the matching StickerBean that carry the old
 * position, text and title. Each task then gets its new sticker list, is appended to the
 * migrator's tasks and has its downloads started. On failure, migration is marked done for the
 * last logged-in user.
 */
package com.dallevex.live.textwidget.utils.helper;

import android.text.TextUtils;

import com.duowan.auk.util.L;
import com.dallevex.component.login.api.LoginApi;
import com.dallevex.live.textwidget.bean.PluginStickerInfo;
import com.dallevex.live.textwidget.bean.StickerBean;
import com.dallevex.live.textwidget.bean.TabStickerInfo;
import com.dallevex.live.textwidget.model.IStickerCallBack;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.core.StickerConfigStore;
import app.core.StickerMigrator;

public class StickerCompatyMigrationCallback implements IStickerCallBack<List<TabStickerInfo>> {
    public final StickerMigrator migrator;
    public final List gameLand;
    public final StickerMigrator.MigrationTask checkStickerData;
    public final StickerMigrator.StickerMigrationResult migrationBean1;
    public final StickerMigrator.StickerMigrationResult migrationBean2;
    public final StickerMigrator.StickerMigrationResult migrationBean3;
    public final Map upgradeMap;

    public StickerCompatyMigrationCallback(StickerMigrator migrator, List gameLand, StickerMigrator.MigrationTask checkStickerData, StickerMigrator.StickerMigrationResult migrationBean1, StickerMigrator.StickerMigrationResult migrationBean2, StickerMigrator.StickerMigrationResult migrationBean3, Map upgradeMap) {
        this.migrator = migrator;
        this.gameLand = gameLand;
        this.checkStickerData = checkStickerData;
        this.migrationBean1 = migrationBean1;
        this.migrationBean2 = migrationBean2;
        this.migrationBean3 = migrationBean3;
        this.upgradeMap = upgradeMap;
    }

    @Override
    public void onFail(int code, String msg) {
        L.info("StickerCompaty", "stickerMigration fetchStickerData onFail, code:" + code + ",msg:" + msg);
        // Migration is marked done even though no sticker was migrated.
        StickerConfigStore.isStickerMigrationDone(LoginApi.getLastLoginUid(), true);
    }

    /*
     * 按升级映射把旧贴纸替换为新贴纸，并开始各迁移任务
     */
    @Override
    public void onSuccess(List<TabStickerInfo> tabInfoList) {
        L.info("StickerCompaty", "stickerMigration fetchStickerData success");
        try {
            Map<Integer, StickerBean> stickerBeanMap = StickerHelper.getInstance().getStickerBeanMap();
            // The fourth result is built here from gameLand and checkStickerData; the other three
            // arrive ready-made.
            StickerMigrator.StickerMigrationResult migrationBean4 = new StickerMigrator.StickerMigrationResult(gameLand, checkStickerData);
            List<StickerMigrator.StickerMigrationResult> migrationBeanList = new ArrayList<>();
            migrationBeanList.add(migrationBean1);
            migrationBeanList.add(migrationBean2);
            migrationBeanList.add(migrationBean3);
            migrationBeanList.add(migrationBean4);

            for (StickerMigrator.StickerMigrationResult bean : migrationBeanList) {
                List<PluginStickerInfo> plugins = bean.stickers;
                StickerMigrator.MigrationTask task = bean.task;
                List<StickerBean> newStickerList = new ArrayList<>();
                for (PluginStickerInfo stickerInfo : plugins) {
                    // upgradeMap is keyed by the old id as a string: id 12 looks up "12", and a
                    // value of "34" selects stickerBeanMap entry 34.
                    String newConstantStickerId = (String) upgradeMap.get(String.valueOf(stickerInfo.id));
                    // Stickers with no mapping, or whose new id has no bean, are left out of the
                    // new list.
                    if (!TextUtils.isEmpty(newConstantStickerId)) {
                        StickerBean stickerBean = stickerBeanMap.get(Integer.parseInt(newConstantStickerId));
                        if (stickerBean != null) {
                            // Later changes apply to the bean returned by copyStickerBean, not to
                            // the map entry itself.
                            stickerBean = StickerMigrator.copyStickerBean(migrator, stickerBean);
                            // Only x, y, text and title carry over; every other field of the fresh
                            // PluginStickerInfo keeps its default.
                            PluginStickerInfo stickerInfoNew = new PluginStickerInfo();
                            stickerBean.pluginStickerInfo = stickerInfoNew;
                            stickerInfoNew.x = stickerInfo.x;
                            stickerInfoNew.y = stickerInfo.y;
                            stickerInfoNew.text = stickerInfo.text;
                            stickerInfoNew.title = stickerInfo.title;
                            newStickerList.add(stickerBean);
                        }
                    }
                }
                // The task is registered and its downloads are started even when the new list is
                // empty.
                task.stickers = newStickerList;
                StickerMigrator.getTasks(migrator).add(task);
                StickerMigrator.startDownloads(migrator, task);
            }
        }catch (Exception e) {
            e.printStackTrace();
        }
    }
}
