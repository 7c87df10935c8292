package app.core;

import android.graphics.RectF;

import com.duowan.ark.util.KLog;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * SEI (supplemental enhancement information, H.264 NAL type 6 / H.265 types 39 and 40) helpers
 * for the link-video room, written from LinkVideoModule's calls.
 * parseSeiByHardDecode splits the SEI bytes the player hands over into messages: payload type and
 * size are coded as runs of 0xFF plus a last byte; a user_data_unregistered message (type 5)
 * carries a 16-byte UUID, read here as the text tag (trailing zero bytes dropped), then the user
 * bytes, read as UTF-8 text. parseSeiData reads the cloud layout text (tag "HUYA:00000301") as a
 * JSON array of {uid, left, top, right, bottom}, the rectangle in fractions of the video size.
 */
public class SeiUtils {
    private static final String TAG = "SeiUtils";

    public static class SeiInfo {
        private final long uid;
        private final RectF rect;

        public SeiInfo(long uid, RectF rect) {
            this.uid = uid;
            this.rect = rect;
        }

        public long getUid() {
            return uid;
        }

        public RectF getRect() {
            return rect;
        }
    }

    public static List<SeiBean> parseSeiByHardDecode(byte[] data) {
        List<SeiBean> list = new ArrayList<>();
        if (data == null) {
            return list;
        }
        int start = 0;
        if (data.length > 3 && data[0] == 0 && data[1] == 0 && data[2] == 1) {
            start = 3;
        } else if (data.length > 4 && data[0] == 0 && data[1] == 0 && data[2] == 0 && data[3] == 1) {
            start = 4;
        }
        // NAL header: one byte for H.264 SEI (type 6), two for H.265 prefix/suffix SEI (39/40).
        if (start < data.length && (data[start] & 0x1F) == 6 && (data[start] & 0x80) == 0) {
            start += 1;
        } else if (start + 1 < data.length && (((data[start] >> 1) & 0x3F) == 39 || ((data[start] >> 1) & 0x3F) == 40)) {
            start += 2;
        }
        byte[] rbsp = removeEmulationPrevention(data, start);
        int pos = 0;
        // A lone 0x80 is the rbsp trailing bits that end the SEI NAL.
        while (pos < rbsp.length && !(rbsp[pos] == (byte) 0x80 && pos == rbsp.length - 1)) {
            int type = 0;
            while (pos < rbsp.length && (rbsp[pos] & 0xFF) == 0xFF) {
                type += 255;
                pos++;
            }
            if (pos >= rbsp.length) {
                break;
            }
            type += rbsp[pos++] & 0xFF;
            int size = 0;
            while (pos < rbsp.length && (rbsp[pos] & 0xFF) == 0xFF) {
                size += 255;
                pos++;
            }
            if (pos >= rbsp.length) {
                break;
            }
            size += rbsp[pos++] & 0xFF;
            if (pos + size > rbsp.length) {
                KLog.error(TAG, "sei payload size %d past the end %d", size, rbsp.length - pos);
                break;
            }
            SeiBean bean = new SeiBean();
            bean.type = type;
            if (type == 5 && size >= 16) {
                bean.tag = text(rbsp, pos, 16);
                bean.content = text(rbsp, pos + 16, size - 16);
            } else {
                bean.content = text(rbsp, pos, size);
            }
            list.add(bean);
            pos += size;
        }
        return list;
    }

    public static CopyOnWriteArrayList<SeiInfo> parseSeiData(String content) {
        CopyOnWriteArrayList<SeiInfo> infos = new CopyOnWriteArrayList<>();
        if (content == null || content.isEmpty()) {
            return infos;
        }
        try {
            JSONArray array = new JSONArray(content);
            for (int i = 0; i < array.length(); i++) {
                JSONObject item = array.optJSONObject(i);
                if (item == null) {
                    continue;
                }
                RectF rect = new RectF((float) item.optDouble("left", 0), (float) item.optDouble("top", 0),
                        (float) item.optDouble("right", 0), (float) item.optDouble("bottom", 0));
                infos.add(new SeiInfo(item.optLong("uid", 0), rect));
            }
        } catch (JSONException e) {
            KLog.error(TAG, "parseSeiData error %s", e.getMessage());
        }
        return infos;
    }

    private static byte[] removeEmulationPrevention(byte[] data, int start) {
        ByteArrayOutputStream out = new ByteArrayOutputStream(Math.max(0, data.length - start));
        int zeros = 0;
        for (int i = start; i < data.length; i++) {
            int b = data[i] & 0xFF;
            if (zeros >= 2 && b == 3) {
                zeros = 0;
                continue;
            }
            out.write(b);
            zeros = b == 0 ? zeros + 1 : 0;
        }
        return out.toByteArray();
    }

    private static String text(byte[] data, int offset, int length) {
        int end = offset + length;
        while (end > offset && data[end - 1] == 0) {
            end--;
        }
        return new String(data, offset, end - offset, StandardCharsets.UTF_8);
    }
}
