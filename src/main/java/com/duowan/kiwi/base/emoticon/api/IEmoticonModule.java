/*
 * Defines the emoticon service contract. It covers turning text that holds emoticon keys into
 * spannable text with image spans, and looking up emoticons, bitmaps and animation paths by key or
 * id. It also measures messages with emoji counted apart, and queries, loads and sends emoticon
 * packages. The services in the emoticon package obtain their implementation from ServiceCenter2.
 * The TYPE constants give int codes 0 to 3 for static, dynamic, custom and big emoticons.
 */
package com.duowan.kiwi.base.emoticon.api;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.widget.TextView;

import com.duowan.HUYA.ExpressionEmoticon;
import com.duowan.HUYA.SendExpressionEmoticonRsp;
import com.duowan.biz.util.image.IImageLoaderStrategy;
import com.duowan.kiwi.barrage.PowderElement;
import com.duowan.kiwi.close.CloseableCleaner;
import com.duowan.kiwi.common.util.CallBack;

import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.core.AnimationContext;
import app.core.EmoticonPackage;
import app.core.SlashEmoticonInfo;
import app.core.UnavailEmoticonInfo;

public interface IEmoticonModule {
    /**
     * These four codes are distinct and run from 0 for static up to 3 for big; compare against the
     * constants, not the bare numbers.
     */
    public static final int TYPE_BIG = 3;
    public static final int TYPE_CUSTOM = 2;
    public static final int TYPE_DYNAMIC = 1;
    public static final int TYPE_STATIC = 0;

    SpannableString barrageSlash(Context context, String text, int width, int showCount, int y, Object what, List<PowderElement> powderElements, CloseableCleaner closeableCleaner);

    Set<String> getAllKeys();

    List<EmoticonPackage> getAllEmoticonPackages();

    String getAnimatablePath(String emoticonId);

    String getChsKey(String key);

    int getEmojiCount(String msg);

    /**
     * Nullable, so callers must handle a key that maps to no emoticon.
     */
    @Nullable
    ExpressionEmoticon getEmoticon(String key);

    Bitmap getEmoticonBitmapWithKey(String key);

    String getEmoticonAnimPath(String emoticonId);

    Bitmap getEmoticonFrameBitmap(String emoticonId, int frameId);

    /**
     * Nullable in the same way as getEmoticon, here for an unknown id.
     */
    @Nullable
    ExpressionEmoticon getEmoticonById(String emoticonId);

    /**
     * Takes several type codes at once in an array, whereas getMomentEmotionPackages and
     * getEmoticonPackagesForMoment take a single int type.
     */
    List<EmoticonPackage> getEmoticonPackagesForLive(int[] types);

    List<EmoticonPackage> getMomentEmotionPackages(int type);

    /**
     * This both returns a Bitmap and accepts a BitmapLoadListener, so callers should be ready to
     * receive the image through either path.
     */
    Bitmap getEmoticonFrameBitmapFromCacheOrNet(String emoticonId, int size, IImageLoaderStrategy.BitmapLoadListener listener);

    String getEmoticonIdWithKey(String key);

    List<EmoticonPackage> getEmoticonPackagesForMoment(int type, int size);

    List<EmoticonPackage> getEmotionPackages();

    SpannableString getExclusiveSpannableString(Context context, String content);

    String getFirstEmoji(String message);

    /**
     * May return null, so check it before reading either Integer from the Pair.
     */
    @androidx.annotation.Nullable
    Pair<Integer, Integer> getFlexiWebpWidthAndHeight(String emoticonId);

    SpannableString getImageSpan(Bitmap bitmap, int imgWidth);

    /**
     * Takes a callback besides returning a span, so a result can also be delivered through
     * callBack.
     */
    SpannableString getInteractiveEmoticonAnimateSpan(String content, int width, CallBack<SpannableString> callBack);

    int getLengthExceptEmoji(String msg);

    /**
     * msg is annotated NotNull; passing null breaks the declared contract.
     */
    String getMessageWithSmileString(@NotNull String msg);

    String getMicSeatAnimPath(String emoticonId);

    int getOffsetLength(String msg);

    /**
     * Overload of getOffsetLength that also takes exceptEmojiLen, a length the caller has already
     * computed.
     */
    int getOffsetLength(String msg, int exceptEmojiLen);

    Bitmap getSmile(Context context, String key);

    String getSmileString(String name);

    int getTextSubIndexWithWidth(TextView textView, String msg, final float maxwidth);

    UnavailEmoticonInfo getUnavailEmoticonForLive(String key);

    UnavailEmoticonInfo getUnavailEmoticonForMoment(String key);

    boolean hasChsInteractive(String key);

    boolean hasSmile(String key);

    boolean isAnimatableDisable();

    boolean isBigEmoticon(String emoticon);

    boolean isEmoticon(String key);

    boolean isFlxiEmoticon(String key);

    boolean isInteractiveEmoticonWithEngResult(String msg);

    boolean isInteractiveEmoticonWithResult(String msg);

    boolean isLimitedCharsetInvalid(String msg, SpannableString spannableString);

    /**
     * Same check as the two-argument form, with an extra offset into the message.
     */
    boolean isLimitedCharsetInvalid(String msg, SpannableString spannableString, int offset);

    boolean isLimitedEmoji(String msg);

    /**
     * The matchText overloads differ in their output. Those returning SpannableString produce a
     * new value, and the SpannableStringBuilder form writes in place. The Spannable form reports
     * only a boolean.
     */
    SpannableString matchText(Context context, String spanText);

    SpannableString matchText(Context context, String spanText, int maxFaceCount);

    SpannableString matchText(Context context, String spanText, int maxFaceCount, Object otherSpans);

    SpannableString matchText(Context context, String spanText, CharSequence originalText, int offset, Object textSpan);

    SpannableString matchText(Context context, AnimationContext container, String spanText);

    SpannableString matchText(Context context, AnimationContext container, String spanText, int size);

    void matchText(Context context, AnimationContext container, SpannableStringBuilder spannableStringBuilder);

    boolean matchText(Context context, Spannable spannable);

    String preProcessText(String text);

    void queryLiveMomentEmoticon();

    void queryMomentEmoticon(int size);

    String replaceDynamicSmile2(String text);

    /**
     * Reports back through two Kotlin functions instead of a return value: one receives a String,
     * the other the SendExpressionEmoticonRsp.
     */
    void sendDynamicEmoticon(String dynamicId, Function1<String, Unit> function1, Function1<SendExpressionEmoticonRsp, Unit> function12);

    /**
     * Unlike barrageSlash, which returns the spanned text, this returns SlashEmoticonInfo entries
     * keyed by Integer.
     */
    Map<Integer, SlashEmoticonInfo> slash(Context context, String text, int emotionWidth);

    String transformEng2ChsEmo(String key);
}
