/*
 * Keeps a static catalogue of six avatar emotions and answers lookups by emotion key. initEmotions
 * fills sAllEmotionList with all six and sCommonEmotionList with the first five.
 * getCommonEmotionList builds them on demand, while filterData and getsCommonEmotionListByModel
 * read sAllEmotionList directly and see an empty list until initEmotions has run. Every returned
 * list or entry is the shared object, not a copy.
 */
package app.core;

import android.text.TextUtils;

import com.dallevex.live.virtualbase.bean.VirtualActorEmotion;
import com.dallevex.live.virtualbase.constant.CL2DConstant;

import java.util.ArrayList;
import java.util.List;

public class VirtualActorEmotionManager {
    public static List<VirtualActorEmotion> sCommonEmotionList = new ArrayList<>();
    public static List<VirtualActorEmotion> sAllEmotionList = new ArrayList<>();

    public static void initEmotions() {
        // Skips rebuilding only when both lists are filled. If either is empty, both are cleared
        // and rebuilt.
        if (sAllEmotionList.size() > 0 && sCommonEmotionList.size() > 0) {
            return;
        }
        sAllEmotionList.clear();
        sCommonEmotionList.clear();
        // Index 0 keeps the initial key, description and resource value and is the only entry with
        // supportGesture set, while indexes 1 to 5 overwrite all three.
        for (int i = 0; i < 6; i++) {
            String emotionKey = CL2DConstant.CL2D_MOTION_GANXIE;
            int emotionResId = 2131237594;
            String emotionDesc = "感谢";
            VirtualActorEmotion virtualActorEmotion = new VirtualActorEmotion();
            if (i == 1) {
                emotionKey = CL2DConstant.CL2D_MOTION_KAIXIN;
                emotionDesc = "开心";
                emotionResId = 2131237596;
            } else if (i == 2) {
                emotionKey = CL2DConstant.CL2D_MOTION_FENNU;
                emotionDesc = "愤怒";
                emotionResId = 2131237593;
            } else if (i == 3) {
                emotionKey = CL2DConstant.CL2D_MOTION_BIESHANG;
                emotionDesc = "伤心";
                emotionResId = 2131237595;
            } else if (i == 4) {
                emotionKey = CL2DConstant.CL2D_MOTION_GANGA;
                emotionDesc = "尴尬";
                emotionResId = 2131237598;
            } else if (i == 0) {
                virtualActorEmotion.supportGesture = true;
                emotionDesc = "感谢";
            } else if (i == 5) {
                emotionKey = CL2DConstant.CL2D_MOTION_JINZHANG;
                emotionDesc = "紧张";
                emotionResId = 2131237597;
            }
            virtualActorEmotion.setResId(emotionResId);
            // All six entries get the same type value.
            virtualActorEmotion.setType(4);
            virtualActorEmotion.emotionDesc = emotionDesc;
            virtualActorEmotion.emotionKey = emotionKey;
            sAllEmotionList.add(virtualActorEmotion);
            // The entry built at index 5 goes only into the full list, so the common list has five
            // entries.
            if (i != 5) {
                sCommonEmotionList.add(virtualActorEmotion);
            }
        }
    }

    /**
     * A null key array, an empty array or an empty catalogue returns the common list. Otherwise
     * matches are exact and case-sensitive and kept in catalogue order. An entry is added once per
     * matching key, so a key given twice yields that emotion twice.
     */
    public static List<VirtualActorEmotion> filterData(String[] keyList) {
        List<VirtualActorEmotion> source = sAllEmotionList;
        List<VirtualActorEmotion> commonList = sCommonEmotionList;
        if (keyList != null && source != null && source.size() != 0) {
            if (keyList == null || keyList.length == 0) {
                return commonList;
            }
            List<VirtualActorEmotion> resultList = new ArrayList<>();

            for (int i = 0; i < source.size(); i++) {
                String key1 = source.get(i).emotionKey;
                if (!TextUtils.isEmpty(key1)) {
                    for (int j = 0; j < keyList.length; j++) {
                        String key2 = keyList[j];
                        if (!TextUtils.isEmpty(key2) && key2.equals(key1)) {
                            VirtualActorEmotion emotion = source.get(i);
                            emotion.emotionKey = key2;
                            resultList.add(emotion);
                        }
                    }
                }
            }
            return resultList;
        } else {
            return commonList;
        }
    }

    public static List<VirtualActorEmotion> getCommonEmotionList() {
        initEmotions();
        return sCommonEmotionList;
    }

    /**
     * Returns null for a null or empty key array and for an empty catalogue. Matching ignores case
     * and results follow the order of the given keys. For keys {b, a} matching catalogue entries A
     * then B, the result is B, A.
     */
    public static List<VirtualActorEmotion> getsCommonEmotionListByModel(String[] modelSupportedEmotionList) {
        List<VirtualActorEmotion> emotionList = sAllEmotionList;
        if (modelSupportedEmotionList != null && emotionList != null && emotionList.size() != 0) {
            List<VirtualActorEmotion> resultList = null;

            if (modelSupportedEmotionList != null && modelSupportedEmotionList.length != 0) {
                resultList = new ArrayList();

                for (int i = 0; i < modelSupportedEmotionList.length; i++) {
                    String localEmotionKey = modelSupportedEmotionList[i];
                    if (!TextUtils.isEmpty(localEmotionKey)) {
                        for (int j = 0; j < emotionList.size(); j++) {
                            if (localEmotionKey.toLowerCase().equals(emotionList.get(j).emotionKey.toLowerCase())) {
                                resultList.add(emotionList.get(j));
                            }
                        }
                    }
                }
                return resultList;
            } else {
                return resultList;
            }
        } else {
            return null;
        }
    }

}
