/*
 * Static helpers around the system clipboard: clearing it, copying plain text, reading the first
 * item as text, and pulling out a word that starts with HY between # delimiters. Reading runs from
 * getClipboardContent into getHyWordFromClipboard and then getHyWordFromText, and
 * hasHyWordInClipboard reduces that result to a boolean. The shared static provider can turn
 * extraction off for every caller, and copy failures are passed to handleClipboardException.
 */
package com.duowan.biz.util;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.utils.SystemInfoUtils;
import com.dallevex.mtp.utils.StringUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ClipboardUtils {

    private static final String TAG = "ClipboardUtils";

    /**
     * Optional switch that is read on every extraction; while it is null, extraction always runs.
     */
    public static IDynamicDataConfigProvider provider;

    public static void clearClipboard() {

        final ClipboardManager clipboardManager = (ClipboardManager) BaseApp.gContext.getSystemService(Context.CLIPBOARD_SERVICE);
        // With no current activity there is no window to post to, so the clipboard is left as it
        // is and the method returns.
        Context context = BaseApp.gStack.getCurrentActivity();
        if (!(context instanceof Activity)) {
            return;
        }
        Activity activity = (Activity) context;
        // The clear runs later as a task posted to the activity window's queue, so it has not
        // happened yet when this method returns.
        activity.getWindow().getDecorView().post(new Runnable() {
            @Override
            public void run() {
                KLog.info(TAG, "clearClipboard");
                try {
                    if (clipboardManager.hasPrimaryClip()) {
                        KLog.info(TAG, "clear clipboard, cbm hasPrimaryClip");
                        // API 28 and later have a dedicated clear call; older releases overwrite
                        // the primary clip with an empty plain-text clip instead.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                            clipboardManager.clearPrimaryClip();
                        } else {
                            ClipData mClipData = ClipData.newPlainText(null, "");
                            SystemInfoUtils.setPrimaryClip(clipboardManager, mClipData);
                        }
                        KLog.info(TAG, "clear clipboard successfully");
                    }
                } catch (Exception e) {
                    KLog.error(e, "Clear Clipboard Fail!!");
                }
            }
        });

    }

    /**
     * Returns true once the text is set as the primary clip, and false when the service is missing
     * or setting the clip throws.
     */
    public static boolean copyToClipboard(String copyText) {
        ClipboardManager cmb = (ClipboardManager) BaseApp.gContext.getSystemService(Context.CLIPBOARD_SERVICE);
        if (cmb == null) {
            return false;
        }

        ClipData mClipData = ClipData.newPlainText("ClipboardUtils", copyText);
        try {
            SystemInfoUtils.setPrimaryClip(cmb, mClipData);
            return true;
        } catch (Throwable e) {
            // Any throwable, errors included, is swallowed here after being passed on for a
            // possible hint.
            handleClipboardException(e);
            return false;
        }
    }

    @Nullable
    public static String getClipboardContent() {
        KLog.info(TAG, "getClipboardContent");
        ClipboardManager clipboardManager = (ClipboardManager) BaseApp.gContext.getSystemService(Context.CLIPBOARD_SERVICE);
        KLog.info(TAG, "clipboardManager is null: " + (clipboardManager == null));
        try {
            // Returns null when the service is missing, there is no primary clip, the clip has no
            // first item, or any step throws.
            if (clipboardManager != null) {

                KLog.info(TAG, "clipboard hasPrimaryClip: " + clipboardManager.hasPrimaryClip());
                if (clipboardManager.hasPrimaryClip()) {
                    // Gets the ClipData from the ClipBoard Manager
                    ClipData clipData = SystemInfoUtils.getPrimaryClip(clipboardManager);
                    if (clipData != null && clipData.getItemCount() > 0 && clipData.getItemAt(0) != null) {
                        KLog.info(TAG, "primaryClip has clip data");
                        // Gets the clip data item as text

                        String text = clipData.getItemAt(0).coerceToText(BaseApp.gContext).toString();

                        // Only the first 20 characters reach the log, but the full text is still
                        // returned.
                        if (text.length() > 20) {
                            KLog.info(TAG, "clipboard content = " + text.substring(0, 20));
                        } else {
                            KLog.info(TAG, "clipboard content = " + text);
                        }
                        return text;
                    }
                }
            }
        } catch (Exception e) {
            KLog.error(TAG, e.getMessage());
        }

        return null;
    }

    @Nullable
    public static String getHyWordFromClipboard() {
        KLog.info(TAG, "getHyWordFromClipboard");
        // An empty clipboard returns null before any pattern work is done.
        final String text = getClipboardContent();
        if (StringUtils.isNullOrEmpty(text)) {
            return null;
        }
        return getHyWordFromText("#", "#", text);
    }

    public static boolean hasHyWordInClipboard() {
        return !StringUtils.isNullOrEmpty(getHyWordFromClipboard());
    }

    /*
     * Shows a hint when the copy failed and the exception message names com.miHoYo.Yuanshen.
     */
    public static void handleClipboardException(Throwable e) {
        String errorMsg = e.getMessage();
        // A throwable with no message produces no hint.
        if (errorMsg == null) {
            return;
        }
        if (errorMsg.contains("com.miHoYo.Yuanshen")) {
            ToastUtil.showToast("《原神》禁止复制文本");
        }
    }

    /**
     * 从特殊字符串里获取黄页词
     *
     * @param text
     * @return 成功返回黄页词，失败返回null
     */
    public static String getHyWordFromText(String prefix, String suffix, @NonNull String text) {
        // A disabled provider yields an empty string, not null, and hasHyWordInClipboard still
        // treats that as no word.
        if (provider != null && !provider.isEnabled()) {
            return "";
        }
        KLog.info(TAG, "getHyWordFromText");
        KLog.info(TAG, "prefix=" + prefix);
        KLog.info(TAG, "suffix=" + suffix);
        // The delimiters are inserted unquoted, so any regex metacharacters in them act as pattern
        // syntax, and the lazy .*? stops at the first suffix. With # as both delimiters, the text
        // ab#HY12#cd#x matches #HY12#, and trimming one character from each end returns HY12.
        String pattern = prefix + "HY.*?" + suffix;

        Pattern p = Pattern.compile(pattern);

        Matcher m = p.matcher(text);

        if (m.find()) {
            String word = m.group();
            return word.substring(prefix.length(), word.length() - suffix.length()); //过滤掉特殊字符串中前后的特殊字符
        }
        try {
            // The second attempt matches the URL-encoded delimiters: # becomes %23, so a%23HY7%23
            // yields HY7 after trimming three characters from each side.
            prefix = URLEncoder.encode(prefix, "UTF-8");
            suffix = URLEncoder.encode(suffix, "UTF-8");
            pattern = prefix + "HY.*?" + suffix;
            p = Pattern.compile(pattern);
            m = p.matcher(text);
            if (m.find()) {
                String word = m.group();
                return word.substring(prefix.length(), word.length() - suffix.length()); //过滤掉特殊字符串中前后的特殊字符
            }
        } catch (UnsupportedEncodingException e) {
            ArkUtils.crashIfDebug(e, "encoding prefix or suffix is fail");
        }
        KLog.error(TAG, "the word it is not hy word");
        return null;
    }

    public static @Nullable
    String getHyWordFromText(@NonNull String text) {
        return getHyWordFromText("#", "#", text);
    }

    public interface IDynamicDataConfigProvider {
        boolean isEnabled();
    }
}
