/*
 * Shows a treasure-prop icon in one ImageView, choosing between a pressed/normal state image built
 * from two downloaded bitmaps and bundled placeholder drawables. updateImage looks up the prop and
 * falls back to a treasure-type or level placeholder when data is missing. Otherwise it starts two
 * independent downloads, and each completion stores its bitmap; once both are present a
 * StateListDrawable is installed. The fields propId, normalBitmap and pressedBitmap are the state
 * shared between those callbacks. Props-list refresh events re-run updateImage only between
 * register and unregister.
 */
package app.core;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.StateListDrawable;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.duowan.HUYA.AppIdentity;
import com.duowan.HUYA.AppIdentityV2;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.util.KLog;
import com.duowan.biz.util.image.IImageLoaderStrategy;
import com.duowan.biz.util.image.ImageLoader;
import com.duowan.kiwi.props.api.bean.PropItem;
import com.duowan.kiwi.props.api.component.IPropsComponent;
import com.duowan.kiwi.props.api.events.PropsEvents;
import com.duowan.kiwi.treasuremap.api.module.ITreasureMapModule;
import com.dallevex.mtp.utils.FP;

import java.util.List;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

public class ChannelTreasureImageLogic {

    /**
     * -1 means no prop has been requested; updateImage and the event handler both do nothing for
     * it.
     */
    public int propId = -1;
    /**
     * Set by the download callbacks; the state drawable is built only once both this and
     * pressedBitmap are non-null.
     */
    public Bitmap normalBitmap;
    public Bitmap pressedBitmap;
    public ImageView imageView;

    public ChannelTreasureImageLogic(ImageView imageView) {
        this.imageView = imageView;
    }

    public void register() {
        ArkUtils.register(this);
    }

    public void unregister() {
        ArkUtils.unregister(this);
    }

    /*
    * 资源更新
    * */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onDownloadPropsListSuccess(PropsEvents.DownloadPropsListSuccess downloadPropsListSuccess) {
        KLog.info("ChannelTreasureImageLogic", "===onDownloadPropsListSuccess===>%d", propId);
        // Repeats the lookup for the last requested prop, so a list that arrives after updateImage
        // can replace a placeholder shown while the prop was not yet known.
        if (propId != -1) {
            updateImage(propId);
        }
    }

    /*
    * 道具更新
    * */
    @SuppressLint("AvoidExMethodDefaultNull")
    public void updateImage(int propId) {
        // Returns before touching the view or any field, so the last shown image stays.
        if (propId == -1) {
            return;
        }
        // Switching props drops both stored bitmaps so a completion for the new prop is not paired
        // with a bitmap of the old one; e.g. going from 5 to 8 leaves both null until both of 8's
        // downloads complete.
        if (propId != this.propId) {
            this.normalBitmap = null;
            this.pressedBitmap = null;
        }
        this.propId = propId;
        // 首先从props模块中拿到内存中的道具
        PropItem targetProp = ServiceCenter2.getService(IPropsComponent.class).getPropsModule().getProp(propId);

        // A prop missing from the props module gets the treasure-type image; a later list-download
        // event retries with the same propId.
        if (targetProp == null) {
            showTreasureTypeImage();
            KLog.error("ChannelTreasureImageLogic", "PropItem is null:%d", propId);
            return;
        }

        if (!targetProp.isTreasureType()) {
            showTreasureTypeImage();
            return;
        }

        List<AppIdentity> identityList = targetProp.getAppIdentityList();
        AppIdentityV2 identityV2 = targetProp.mAppIdentityV2;

        // The level placeholder is used only when both identity sources are absent; one of them is
        // enough to go on.
        if (FP.empty(identityList) && identityV2 == null) {
            KLog.error("ChannelTreasureImageLogic", "AppIdentityList is empty");
            applyPlaceholderForLevel(targetProp);
            return;
        }

        // Only the first list entry is used; with an empty list appIdentity stays null and
        // checkUrlImage reads the V2 fields instead.
        AppIdentity appIdentity = null;
        if (!FP.empty(identityList)) {
            appIdentity = ListUtils.get(identityList, 0, null);
        }

        checkUrlImage(targetProp, appIdentity, identityV2, propId);
    }


    /**
     * 检测正常的url和点击url
     *
     * @param targetProp 道具
     */
    private void checkUrlImage(PropItem targetProp, @Nullable AppIdentity appIdentity, @Nullable AppIdentityV2 identityV2, int propId) {
        // A present appIdentity wins outright, so if its normal URL is set but its click URL is
        // empty, the placeholder shows even when identityV2 has both URLs.
        final String normalUrl = appIdentity == null ? (identityV2 == null ? "" : identityV2.sFallDownNormal) : appIdentity.sFallDownNormal;
        final String pressUrl = appIdentity == null ? (identityV2 == null ? "" : identityV2.sFallDownClick) : appIdentity.sFallDownClick;
        if (FP.empty(normalUrl) || FP.empty(pressUrl)) {
            KLog.error("ChannelTreasureImageLogic", "normalUrl or pressUrl is empty");
            applyPlaceholderForLevel(targetProp);
            return;
        }
        // 如果道具id更换了，需要把旧图片状态置空
        if (propId != this.propId) {
            this.normalBitmap = null;
            this.pressedBitmap = null;
        }
        // The two downloads may finish in either order; each completion checks for the other
        // bitmap, so the drawable is built by whichever lands second.
        downloadNormalImage(targetProp, normalUrl);
        downloadPressImage(targetProp, pressUrl);
    }

    public final void applyPlaceholderForLevel(PropItem targetProp) {
        boolean isLevelRoom = targetProp.isPropLevelRoom();
        boolean isLevelCategory = targetProp.isPropLevelCategory();
        boolean isLevelPlatform = targetProp.isPropLevelPlatform();

        // Levels are tested room, then category, then platform, so a prop reporting several levels
        // gets the first match; with none set the treasure-type image is used.
        if (isLevelRoom) {
            imageView.setImageResource(R.drawable.skin_img_treasuremap_small_prop_01);
        } else if (isLevelCategory) {
            imageView.setImageResource(R.drawable.skin_img_treasuremap_small_prop_07);
        } else if (isLevelPlatform) {
            imageView.setImageResource(R.drawable.skin_img_treasuremap_small_prop_01);
        } else {
            showTreasureTypeImage();
        }
    }

    /**
     * 下载正常图片
     *
     * @param url 图片的url
     */
    public final void downloadNormalImage(final PropItem targetProp, final String url) {
        ImageLoader.getInstance().loaderImage(imageView, url, null, new IImageLoaderStrategy.BitmapLoadListener() {
            @Override
            public void onLoadingComplete(Bitmap bitmap) {
                ChannelTreasureImageLogic.this.normalBitmap = bitmap;
                checkOtherwiseStatus(url);
            }

            @Override
            public void onLoadingFail(String s) {
                // On failure the pressed bitmap is cleared and the level placeholder is shown in
                // place of the state image.
                ChannelTreasureImageLogic.this.pressedBitmap = null;
                applyPlaceholderForLevel(targetProp);
                KLog.error("ChannelTreasureImageLogic", "downloadNormalImage fail:%s", url);
            }
        });
    }

    /**
     * 正常图片和按下图片都下载完成后，构建点击态图片
     */
    public final void checkOtherwiseStatus(String url) {
        KLog.error("ChannelTreasureImageLogic", "checkOtherwiseStatus->url:%s", url);
        // The first of the two completions only records its bitmap; this check stops a half-built
        // drawable.
        if (normalBitmap != null && pressedBitmap != null) {
            buildStateListDrawable();
        }
    }

    public final void buildStateListDrawable() {
        // Both drawables are created with the view's Resources so their density matches the view's
        // display.
        BitmapDrawable bitmapDrawable = new BitmapDrawable(imageView.getResources(), normalBitmap);
        BitmapDrawable pressedDrawable = new BitmapDrawable(imageView.getResources(), pressedBitmap);
        StateListDrawable listDrawable = new StateListDrawable();
        // StateListDrawable picks the first matching state set, so state_pressed is added before
        // state_enabled to let a pressed view show the pressed bitmap.
        listDrawable.addState(new int[]{android.R.attr.state_pressed}, pressedDrawable);
        // state_enabled matches any enabled view that is not pressed; a disabled view matches
        // neither entry.
        listDrawable.addState(new int[]{android.R.attr.state_enabled}, bitmapDrawable);
        imageView.setImageDrawable(listDrawable);
        KLog.info("ChannelTreasureImageLogic", "=========buildStateListDrawable finished==========");
    }

    /**
     * 下载按下图片
     *
     * @param url 图片的url
     */
    public final void downloadPressImage(final PropItem targetProp, final String url) {
        ImageLoader.getInstance().loaderImage(imageView, url, null, new IImageLoaderStrategy.BitmapLoadListener() {
            @Override
            public void onLoadingComplete(Bitmap bitmap) {
                ChannelTreasureImageLogic.this.pressedBitmap = bitmap;
                checkOtherwiseStatus(url);
            }

            @Override
            public void onLoadingFail(String s) {
                // Mirrors the normal-image failure: clears the other bitmap and shows the level
                // placeholder.
                ChannelTreasureImageLogic.this.normalBitmap = null;
                applyPlaceholderForLevel(targetProp);
                KLog.error("ChannelTreasureImageLogic", "downLoadPressImage fail:%s", url);
            }
        });
    }

    /**
     * 显示寻宝类型图片
     */
    public final void showTreasureTypeImage() {
        // The image follows the module's current treasure type: codes 1 to 5 map to bundled
        // drawables, while a null type or any other code shows the default drawable, which code 1
        // also uses.
        ITreasureMapModule treasureMapModule = ServiceCenter2.getService(ITreasureMapModule.class);
        TreasureType treasureType = treasureMapModule.getTreasureType();
        if (treasureType == null) {
            //拿到的类型为空时，使用默认图片
            showDefaultImage();
        } else {
            switch (treasureType.getCode()) {
                case 1:
                    imageView.setImageResource(R.drawable.skin_img_treasuremap_channel_treasure_type_default);
                    break;
                case 2:
                    imageView.setImageResource(R.drawable.skin_img_treasuremap_channel_treasure_type_tianjie);
                    break;
                case 3:
                    imageView.setImageResource(R.drawable.skin_img_treasuremap_small_prop_01);
                    break;
                case 4:
                    imageView.setImageResource(R.drawable.skin_img_treasuremap_small_prop_07);
                    break;
                case 5:
                    imageView.setImageResource(R.drawable.skin_img_treasuremap_channel_treasure_type_pvp);
                    break;
                default:
                    showDefaultImage();
            }
        }
    }

    /**
     * 显示默认图片
     */
    public final void showDefaultImage() {
        imageView.setImageResource(R.drawable.skin_img_treasuremap_channel_treasure_type_default);
    }
}
