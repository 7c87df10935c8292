/*
 * Matches text against two blocked-word tries built from nested HashMaps, one for all words and
 * one special set. Each setter clears its trie and rebuilds it from a list, and containsSensitive
 * checks the all-words trie first and the special one only when that finds nothing. Nodes are
 * keyed by Character, and each also holds an "isEnd" String key whose value "1" marks the end of a
 * word.
 */
package app.core;

import android.annotation.SuppressLint;

import com.duowan.ark.ArkValue;
import com.duowan.ark.util.KLog;
import com.dallevex.mtp.utils.FP;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class SensitiveWordFilter {
    public static final String logTag;

    static {
        logTag = "ga0";
    }
    public static HashMap keywordTreeAll = new HashMap<>();
    public static HashMap keywordTreeSpec = new HashMap<>();

    /**
     * 添加屏蔽词到单词树中
     */
    @SuppressLint("AvoidExMethodDefaultNull")
    public static void addKeyWordsToHashMap(Map map, List<String> keyWords) {
        Iterator iterator = ListUtils.iterator(keyWords);
        while (iterator.hasNext()) {
            String keyWord = (String) iterator.next();
            // Shared prefixes reuse existing nodes, so duplicates and words such as "ab" and "abc"
            // share one path.
            Map temp = map;
            for (int i = 0; i < keyWord.length(); i++) {
                char key = keyWord.charAt(i);
                Map next = (Map) MapUtils.get(temp, Character.valueOf(key), null);
                if (next == null) {
                    next = new HashMap();
                    MapUtils.put(next, "isEnd", "0");
                    // The char key autoboxes to Character, matching the Character.valueOf lookup
                    // above.
                    MapUtils.put(temp, key, next);
                }
                temp = next;
            }

            // 最后一个字
            MapUtils.put(temp, "isEnd", "1");
            if (ArkValue.debuggable()) {
                KLog.debug(logTag, "屏蔽词 = %s, 单词树 = %s", keyWord, map);
            }
        }
    }

    public static boolean containsSensitive(String wordFilter) {
        boolean isContains = contains(getKeyWordsMapAll(), wordFilter);
        return !isContains ? contains(getKeyWordsMapSpec(), wordFilter) : isContains;
    }

    /**
     * 在单词树中查找文本中是否包含屏蔽词
     */
    public static boolean contains(Map<String, Object> keyWordsMap, String wordFilter) {
        // Tries a match from every start index: with words ["ab"], "xab" fails at x from index 0
        // and reaches the end of ab from index 1.
        for (int i = 0; i < wordFilter.length(); i++) {
            if (contains(i, keyWordsMap, wordFilter)) {
                return true;
            }
        }

        return false;
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    public static boolean contains(int beginIndex, Map<String, Object> keyWordsMap, String wordFilter) {
        Map<String, Object> temp = keyWordsMap;
        for (int i = beginIndex; i < wordFilter.length(); i++) {
            char key = wordFilter.charAt(i);
            Map<String, Object> tempNext = (Map<String, Object>) MapUtils.get((Map) temp, Character.valueOf(key), null);

            if (tempNext == null) {
                break;
            }

            temp = tempNext;
            if (ArkValue.debuggable()) {
                KLog.debug(logTag, "%s contains %s", wordFilter, key);
            }

            // Returns at the first word end reached, so the shortest blocked word from this start
            // decides.
            if ("1".equals(MapUtils.get(temp, "isEnd", "0"))) {
                return true;
            }
        }

        return false;
    }

    public static Map<String, Object> getKeyWordsMapAll() {
        return keywordTreeAll;
    }

    public static Map<String, Object> getKeyWordsMapSpec() {
        return keywordTreeSpec;
    }

    public static void setKeyWordsMapAll(List<String> keyWords) {
        Map map = keywordTreeAll;
        MapUtils.clear(map);
        // An empty list leaves the trie empty, so nothing then matches against it.
        if (!FP.empty(keyWords)) {
            addKeyWordsToHashMap(map, keyWords);
        }
    }

    public static void setKeyWordsMapSpec(List<String> keyWords) {
        Map map = keywordTreeSpec;
        MapUtils.clear(map);
        if (!FP.empty(keyWords)) {
            addKeyWordsToHashMap(map, keyWords);
        }
    }
}
