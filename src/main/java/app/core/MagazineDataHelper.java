/*
 * Builds the four roulette items from a JSON config, falling back to icon-only items when there is
 * none. The constructor fills items from defaultParams, and updataData rewrites titles in those
 * entries in place. getNewestData hands out a copy and then clears items. Updates must therefore
 * come before getNewestData; after it, updataData is refused until items is rebuilt.
 * parseMagazineConfig re-reads the config each time defaults are built.
 */
package app.core;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.duowan.ark.util.KLog;
import com.duowan.kiwi.inputbar.impl.view.magazine.RouletteAdapter;
import com.dallevex.mtp.utils.ArrayUtils;
import com.dallevex.mtp.utils.json.JsonUtils;

import java.util.ArrayList;
import java.util.List;

public class MagazineDataHelper {

    /**
     * Filled by the JSON parser; fields missing from the JSON stay null.
     */
    public static class MagazineConfig {
        public String leftTitle;
        public String leftDesc;

        public String rightTitle;
        public String rightDesc;

        public String downTitle;
        public String downDesc;
    }

    /**
     * reverseAngles[i] equals angles[(i + 1) % size], so slot 0 pairs 45 with 315. size is 4 and
     * sets how many items are built.
     */
    public static final float[] angles = {45f, 315f, 225f, 135f};
    public static final float[] reverseAngles = {315f, 225f, 135f, 45f};
    public static final int size = angles.length;

    public List<RouletteAdapter.RouletteItem> items = null;

    public MagazineDataHelper() {
        items = defaultParams();
    }

    /**
     * Slot 0 always gets the fixed icon item with the first text icon. Slots 1, 2 and 3 take the
     * left, down and right config fields. A slot with an empty title uses the icon constructor
     * with its description; otherwise it uses the title constructor. With no config, all four are
     * icon items with empty subtitles.
     */
    private List<RouletteAdapter.RouletteItem> defaultParams() {
        KLog.info("MagazineDataHelper", "defaultParams");
        final MagazineConfig customMagazineBean = parseMagazineConfig();
        int[] ICONS = new int[]{R.drawable.ic_up_tab_job, R.drawable.ic_colud_0, R.drawable.ic_colud_0, R.drawable.ic_colud_0};
        int[] TEXTICONS = new int[]{R.drawable.ic_front_ai, R.drawable.ic_front_vr, R.drawable.ic_front_girl, R.drawable.ic_front_boy};

        int[] backgrounds = new int[]{R.drawable.bg_rm_up, R.drawable.bg_rm_down, R.drawable.bg_rm_left, R.drawable.bg_rm_right};
        List<RouletteAdapter.RouletteItem> adapterData = new ArrayList<>(size);
        for (int i = 0; i < size; i++) {
            if (customMagazineBean != null) {
                switch (i) {
                    case 0:
                        ListUtils.add(adapterData, new RouletteAdapter.RouletteItem(R.drawable.ic_up_tab_job, ArrayUtils2.getInt(TEXTICONS, i, 0), ArrayUtils2.getInt(backgrounds, i, 0), ArrayUtils2.getFloat(angles, i, 0f), ArrayUtils2.getFloat(reverseAngles, i, 0f)));
                        break;
                    case 1:
                        KLog.info("MagazineDataHelper", "leftTitle :" + customMagazineBean.leftTitle);
                        if (TextUtils.isEmpty(customMagazineBean.leftTitle)) {
                            KLog.info("MagazineDataHelper", "leftTitle is empty");
                            ListUtils.add(adapterData, new RouletteAdapter.RouletteItem(ArrayUtils2.getInt(ICONS, i, 0), customMagazineBean.leftDesc, ArrayUtils2.getInt(backgrounds, i, 0), ArrayUtils2.getFloat(angles, i, 0f), ArrayUtils2.getFloat(reverseAngles, i, 0f)));
                        } else {
                            ListUtils.add(adapterData, new RouletteAdapter.RouletteItem(customMagazineBean.leftTitle, customMagazineBean.leftDesc, ArrayUtils2.getInt(backgrounds, i, 0), ArrayUtils2.getFloat(angles, i, 0f), ArrayUtils2.getFloat(reverseAngles, i, 0f)));
                        }
                        break;
                    case 2:
                        KLog.info("MagazineDataHelper", "downTitle :" + customMagazineBean.downTitle);
                        if (TextUtils.isEmpty(customMagazineBean.downTitle)) {
                            KLog.info("MagazineDataHelper", "downTitle is empty");
                            ListUtils.add(adapterData, new RouletteAdapter.RouletteItem(ArrayUtils2.getInt(ICONS, i, 0), customMagazineBean.downDesc, ArrayUtils2.getInt(backgrounds, i, 0), ArrayUtils2.getFloat(angles, i, 0f), ArrayUtils2.getFloat(reverseAngles, i, 0f)));
                        } else {
                            ListUtils.add(adapterData, new RouletteAdapter.RouletteItem(customMagazineBean.downTitle, customMagazineBean.downDesc, ArrayUtils2.getInt(backgrounds, i, 0), ArrayUtils2.getFloat(angles, i, 0f), ArrayUtils2.getFloat(reverseAngles, i, 0f)));
                        }
                        break;
                    case 3:
                        KLog.info("MagazineDataHelper", "rightTitle :" + customMagazineBean.rightTitle);
                        if (TextUtils.isEmpty(customMagazineBean.rightTitle)) {
                            KLog.info("MagazineDataHelper", "rightTitle is empty");
                            ListUtils.add(adapterData, new RouletteAdapter.RouletteItem(ArrayUtils2.getInt(ICONS, i, 0), customMagazineBean.rightDesc, ArrayUtils2.getInt(backgrounds, i, 0), ArrayUtils2.getFloat(angles, i, 0f), ArrayUtils2.getFloat(reverseAngles, i, 0f)));
                        } else {
                            ListUtils.add(adapterData, new RouletteAdapter.RouletteItem(customMagazineBean.rightTitle, customMagazineBean.rightDesc, ArrayUtils2.getInt(backgrounds, i, 0), ArrayUtils2.getFloat(angles, i, 0f), ArrayUtils2.getFloat(reverseAngles, i, 0f)));
                        }
                        break;
                }
            } else {
                KLog.info("MagazineDataHelper", "customMagazineBean is null");
                ListUtils.add(adapterData, new RouletteAdapter.RouletteItem(ArrayUtils2.getInt(ICONS, i, 0), "", ArrayUtils2.getInt(backgrounds, i, 0), ArrayUtils2.getFloat(angles, i, 0f), ArrayUtils2.getFloat(reverseAngles, i, 0f)));
            }
        }
        return adapterData;
    }

    public List<RouletteAdapter.RouletteItem> getNewestData() {
        if (items == null || items.isEmpty()) {
            // Logs whether items is null or empty
            // before defaults are rebuilt.
            KLog.info("MagazineDataHelper", " warning return mParam is null :%b，isEmpty:%b", items == null, items != null && items.isEmpty());
            // Null or empty items, including after a previous call has cleared them, are rebuilt
            // from defaults.
            items = defaultParams();
        }
        KLog.info("MagazineDataHelper", "mParam size :%d ", items.size());
        List<RouletteAdapter.RouletteItem> newData = new ArrayList<>(items.size());
        ListUtils.addAll(newData, items, false);
        // items is emptied after copying, so the next call starts from fresh defaults, and
        // updataData finds too few entries to change.
        ListUtils.clear(items);
        // Padding only happens when items held one to three entries, which requires items to be
        // set from outside, since defaultParams always builds four. Example: two entries give
        // count 2, taken from a fresh default list starting at index 2.
        if ((size - newData.size()) > 0) {
            List<RouletteAdapter.RouletteItem> helperData = defaultParams();
            int count = size - newData.size();
            ListUtils.addAll(newData, ArrayUtils.subList(helperData, helperData.size() - count, count), false);
        }
        return newData;
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    public void updataData(MagazineConfig customMagazineBean) {
        // Refused when the config is null or items holds fewer than four entries, for example
        // right after getNewestData.
        if (customMagazineBean == null || items == null || items.size() < size) {
            KLog.info("MagazineDataHelper", "upadate failed! return");
            return;
        }
        // Entries 3, 2 and 1 take the right, down and left fields, the same slots defaultParams
        // assigns; entry 0 is left alone, and null config fields are written as they are.
        final RouletteAdapter.RouletteItem up = ListUtils.get(items, 3, null);
        if (up != null) {
            up.setTitle(customMagazineBean.rightTitle);
            up.setSubtitle(customMagazineBean.rightDesc);
        }
        final RouletteAdapter.RouletteItem down = ListUtils.get(items, 2, null);
        if (down != null) {
            down.setTitle(customMagazineBean.downTitle);
            down.setSubtitle(customMagazineBean.downDesc);
        }
        final RouletteAdapter.RouletteItem right = ListUtils.get(items, 1, null);
        if (right != null) {
            right.setTitle(customMagazineBean.leftTitle);
            right.setSubtitle(customMagazineBean.leftDesc);
        }
    }

    /**
     * 解析配置平台内容，转换为java bean
     */
    public final MagazineConfig parseMagazineConfig() {
        // A missing or empty string logs an error and yields null, which makes defaultParams build
        // icon-only items; otherwise the parsed bean is returned.
        final String jsonStr = ConfigStore2.getString("");
        MagazineConfig customMagazineBean = null;
        if (TextUtils.isEmpty(jsonStr)) {
            KLog.error("MagazineDataHelper", "TextUtils.isEmpty(jsonStr) is null");
        } else {
            customMagazineBean = JsonUtils.parseJson(jsonStr, MagazineConfig.class);
        }
        return customMagazineBean;
    }
}
