/*
 * Wraps a banner item as a downloadable resource, keyed by the banner's id cast to int and by its
 * URL. It is saved under a directory chosen by enableDebugDir and reports the Gift resource type.
 */
package app.core;

import com.duowan.kiwi.base.resinfo.ResType;
import com.duowan.kiwi.base.resinfo.api.ResDownloadItem;
import com.duowan.kiwi.livecommonbiz.impl.newbanner.bean.IBannerItem;

public class BannerResItem extends ResDownloadItem {

    public IBannerItem bannerItem;
    public BannerResItem(IBannerItem aItem) {
        super((int) aItem.getId(), aItem.getUrl(), ResDownloadItem.PropType.BASIC, getDirName());
        bannerItem = aItem;
    }

    public static String getDirName() {
        // The leading dot in the non-debug name follows the convention for hiding a directory from
        // listings.
        return enableDebugDir() ? "/banner" : "/.banner";
    }

    public IBannerItem getBannerItem() {
        return bannerItem;
    }

    @Override
    public ResType resType() {
        return ResType.Gift;
    }
}
