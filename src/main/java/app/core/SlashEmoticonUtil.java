package app.core;

import android.content.Context;
import android.text.TextUtils;

import com.duowan.kiwi.ui.widget.span.VerticalWebpSpan;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Cuts a text into emoticons for IEmoticonModule.slash: every known "/{..." code (4 to 8 chars)
 * and "[...]" name, keyed by its first index. An emoticon with an animatable webp becomes a type 3
 * placeholder span, the others a type 2 bitmap span.
 */
public class SlashEmoticonUtil {

    public static Map<Integer, SlashEmoticonInfo> slash(Context context, String text, int emotionWidth) {
        Map<Integer, SlashEmoticonInfo> result = new HashMap<>();
        if (TextUtils.isEmpty(text)) {
            return result;
        }
        for (int[] range : findEmoticons(text)) {
            String key = text.substring(range[0], range[1]);
            SlashEmoticonInfo info = new SlashEmoticonInfo();
            String webpPath = EmoticonUtils.getAnimatablePath2(key);
            if (!TextUtils.isEmpty(webpPath)) {
                info.type = 3;
                // The span reports (imageUrl, imageKey) on draw and HuyaEmojiTextView reads them as
                // (element key, webp path), so the key goes in as imageUrl.
                info.span = new VerticalWebpSpan(emotionWidth, emotionWidth, webpPath, key);
            } else {
                info.span = EmoticonUtils.createSmileSpan(null, context, key, range[0], emotionWidth);
                if (info.span == null) {
                    continue;
                }
                info.type = 2;
            }
            info.start = range[0];
            info.end = range[1] - 1;
            MapUtils.put(result, info.start, info);
        }
        return result;
    }

    /**
     * Start (inclusive) and end (exclusive) of each known emoticon in the text, in order, without
     * overlaps; the shortest "/{" code that is known wins, as in EmoticonUtils.applyEmoticonSpan.
     */
    public static List<int[]> findEmoticons(String text) {
        List<int[]> ranges = new ArrayList<>();
        int i = 0;
        while (i < text.length()) {
            int end = -1;
            if (text.startsWith("/{", i)) {
                for (int len = 4; len <= 8 && i + len <= text.length(); len++) {
                    if (EmoticonUtils.isKnownSmile(text.substring(i, i + len))) {
                        end = i + len;
                        break;
                    }
                }
            } else if (text.charAt(i) == '[') {
                int close = text.indexOf(']', i);
                int nextOpen = text.indexOf('[', i + 1);
                if (close > 0 && (nextOpen == -1 || close < nextOpen) && EmoticonUtils.isKnownSmile(text.substring(i, close + 1))) {
                    end = close + 1;
                }
            }
            if (end > 0) {
                ranges.add(new int[]{i, end});
                i = end;
            } else {
                i++;
            }
        }
        return ranges;
    }
}
