/*
 * Lays out barrage text, with emoticons, in this TextView either as one horizontal line or as a
 * vertical column of one character per line. Both builders ask the emoticon module to slash the
 * text into a map of SlashEmoticonInfo keyed by position, and attach each entry's span over its
 * inclusive start..end range. Animated (type 3) spans get a CallOnceSpanCallBack. When that span
 * is first drawn, the callback turns it into a WebpPowderElement placed relative to mRootView and
 * adds it to the caller's element list. delaySetElement holds that back until triggerDrawElement
 * clears it.
 */
package com.duowan.kiwi.barrage.api.drawer;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.CharacterStyle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.TextView;

import com.duowan.kiwi.barrage.PowderElement;
import com.duowan.kiwi.base.emoticon.api.IEmoticonComponent;
import com.duowan.kiwi.base.emoticon.barrage.WebpBitmapProvider;
import com.duowan.kiwi.base.emoticon.barrage.WebpPowderElement;
import com.duowan.kiwi.close.CloseableCleaner;
import com.duowan.kiwi.ui.widget.span.VerticalWebpSpan;
import com.dallevex.mtp.utils.FP;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import app.core.ArrayUtils2;
import app.core.MapUtils;
import app.core.ListUtils;
import app.core.CollectionUtils;
import app.core.ServiceCenter2;
import app.core.SlashEmoticonInfo;

public class HuyaEmojiTextView extends TextView {
    /**
     * Ancestor that element offsets are measured against; set by each build call and read by
     * CallOnceSpanCallBack.getOffset.
     */
    public ViewGroup mRootView;
    /**
     * While true, span draw callbacks return early without marking themselves called, so a later
     * draw can still create the element.
     */
    public boolean delaySetElement;
    public CloseableCleaner closeableCleaner;

    public HuyaEmojiTextView(Context context, CloseableCleaner closeableCleaner) {
        super(context);
        this.closeableCleaner = closeableCleaner;
    }

    /**
     * The optional textSpan covers the whole text, and emoticon spans are layered on top. Type 1
     * entries get no span here. elementList is filled later, when type 3 spans are drawn, not
     * during this call.
     */
    public void buildHuyaHorizontalText(ViewGroup parentView, String text, Object textSpan, List<PowderElement> elementList) {
        mRootView = parentView;
        Map<Integer, SlashEmoticonInfo> qqFaceInfoMap = ServiceCenter2.getService(IEmoticonComponent.class).getModule().slash(getContext(), text, (int) getTextSize());
        final SpannableString spannable = new SpannableString(text);
        if (textSpan != null) {//设置自定义的span
            spannable.setSpan(textSpan, 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        //处理表情
        if (FP.empty(qqFaceInfoMap)) {
            setText(spannable);
            return;
        }
        Iterator iterator = CollectionUtils.iterator(MapUtils.entrySet(qqFaceInfoMap));
        while (iterator.hasNext()) {
            SlashEmoticonInfo slashEmoticonInfo = (SlashEmoticonInfo) ((Map.Entry) iterator.next()).getValue();
            if (slashEmoticonInfo.type == 2) {
                // end is inclusive, so the span's exclusive end is end + 1; an emoticon at 3..5
                // covers indices 3, 4 and 5.
                spannable.setSpan(slashEmoticonInfo.span, slashEmoticonInfo.start, slashEmoticonInfo.end + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else if (slashEmoticonInfo.type == 3) {
                spannable.setSpan(slashEmoticonInfo.span, slashEmoticonInfo.start, slashEmoticonInfo.end + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                ((VerticalWebpSpan) slashEmoticonInfo.span).setDrawCallback(new CallOnceSpanCallBack(elementList));
            }
        }
        setText(spannable);
    }

    /***
     * 垂直文本
     */
    public void buildVerticalText(ViewGroup parentView, String text, Object textSpan, List<PowderElement> elementList) {
        buildVerticalText(parentView, text, textSpan, true, elementList);
    }

    public void setDelaySetElement(boolean delaySetElement) {
        this.delaySetElement = delaySetElement;
    }

    public void triggerDrawElement() {
        delaySetElement = false;
    }

    /***
     * 垂直文本
     */
    @SuppressLint("AvoidExMethodDefaultNull")
    public void buildVerticalText(ViewGroup parentView, String text, Object textSpan, boolean isWebSpan,
                                  List<PowderElement> elementList) {
        // Empty text returns before mRootView is updated, so a previous root stays in place.
        if (FP.empty(text)) {
            setText(text);
            return;
        }
        mRootView = parentView;
        text = text.trim();
        Map<Integer, SlashEmoticonInfo> qqFaceInfoMap = ServiceCenter2.getService(IEmoticonComponent.class).getModule().slash(getContext(), text, (int) getTextSize());
        // Builds a column: each plain character becomes one line, and each emoticon run stays
        // whole on one line. A newline follows every piece but the last. For "ab" with an emoticon
        // at 1..3 in "a[x]", the result is "a\n[x]".
        SpannableStringBuilder builder = new SpannableStringBuilder();
        for (int i = 0; i < text.length(); ) {
            // The map is keyed by an emoticon's start index, so only the first character of a run
            // matches here.
            if (MapUtils.containsKey(qqFaceInfoMap, i, false)) {
                SlashEmoticonInfo slashEmoticonInfo = MapUtils.get(qqFaceInfoMap, i, null);
                // Number of characters the emoticon covers; the loop index jumps past all of them.
                int count = slashEmoticonInfo.end - slashEmoticonInfo.start + 1; //skip
                int faceNumberIn = slashEmoticonInfo.end;

                if (slashEmoticonInfo.type == 2) {
                    int spanStart = builder.length();
                    builder.append(text.substring(slashEmoticonInfo.start, slashEmoticonInfo.end + 1));
                    int spanEnd = builder.length();

                    // No newline after the last piece, which keeps a trailing empty line out of
                    // the column.
                    if (slashEmoticonInfo.end < text.length() - 1) {
                        builder.append("\n");
                    }
                    builder.setSpan(slashEmoticonInfo.span, spanStart, spanEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                    i += count;
                } else if (slashEmoticonInfo.type == 3) {
                    // Without web spans, only the first character of the animated emoticon is
                    // emitted here. The following characters are not keys, so they fall through to
                    // the plain branch one per line.
                    if (isWebSpan) {
                        int spanStart = builder.length();
                        builder.append(text.substring(slashEmoticonInfo.start, slashEmoticonInfo.end + 1));
                        int spanEnd = builder.length();
                        if (slashEmoticonInfo.end < text.length() - 1) {
                            builder.append("\n");
                        }
                        builder.setSpan(slashEmoticonInfo.span, spanStart, spanEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        ((VerticalWebpSpan) slashEmoticonInfo.span).setDrawCallback(new CallOnceSpanCallBack(elementList));
                        i += count;
                    } else {
                        int spanStart = builder.length();
                        builder.append(text.charAt(i));
                        int spanEnd = builder.length();
                        if (null != textSpan && textSpan instanceof CharacterStyle) {
                            // wrap gives each character its own span instance. Setting the same
                            // span object again would only move its single range.
                            builder.setSpan(CharacterStyle.wrap((CharacterStyle) textSpan), spanStart, spanEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                        if (i < text.length() - 1) {
                            builder.append("\n");
                        }
                        i++;
                    }

                } else if (slashEmoticonInfo.type == 1) {
                    builder.append(text.substring(slashEmoticonInfo.start, faceNumberIn + 1));

                    if (slashEmoticonInfo.end < text.length() - 1) {
                        builder.append("\n");
                    }

                    i += count;
                }
            } else {
                int spanStart = builder.length();
                builder.append(text.charAt(i));
                int spanEnd = builder.length();
                if (null != textSpan && textSpan instanceof CharacterStyle) {
                    builder.setSpan(CharacterStyle.wrap((CharacterStyle) textSpan), spanStart, spanEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                if (i < text.length() - 1) {
                    builder.append("\n");
                }
                i++;
            }
        }

        // Centres each line so the narrow characters and wider emoticons line up on one vertical
        // axis.
        setGravity(Gravity.CENTER_HORIZONTAL);
        setText(builder);
    }

    /**
     * Draw callback for one animated span. It creates at most one element per span, however many
     * times the span is redrawn.
     */
    public class CallOnceSpanCallBack implements VerticalWebpSpan.OnSpanDrawCallback {

        public volatile boolean isCalled = false; //可能回调多次，只需要处理一次
        /**
         * Weak reference, so the callback does not keep the caller's element list alive; if that
         * list is gone, nothing is added.
         */
        public final WeakReference<List<PowderElement>> elementRef;

        public CallOnceSpanCallBack(List<PowderElement> elements) {
            this.elementRef = new WeakReference<>(elements);
        }

        /**
         * Sums this view's X/Y and those of each ancestor below mRootView; mRootView's own
         * position is excluded. For example, a view at x=5 inside a container at x=10 gives 15. If
         * mRootView is null, only the view's own position is returned.
         */
        private float[] getOffset() {
            float[] offset = new float[]{getX(), getY()};
            ViewParent parentView = getParent();
            while (parentView instanceof ViewGroup && parentView != HuyaEmojiTextView.this.mRootView && HuyaEmojiTextView.this.mRootView != null) {
                ViewGroup tmp = (ViewGroup) parentView;
                ArrayUtils2.setFloat(offset, 0, ArrayUtils2.getFloat(offset, 0, 0) + tmp.getX());
                ArrayUtils2.setFloat(offset, 1, ArrayUtils2.getFloat(offset, 1, 0) + tmp.getY());
                parentView = tmp.getParent();
            }
            return offset;
        }

        @Override
        public void onSpanDraw(String key, String webpStr, int x, int y, int width, int height) {
            if (delaySetElement) {
                return;
            }
            if (isCalled) {
                return;
            } else {
                isCalled = true;
            }
            float[] offset = getOffset();

            if (elementRef.get() != null) {
                // Converts the span's draw position into mRootView coordinates by adding the
                // accumulated ancestor offset.
                int left = (int) (x + ArrayUtils2.getFloat(offset, 0, 0.0f));
                int top = (int) (y + ArrayUtils2.getFloat(offset, 1, 0.0f));
                WebpBitmapProvider bitmapProvider = new WebpBitmapProvider(key, null);
                WebpPowderElement webpPowderElement = new WebpPowderElement(key, left, top, width, height, webpStr, bitmapProvider, closeableCleaner);
                webpPowderElement.startDefault();
                ListUtils.add(elementRef.get(), webpPowderElement);
            }
        }
    }

}
