package com.duowan.live.music.lyric;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.duowan.auk.util.L;
import com.duowan.live.music.MusicData;
import com.duowan.live.music.MusicTrack;
import com.duowan.live.music.MusicUtil;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * One line of lyrics under the music player. start loads the song's lyric.lrc ("[mm:ss.xx]text"
 * lines); the player's position updates then show the line that belongs to that time. setText
 * shows a fixed text instead (and drops the loaded lyrics when empty).
 */
public class LyricContainer extends FrameLayout implements MusicTrack.Listener {
    private static final String TAG = "LyricContainer";
    private static final Pattern TIME_TAG = Pattern.compile("\\[(\\d+):(\\d+)(?:[.:](\\d+))?]");

    public TextView mTextView;
    public final List<Long> mTimes = new ArrayList<>();
    public final List<String> mLines = new ArrayList<>();

    public LyricContainer(Context context) {
        super(context);
        init(context);
    }

    public LyricContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public LyricContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        mTextView = new TextView(context);
        mTextView.setSingleLine(true);
        mTextView.setEllipsize(TextUtils.TruncateAt.END);
        addView(mTextView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void setText(String text) {
        synchronized (mLines) {
            mTimes.clear();
            mLines.clear();
        }
        mTextView.setText(text);
    }

    public void start(MusicData data) {
        List<Long> times = new ArrayList<>();
        List<String> lines = new ArrayList<>();
        String path = MusicUtil.getLyricPath(data);
        if (!TextUtils.isEmpty(path) && new File(path).exists()) {
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(path), "UTF-8"))) {
                String line;
                while ((line = reader.readLine()) != null) {
                    Matcher m = TIME_TAG.matcher(line);
                    int end = 0;
                    List<Long> lineTimes = new ArrayList<>();
                    while (m.find() && m.start() == end) {
                        long ms = Long.parseLong(m.group(1)) * 60000L + Long.parseLong(m.group(2)) * 1000L;
                        if (m.group(3) != null) {
                            String frac = (m.group(3) + "00").substring(0, 3);
                            ms += Long.parseLong(frac);
                        }
                        lineTimes.add(ms);
                        end = m.end();
                    }
                    String text = line.substring(end).trim();
                    for (Long t : lineTimes) {
                        int i = 0;
                        while (i < times.size() && times.get(i) <= t) {
                            i++;
                        }
                        times.add(i, t);
                        lines.add(i, text);
                    }
                }
            } catch (Exception e) {
                L.error(TAG, "start, read lyric fail: " + e);
            }
        }
        synchronized (mLines) {
            mTimes.clear();
            mTimes.addAll(times);
            mLines.clear();
            mLines.addAll(lines);
        }
        mTextView.setText(data != null ? data.musicName : "");
    }

    @Override
    public void update(final long ms) {
        String text = null;
        synchronized (mLines) {
            for (int i = 0; i < mTimes.size(); i++) {
                if (mTimes.get(i) > ms) {
                    break;
                }
                text = mLines.get(i);
            }
        }
        if (text == null) {
            return;
        }
        final String line = text;
        post(new Runnable() {
            @Override
            public void run() {
                mTextView.setText(line);
            }
        });
    }
}
