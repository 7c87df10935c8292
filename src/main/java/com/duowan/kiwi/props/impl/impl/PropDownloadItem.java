/*
 * Wraps a PropItem as a downloadable gift resource whose version id comes from the item's id and
 * whose files go under the shared props directory. Each nested subclass picks one of the item's
 * three resource URLs (extend, basic or skin) together with the matching PropType. Callers such as
 * PropResUtil build a throwaway instance of the right subclass to locate that package's unzipped
 * files.
 */
package com.duowan.kiwi.props.impl.impl;

import androidx.annotation.Nullable;

import com.duowan.kiwi.base.resinfo.ResType;
import com.duowan.kiwi.base.resinfo.api.ResDownloadItem;
import com.duowan.kiwi.props.api.bean.PropItem;
import com.dallevex.mtp.utils.FP;

/**
 * 礼物资源配置类
 *
 * @see
 * extendResUrl => {@link PropDownloadItem.ExtendPropDownloadItem#ExtendPropDownloadItem}
 * skinResUrl => {@link PropDownloadItem.SkinPropDownloadItem#SkinPropDownloadItem}
 * basicResUrl => {@link PropDownloadItem.BasicPropDownloadItem#BasicPropDownloadItem}
 */
public class PropDownloadItem extends ResDownloadItem {
    public PropItem propItem;
    public PropDownloadItem(PropItem propItem, String resUrl, PropType propType) {
        // propItem must be non-null, because its id is read before the field is set and each
        // subclass reads its URL even earlier.
        super(propItem.getId(), resUrl, propType, getPropsDirName());
        this.propItem = propItem;
        // Sets the inherited flag mNeedRemoveOldRes to false for every prop item, overriding
        // whatever the base constructor left there.
        this.mNeedRemoveOldRes = false;
    }

    public PropItem getPropItem() {
        return propItem;
    }

    /**
     * Two prop items match when their ids are equal and the other item's URL is non-empty and
     * equal to this one's. Items with an empty URL therefore never match, even with the same id.
     * An extend item and a skin item with the same id and URL do match, since the subclass is not
     * compared.
     */
    @Override
    public boolean equals(@Nullable Object obj) {
        if (obj instanceof PropDownloadItem) {
            PropDownloadItem propDownloadItem = (PropDownloadItem) obj;
            return propDownloadItem.getId() == getId() &&
                    !FP.empty(propDownloadItem.getUrl()) && propDownloadItem.getUrl().equals(getUrl());
        } else {
            // Objects that are not prop items fall back to the base class comparison.
            return super.equals(obj);
        }
    }

    @Override
    public ResType resType() {
        return ResType.Gift;
    }

    /**
     * Points at the extend package, which PropResUtil uses for banners, videos, the JSON config
     * and the default icon frames.
     */
    public static class ExtendPropDownloadItem extends PropDownloadItem {
        public ExtendPropDownloadItem(PropItem propItem) {
            super(propItem, propItem.getExtendResUrl(), PropType.EXTEND);
        }
    }

    public static class BasicPropDownloadItem extends PropDownloadItem {
        public BasicPropDownloadItem(PropItem propItem) {
            super(propItem, propItem.getBasicResUrl(), PropType.BASIC);
        }
    }

    public static class SkinPropDownloadItem extends PropDownloadItem {
        public SkinPropDownloadItem(PropItem propItem) {
            super(propItem, propItem.getSkinResUrl(), PropType.SKIN);
        }
    }

}
