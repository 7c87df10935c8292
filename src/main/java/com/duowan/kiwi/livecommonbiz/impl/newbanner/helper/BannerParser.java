/*
 * Loads banner HTML templates from disk and fills in their "@key" placeholders. readFileText reads
 * a whole file line by line. readCachedText keeps the last five paths' text in an LRU cache.
 * regularReplace substitutes HTML-encoded parameter values, longest key first. loadAndReplace
 * chains the cached read and the replace for BannerModule.
 */
package com.duowan.kiwi.livecommonbiz.impl.newbanner.helper;

import android.text.TextUtils;
import android.util.LruCache;

import com.duowan.ark.util.KLog;
import com.dallevex.mtp.utils.StringUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.PatternSyntaxException;

import app.core.MapUtils;

public class BannerParser {

    /**
     * Counts entries, not bytes, so up to five file texts are kept, keyed by path; the text is
     * shared unmodified and replacement works on a copy.
     */
    public static LruCache<String, String> cache = new LruCache<>(5);

    /**
     * Returns "" for a null or empty path, a path that is not a regular file, or any read error.
     * Every line, including the last, ends with "\n", so CRLF files come back with LF only.
     */
    public static String readFileText(String file) {
        String fileContent = "";
        if (StringUtils.isNullOrEmpty(file)) {
            return fileContent;
        }
        File targetFile = new File(file);
        if (targetFile.isFile()) {
            BufferedReader reader = null;
            InputStream instream = null;
            InputStreamReader inputreader = null;
            try {
                instream = new FileInputStream(targetFile);
                inputreader = new InputStreamReader(instream);
                reader = new BufferedReader(inputreader);
                String line;
                while ((line = reader.readLine()) != null) {
                    fileContent += line;
                    fileContent += "\n";
                }
            } catch (Exception e) {
                KLog.error("getTxtFileContent", "read fail, e = " + e);
                fileContent = "";
            } finally {
                if (inputreader != null) {
                    try {
                        inputreader.close();
                    } catch (Exception ignored) {}
                }
                if (instream != null) {
                    try {
                        instream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

                if (reader != null) {
                    try {
                        reader.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return fileContent;
    }

    public static String readCachedText(String file) {
        String cached = cache.get(file);
        if (cached == null) {
            cached = readFileText(file);
            // Whatever readFileText returned, empty or not, is stored for this path.
            cache.put(file, cached);
        }
        return cached;
    }

    public static String loadAndReplace(String file, Map<String, String> params) {
        String text = readCachedText(file);
        return regularReplace(text, params);
    }

    public static String regularReplace(String text, Map<String, String> replaceParamsList) {
        // With no params or null text, the template is returned unchanged, so "@key" markers stay
        // in the page.
        if (replaceParamsList == null || replaceParamsList.isEmpty() || text == null) {
            return text;
        }
        Set<String> keySet = MapUtils.keySet(replaceParamsList);
        List<String> keyList = new ArrayList<>(keySet);
        // Longest keys go first so a shorter key cannot eat a longer placeholder: with "name" and
        // "name1", replacing "@name" first would turn "@name1" into the name value followed by
        // "1".
        Collections.sort(keyList, new Comparator<String>() {
            @Override
            public int compare(String lhs, String rhs) {
                return rhs.length() - lhs.length(); // 长度降序
            }
        });
        for (String key : keyList) {
            try {
                if (key != null) {
                    String value = MapUtils.get(replaceParamsList, key, "");
                    // Values are HTML-escaped so they render as text, and quoteReplacement keeps
                    // "$" and "\" literal in the replacement.
                    String encoded = TextUtils.htmlEncode(value == null ? "" : value);
                    // "@" + key is compiled as a regex, so a key with regex metacharacters can
                    // throw PatternSyntaxException; that key is then skipped and the rest still
                    // apply.
                    text = text.replaceAll("@" + key, Matcher.quoteReplacement(encoded));
                }
            } catch (PatternSyntaxException e) {
                KLog.error("BannerParser", "replace error : %s >> ", key,
                        MapUtils.get(replaceParamsList, key, ""));
            }
        }
        return text;
    }
}
