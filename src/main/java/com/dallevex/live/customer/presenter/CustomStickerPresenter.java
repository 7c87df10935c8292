/*
 * Keeps the list of custom sticker entries that the container shows. initData builds the list from
 * disk, and onAddCustomSticker appends the cropped image that comes back as an event.
 * removeSticker drops an entry, deletes its file and broadcasts the removal. addSticker only opens
 * the album picker; the crop and the event are produced by StickerBgUtils.handleActivityResult.
 * Events arrive only between onCreate and onDestroy, and addSticker reads stickers without a null
 * check, so initData must run first.
 */
package com.dallevex.live.customer.presenter;

import android.app.Activity;
import android.text.TextUtils;

import com.duowan.ark.ArkUtils;
import com.duowan.auk.signal.IASlot;
import com.duowan.auk.util.L;
import com.duowan.live.common.ImagePickerActivity;
import com.duowan.live.common.framework.BasePresenter;
import com.dallevex.live.customer.utils.StickerBgUtils;
import com.dallevex.live.customer.view.tab.PluginStickerCustomContainer;
import com.dallevex.live.customer.view.tab.StickerCustomContract;
import com.dallevex.live.textwidget.bean.PluginStickerInfo;
import com.dallevex.live.textwidget.bean.StickerBean;
import com.dallevex.live.textwidget.event.AddCustomStickerEvent;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.core.AppForegroundMonitor;
import app.core.DensityUtil5;
import app.core.PluginStickerHolder2;
import app.core.StickerProperties;
import app.core.ToastUtil3;

/**
 * 自定义贴纸的Presenter
 */
public class CustomStickerPresenter extends BasePresenter implements StickerCustomContract.IPresenter {

    private static final String TAG = "CustomStickerPresenter";

    public PluginStickerCustomContainer container;
    /**
     * Null until initData runs; removeSticker and onAddCustomSticker do nothing while it is null.
     */
    public ArrayList<StickerBean> stickers;

    /**
     * The container may be null; removeSticker, initData and onAddCustomSticker check it.
     */
    public CustomStickerPresenter(PluginStickerCustomContainer container) {
        this.container = container;
    }

    @NotNull
    @Override
    public StickerBean createBean(String path) {
        StickerBean stickerBean = new StickerBean();
        // Id 2 marks a file-backed entry, unlike the id 1 leading entry that initData adds.
        stickerBean.id = 2;
        stickerBean.filePath = path;

        PluginStickerInfo pluginStickerInfo = new PluginStickerInfo();
        pluginStickerInfo.type = 7; // 贴纸类型为自定义类型
        pluginStickerInfo.imageFilePath = path;
        // Both sides are 150 dp, the same size handleActivityResult uses when it crops a picked
        // custom sticker.
        pluginStickerInfo.width = DensityUtil5.dpToPx(150f);
        pluginStickerInfo.height = DensityUtil5.dpToPx(150f);
        pluginStickerInfo.stickerName = "\u81ea\u5b9a\u4e49";
        stickerBean.pluginStickerInfo = pluginStickerInfo;

        return stickerBean;
    }

    @Override
    public void addSticker(@Nullable Activity activity) {
        if (activity == null) {
            L.error(TAG, "addStickerBg: activity == null");
            return;
        }
        // Subtracts one to exclude the leading id 1 entry. For example, with a limit of 10 and a
        // list of 11 (1 + 10 files), spaceCount is 10 and the add is refused.
        int spaceCount = stickers.size() - 1;
        if (spaceCount >= StickerProperties.customStickerMax.get()) {
            ToastUtil3.showToast(2131823695);
            return;
        }
        // The picker result comes back through the activity with REQUEST_CODE_PIC_CUSTOM_STICKER,
        // where StickerBgUtils.handleActivityResult starts the square crop.
        ImagePickerActivity.start(activity, StickerBgUtils.REQUEST_CODE_PIC_CUSTOM_STICKER
                , ImagePickerActivity.PICTYPE_ALBUM, false, 0, 0);
    }

    @Override
    public void removeSticker(StickerBean stickerBean) {
        if(null == stickers) {
            return;
        }
        stickers.remove(stickerBean);
        if (container != null) {
            container.updateView(stickers);
        }
        try {
            // A null filePath makes the File constructor throw; the catch logs it and the removal
            // event below is still sent.
            File image = new File(stickerBean.filePath);
            if (image.exists()) {
                image.delete();
            }
        } catch (Exception e) {
            L.error(TAG, e.getMessage());
        }
        // Sent after the entry is removed, whether or not the file was actually deleted.
        ArkUtils.send(new PluginStickerHolder2(stickerBean.pluginStickerInfo));
        L.info(TAG, "delete custom sticker path:" + stickerBean.filePath);
    }

    @Override
    public void initData() {
        stickers = new ArrayList<>();
        // The leading id 1 entry is added only while the app is in the foreground.
        if (AppForegroundMonitor.getInstance().isAppForeground()) {
            StickerBean bean = new StickerBean();
            bean.id = 1;
            stickers.add(bean);
        }
        // Files come back oldest first, and onAddCustomSticker appends at the end, so the list
        // stays in creation order.
        List<File> files = StickerBgUtils.listFileSortByModifyTime(StickerBgUtils.getCustomStickerDirectory());
        for (File file : files) {
            stickers.add(createBean(file.getAbsolutePath()));
        }
        if (container != null) {
            container.updateView(stickers);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Registration is what lets onAddCustomSticker receive AddCustomStickerEvent; onDestroy
        // undoes it.
        ArkUtils.register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ArkUtils.unregister(this);
    }

    /**
     * Receives the path that handleActivityResult broadcasts after a successful crop. An empty
     * path, or a list not yet built by initData, is ignored.
     */
    @IASlot(executorID = 1)
    public void onAddCustomSticker(AddCustomStickerEvent addCustomSticker) {
        String filePath = addCustomSticker.getPath();
        L.info(TAG, "onStickerAdd:" + filePath);
        if (!TextUtils.isEmpty(filePath) && stickers != null) {
            stickers.add(createBean(filePath));
            if (container != null) {
                container.updateView(stickers);
            }
        }
    }
}
