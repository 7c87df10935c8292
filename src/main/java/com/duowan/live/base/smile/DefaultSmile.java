/*
 * Turns emoticon keys inside chat text into image spans, and resolves the bitmaps or animated WebP
 * frames behind them. Two key forms are scanned: "/{"-prefixed keys of 4 to 15 characters, matched
 * by trying each length in turn, and bracketed keys such as "[abc]", which use a separate lookup.
 * Each bitmap comes from one of three sources, chosen per call: bundled assets named by the loaded
 * smile maps, a decoded local emoticon file, or an asynchronous load in EmoticonDynamicLoadUtil
 * that installs the span later through a SpanSetter. Decoded bitmaps and frame lists are shared
 * through two static LRU caches, and a string-replacement map swaps keys for plain text.
 */
package com.duowan.live.base.smile;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.util.LruCache;
import android.widget.ImageView;

import com.duowan.HUYA.ExpressionEmoticon;
import com.duowan.ark.ArkValue;
import com.duowan.auk.util.L;
import com.duowan.live.webp.WebpUtils;
import com.duowan.live.webp.bean.DrawableFrame;
import com.dallevex.live.animator.AnimatorSpan;
import com.dallevex.mtp.utils.StringUtils;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.jetbrains.annotations.NotNull;

import app.core.CenteredImageSpan2;
import app.core.DisplayUtil;
import app.core.EmoticonManager;
import app.core.MapUtils2;
import app.core.SafeSetOps;
import app.core.SmileMapLoader;
import app.core.SpanSetter;

public class DefaultSmile {

    /**
     * Holds every decoded emoticon bitmap. The key is the emoticon key plus "adjust" for asset
     * images, or plus the URL key for downloaded ones; sizeOf below makes the 4 MiB limit count
     * bytes rather than entries.
     */
    public static LruCache<String, Bitmap> bitmapCache = new LruCache<String, Bitmap>(4 * 1024 * 1024) {
        @Override
        public int sizeOf(String key, Bitmap value) {
            return value.getByteCount();
        }
    };

    /**
     * Caches decoded WebP frame lists under key plus URL key plus requested size. sizeOf is not
     * overridden here, so LruCache counts each list as 1 and the limit is an entry count.
     */
    public static LruCache<String, List<DrawableFrame>> webpCache = new LruCache<>(4 * 1024 * 1024);

    /**
     * ORed with EmoticonManager.isLocalSmileEnabled() in each bitmap loader; when either is true,
     * the loaders read bundled assets through the smile maps instead of downloaded emoticon files.
     */
    public static boolean enabled = false;//是否使用文件中的表情

    /**
     * Both pixel sizes are computed once at class initialization from ArkValue.gContext, so that
     * context must be set before this class is first used. smileSize replaces the requested size
     * for horizontal emoticons and for asynchronously loaded spans.
     */
    public static final int smileSizeSmall = DisplayUtil.dip2px(ArkValue.gContext, 20);
    public static final int smileSize = DisplayUtil.dip2px(ArkValue.gContext, 44);

    /**
     * Gates all the L.info and L.debug tracing in this class.
     */
    public static boolean debugLog = false;

    /**
     * Maps emoticon keys to asset file names under image/smile/ and is loaded once at class
     * initialization. stringReplaceMap instead maps keys to replacement text and can grow through
     * addStringReplacement.
     */
    public static final Map<String, String> defaultSmileMap = SmileMapLoader.manualLoad();
    public static final Map<String, String> chineseSmileMap = SmileMapLoader.manualLoadChinese();
    public static final Map<String, String> stringReplaceMap = SmileMapLoader.manualLoadString();

    /**
     * Picks the flexi image path when iType is 3 and the regular emoticon image path otherwise,
     * then decodes synchronously. Returns null when decoding fails or throws, and does not touch
     * bitmapCache.
     */
    public static Bitmap decodeEmoticonFile(ExpressionEmoticon emoticon) {
        String path;
        if (emoticon.iType == 3) {
            path = EmoticonManager.getInstance().getFlexiImagePath(emoticon.sFlexiUrl);
        } else {
            path = EmoticonManager.getInstance().getEmoticonImagePath(emoticon);
        }

        Bitmap bitmap = null;
        try {
            bitmap = BitmapFactory.decodeFile(path);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * Treats the whole string as one default-map key. If a bitmap resolves, it spans all of the
     * text with a smileSizeSmall image; otherwise the text is returned without a span.
     */
    public static SpannableString createSpannableString(Context context, String smileStr) {
        SpannableString spannableString = new SpannableString(smileStr);
        ImageSpan imageSpan = createDefaultSmileSpan(context, smileStr, smileSizeSmall);
        if (imageSpan != null) {
            spannableString.setSpan(imageSpan, 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }

    /**
     * Resolves one "/{" key into a span. Animated emoticons (those with a non-empty
     * sExtraFlexiUrl) become an AnimatorSpan over their WebP frames, and the others become a
     * static CenteredImageSpan2. Returns null when nothing can be loaded right now, including when
     * loadSmileBitmap has handed the bitmap to an asynchronous load.
     */
    public static ImageSpan createSmileSpan(Context context, SpanSetter spanContext, String key, int size, int start, int end) {
        Bitmap bitmap;
        ExpressionEmoticon emoticon = EmoticonManager.getInstance().findEmoticon(key);
        // Horizontal layout only applies while the span's view is still alive. It then forces the
        // 44dp smileSize and passes 3 instead of 4 to the span constructors.
        boolean isHorSmile = EmoticonManager.getInstance().isHorEmoticon(emoticon) && spanContext.viewRef.get() != null;
        int realSize = size;
        if (isHorSmile) {
            realSize = smileSize;
        }
        boolean isWebpSmile = emoticon != null && !android.text.TextUtils.isEmpty(emoticon.sExtraFlexiUrl);
        Drawable drawable = null;
        if (isWebpSmile) {
            // The WebP cache key uses the requested size, not realSize, so horizontal and regular
            // requests of the same size share one frame list.
            List<DrawableFrame> frameList = getWebpSmile(context, key, size);
            if (frameList == null || frameList.isEmpty()) {
                return null;
            }

            for (DrawableFrame frame : frameList) {
                if (drawable == null) {
                    // The first frame is copied through its ConstantState into a separate drawable
                    // and sized before the loop can break, so a static fallback exists even when
                    // the view is already gone.
                    drawable = frame.drawable.getConstantState().newDrawable();
                    drawable.setBounds(0, 0, realSize, realSize);
                }
                if (spanContext.viewRef.get() == null) {
                    break;
                }
                // Each frame's drawable is replaced in the list with a 4dp rounded-corner copy at
                // realSize. The cast assumes WebpUtils produces BitmapDrawable frames.
                BitmapDrawable bitmapDrawable = (BitmapDrawable) frame.drawable;
                frame.drawable = new BitmapDrawable(toRoundedBitmap(bitmapDrawable.getBitmap(), DisplayUtil.dip2px(ArkValue.gContext, 4)));
                frame.drawable.setBounds(0, 0, realSize, realSize);
            }
            // With no live view there is nothing to animate in, so only the static first frame is
            // returned.
            if (spanContext.viewRef.get() == null) {
                return new CenteredImageSpan2(drawable, isHorSmile ? 3 : 4);
            }
            return new AnimatorSpan(spanContext.viewRef.get(), frameList, true, isHorSmile ? 3 : 4);
        } else {
            // start and end are passed on so an asynchronous load can place its span over the same
            // text range later.
            bitmap = loadSmileBitmap(context, key,
                    spanContext, start, end, isHorSmile);

            if (bitmap == null) {
                return null;
            }
            drawable = new BitmapDrawable(context.getResources(), bitmap);
            drawable.setBounds(0, 0, realSize, realSize);
            return new CenteredImageSpan2(drawable, isHorSmile ? 3 : 4);
        }
    }

    /**
     * Static counterpart for plain text with no view. It sizes the default-map bitmap to size and
     * always uses alignment 3.
     */
    public static ImageSpan createDefaultSmileSpan(Context context, String key, int size) {
        Bitmap bitmap = loadDefaultSmileBitmap(context, key);
        if (bitmap == null) {
            return null;
        }
        Drawable drawable = new BitmapDrawable(context.getResources(), bitmap);
        drawable.setBounds(0, 0, size, size);
        return new CenteredImageSpan2(drawable, 3);
    }

    /**
     * Same flow as createSmileSpan but for bracketed keys, looked up through findChineseEmoticon,
     * getWebpSmileChinese and loadChineseSmileBitmap.
     */
    public static ImageSpan createChineseSmileSpan(Context context, SpanSetter spanContext, String key, int size, int start, int end) {
        Bitmap bitmap;
        ExpressionEmoticon emoticon = EmoticonManager.getInstance().findChineseEmoticon(key);
        boolean isHorSmile = EmoticonManager.getInstance().isHorEmoticon(emoticon) && spanContext.viewRef.get() != null;
        int realSize = size;
        if (isHorSmile) {
            realSize = smileSize;
        }
        boolean isWebpSmile = emoticon != null && !android.text.TextUtils.isEmpty(emoticon.sExtraFlexiUrl);
        Drawable drawable = null;
        if (isWebpSmile) {
            List<DrawableFrame> frameList = getWebpSmileChinese(context, key, size);
            if (frameList == null || frameList.isEmpty()) {
                return null;
            }

            for (DrawableFrame frame : frameList) {
                if (drawable == null) {
                    drawable = frame.drawable.getConstantState().newDrawable();
                    drawable.setBounds(0, 0, realSize, realSize);
                }
                if (spanContext.viewRef.get() == null) {
                    break;
                }
                BitmapDrawable bitmapDrawable = (BitmapDrawable) frame.drawable;
                frame.drawable = new BitmapDrawable(toRoundedBitmap(bitmapDrawable.getBitmap(), DisplayUtil.dip2px(ArkValue.gContext, 4)));
                frame.drawable.setBounds(0, 0, realSize, realSize);
            }
            if (spanContext.viewRef.get() == null) {
                return new CenteredImageSpan2(drawable, isHorSmile ? 3 : 4);
            }
            return new AnimatorSpan(spanContext.viewRef.get(), frameList, true, isHorSmile ? 3 : 4);
        } else {
            bitmap = loadChineseSmileBitmap(context, key,
                    spanContext, start, end, isHorSmile);

            if (bitmap == null) {
                return null;
            }
            drawable = new BitmapDrawable(context.getResources(), bitmap);
            drawable.setBounds(0, 0, realSize, realSize);
            return new CenteredImageSpan2(drawable, isHorSmile ? 3 : 4);
        }
    }

    /**
     * Draws an anti-aliased rounded rectangle as a mask on a new ARGB_8888 bitmap of the same
     * size, then draws the source with SRC_IN so only pixels inside the mask survive. cornerDips
     * is used directly as a pixel radius, which is why callers pass it through dip2px first.
     */
    public static Bitmap toRoundedBitmap(Bitmap bitmap, int cornerDips) {
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setFilterBitmap(true);
        final Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        final RectF rectF = new RectF(rect);
        Bitmap roundBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(roundBitmap);
        canvas.drawRoundRect(rectF, cornerDips, cornerDips, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, rect, rectF, paint);
        return roundBitmap;
    }

    /**
     * Synchronous loader for the no-view case. Local mode reads the asset named in
     * defaultSmileMap. Otherwise a known emoticon is served from bitmapCache or decoded from its
     * file, and an unknown key falls back to the asset map. Any non-null result is stored in
     * bitmapCache under the key that was used.
     */
    public static Bitmap loadDefaultSmileBitmap(Context context, String key) {
        boolean localSmileEnable = EmoticonManager.getInstance().isLocalSmileEnabled() || enabled;
        Bitmap smile = null;
        // Default cache key for asset images; for example, key "/{dx" is cached as "/{dxadjust".
        String smileKey = key + "adjust";
        if (localSmileEnable) {
            smile = getSmileByDefault(context, key, smileKey, defaultSmileMap);
        } else {
            ExpressionEmoticon emoticon = EmoticonManager.getInstance().findEmoticon(key);
            if (emoticon != null) {
                // Because the key includes the URL key, a changed emoticon URL gets a fresh cache
                // entry instead of the old bitmap.
                smileKey = key + EmoticonManager.getInstance().getUrlKey(emoticon.sUrl);

                Bitmap cache = bitmapCache.get(smileKey);
                if (cache != null) {
                    return cache;
                }
                smile = decodeEmoticonFile(emoticon);
            } else {
                smile = getSmileByDefault(context, key, smileKey, defaultSmileMap);
            }
        }
        if (smile == null) {
            return null;
        }
        bitmapCache.put(smileKey, smile);

        return smile;
    }

    /**
     * Used by countVisibleLength as the set of recognized "/{" keys.
     */
    public static Set<String> getAllDefaultKeys() {
        return MapUtils2.keySet(defaultSmileMap);
    }

    /**
     * Decodes the emoticon's WebP file into frames; any exception is printed and null is returned.
     */
    public static List<DrawableFrame> getDrawableFramesFromFile(Context context, ExpressionEmoticon emoticon) {
        List<DrawableFrame> webpSmile = null;
        String webpPath = EmoticonManager.getInstance().getWebpFilePath(emoticon.sExtraFlexiUrl, false);
        try {
            webpSmile = WebpUtils.webpToDrawableFrames(context, webpPath);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return webpSmile;
    }

    /**
     * 将本地表情替换为文本表情
     *
     * @param message 需要处理的消息
     */
    public static String getMessageWithSmileString(@NotNull String message) {
        // Rewrites every "/{" key that has an entry in stringReplaceMap. replaceSmileKeyAt edits
        // the builder in place and returns how far to move, so the next search starts past the
        // inserted text; an unmatched "/{" advances by 2.
        int nextMotionBegin;
        StringBuilder builder = new StringBuilder(message);
        int position = 0;
        while ((nextMotionBegin = builder.indexOf("/{", position)) != -1) {
            int len = replaceSmileKeyAt(builder, nextMotionBegin);
            position = nextMotionBegin + len;
        }
        return builder.toString();
    }

    /**
     * Returns the cached bitmap when smileKey is present; otherwise it opens image/smile/ plus the
     * mapped file name from assets. It does not store the result, since callers put it into
     * bitmapCache. An IOException is logged and yields null.
     */
    public static Bitmap getSmileByDefault(Context context, String key, String smileKey, Map<String, String> map) {
        Bitmap cache = bitmapCache.get(smileKey);
        if (cache != null) {
            return cache;
        }
        String fileName = MapUtils2.get(map, key, "");
        if (fileName == null) {
            return null;
        }
        Bitmap smile = null;
        try {
            InputStream is = context.getAssets().open("image/smile/" + fileName);
            smile = BitmapFactory.decodeStream(is);
            is.close();
        } catch (IOException e) {
            L.error(context, "getSmile | %s | %s", smileKey, e);
        }
        return smile;
    }

    /**
     * Same as createSpannableString except the span uses SPAN_INCLUSIVE_EXCLUSIVE, so text
     * inserted at its start joins the span.
     */
    @Deprecated
    public static SpannableString getSpannableString(Context context, String smileStr) {
        SpannableString spannableString = new SpannableString(smileStr);
        ImageSpan imageSpan = createDefaultSmileSpan(context, smileStr, smileSizeSmall);
        if (imageSpan != null) {
            spannableString.setSpan(imageSpan, 0, spannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }

    /**
     * Returns null for keys that findEmoticon does not know. For known emoticons the list is
     * served from webpCache or decoded from file, and a freshly decoded list is cached before it
     * is returned.
     */
    public static List<DrawableFrame> getWebpSmile(Context context, String key, int size) { //获取webp表情
        if (debugLog) {
            L.info("DefaultSmile", "[getWebpSmile] start key:" + key);
        }
        List<DrawableFrame> webpSmile = null;
        String smileKey = key + size;
        ExpressionEmoticon emoticon = EmoticonManager.getInstance().findEmoticon(key);
        if (emoticon != null) {
            smileKey = key + EmoticonManager.getInstance().getUrlKey(emoticon.sUrl) + size;
            webpSmile = webpCache.get(smileKey);
            if (webpSmile != null) {
                if (debugLog) {
                    L.info("DefaultSmile", "[getWebpSmile] no cache key:" + key + " webpSmile:" + webpSmile);
                }
                return webpSmile;
            }
            webpSmile = getDrawableFramesFromFile(context, emoticon);
            if (debugLog) {
                L.info("DefaultSmile", "[getWebpSmile] getFromFile key:" + key + " webpSmile:" + webpSmile);
            }
        }
        if (webpSmile == null) {
            if (debugLog) {
                L.info("DefaultSmile", "[getWebpSmile] null smile:" + key + " webpSmile:" + webpSmile);
            }
            return null;
        }
        webpCache.put(smileKey, webpSmile);
        return webpSmile;
    }

    /**
     * Bracket-key twin of getWebpSmile that looks the emoticon up with findChineseEmoticon; both
     * share webpCache and its key format.
     */
    public static List<DrawableFrame> getWebpSmileChinese(Context context, String key, int size) { //获取webp表情
        if (debugLog) {
            L.info("DefaultSmile", "[getWebpSmile] start key:" + key);
        }
        List<DrawableFrame> webpSmile = null;
        String smileKey = key + size;
        ExpressionEmoticon emoticon = EmoticonManager.getInstance().findChineseEmoticon(key);
        if (emoticon != null) {
            smileKey = key + EmoticonManager.getInstance().getUrlKey(emoticon.sUrl) + size;
            webpSmile = webpCache.get(smileKey);
            if (webpSmile != null) {
                if (debugLog) {
                    L.info("DefaultSmile", "[getWebpSmile] no cache key:" + key + " webpSmile:" + webpSmile);
                }
                return webpSmile;
            }
            webpSmile = getDrawableFramesFromFile(context, emoticon);
            if (debugLog) {
                L.info("DefaultSmile", "[getWebpSmile] getFromFile key:" + key + " webpSmile:" + webpSmile);
            }
        }
        if (webpSmile == null) {
            if (debugLog) {
                L.info("DefaultSmile", "[getWebpSmile] null smile:" + key + " webpSmile:" + webpSmile);
            }
            return null;
        }
        webpCache.put(smileKey, webpSmile);
        return webpSmile;
    }

    /**
     * Local mode reads from defaultSmileMap. The fallback for unknown emoticons reads chineseSmileMap.
     */
    public static Bitmap loadSmileBitmap(Context context, String key, SpanSetter spanSetter, int start, int end, boolean isHorSmile) {
        // When a live view is attached and the bitmap is not cached yet, this starts the
        // asynchronous load and returns null. The callback installs the span later and caches the
        // bitmap, so a later call hits the cache. Without a view it decodes the file
        // synchronously.
        if (debugLog) {
            L.info("DefaultSmile", "getSmile start key:" + key);
        }
        boolean localSmileEnable = EmoticonManager.getInstance().isLocalSmileEnabled() || enabled;
        Bitmap smile = null;
        String smileKey = key + "adjust";
        if (localSmileEnable) {
            smile = getSmileByDefault(context, key, smileKey, defaultSmileMap);
            if (debugLog) {
                L.info("DefaultSmile", "getSmile1 key:" + key + " smile:" + smile);
            }
        } else {
            ExpressionEmoticon emoticon = EmoticonManager.getInstance().findEmoticon(key);
            if (emoticon != null) {
                smileKey = key + EmoticonManager.getInstance().getUrlKey(emoticon.sUrl);

                Bitmap cache = bitmapCache.get(smileKey);
                if (cache != null) {
                    if (debugLog) {
                        L.info("DefaultSmile", "getSmile2 key:" + key + " smile:" + cache);
                    }
                    return cache;
                }
                if (spanSetter != null && spanSetter.viewRef.get() != null) {
                    String path;
                    if (emoticon.iType == 3) {
                        path = EmoticonManager.getInstance().getFlexiImagePath(emoticon.sFlexiUrl);
                    } else {
                        path = EmoticonManager.getInstance().getEmoticonImagePath(emoticon);
                    }
                    //加载到bitmap中
                    EmoticonDynamicLoadUtil.tryToLoadIntoSpan(bitmapCache, path, smileKey, context, start, end, spanSetter, isHorSmile);
                } else {
                    smile = decodeEmoticonFile(emoticon);
                }
                if (debugLog) {
                    L.info("DefaultSmile", "getSmile3 key:" + key + " smile:" + smile);
                }
            } else {
                smile = getSmileByDefault(context, key, smileKey, chineseSmileMap);
                if (debugLog) {
                    L.info("DefaultSmile", "getSmile4 key:" + key + " smile:" + smile);
                }
            }
        }
        if (smile == null) {
            if (debugLog) {
                L.info("DefaultSmile", "getSmile5 key:" + key + " smile:" + smile);
            }
            return null;
        }
        bitmapCache.put(smileKey, smile);
        return smile;
    }

    /**
     * Like loadSmileBitmap, but it uses findChineseEmoticon, and both the local-mode and
     * unknown-key fallbacks read chineseSmileMap.
     */
    public static Bitmap loadChineseSmileBitmap(Context context, String key, SpanSetter spanSetter, int start, int end, boolean isHorSmile) {
        if (debugLog) {
            L.info("DefaultSmile", "getSmileChinese start key:" + key);
        }
        boolean localSmileEnable = EmoticonManager.getInstance().isLocalSmileEnabled() || enabled;
        Bitmap smile = null;
        String smileKey = key + "adjust";
        if (localSmileEnable) {
            smile = getSmileByDefault(context, key, smileKey, chineseSmileMap);
            if (debugLog) {
                L.info("DefaultSmile", "getSmileChinese1 key:" + key + " smile:" + smile);
            }
        } else {
            ExpressionEmoticon emoticon = EmoticonManager.getInstance().findChineseEmoticon(key);
            if (emoticon != null) {
                smileKey = key + EmoticonManager.getInstance().getUrlKey(emoticon.sUrl);

                Bitmap cache = bitmapCache.get(smileKey);
                if (cache != null) {
                    if (debugLog) {
                        L.info("DefaultSmile", "getSmileChinese2 key:" + key + " smile:" + cache);
                    }
                    return cache;
                }
                if (spanSetter != null && spanSetter.viewRef.get() != null) {
                    String path;
                    if (emoticon.iType == 3) {
                        path = EmoticonManager.getInstance().getFlexiImagePath(emoticon.sFlexiUrl);
                    } else {
                        path = EmoticonManager.getInstance().getEmoticonImagePath(emoticon);
                    }
                    //加载到bitmap中
                    EmoticonDynamicLoadUtil.tryToLoadIntoSpan(bitmapCache, path, smileKey, context, start, end, spanSetter, isHorSmile);
                } else {
                    smile = decodeEmoticonFile(emoticon);
                }
                if (debugLog) {
                    L.info("DefaultSmile", "getSmileChinese3 key:" + key + " smile:" + smile);
                }
            } else {
                smile = getSmileByDefault(context, key, smileKey, chineseSmileMap);
                if (debugLog) {
                    L.info("DefaultSmile", "getSmileChinese4 key:" + key + " smile:" + smile);
                }
            }
        }
        if (smile == null) {
            if (debugLog) {
                L.info("DefaultSmile", "getSmileChinese5 key:" + key + " smile:" + smile);
            }
            return null;
        }
        bitmapCache.put(smileKey, smile);
        return smile;
    }

    /**
     * Tries the shortest candidate first: substrings of 4 to 15 characters starting at
     * motionBegin, stopping at the end of the text. It spans the first one that resolves and uses
     * the default-map path when there is no span context. Returns the matched length, or 2 when
     * none matched so the caller skips past the "/{". Example: in "hi/{dxyz" at index 2, "/{dx" is
     * tried before "/{dxy".
     */
    public static int matchSmileAt(Context context,
                                   SpanSetter spanContext, SpannableString spannableString, String smileStr,
                                   int motionBegin, int smileSize) {
        for (int keyLength = 4; keyLength <= 15; keyLength++) {
            if (smileStr.length() < motionBegin + keyLength) {
                break;
            }
            String smileKey = smileStr.substring(motionBegin, motionBegin + keyLength);
            ImageSpan imageSpan;
            if (spanContext == null) {
                imageSpan = createDefaultSmileSpan(context, smileKey, smileSize);
            } else {
                imageSpan = createSmileSpan(context, spanContext, smileKey, smileSize, motionBegin, motionBegin + keyLength);
            }
            if (imageSpan != null) {
                spannableString.setSpan(imageSpan, motionBegin, motionBegin + keyLength, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                return keyLength;
            }
        }
        return 2;
    }

    /**
     * Returns how far the caller moves forward: the length of the text now at motionBegin. When
     * the replacement has the same length, that is the key length. Otherwise it is len. Example:
     * an 8-character key replaced by 3 characters gives 3.
     */
    public static int replaceSmileKeyAt(StringBuilder builder, int motionBegin) {
        // Tries lengths 4 to 15 like matchSmileAt and replaces the first key found in
        // stringReplaceMap; lengths with no entry are skipped.
        for (int keyLength = 4; keyLength <= 15; keyLength++) {
            if (builder.length() < motionBegin + keyLength) {
                break;
            }
            String smileKey = builder.substring(motionBegin, motionBegin + keyLength);
            String s = MapUtils2.get(stringReplaceMap, smileKey, "");
            if (s == null) {
                continue;
            }
            int len = s.length();
            builder.replace(motionBegin, motionBegin + keyLength, s);
            if (len == keyLength) {
                return keyLength;
            }
            return len;
        }
        return 2;
    }

    /**
     * motionBegin is the "[" and motionEnd is the next "]". The inner text must be non-empty and
     * free of brackets; then the full key, both brackets included, is spanned. Example: "[abc]" at
     * 0 gives motionEnd 4, key "[abc]" and span 0 to 5, and returns 4, so the caller resumes at
     * the "]". For "[[x]" the inner "[x" contains "[", so it returns 1 and the scan retries from
     * the second "[".
     */
    public static int matchChineseSmileAt(Context context,
                                          SpanSetter spanSetter, SpannableString spannableString, String smileStr, int motionBegin, int motionEnd,
                                          int smileSize) {
        int keyLength = motionEnd - motionBegin;
        if (keyLength <= 1) {
            return 1;
        }
        String smileKey = smileStr.substring(motionBegin + 1, motionEnd);
        if (smileKey.contains("[") || smileKey.contains("]")) {
            return 1;
        }
        smileKey = smileStr.substring(motionBegin, motionEnd + 1);
        ImageSpan imageSpan = createChineseSmileSpan(context, spanSetter, smileKey, smileSize, motionBegin, motionEnd + 1);
        if (imageSpan != null) {
            spannableString.setSpan(imageSpan, motionBegin, motionEnd + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            return keyLength;
        }
        return 1;
    }

    /**
     * Counts what the user sees, where a recognized default key counts as one character. Each "/{"
     * position tries every length from 4 to 15 and subtracts keyLength - 1 for each key found.
     * Example: if "/{dx" is a key, "ab/{dx" counts 6 - 4 + 1 = 3.
     */
    public static int countVisibleLength(String smileStr) {
        if (StringUtils.isNullOrEmpty(smileStr)) {
            return 0;
        }
        Set<String> keySet = getAllDefaultKeys();
        int motionBegin = smileStr.indexOf("/{");
        int count = smileStr.length();
        while (motionBegin < smileStr.length() && motionBegin != -1) {
            for (int keyLength = 4; keyLength <= 15; keyLength++) {
                if (motionBegin + keyLength > smileStr.length()) {
                    break;
                }
                String smileKey = smileStr.substring(motionBegin, motionBegin + keyLength);
                // 匹配到的表情键按一个字符计算
                if (SafeSetOps.contains(keySet, smileKey, false)) {
                    count = count - keyLength + 1;
                }
            }
            motionBegin++;
            motionBegin = smileStr.indexOf("/{", motionBegin);
        }
        return count;
    }

    /**
     * Scans left to right from each "/{" and advances by the length matchSmileAt returns. The
     * count goes up for every "/{" visited, matched or not.
     */
    public static int matchEnglishSmiles(Context context, SpanSetter spanContext, SpannableString spannableString, int smileSize) {
        long start = System.currentTimeMillis();
        String smileStr = spannableString.toString();
        int motionBegin;
        int motionSuccessCount = 0;
        int position = 0;
        while ((motionBegin = smileStr.indexOf("/{", position)) != -1) {
            int len = matchSmileAt(context, spanContext, spannableString, smileStr, motionBegin, smileSize);
            position = motionBegin + len;
            motionSuccessCount++;
        }
        if (debugLog) {
            L.debug("DefaultSmile", "matchText: end cost:" + (System.currentTimeMillis() - start));
        }
        return motionSuccessCount;
    }

    /**
     * Applies both passes to the string at smileSizeSmall, with a SpanSetter built from null and
     * the string itself.
     */
    public static void setSmileText(Context context, SpannableString spannableString) {
        matchAllSmiles(context, spannableString, new SpanSetter(null, spannableString));
    }

    /**
     * Both passes read the same text, and spans never change it, so the bracket pass sees the same
     * positions as the "/{" pass.
     */
    public static void matchAllSmiles(Context context, SpannableString spannableString, SpanSetter spanContext) {
        matchEnglishSmiles(context, spanContext, spannableString, smileSizeSmall);
        matchChineseSmiles(context, spanContext, spannableString, smileSizeSmall);
    }

    /**
     * Stops at the first "[" that has no later "]". Each pair found is handed to
     * matchChineseSmileAt, and the scan resumes at motionBegin plus its return value.
     */
    public static int matchChineseSmiles(Context context, SpanSetter spanSetter, SpannableString spannableString, int smileSize) {
        long start = System.currentTimeMillis();
        String smileStr = spannableString.toString();
        int motionBegin;
        int motionEnd;
        int motionSuccessCount = 0;
        int position = 0;
        while ((motionBegin = smileStr.indexOf("[", position)) != -1) {
            if ((motionEnd = smileStr.indexOf("]", motionBegin)) == -1) {
                break;
            }
            int len = matchChineseSmileAt(context, spanSetter, spannableString, smileStr, motionBegin, motionEnd, smileSize);
            position = motionBegin + len;
            motionSuccessCount++;
        }
        if (debugLog) {
            L.debug("DefaultSmile", "matchTextChinese: end cost:" + (System.currentTimeMillis() - start));
        }
        return motionSuccessCount;
    }

    /**
     * Empty or null keys are ignored; the new entry affects later calls to
     * getMessageWithSmileString.
     */
    public static void addStringReplacement(String smileKey, String content) {
        if (!TextUtils.isEmpty(smileKey)) {
            MapUtils2.put(stringReplaceMap, smileKey, content);
        }
    }

    /**
     * Sets a bitmap on the view only on the synchronous paths. For an uncached downloaded emoticon
     * it starts an asynchronous load, rounding corners for flexi images, and returns early; that
     * load stores the bitmap in bitmapCache under the same key.
     */
    public static void loadSmileIntoView(Context context, String key, ImageView smileView) {
        boolean localSmileEnable = EmoticonManager.getInstance().isLocalSmileEnabled() || enabled;
        Bitmap smile = null;
        String smileKey = key + "adjust";

        if (localSmileEnable) {
            smile = getSmileByDefault(context, key, smileKey, defaultSmileMap);
        } else {
            ExpressionEmoticon emoticon = EmoticonManager.getInstance().findEmoticon(key);
            if (emoticon != null) {
                smileKey = key + EmoticonManager.getInstance().getUrlKey(emoticon.sUrl);
                smile = bitmapCache.get(smileKey);
                if (smile == null) {
                    String path;
                    if (emoticon.iType == 3) {
                        path = EmoticonManager.getInstance().resolveFlexiImagePath(emoticon.sFlexiUrl, true);
                    } else {
                        path = EmoticonManager.getInstance().getEmoticonImagePath(emoticon);
                    }
                    //加载到bitmap中
                    EmoticonDynamicLoadUtil.tryToLoadIntoImage(bitmapCache, smileKey, smileView, context, path, emoticon.iType == 3);
                    //已交给异步加载，不需要再处理
                    return;
                }
            } else {
                smile = getSmileByDefault(context, key, smileKey, defaultSmileMap);
            }
        }
        // Every bitmap found synchronously, including an asset one, is written back to
        // bitmapCache.
        if (smile != null) {
            smileView.setImageBitmap(smile);
            bitmapCache.put(smileKey, smile);
        }

    }
}
