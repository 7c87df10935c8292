package app.core;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.livecommonbiz.api.ILiveCommon;
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.dallevex.mtp.utils.FP;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class KeywordsFilter {
    public static final String SEPARATOR = String.valueOf('\u0001');
    public static final List<String> keyWords = new ArrayList(8);
    public static List<String> specificKeyWords = new ArrayList(8);
    public static final HashMap<Long, List> keyWordsMapByUid = new HashMap();
    public static final Lock readLock;
    public static final Lock writeLock;

    public static void clearAll() {
        writeLock.lock();
        MapUtils.clear(keyWordsMapByUid);
        ListUtils.clear(keyWords);
        SensitiveWordFilter.setKeyWordsMapAll(null);
        SensitiveWordFilter.setKeyWordsMapSpec(null);
        writeLock.unlock();
    }

    public static void updateKeyWords(String strValue) {
        writeLock.lock();
        ListUtils.clear(keyWords);
        if (!TextUtils.isEmpty(strValue)) {
            for (String word : strValue.split(SEPARATOR)) {
                if (!TextUtils.isEmpty(word)) {
                    ListUtils.add(keyWords, word);
                }
            }
        }
        SensitiveWordFilter.setKeyWordsMapAll(keyWords);
        writeLock.unlock();
    }

    public static void updateKeyWordsByType(String strValue, int fromType) {
        if (ArkValue.debuggable()) {
            KLog.debug("KeywordsFilter", "strValu = %s, fromType = %d", strValue, Integer.valueOf(fromType));
        }
        switch (fromType) {
            case 0:
                updateKeyWords(strValue);
                return;
            case 1:
                parseWordsSpecific(strValue);
                updateKeyWordsSpec(ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid());
                return;
            default:
                return;
        }
    }

    public static List<String> getKeyWords() {
        readLock.lock();
        List<String> keyWordsCopy = new ArrayList(keyWords);
        readLock.unlock();
        return keyWordsCopy;
    }

    public static List<String> getSpecificKeyWords(long presenterId) {
        readLock.lock();
        List<String> specificKeyWordsCopy = new ArrayList(specificKeyWords);
        readLock.unlock();
        return specificKeyWordsCopy;
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    public static String keyListToString(@NonNull List<String> keyWordsList) {
        StringBuilder keyBuilder = new StringBuilder();
        int endIndex = keyWordsList.size();
        for (int i = 0; i < keyWordsList.size(); i++) {
            keyBuilder.append(ListUtils.get(keyWordsList, i, null));
            if (i != endIndex - 1) {
                keyBuilder.append(SEPARATOR);
            }
        }
        return keyBuilder.toString();
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    public static String keyMapToString(@NonNull List<String> keyWordsList, long uid) {
        HashMap<Long, String> map = new HashMap();
        writeLock.lock();
        MapUtils.put(keyWordsMapByUid, uid, keyWordsList);
        for (Long key : MapUtils.keySet(keyWordsMapByUid)) {
            List<String> innerList = MapUtils.get(keyWordsMapByUid, key, null);
            if (innerList != null) {
                StringBuilder stringBuilder = new StringBuilder();
                for (int i = 0; i < innerList.size(); i++) {
                    stringBuilder.append(ListUtils.get(innerList, i, ""));
                    stringBuilder.append(SEPARATOR);
                }
                MapUtils.put(map, key, stringBuilder.toString());
            }
        }
        writeLock.unlock();
        Gson gson = new Gson();
        return gson.toJson(map);
    }

    public static boolean needFilter(@NonNull String WVSContent) {
        return !ServiceCenter2.getService(ILiveCommon.class).isKeyWordsFilterSwitchOn() && SensitiveWordFilter.containsSensitive(WVSContent);
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    public static void parseWordsSpecific(String strWords) {
        writeLock.lock();
        MapUtils.clear(keyWordsMapByUid);
        if (!FP.empty(strWords)) {
            Gson gson = new Gson();
            Map<String, String> map;
            try {
                map = (Map) gson.fromJson(strWords, HashMap.class);
            } catch (JsonSyntaxException error) {
                if (ArkValue.debuggable()) {
                    KLog.debug("KeywordsFilter", "[parseWordsSpecific] strValue = %s", strWords);
                }
                ArkUtils.crashIfDebug("KeywordsFilter", error);
                writeLock.unlock();
                return;
            }
            for (String key : MapUtils.keySet(map)) {
                String wordsStr = MapUtils.get(map, key, null);
                if (wordsStr != null) {
                    String[] wordsArray = wordsStr.split(SEPARATOR);
                    List<String> words = new ArrayList(wordsArray.length);
                    for (String word : wordsArray) {
                        if (!TextUtils.isEmpty(word)) {
                            ListUtils.add(words, word);
                        }
                    }
                    if (!FP.empty(words)) {
                        MapUtils.put(keyWordsMapByUid, Long.valueOf(ParseUtil2.parseLong(key, 0L)), words);
                    }
                }
            }
        }
        writeLock.unlock();
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    public static void updateKeyWordsSpec(long presenterId) {
        writeLock.lock();
        ListUtils.clear(specificKeyWords);
        List<String> specList = MapUtils.get(keyWordsMapByUid, Long.valueOf(presenterId), null);
        if (specList != null) {
            ListUtils.addAll(specificKeyWords, specList, false);
        }
        SensitiveWordFilter.setKeyWordsMapSpec(specificKeyWords);
        writeLock.unlock();
    }

    static {
        ReadWriteLock lock = new ReentrantReadWriteLock();
        writeLock = lock.writeLock();
        readLock = lock.readLock();
    }
}
