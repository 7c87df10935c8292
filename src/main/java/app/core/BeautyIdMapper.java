package app.core;

import android.text.TextUtils;

import com.duowan.ark.ArkValue;
import com.duowan.live.bean.LiveBeautyMakeups;
import com.duowan.live.beauty.data.BeautyMakeupConfigBean;

import java.util.List;

/**
 * Makeup ids to what the panels and the stream need: the effect path the stream applies (empty
 * for "id_makeup_none" or an id the makeup catalog does not hold) and the display name ("无" then).
 */
public class BeautyIdMapper {

    public static final String MAKEUP_NONE_ID = "id_makeup_none";

    private static final String NONE_NAME = "\u65e0";

    public static List<BeautyMakeupConfigBean> getBeautyMakeupList() {
        return LiveBeautyMakeups.getMakeupConfigList();
    }

    private static BeautyMakeupConfigBean find(String makeupId) {
        if (TextUtils.isEmpty(makeupId) || MAKEUP_NONE_ID.equals(makeupId)) {
            return null;
        }
        for (BeautyMakeupConfigBean bean : getBeautyMakeupList()) {
            if (makeupId.equals(bean.getId())) {
                return bean;
            }
        }
        return null;
    }

    public static String getMakeupEffectPath(String makeupId) {
        BeautyMakeupConfigBean bean = find(makeupId);
        return bean == null || bean.getFilePath() == null ? "" : bean.getFilePath();
    }


    public static String getMakeupName(String makeupId) {
        BeautyMakeupConfigBean bean = find(makeupId);
        if (bean == null || bean.getMakeupName() == 0 || ArkValue.gContext == null) {
            return NONE_NAME;
        }
        return ArkValue.gContext.getString(bean.getMakeupName());
    }

}
