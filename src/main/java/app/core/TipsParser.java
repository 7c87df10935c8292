/*
 * Turns an item-tips response into a map from item type to banner data. Entries are sorted by
 * weight and filtered on their extra-info fields. Each item type keeps the banner of the heaviest
 * entry that lists it.
 */
package app.core;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.util.SparseArray;

import com.duowan.HUYA.CustomTextItemTips;
import com.duowan.HUYA.GetItemTipsInfoRsp;
import com.duowan.HUYA.ItemTipsInfo;
import com.duowan.biz.wup.WupHelper;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public class TipsParser {


    @SuppressLint("AvoidExMethodDefaultNull")
    public static SparseArray<CustomBannerData> parse(GetItemTipsInfoRsp rsp) {
        SparseArray<CustomBannerData> array = new SparseArray<>();
        List<ItemTipsInfo> infoList = rsp.vTipsInfo;
        if (infoList == null || infoList.isEmpty()) {
            return array;
        }

        // Sorts rsp.vTipsInfo in place, highest iWeight first. Together with the first-wins check
        // below, weights 5 and 3 that both list type 7 leave the weight-5 banner under type 7.
        Collections.sort(infoList, (o1, o2) -> (o2.iWeight - o1.iWeight));
        for (ItemTipsInfo info : infoList) {
            List<Integer> vItemTypeList = info.vItemType;
            if (ListUtils.empty(vItemTypeList)) {
                continue;
            }
            Map<String, String> extraInfo = info.mExtraInfo;
            if (extraInfo == null) {
                continue;
            }
            String isAppShow = MapUtils.get(extraInfo, "iIsAppShow", null);
            // An entry is shown only when iIsAppShow is present and not "0".
            if (isAppShow == null || TextUtils.equals(isAppShow, "0")) {
                continue;
            }
            String bannerContent = MapUtils.get(extraInfo, "CustomTextItemTips", null);
            if (bannerContent == null) {
                continue;
            }
            CustomTextItemTips customTextItemTips = WupHelper.parseJce(bannerContent.getBytes(), new CustomTextItemTips());
            if (customTextItemTips == null) {
                continue;
            }
            String isNotJump = MapUtils.get(extraInfo, "iNotJump", null);
            // The second constructor argument is true only when iNotJump is present and not "0".
            boolean notJump = isNotJump == null || TextUtils.equals(isNotJump, "0");
            CustomBannerData customBannerData = new CustomBannerData(MapUtils.get(extraInfo, "sCustomTextKey", ""),
                    !notJump, info, customTextItemTips);
            for (int itemType : vItemTypeList) {
                if (array.indexOfKey(itemType) < 0) {
                    array.put(itemType, customBannerData);
                }
            }
        }
        return array;
    }

}
