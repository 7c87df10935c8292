/*
 * Turns one entry of a resource map, keyed by resource name with a GetAppNobleResourceItem value,
 * into a download item whose subclass decides the local folder. getDownloadItem first writes the
 * entry's URL into the chosen subclass's static slot and then constructs that subclass, because
 * each constructor reads the slot. NobleResDownloadType holds the folder names that the item
 * classes return from getItemDirName.
 */
package com.duowan.kiwi.noble.impl.download;

import com.duowan.HUYA.GetAppNobleResourceItem;
import com.duowan.kiwi.noble.impl.download.item.AnchorCertifyLabelItem;
import com.duowan.kiwi.noble.impl.download.item.BaseNobleResDownloadItem;
import com.duowan.kiwi.noble.impl.download.item.BigBannerResDownloadItem;
import com.duowan.kiwi.noble.impl.download.item.CardResDownloadItem;
import com.duowan.kiwi.noble.impl.download.item.DiyMountResDownloadItem;
import com.duowan.kiwi.noble.impl.download.item.FlowBgResDownloadItem;
import com.duowan.kiwi.noble.impl.download.item.FlowPetGuardResDownloadItem;
import com.duowan.kiwi.noble.impl.download.item.FlowPetResDownloadItem;
import com.duowan.kiwi.noble.impl.download.item.GuardResDownloadItem;
import com.duowan.kiwi.noble.impl.download.item.MarqueeResDownloadItem;
import com.duowan.kiwi.noble.impl.download.item.MultiscreenAnimResDownloadItem;
import com.duowan.kiwi.noble.impl.download.item.PetAnimResDownloadItem;
import com.duowan.kiwi.noble.impl.download.item.SpecialCardResDownloadItem;
import com.duowan.kiwi.noble.impl.download.item.SuperFansResDownloadItem;
import com.duowan.kiwi.noble.impl.download.item.SuperVipResDownloadItem;
import com.duowan.kiwi.noble.impl.download.item.VirtualRoomStartResDownloadItem;
import com.dallevex.mtp.utils.FP;

import java.util.Map;

/**
 * 贵族下载管理类
 */
public class NobleDownloadManager {
    /**
     * Returns null for a null entry, an empty key, a null value, an empty sFileURL or an unmatched
     * key, so callers must check the result before using it.
     */
    public static BaseNobleResDownloadItem getDownloadItem(Map.Entry<String, GetAppNobleResourceItem> entry) {
        if (entry == null) {
            return null;
        }
        String key = entry.getKey();
        GetAppNobleResourceItem item = entry.getValue();
        if (FP.empty(key) || item == null) {
            return null;
        }
        String url = item.sFileURL;
        if (FP.empty(url)) {
            return null;
        }
        // Matching is exact and case-sensitive, and a key does not always equal its folder name:
        // "pet_anim" downloads into "/petanim", "special_card" into "/specialcard" and "diymount"
        // into "/diy_mount".
        switch (key) {
            case "bigbanner":
                // setUrl must run before the constructor, since the constructor hands the static
                // URL to the base class; swapping the two lines would build the item with the
                // previous entry's URL or an empty string.
                BigBannerResDownloadItem.setUrl(url);
                return new BigBannerResDownloadItem();

            case "NobleCard_divide":
                CardResDownloadItem.setUrl(url);
                return new CardResDownloadItem();

            case "flowbg":
                FlowBgResDownloadItem.setUrl(url);
                return new FlowBgResDownloadItem();

            case "marquee":
                MarqueeResDownloadItem.setUrl(url);
                return new MarqueeResDownloadItem();

            case "pet_anim":
                PetAnimResDownloadItem.setUrl(url);
                return new PetAnimResDownloadItem();

            case "flowpet":
                FlowPetResDownloadItem.setUrl(url);
                return new FlowPetResDownloadItem();

            case "flowpet_supervip":
                SuperVipResDownloadItem.setUrl(url);
                return new SuperVipResDownloadItem();

            case "special_card":
                SpecialCardResDownloadItem.setUrl(url);
                return new SpecialCardResDownloadItem();

            case "superfans":
                SuperFansResDownloadItem.setUrl(url);
                return new SuperFansResDownloadItem();

            case "Certification_label":
                // These two item classes expose setUrl through their Companion object rather than
                // through a static method.
                AnchorCertifyLabelItem.Companion.setUrl(url);
                return new AnchorCertifyLabelItem();

            case "crash_animation":
                MultiscreenAnimResDownloadItem.Companion.setUrl(url);
                return new MultiscreenAnimResDownloadItem();

            case "diymount":
                DiyMountResDownloadItem.setUrl(url);
                return new DiyMountResDownloadItem();

            case "guard":
                GuardResDownloadItem.setUrl(url);
                return new GuardResDownloadItem();

            case "virtual_video_start":
                VirtualRoomStartResDownloadItem.setUrl(url);
                return new VirtualRoomStartResDownloadItem();

            // Any key starting with "flowpet_guard", with or without a suffix, has its URL saved
            // per key in the guard item's map and passed straight to the constructor, so several
            // guard packs can be tracked at once; every other unknown key yields null.
            default:
                if (key.startsWith("flowpet_guard")) {
                    FlowPetGuardResDownloadItem.saveUrl(key, url);
                    return new FlowPetGuardResDownloadItem(url);
                }
                return null;
        }
    }

    /**
     * Each constant carries a folder name with a leading slash, which the item classes return from
     * getItemDirName; the name can differ from the server key that getDownloadItem matches.
     */
    public enum NobleResDownloadType {
        BIG_BANNER("/bigbanner"),
        CARD("/NobleCard_divide"),
        FLOW_BG("/flowbg"),
        MARQUEE("/marquee"),
        PET_ANIM("/petanim"),
        FLOW_PET("/flowpet"),
        FLOW_PET_GUARD("/flowpet_guard"),
        BIGBIG_PET("/bigbigpet"),
        SPECIAL_CARD("/specialcard"),
        ACTIVITY_ANIM("/activityanim"),
        SUPER_FANS("/superfans"),
        CUSTOM_PET("/custompet"),
        ANCHOR_CERTIFY_LABEL("/anchorcertifylabel"),
        MULRISCREEN_ANIM("/crash_animation"),
        DIY_MOUNT("/diy_mount"),
        GUARD("/guard"),
        VIRTUAL_ROOM_START("/virtual_room_start"),
        SUPER_VIP("/flowpet_supervip");

        public String mDir;

        NobleResDownloadType(String dir) {
            mDir = dir;
        }

        public String getDir() {
            return mDir;
        }
    }
}
