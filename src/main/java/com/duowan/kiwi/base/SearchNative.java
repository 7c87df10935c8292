/*
 * Keeps search suggestion data in process-wide atomic references and answers keyword queries from
 * it, partly through a native library. setAssociateWords fills three stores: room and anchor names
 * encoded as UTF-16 byte arrays for the native matcher, plus alias maps for games and for
 * presenters. search reads all three without locks and merges game alias hits, native hits and
 * presenter alias hits into one ordered list without repeats. Writers swap whole new arrays or
 * maps into the references, so a reader sees one complete snapshot per store.
 */
package com.duowan.kiwi.base;

import android.annotation.SuppressLint;
import android.os.Build;

import androidx.annotation.NonNull;

import com.duowan.ark.ArkValue;
import com.duowan.ark.util.KLog;
import com.dallevex.mtp.utils.FP;
import com.dallevex.mtp.utils.StringUtils;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

import app.core.AppConfig2;
import app.core.ArrayUtils2;
import app.core.ListUtils;
import app.core.MapUtils;
import app.core.SafeSetOps;

public class SearchNative {

    /**
     * Starts as an empty array, not null, and is only replaced as a whole by
     * updateTopLivingRoomAndAnchor.
     */
    public static AtomicReference<byte[][]> nativeDataCache = new AtomicReference<>(new byte[0][]);
    public static AtomicReference<HashMap<String, ArrayList<String>>> presenterAliasMap = new AtomicReference<>(new HashMap<>());
    public static AtomicReference<HashMap<String, ArrayList<String>>> gameAliasMap = new AtomicReference<>(new HashMap<>());
    // SDK 27 and above get UTF-16LE bytes with an explicit byte order mark
    public static final boolean isSdkAtLeast27 = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1;

    static {
        // If the library fails to load, the error is only logged and the class still loads; a
        // later call to either native method would then throw UnsatisfiedLinkError.
        try {
            System.loadLibrary("search");
        } catch (UnsatisfiedLinkError e) {
            KLog.error("SearchNative", "loadLibrary fail," + e.toString());
        }
    }

    // prepends the UTF-16 little-endian byte order mark
    public static byte[] withByteOrderMark(byte[] byteArray) {
        // The output is two bytes longer than the input: for 4 input bytes the result has 6, with
        // FF FE at indexes 0 and 1 and the input copied from index 2.
        int bomLength = 2;
        byte[] outArray = new byte[byteArray.length + bomLength];

        //BOM header, FF FE
        ArrayUtils2.setByte(outArray, 0, (byte) 0xFF);
        ArrayUtils2.setByte(outArray, 1, (byte) 0xFE);
        for (int i = 0; i < byteArray.length; i++) {
            ArrayUtils2.setByte(outArray, i + bomLength, ArrayUtils2.getByte(byteArray, i, (byte) 0));
        }

        return outArray;
    }

    // @Test Engineer: add suffix for distinction
    public static void addSuffixForTestEngineer(@NonNull Map<String, ArrayList<String>> aliasMapTypical, String type) {
        // Runs only when AppConfig2.isDistinguishSearchResult() is on. Each alias list is rebuilt,
        // so with type "game" the alias "abc" becomes "abc - game", and the new list replaces the
        // old value under the same keyword.
        if (!AppConfig2.isDistinguishSearchResult()) return;
        Set<String> keywords = MapUtils.keySet(aliasMapTypical);
        if (keywords == null) return;
        for (String keyword : keywords) {
            ArrayList<String> aliasWords = MapUtils.get(aliasMapTypical, keyword, new ArrayList<>());
            ArrayList<String> aliasWordsSuffix = new ArrayList<>(aliasWords.size());
            for (String alias : aliasWords) {
                ListUtils.add(aliasWordsSuffix, alias + " - " + type);
            }
            MapUtils.put(aliasMapTypical, keyword, aliasWordsSuffix);
        }
    }

    public static byte[] convertSearchByte(String src) throws UnsupportedEncodingException {
        byte[] dst;
        // Entries in nativeDataCache get this encoding, and the search methods try both the plain
        // UTF-16 key and the UTF-16LE key with the mark, so a key can meet either branch's layout.
        if (isSdkAtLeast27) {
            dst = withByteOrderMark(src.getBytes("UTF-16LE"));
        } else {
            dst = src.getBytes("UTF-16");
        }
        return dst;
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    private void getResult(List<String> outResult, byte[][] data, int maxCount) throws UnsupportedEncodingException {
        List<String> filterResult = new ArrayList<>();
        // At most maxCount entries are decoded, each read as UTF-16 and added only if not already
        // present, so the first occurrence keeps its place: [a, b, a] gives [a, b].
        int loop = Math.min(maxCount, data.length);
        ListUtils.clear(filterResult);

        for (int i = 0; i < loop; i++) {
            String temp = new String(ArrayUtils2.get(data, i, (byte[]) null), "UTF-16");
            if (!ListUtils.contains(filterResult, temp)) {
                ListUtils.add(filterResult, temp);
            }
        }
        ListUtils.addAll(outResult, filterResult, false);
    }

    //from aliasMapTypical
    @SuppressLint("AvoidExMethodDefaultNull")
    @NonNull
    private List<String> searchFromAliasMap(@NonNull Map<String, ArrayList<String>> aliasMapTypical, @NonNull String key) {
        // Matching is a case-insensitive substring test on the map's keys, not on the aliases: key
        // "ab" matches a map key "XAbY" and adds all of its alias words. Empty map keys are
        // skipped, and results follow the map's key iteration order.
        String lowerCaseKey = key.toLowerCase();
        ArrayList<String> aliasWords = new ArrayList<>();
        Set<String> mapKeySet = MapUtils.keySet(aliasMapTypical);
        if (null != mapKeySet) {
            for (String mapKey : mapKeySet) {
                if (!FP.empty(mapKey) && mapKey.toLowerCase().contains(lowerCaseKey)) {
                    ListUtils.addAll(aliasWords, MapUtils.get(aliasMapTypical, mapKey, (ArrayList<String>) null), false);
                }
            }
        }
        return aliasWords;
    }

    //from topLivingRoomAndAnchor
    @NonNull
    private List<String> searchFromTopLivingRoomAndAnchor(@NonNull String key) {
        List<String> outResult = new ArrayList<>();
        try {
            // Both key forms are prepared because the cache may hold either encoding. The plain
            // UTF-16 key is tried first, and the UTF-16LE key with the mark is tried only when the
            // native call returns null. Hits are capped at 50 decoded strings.
            byte[] keySearch = withByteOrderMark(key.getBytes("UTF-16LE"));
            byte[] inputByte = key.getBytes("UTF-16");
            byte[][] searchResult = searchUsingCacheData(nativeDataCache.get(), inputByte, true);
            //fallback to UTF-16LE with byte order mark
            if (null == searchResult) {
                searchResult = searchUsingCacheData(nativeDataCache.get(), keySearch, true);
            }

            if (null != searchResult) {
                getResult(outResult, searchResult, 50);
            }
        } catch (UnsupportedEncodingException e) {
            KLog.error("SearchNative", "convert to 'UTF-16' failed " + e.toString());
        }
        return outResult;
    }

    public static void setAssociateWords(List<String> inLivingRoomAndAnchor, Map<String, ArrayList<String>> presenterAliasWords, Map<String, ArrayList<String>> gameAliasWords, boolean updateEmpty) {
        if (ArkValue.debuggable()) {
            KLog.debug("test search", "setAssociateWords, inLivingRoomAndAnchor.size=%d, presenterAliasWords.size=%d, gameAliasWords.size=%d",
                    inLivingRoomAndAnchor.size(), presenterAliasWords.size(), gameAliasWords.size());
        }
        // With updateEmpty false, any non-empty input replaces the store; with updateEmpty true,
        // input fills the store only while it is still empty. Empty input never clears existing
        // data.
        if ((!updateEmpty || nativeDataCache.get().length == 0) && !FP.empty(inLivingRoomAndAnchor)) {
            updateTopLivingRoomAndAnchor(inLivingRoomAndAnchor);
        }

        if ((!updateEmpty || presenterAliasMap.get().isEmpty()) && !FP.empty(presenterAliasWords)) {
            // The suffixes are added to a copy, so the caller's map keeps its original lists, and
            // the copy is published with a single getAndSet.
            HashMap<String, ArrayList<String>> presenterCopy = new HashMap<>(presenterAliasWords);
            addSuffixForTestEngineer(presenterCopy, "presenter");
            presenterAliasMap.getAndSet(presenterCopy);
        }

        if ((!updateEmpty || gameAliasMap.get().isEmpty()) && !FP.empty(gameAliasWords)) {
            HashMap<String, ArrayList<String>> gameCopy = new HashMap<>(gameAliasWords);
            addSuffixForTestEngineer(gameCopy, "game");
            gameAliasMap.getAndSet(gameCopy);
        }
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    public static void updateTopLivingRoomAndAnchor(List<String> nativeData) {

        // Encodes each name with convertSearchByte into a fresh array, which is published only
        // once every name has converted. An encoding failure resets the cache to an empty array
        // instead of keeping the old data.
        int count = nativeData.size();
        byte[][] input = new byte[count][];
        try {
            for (int i = 0; i < count; i++) {
                byte[] temp = convertSearchByte(ListUtils.get(nativeData, i, (String) null));
                ArrayUtils2.set(input, i, temp);
            }
            nativeDataCache.getAndSet(input);

        } catch (UnsupportedEncodingException e) {
            nativeDataCache.getAndSet(new byte[0][]);
            KLog.error("SearchNative", "convert to 'UTF-16' failed " + e.toString());
        }
    }

    @Deprecated
    private native byte[][] searchUsingNativeData(byte[] key, boolean ignoreCase);

    /**
     * Queries the data held by the native side itself, not nativeDataCache. A null or empty key
     * and a null native result both give an empty list.
     */
    public List<String> searchFromNativeData(String key) {
        List<String> result = new ArrayList<>();
        if (StringUtils.isNullOrEmpty(key)) {
            return result;
        }

        try {
            byte[] input = key.getBytes("UTF-16");
            byte[][] searchResult = searchUsingNativeData(input, true);
            if (null == searchResult) {
                return result;
            }
            for (byte[] temp : searchResult) {
                ListUtils.add(result, new String(temp, "UTF-16"));
            }
        } catch (UnsupportedEncodingException e) {
            KLog.error(this, e.toString());
            return result;
        }

        return result;
    }

    public List<String> searchUsingGiveCacheData(byte[][] cacheData, String key) {
        // Uses the caller's cache instead of nativeDataCache, with the same two-step key fallback.
        // The result cap is the cache's length, so every match can be returned.
        if (null == cacheData) {
            return new ArrayList<>();
        }
        List<String> outResult = new ArrayList<>();
        if (StringUtils.isNullOrEmpty(key)) {
            return outResult;
        }

        try {
            byte[] keySearch = withByteOrderMark(key.getBytes("UTF-16LE"));
            byte[][] searchResult = searchUsingCacheData(cacheData, key.getBytes("UTF-16"), true);
            //fallback to UTF-16LE with byte order mark
            if (null == searchResult) {
                searchResult = searchUsingCacheData(cacheData, keySearch, true);
            }

            if (null != searchResult) {
                getResult(outResult, searchResult, cacheData.length);
            }
        } catch (UnsupportedEncodingException e) {
            KLog.error("SearchNative", "convert to 'UTF-16' failed " + e.toString());
        }
        return outResult;
    }

    private native byte[][] searchUsingCacheData(byte[][] cacheData, byte[] key, boolean ignoreCase);

    @NonNull
    public List<String> search(String key) {
        // The LinkedHashSet keeps insertion order and drops repeats, so a word found by several
        // sources stays at its first, highest-ranked position.
        Set<String> outResult = new LinkedHashSet<>();
        if (StringUtils.isNullOrEmpty(key)) {
            return new ArrayList<>(outResult);
        }

        // rank: gameAliasWords --> topLivingRoomWords --> presenterAliasWords
        SafeSetOps.addAll(outResult, searchFromAliasMap(gameAliasMap.get(), key), false);

        List<String> searchData = (nativeDataCache.get() == null) ? searchFromNativeData(key) : searchFromTopLivingRoomAndAnchor(key);
        SafeSetOps.addAll(outResult, searchData, false);

        SafeSetOps.addAll(outResult, searchFromAliasMap(presenterAliasMap.get(), key), false);

        return new ArrayList<>(outResult);
    }
}
