/*
 * Static helpers for chat text that mixes plain characters with two emoticon notations: codes
 * starting with "/{" that are 4 to 8 characters long, and bracket tags from "[" to "]". A
 * candidate counts as a smile when isKnownSmile finds it among the manual map keys or the emoticon
 * module accepts it. Counting, visible length, truncation, width fitting and span building all
 * scan with indexOf and probe candidate substrings through that check. Bitmaps come from the
 * module first and then from assets under image/smile. They are scaled to a target height and kept
 * in the shared bitmapCache. Span building runs the "/{" pass before the bracket pass on the same
 * Spannable.
 */
package app.core;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.LruCache;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.duowan.HUYA.ExpressionEmoticon;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule;
import com.duowan.kiwi.base.emoticon.api.IEmoticonComponent;
import com.duowan.kiwi.base.emoticon.api.IEmoticonModule;
import com.duowan.kiwi.base.emoticon.barrage.EmoticonWebpUtil;
import com.duowan.kiwi.base.emoticon.smile.SmileConst;
import com.facebook.widget.text.span.BetterImageSpan;
import com.dallevex.mtp.utils.FP;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.jetbrains.annotations.NotNull;

/**
 * Description : 默认表情
 */
public class EmoticonUtils implements SmileConst {
    /**
     * Both limits are read once from dynamic config when the class initializes, so the config
     * service must already be reachable at that moment; later config changes are not picked up.
     * The input limit defaults to 30.
     */
    public static final int maxInputLength = ServiceCenter2.getService(IDynamicConfigModule.class).getInt("key_input_max_length", 30); //输入的长度限制, 默认30
    public static final int maxEmojiCount= ServiceCenter2.getService(IDynamicConfigModule.class).getInt("key_input_max_emoji_count", 10); //最大emoji个数
    /**
     * 可显示的最大长度
     */
    public static final int maxVisibleLength = maxInputLength;
    /**
     * truncateSmileText compares its running visible count against this value before it cuts and
     * appends "...".
     */
    public static final int truncateLength = maxVisibleLength;
    /**
     * Shared by the remote, local and asset loaders. Keys append "_remote_" or "_local_" and the
     * size to the name, so the same smile at two sizes is cached twice. LruCache's default sizeOf
     * counts 1 per entry, so the capacity is an entry count.
     */
    public static LruCache<String, Bitmap> bitmapCache = new LruCache<>(1024 * 1024);    //1M
    /**
     * Keys are smile codes recognised without the module. Values are the display text returned by
     * toChsSmileKey and getSmileString.
     */
    public static final Map<String, String> manualEmoticonMap = EmoticonDataLoader.manualLoadEmoji();

    /**
     * 有无表情icon标签
     *
     * @param content
     * @return
     */
    public static boolean containsSmileTag(String content) {
        // The code check runs first. The image check runs only when no code matches, and it may
        // load asset bitmaps into the cache as a side effect.
        return containsSmileCode(content) || containsSmileImage(content);
    }

    public static boolean isBigSmile(String smileName) {
        return ServiceCenter2.getService(IEmoticonComponent.class).getModule().isBigEmoticon(smileName);
    }

    /**
     * 判断是否是表情（不包括每个表情的id）
     *
     * @param smileName
     * @return true when smileName is emoticon(s)
     */
    public static boolean isEmoticon2(String smileName) {
        return ServiceCenter2.getService(IEmoticonComponent.class).getModule().isEmoticon(smileName);
    }

    public static boolean isSmileCode(String text) {
        // This is only a shape test with no lookup: "/{ab-1" passes whether or not it is a real
        // smile.
        return !TextUtils.isEmpty(text)
                && text.startsWith("/{")
                && text.contains("-");
    }

    public static boolean isEmoticonTag(String text) {
        // The whole string must match. For example, "[abc-12]" passes, while "[abc]" and
        // "x[abc-12]" fail.
        return !TextUtils.isEmpty(text)
                && text.matches("^\\[[a-zA-Z0-9\\u4e00-\\u9fa5]+-[0-9]+\\]$");
    }

    /**
     * 输入的文字个数过长
     *
     * @param input
     * @return
     */
    public static boolean isOverLength(String input, SpannableString smileSpan) {
        return exceedsLengthLimit(input, smileSpan, maxInputLength);
    }

    /**
     * 指定最大长度验证 超过返回true
     *
     * @param input
     * @param smileSpan
     * @param maxLen
     * @return
     */
    public static boolean exceedsLengthLimit(String input, SpannableString smileSpan, int maxLen) {
        // A non-null pending span counts as one visible character. For example, visible length 29
        // plus a span gives 30, which is not over 30, but 30 plus a span is.
        int smileLength = 0;
        if (smileSpan != null) {
            smileLength = 1;
        }
        return getVisibleLength(input) + smileLength > maxLen;
    }

    /**
     * 设置emoji上限 超过返回true
     *
     * @param input
     * @return
     */
    public static boolean exceedsEmojiCount(String input) {
        // The test is >=, so with a limit of 10 the call already returns true when the text holds
        // 10 smiles, which blocks an eleventh.
        return countSmiles(input) >= maxEmojiCount;
    }

    /**
     * 是否为已知表情
     *
     * @param smileName
     * @return
     */
    public static boolean isKnownSmile(String smileName) {
        // The manual keys are checked before the module, so a code known only locally is still
        // recognised.
        return CollectionUtils.contains(MapUtils.keySet(manualEmoticonMap), smileName, false) || isEmoticon2(smileName);
    }

    /**
     * 在表情截取可显示的字符串
     *
     * @param input
     * @return
     */
    public static String truncateSmileText(String input) {
        // Null or empty input gives null rather than an empty string.
        if (FP.empty(input)) {
            return null;
        }
        //表情
        if (containsSmileTag(input)) {
            // fixLength is the visible count so far, where each recognised smile adds 1. endPos
            // marks where the text would be cut.
            int fixLength = 0;

            //格式化文字
            input = normalizeText(input);
            int leftSmileCode = -1;

            int startPos = 0;
            int endPos = 0;

            // Each pass looks for the nearest "/{" and "[" from startPos and takes whichever comes
            // first. The loop ends when neither remains or when the count reaches the limit.
            while (true) {
                leftSmileCode = input.indexOf("/{", startPos);
                // [
                int leftTagCode = input.indexOf("[", startPos);
                // ]
                int rightTagSmileCode = input.indexOf("]", leftTagCode);

                if (leftSmileCode != -1 && (leftSmileCode < leftTagCode || leftTagCode == -1)) {
                    // This adds the plain characters between the previous cut point and this code.
                    // If they already reach the limit, the cut is placed just before the code.
                    int length = leftSmileCode - endPos;
                    fixLength += length;
                    if (fixLength >= truncateLength) {
                        endPos = leftSmileCode;
                        break;
                    } else {
                        boolean matched = false;
                        // Lengths 4 to 8 are tried in order and the shortest known code wins. A
                        // match moves endPos past the code and counts it as one character.
                        for (int i = 4; i <= 8; i++) {
                            endPos = leftSmileCode + i;
                            if (endPos <= input.length()) {
                                String emoId = input.substring(leftSmileCode, endPos);
                                //默认表情
                                if (isKnownSmile(emoId)) {
                                    fixLength++;
                                    matched = true;
                                    break;
                                }
                            } else {
                                break;
                            }
                        }
                        if (!matched) {
                            endPos = leftSmileCode;
                        }

                        if (fixLength >= truncateLength) {
                            break;
                        }
                        // startPos moves forward by one character per pass, not by the length of
                        // the matched code.
                        startPos++;
                    }

                    if (fixLength > truncateLength) {
                        break;
                    }

                } else if (leftTagCode != -1 && rightTagSmileCode != -1) {
                    // A second "[" before the closing "]" means the outer "[" cannot start a tag.
                    // The outer "[" position itself is added to the count, and scanning restarts
                    // at the inner "[".
                    int nestedSeqStartPos = input.indexOf("[", leftTagCode + 1);
                    if (nestedSeqStartPos != -1 && nestedSeqStartPos < rightTagSmileCode ) {
                        fixLength = fixLength + leftTagCode;
                        if (fixLength >= truncateLength) {
                            endPos = leftTagCode;
                            break;
                        } else {
                            startPos = nestedSeqStartPos;
                            endPos = leftTagCode;
                        }
                    } else {
                        // This is a flat tag from "[" to the first "]". When known, it adds 1 and
                        // endPos points at its "]".
                        String id = input.substring(leftTagCode, rightTagSmileCode + 1);
                        //默认表情
                        if (isKnownSmile(id)) {
                            fixLength++;

                            if (fixLength >= truncateLength) {
                                endPos = rightTagSmileCode;
                                break;
                            }
                            endPos = rightTagSmileCode;
                        }

                        startPos++;
                    }

                } else {
                    break;
                }
            }

            // If the limit was not passed, the whole normalized text is returned even when the
            // loop stopped at the limit exactly.
            if (fixLength <= truncateLength) {
                return input;
            }
            input = input.substring(0, endPos) + "...";

        } else {
            // Without smiles this is a plain character cut. For example, 35 characters with a
            // limit of 30 give the first 30 plus "...".
            if (input.length() > truncateLength) {
                input = input.substring(0, truncateLength) + "...";
            }
        }

        return input;
    }

    /**
     * 将表情(中文表情->英文表情)
     * @param  input
     * @return
     */
    public static String transformChsToEng(String input) {
        // When the module returns no package list, the input comes back unchanged.
        List<EmoticonPackage> packageList = ServiceCenter2.getService(IEmoticonModule.class).getAllEmoticonPackages();
        if (packageList == null) {
            return input;
        }

        // This builds a map from each emoticon's sEscape to its sName across all packages, so
        // names can be swapped back to escapes.
        Map<String, String> emoticonMap = new HashMap<>();
        for (EmoticonPackage emoticonPackage : packageList) {
            for (ExpressionEmoticon emoticon : emoticonPackage.getEmoticon()) {
                MapUtils.put(emoticonMap, emoticon.sEscape, emoticon.sName);
            }
        }

        // HashMap iteration order is unspecified, so when one name contains another, which
        // replacement applies first is not fixed.
        Iterator<Map.Entry<String, String>> iterator = CollectionUtils.iterator(MapUtils.entrySet(emoticonMap));
        while (iterator.hasNext()) {
            Map.Entry<String, String> entry = iterator.next();
            if (input.contains(entry.getValue())) {
                input = input.replace(entry.getValue(), entry.getKey());
            }
        }
        return input;
    }


    /**
     * The smile passes run over the builder's own text at the constant smileIconSize. Whether
     * anything changed is ignored.
     */
    public static void applySmilesToBuilder(Context context, AnimationContext animationContext, SpannableStringBuilder builder) {
        String text = builder.toString();
        applySmilesAndCheckChanged(context, animationContext, text, smileIconSize, builder);
    }

    /**
     * This is not a read-only check. It adds smile spans to the given spannable with no animation
     * context and returns true only if the span count grew.
     */
    public static boolean hasSmileSpans(Context context, Spannable spannable) {
        String text = spannable.toString();
        return applySmilesAndCheckChanged(context, null, text, smileIconSize, spannable);
    }

    /**
     * input must be the same text as ss, because positions found in input are used to place spans
     * on ss. Each "/{" step advances by the matched code length, or by 2 when nothing matched. The
     * bracket pass then advances by applySmileAt's result.
     */
    public static SpannableString applySmileSpans(Context context, AnimationContext animationContext, String input, int size, SpannableString ss) {
        int startPosition = 0;
        int skip = 0;
        while (true) {
            int index = input.indexOf("/{", startPosition);
            if (index == -1) {
                break;
            }

            startPosition = index + applyEmoticonSpan(context, animationContext, ss, index, size);
        }

        skip = 0;
        while (true) {
            int index = input.indexOf("[", skip);
            if (index == -1) {
                break;
            }
            skip = index + applySmileAt(context, animationContext, ss, index, size);
        }

        return ss;
    }

    public static boolean applySmilesAndCheckChanged(Context context, AnimationContext animationContext, String input, int size, Spannable s) {
        // This counts spans of every type, not only image spans, so pre-existing style spans are
        // part of the baseline.
        Object[] o = s.getSpans(0, s.length(), Object.class);
        int originSize = o == null ? 0 : o.length;
        int startPosition = 0;
        int skip = 0;

        while (true) {
            int index = input.indexOf("/{", startPosition);
            if (index == -1) {
                break;
            }

            startPosition = index + applyEmoticonSpan(context, animationContext, s, index, size);
        }

        skip = 0;
        while (true) {
            int index = input.indexOf("[", skip);
            if (index == -1) {
                break;
            }
            skip = index + applySmileAt(context, animationContext, s, index, size);
        }

        o = s.getSpans(0, s.length(), Object.class);
        int newSize = o == null ? 0 : o.length;
        // A second call on the same text returns false, because ranges already covered by a
        // BetterImageSpan are skipped and no new spans are added.
        return newSize > originSize;
    }


    public static String transformEmoEngToChs(String input) {
        if (!containsSmileCode(input)) {
            return input;
        }

        StringBuilder builder = new StringBuilder();
        int length = input.length();
        int endPos = 0;
        // Each "/{" is visited once: i is bumped by one and the next occurrence is searched from
        // there. Text between endPos and the current code is copied unchanged.
        for (int i = input.indexOf("/{"); i < length && i != -1; i++, i = input.indexOf("/{", i)) {
            for (int smileLength = 4; smileLength <= 8; smileLength++) {
                int nextEndPos = i + smileLength;
                //结束
                if (nextEndPos > length) {
                    break;
                } else {
                    String emoId = input.substring(i, nextEndPos);
                    // The first known length from 4 to 8 is replaced by its Chinese key. For
                    // example, "hi/{dx!" with "/{dx" known becomes "hi" + key + "!".
                    if (isKnownSmile(emoId)) {
                        emoId = toChsSmileKey(emoId);
                        builder.append(input.substring(endPos, i));
                        builder.append(emoId);
                        endPos = nextEndPos;
                        break;
                    }
                }
            }
        }

        builder.append(input.substring(endPos, length));

        String testOutput = builder.toString();
        if (ArkValue.isTestEnv()) {
            // The Exception is passed only so the test-environment log carries a stack trace.
            KLog.error("DefaultSmile", "transformEmoEng2Chs: %s 2 %s", input, testOutput, new Exception());
        }
        // An empty result falls back to the original input.
        return FP.empty(testOutput) ? input : testOutput;
    }

    //清除缓存
    public static void clearCache() {
        // The flag defaults to true, so eviction happens unless config turns it off. Only the
        // shared bitmap cache is cleared.
        final boolean isClearCache = ServiceCenter2.getService(IDynamicConfigModule.class).getBoolean("hyadr_clear_mscache_on_leave_channel", true);
        if (!isClearCache) {
            KLog.info("disable cache cleaning function");
            return;
        }

        try {
            if (bitmapCache != null) {
                bitmapCache.evictAll();
                if (ArkValue.debuggable()) {
                    KLog.debug("Memory cache cleared");
                }
            }
        } catch (Exception e) {
            KLog.error("clearCache fail:%s", e.getMessage());
        }
    }

    /**
     * 获取表情bitmap
     *
     * @param context
     * @param smileName
     * @return
     */
    public static Bitmap getSmileBitmap(Context context, String smileName, int size) {
        // Module bitmaps take precedence. The asset path is used only when the module has no
        // bitmap for this name. Both results are returned already scaled to size.
        Bitmap bitmap = getRemoteSmileBitmap(smileName, size);
        if (bitmap == null) {
            bitmap = getLocalSmileBitmap(context, smileName, size);
        }
        return bitmap;
    }

    /**
     * 获取压缩后的图片
     *
     * @param bitmap
     * @param newSize
     * @return
     */
    public static Bitmap scaleBitmapSafe(Bitmap bitmap, int newSize) {

        if (bitmap == null) {
            return null;
        }

        return scaleBitmap(bitmap, newSize);
    }

    public static String toChsSmileKey(String smileName) {
        String key = ServiceCenter2.getService(IEmoticonComponent.class).getModule().getChsKey(smileName);
        if (FP.empty(key)) {
            // When the module has no Chinese key, the manual map value is used, and failing that
            // the name itself, so the result is non-empty whenever smileName is.
            key = MapUtils.get(manualEmoticonMap, smileName, smileName);
        }
        return key;
    }

    public static int getSmileWidth(Context context, String smileName, int size) {
        Bitmap bitmap = getSmileBitmap(context, smileName, size);
        // This is the width after scaling the bitmap to height size, or 0 when no bitmap exists.
        return bitmap != null ? bitmap.getWidth() : 0;
    }

    public static int countSmiles(String fullMsg) {
        if (FP.empty(fullMsg)) {
            return 0;
        }
        int count = 0;

        // Text with no recognised smile skips both scans and counts 0.
        if (containsSmileTag(fullMsg)) {
            //格式化文字
            fullMsg = normalizeText(fullMsg);

            /**
             * smile index
             */
            int smileIndex = fullMsg.indexOf("/{");

            while (smileIndex < fullMsg.length() && smileIndex != -1) {
                // Only the shortest known length from each "/{" is counted. The next search starts
                // one character later, so every "/{" occurrence is probed.
                for (int i = 4; i <= 8; i++) {
                    int length = i + smileIndex;

                    if (length > fullMsg.length()) {
                        break;
                    } else {
                        String smileName = fullMsg.substring(smileIndex, length);
                        //默认表情
                        if (isKnownSmile(smileName)) {
                            count++;
                            break;
                        }
                    }
                }

                smileIndex = fullMsg.indexOf("/{", smileIndex + 1);
            }

            // Each "[" is paired with the first "]" after it. For example, "[a[b]" tries both
            // "[a[b]" and "[b]", so only a known inner tag is counted.
            smileIndex = fullMsg.indexOf("[");
            while (smileIndex < fullMsg.length() && smileIndex != -1) {

                int endIndex = fullMsg.indexOf("]", smileIndex);
                if (endIndex == -1) break;

                String smileTag = fullMsg.substring(smileIndex, endIndex + 1);
                if (isKnownSmile(smileTag)) {
                    count++;
                }

                smileIndex = fullMsg.indexOf("[", smileIndex + 1);
            }
        }

        return count;
    }

    public static String getAnimatablePath2(String smileName) {
        return ServiceCenter2.getService(IEmoticonComponent.class).getModule().getAnimatablePath(smileName);
    }

    public static Set<String> getAllKeys() {
        return MapUtils.keySet(manualEmoticonMap);
    }

    @Nullable
    public static String getFirstEmoji(String fullMsg) {
        if (!FP.empty(fullMsg) && containsSmileTag(fullMsg)) {

            //格式化文字
            fullMsg = normalizeText(fullMsg);

            // The bracket candidate starts at the first "[", unless a second "[" comes before the
            // first "]". For example, in "[a[b]x" the candidate becomes "[b]".
            int leftSmileCode = fullMsg.indexOf("[");
            int startPos = fullMsg.indexOf("]");
            int nestedSeqStartPos = fullMsg.indexOf("[", leftSmileCode + 1);
            if (nestedSeqStartPos != -1 && nestedSeqStartPos < startPos) {
                leftSmileCode  = nestedSeqStartPos;
            }

            String emo = null;
            //[]
            int rightSmileCode = fullMsg.indexOf("]");
            if (leftSmileCode != -1 && rightSmileCode != -1 && rightSmileCode > leftSmileCode) {
                emo = fullMsg.substring(leftSmileCode, rightSmileCode + 1);
                if (!isKnownSmile(emo)) {
                    emo = null;
                }
            }

            // "/{" codes are walked in order. A known bracket tag wins as soon as it starts before
            // the current code. Otherwise the first known code is returned, and when the codes run
            // out the bracket result, possibly null, is returned.
            int smileIndex = fullMsg.indexOf("/{");
            for (; smileIndex < fullMsg.length(); smileIndex++, smileIndex = fullMsg.indexOf("/{", smileIndex)) {
                if (smileIndex == -1) {
                    return emo;
                }

                // 标签吧内容优先
                if (leftSmileCode != -1 && leftSmileCode < smileIndex && emo != null) {
                    return emo;
                }

                // Lengths 4 to 8 are tried and the shortest known code is returned as written, not
                // translated.
                for (int i = 4; i <= 8; i++) {
                    int length = i + smileIndex;
                    if (length > fullMsg.length()) {
                        break;
                    }

                    String smileName = fullMsg.substring(smileIndex, length);
                    if (isKnownSmile(smileName)) {
                        return smileName;
                    }
                }
            }
        }
        return null;
    }

    public static String getMessageWithSmileString(@NotNull String msg) {
        StringBuilder sb = new StringBuilder(msg);
        int smileIndex = 0;
        // The index advances by the length actually written. A replacement therefore lands the
        // search just past the inserted text, and an unknown "/{" is stepped over by 2.
        while ((smileIndex = sb.indexOf("/{", smileIndex)) != -1) {
            int replaceLength = replaceSmileInBuilder(sb, smileIndex);
            smileIndex += replaceLength;
        }
        return sb.toString();
    }

    /**
     * sb is edited in place. Only the first length from 4 to 8 that has a display string is
     * replaced.
     */
    public static int replaceSmileInBuilder(StringBuilder sb, int smileIndex) {
        for (int smileLength = 4; smileLength <= 8; smileLength++) {
            if (sb.length() < smileIndex + smileLength) {
                break;
            }
            String emoticon = sb.substring(smileIndex, smileIndex + smileLength);
            String smileString = getSmileString(emoticon);
            if (smileString != null) {
                int stringLength = smileString.length();
                sb.replace(smileIndex, smileIndex + smileLength, smileString);
                if (stringLength != smileLength) {
                    // When the replacement string differs in length, the return value is
                    // stringLength. For example, a 6-char code replaced by a 2-char string
                    // returns 2.
                    return stringLength;
                } else {
                    // In this branch smileLength equals stringLength, so the return value is
                    // always the length now occupying this position.
                    return smileLength;
                }
            }
        }
        return 2; // 默认跳过两个长度
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    public static String getSmileString(String smileId) {
        // The module's emoticon name takes priority over the manual map value. The result is null
        // when neither knows the id.
        String emoId = getEmoticonName(smileId);
        if (emoId != null) {
            return emoId;
        }
        return MapUtils.get(manualEmoticonMap, smileId, null);
    }

    public static Bitmap getEmoticonBitmap(String smileId) {
        return ServiceCenter2.getService(IEmoticonComponent.class).getModule().getEmoticonBitmapWithKey(smileId);
    }

    public static String getEmoticonName(String smileName) {
        ExpressionEmoticon emoticon = ServiceCenter2.getService(IEmoticonComponent.class).getModule().getEmoticon(smileName);
        return emoticon == null ? null : emoticon.sName;
    }

    public static SpannableString buildSmileSpan(Context context, String txt) {
        // The span covers the whole text only when the entire text is a single known smile.
        // Otherwise the text comes back without spans.
        SpannableString span = new SpannableString(txt);
        Object smileSpan = createSmileSpan(null, context, txt, 0, smileIconSize);
        if (smileSpan != null) {
            span.setSpan(smileSpan, 0, span.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return span;
    }

    public static Object createSmileSpan(AnimationContext context, Context ctx, String subString, int startIndex, int size) {
        Object smileSpan = null;
        // The bitmap is fetched, and therefore loaded and cached, even when the name is not a
        // known smile.
        boolean isemo = isKnownSmile(subString);
        boolean isBsmile = isBigSmile(subString);
        Bitmap b = getSmileBitmap(ctx, subString, size);

        if (isemo && b != null) {
            // The big-smile flag selects the BetterImageSpan alignment constant. The same
            // alignment is passed to the animated webp loader.
            int align = isBsmile ? 3 : 2;
            // This asks the webp helper to animate the same character range. animationContext may
            // be null here, as hasSmileSpans and buildSmileSpan pass it.
            EmoticonWebpUtil.INSTANCE.tryLoadWebpIntoSpan(ctx, context, getAnimatablePath2(subString), startIndex, startIndex + subString.length(), size, align, isBsmile);

            BitmapDrawable bitmapDrawable = new BitmapDrawable(ctx.getResources(), b);
            final int w = bitmapDrawable.getIntrinsicWidth();
            final int h = bitmapDrawable.getIntrinsicHeight();
            // The static bitmap span is sized to the drawable's intrinsic dimensions, clamped so
            // that neither bound is negative.
            bitmapDrawable.setBounds(0, 0, Math.max(w, 0), Math.max(h, 0));
            smileSpan = new BetterImageSpan(bitmapDrawable, align);
        }

        return smileSpan;
    }

    public static int getVisibleLength(String input) {
        if (FP.empty(input)) {
            return 0;
        }

        // Text without recognised smiles is measured by raw character count.
        int length = input.length();
        if (!containsSmileTag(input)) {
            return length;
        }

        /**
         * smile index
         */
        int smileIndex = input.indexOf("/{");

        while (smileIndex < input.length() && smileIndex != -1) {
            for (int i = 4; i <= 8; i++) {
                int nextEndIndex = i + smileIndex;

                //结束
                if (nextEndIndex > input.length()) {
                    break;
                }

                String smileName = input.substring(smileIndex, nextEndIndex);
                if (isKnownSmile(smileName)) {
                    // A known code counts as one character. For example, "hi/{dx" with "/{dx"
                    // known gives 6 - 4 + 1 = 3.
                    length = length - i + 1;
                    break;
                }
            }

            smileIndex = input.indexOf("/{", smileIndex + 1);
        }

        smileIndex = input.indexOf("[");

        while (smileIndex < input.length() && smileIndex != -1) {
            int endIndex = input.indexOf("]", smileIndex);
            if (endIndex == -1) {
                break;
            }

            int leftCode = input.indexOf("[", smileIndex + 1);
            // A tag is measured only when no other "[" comes before its "]", so only the innermost
            // tag of "[a[b]" is considered.
            if (leftCode >= endIndex || leftCode == -1)  {
                String smileTag = input.substring(smileIndex, endIndex + 1);
                if (isKnownSmile(smileTag)) {
                    // This subtracts the distance from "[" to "]" and adds 1. For example, "a[ok]"
                    // gives 5 - 3 + 1 = 3, so the tag counts as two characters.
                    length -= endIndex - smileIndex;
                    length += 1; //不足表情内的一个可视字符
                }
            }

            smileIndex = input.indexOf("[", smileIndex + 1);
        }

        return length;
    }

    public static Bitmap getLocalSmileBitmap(Context context, String smileName, int size) {
        // The key includes the size, so each requested height is scaled and cached separately.
        String key = smileName + "_local_" + size;
        Bitmap bitmap = bitmapCache.get(key);
        if (bitmap != null) {
            return bitmap;
        }

        Bitmap srcBitmap = loadLocalSmileBitmap(context, smileName);
        if (srcBitmap != null) {
            bitmap = scaleAndCache(key, srcBitmap, size);
        }

        return bitmap;
    }

    @NonNull
    public static SpannableString matchText(Context context, AnimationContext animationContext, String input) {
        return matchText(context, animationContext, input, smileIconSize);
    }

    public static int getOverflowLength(String input) {
        // A positive result is how many visible characters are over the limit. For example,
        // visible length 33 with a limit of 30 gives 3, and a negative result means room remains.
        return getLengthDelta(input, maxInputLength);
    }

    public static int getLengthDelta(String input, int maxInputLength) {
        return getVisibleLength(input) - maxInputLength;
    }

    public static Bitmap getRemoteSmileBitmap(String smileName, int size) {
        // This key differs from the local one only in its infix, so module and asset bitmaps for
        // one name never collide.
        String key = smileName + "_remote_" + size;
        Bitmap bitmap = bitmapCache.get(key);
        if (bitmap != null) {
            return bitmap;
        }
        Bitmap srcBitmap = getEmoticonBitmap(smileName);
        if (srcBitmap != null) {
            bitmap = scaleAndCache(key, srcBitmap, size);
        }
        return bitmap;
    }

    public static Bitmap loadLocalSmileBitmap(Context context, String smileName) {
        Bitmap bitmap;

        // A module bitmap is returned unscaled and uncached here. Callers such as
        // getLocalSmileBitmap scale and cache it.
        bitmap = getEmoticonBitmap(smileName);
        if (bitmap != null) {
            return bitmap;
        }

        bitmap = bitmapCache.get(smileName + "_local_");
        if (bitmap != null) {
            return bitmap;
        }

        // The notation markers are stripped to form the asset name. For example, "[ok]" and "/{ok"
        // both map to "ok.png".
        String imgName = smileName
                .replace("/{", "")
                .replace("]", "")
                .replace("[", "")
                .concat(".png");
        if (imgName == null) {
            return null;
        }

        try {
            //本地路径
            InputStream is = context.getAssets().open("image/smile/" + imgName);
            bitmap = BitmapFactory.decodeStream(is);
            is.close();
        } catch (IOException e) {
            // A missing asset is logged. The method then returns null because bitmap stays unset.
            KLog.error(context, "getSmile | %s | %s", smileName, e);
        }

        if (bitmap == null) {
            return null;
        }
        // The decoded bitmap is stored under the bare smileName.
        bitmapCache.put(smileName, bitmap);
        return bitmap;
    }

    /**
     * 获取表情 id
     * 注意：本函数只能返回服务端定义好的表情 id，不支持本地特殊处理的 emojiCode !!!
     *
     * @param smileName 表情名称
     * @return 表情id
     */
    public static String getEmoticonId(String smileName) {
        ExpressionEmoticon emoticon = ServiceCenter2.getService(IEmoticonComponent.class).getModule().getEmoticon(smileName);
        return emoticon == null ? null : emoticon.sId;
    }

    public static int applySmileAt(Context context, AnimationContext animationContext, Spannable s, int position, int smileIconSize) {
        String spanned = s.toString();

        // The first "]" at or after position closes the candidate. If another "[" comes first, 1
        // is returned so the outer scan moves on to that inner "[".
        int leftSmileCode = spanned.indexOf("]", position);
        int tmp = spanned.indexOf("[", position + 1);

        if (leftSmileCode <= 0 || (tmp < leftSmileCode && tmp != -1)) {
            return 1;
        }

        int length = leftSmileCode - position;
        int endPos = leftSmileCode + 1;

        // Ranges already covered by an image span are skipped. This is what lets repeated passes
        // avoid stacking spans.
        Object[] imageSpans = s.getSpans(position, endPos, BetterImageSpan.class);
        if (imageSpans != null && imageSpans.length > 0) {
            return 1;
        }

        String smileName = spanned.substring(position, endPos);
        Object smileSpan = createSmileSpan(animationContext, context, smileName, position, smileIconSize);

        if (smileSpan != null) {
            s.setSpan(smileSpan, position, endPos, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The return value is the distance to "]", so the caller's next search starts at the
            // "]". For example, "[ok]x" at 0 returns 3.
            return length;
        }

        return 1;
    }

    public static Bitmap scaleAndCache(String key, @NotNull Bitmap srcBitmap, int size) {
        // The height becomes size and the width keeps the aspect ratio. For example, a 64x32
        // source at size 16 becomes 32x16. Height is clamped to at least 1 to avoid dividing by
        // zero.
        Bitmap newBitmap = Bitmap.createScaledBitmap(srcBitmap,
                (int) (srcBitmap.getWidth() * 1f * size / MathUtils2.atLeast(srcBitmap.getHeight(), 1)), size, true);
        bitmapCache.put(key, newBitmap);
        return newBitmap;
    }

    /**
     * 获取压缩后的图片
     *
     * @param bitmap
     * @param newSize
     * @return
     */
    public static Bitmap scaleBitmap(@NotNull Bitmap bitmap, int newSize) {
        // This uses the same aspect-preserving scale as scaleAndCache, but the result is not
        // cached.
        return Bitmap.createScaledBitmap(bitmap, (int) (bitmap.getWidth() * 1f * newSize / MathUtils2.atLeast(bitmap.getHeight(), 1)), newSize, true);
    }

    public static int applyEmoticonSpan(Context context, AnimationContext animationContext, Spannable s,
                                        int position, int smileIconSize) {
        String spanned = s.toString();
        int length = 4;

        // length follows i, so a match at length i returns i and the caller jumps past the whole
        // code.
        for (int i = 4; i <= 8; i++, length = i) {
            int nextEndIndex = position + i;

            if (spanned.length() < nextEndIndex) {
                break;
            }
            // Any existing image span inside the candidate range stops all further probing at this
            // position.
            Object[] imageSpans = s.getSpans(position, nextEndIndex, BetterImageSpan.class);
            if (imageSpans != null && imageSpans.length > 0) {
                break;
            }
            String smileName = spanned.substring(position, nextEndIndex);
            Object smileSpan = createSmileSpan(animationContext, context, smileName, position, smileIconSize);

            if (smileSpan != null) {
                s.setSpan(smileSpan, position, nextEndIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                return length;
            }
        }

        // When nothing matches, 2 is returned so the scan steps over the "/{" marker.
        return 2;
    }

    public static int getFittingLength(TextView textView, String input, float maxWidthPx) {
        return getTextFitLength(textView, input, smileIconSize, maxWidthPx);
    }

    /**
     * 获取可以显示在textview的长度
     *
     * @param textView
     * @param input
     * @param size
     * @param maxWidthPx
     * @return
     */
    public static int getTextFitLength(TextView textView, String input, int size, float maxWidthPx) {
        // realSize accumulates pixel width: plain runs are measured with the TextView's paint, and
        // smiles use bitmap widths.
        float realSize = 0;

        //表情
        if (containsSmileTag(input)) {

            //格式化文字
            input = normalizeText(input);
        }

        int start = 0;

        Set<String> allKeys = getAllKeys();
        Object[] mEmotionKeyArray = CollectionUtils.toArray(allKeys);
        // Every manual smile is assumed to have the width of the first key's bitmap. That key
        // depends on the map's key-set order, and the width is 0 when the set is empty.
        int smileLength = getSmileWidth(BaseApp.gContext, (String) ArrayUtils2.get(mEmotionKeyArray, 0, ""), size);
        int length = input.length();

        int index = input.indexOf("/{");

        // Each pass measures the plain run from start up to the next "/{" (or the end of the
        // text), then tries to consume a smile at that position.
        for (; index < input.length(); index++, index = input.indexOf("/{", index)) {
            length = (index != -1) ? index : input.length();
            if (length - start > 0) {
                String str = input.substring(start, length);
                realSize += textView.getPaint().measureText(str, 0, str.length());

                if (realSize > maxWidthPx) {
                    // After an overflow, characters are removed from the end of the run one at a
                    // time until the width fits. The shrunken character index is then returned.
                    int i = str.length() - 1;
                    while (i > 0) {
                        String s = str.substring(i);
                        realSize -= textView.getPaint().measureText(s, 0, 1);
                        i--;
                        length--;
                        if (realSize <= maxWidthPx) {
                            break;
                        }
                    }

                    return length;
                }
            }

            if (index == -1) {
                break;
            }

            boolean matched = false;
            for (int i = 4; i <= 8; i++) {
                // start is set to the position after the candidate. When the candidate matches,
                // the next plain run begins there.
                start = i + length;
                if (start > input.length()) {
                    start = length;
                    break;
                } else {
                    String smileName = input.substring(length, start);
                    //默认表情
                    if (CollectionUtils.contains(allKeys, smileName, false)) {

                        realSize += smileLength;
                        if (realSize > maxWidthPx) {
                            return length;
                        } else {
                            matched = true;
                            break;
                        }

                        //动态表情
                    } else if (isEmoticon2(smileName)) {

                        realSize += getSmileWidth(BaseApp.gContext, smileName, size);
                        if (realSize > maxWidthPx) {
                            return length;
                        } else {
                            matched = true;
                            break;
                        }
                    }
                }
            }
            if (!matched) {
                // An unmatched "/{" is treated as plain text and measured as part of the next run.
                start = length;
            }
        }

        // This is only reached when the whole text fits, and then equals the full normalized
        // length.
        return length;
    }

    public static boolean hasSmileWithIndex(String text) {
        if (FP.empty(text)) {
            return false;
        }

        int bpos = 0;
        while (true) {
            bpos = text.indexOf("[", bpos);
            if (bpos == -1) {
                return false;
            }
            int epos = text.indexOf("]", bpos);
            if (epos == -1) {
                return false;
            }
            if (epos <= bpos) {
                return false;
            }

            // The first recognised tag decides the result. Unrecognised tags are skipped by
            // searching again one character later.
            String code = text.substring(bpos, epos + 1);

            //包含动态表情
            boolean owlCode = code.contains("-");
            if (owlCode) {
                // Numeric suffixes are stripped before lookup. For example, "[abc-12]" is checked
                // as "[abc]", and the method returns true only because the original tag had a "-".
                code = code.replaceAll("-[0-9]*", "");
            }

            //为空
            if (TextUtils.isEmpty(code)) {
                return owlCode;
                //动态表情
            } else if (isEmoticon2(code)) {
                return owlCode;
                //默认表情
            } else {
                // Asset loading may decode and cache a bitmap during what looks like a pure check.
                Bitmap bitmap = bitmapCache.get(code + "_local_");
                if (bitmap != null) {
                    return owlCode;
                }

                bitmap = loadLocalSmileBitmap(BaseApp.gContext, code);
                if (bitmap != null) {
                    return owlCode;
                }
            }

            bpos++;
        }
    }


    public static boolean containsSmileImage(String input) {
        if (FP.empty(input)) {
            return false;
        }

        int bpos = 0;
        while (true) {
            bpos = input.indexOf("[", bpos);

            if (bpos == -1) {
                return false;
            }
            int epos = input.indexOf("]", bpos);
            if (epos == -1) {
                return false;
            }
            if (epos <= bpos) {
                return false;
            }

            String code = input.substring(bpos, epos + 1);

            // As in hasSmileWithIndex, "-digits" suffixes are removed. Here any recognised tag
            // returns true, with or without the suffix.
            if (code.contains("-")) {
                code = code.replaceAll("-[0-9]*", "");
            }

            if (TextUtils.isEmpty(code)) {
                return false;
                //动态表情
            } else if (isEmoticon2(code)) {
                return true;

                //默认表情
            } else {
                // try bitmap cache
                Bitmap bitmap = bitmapCache.get(code + "_local_");
                if (bitmap != null) {
                    return true;
                }

                // load from asset
                bitmap = loadLocalSmileBitmap(BaseApp.gContext, code);
                if (bitmap != null) {
                    return true;
                }
            }

            bpos++;
        }
    }

    public static boolean containsSmileCode(String input) {
        if (FP.empty(input)) {
            return false;
        }

        int i = 0;
        while (true) {
            i = input.indexOf("/{", i);

            if (i == -1) {
                return false;
            }
            // Each "/{" is probed at lengths 4 to 8 against the module, the cache and the assets.
            // The search then resumes two characters later.
            for (int ci = 4; ci <= 8; ci++) {
                if (input.length() < i + ci) {
                    break;
                }
                String code = input.substring(i, i + ci);

                if (isEmoticon2(code)) {
                    return true;
                }

                // try bitmap cache
                Bitmap bitmap = bitmapCache.get(code + "_local_");
                if (bitmap != null) {
                    return true;
                }

                // load from asset
                bitmap = loadLocalSmileBitmap(BaseApp.gContext, code);
                if (bitmap != null) {
                    return true;
                }
            }

            i += 2;
        }
    }

    @NonNull
    public static SpannableString matchText(Context context, AnimationContext animationContext, String input, int size) {
        // This passes a null extra span, so only smile spans are added.
        return matchText(context, animationContext, input, size, null);
    }

    @NonNull
    public static SpannableString matchText(Context context, AnimationContext animationContext, String s, int smileIconSize, Object span) {
        if (FP.empty(s)) {
            return new SpannableString("");
        }

        // The extra span, when given, is attached before the smile passes. The passes skip only
        // BetterImageSpan ranges, so another span type does not block smile spans.
        s = normalizeText(s);
        SpannableString ss = new SpannableString(s);
        if (span != null) {
            ss.setSpan(span, 0, s.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        return applySmileSpans(context, animationContext, s, smileIconSize, ss);
    }

    @NonNull
    public static SpannableString matchText(Context context, AnimationContext animationContext, String s, CharSequence wrap, int smileIconSize, Object span) {
        if (FP.empty(s)) {
            return new SpannableString("");
        }

        s = normalizeText(s);
        // Spans are placed on wrap, but positions come from s, and the extra span covers
        // s.length() characters. wrap must therefore be at least as long as s, and smiles are
        // recognised from wrap's text at those positions.
        SpannableString ss = new SpannableString(wrap);
        if (span != null) {
            ss.setSpan(span, 0, s.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        int startPosition = 0;
        int skip = 0;
        while (true) {
            int index = s.indexOf("/{", startPosition);
            if (index == -1) {
                break;
            }

            startPosition = index + applyEmoticonSpan(context, animationContext, ss, index, smileIconSize);
        }

        skip = 0;
        while (true) {
            int index = s.indexOf("[", skip);
            if (index == -1) {
                break;
            }

            skip = index + applySmileAt(context, animationContext, ss, index, smileIconSize);
        }

        return ss;
    }

    public static String normalizeText(String input) {
        // This returns its input unchanged. Callers still route text through it before scanning,
        // so every scan sees the same form.
        return input;
    }
}
