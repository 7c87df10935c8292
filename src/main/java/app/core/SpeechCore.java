/*
 * Reads text aloud through one shared SpeechPlayer. getInstance creates the single SpeechCore;
 * init resets the config when the logged-in account changed, raises the rate to the configured
 * minimum and creates the player; release destroys it so the next init builds a new one. speak
 * runs only when isReady holds and filters text through blocked words, whitespace removal and an
 * optional length limit before speakNow hands it to the player.
 */
package app.core;

import android.text.TextUtils;

import com.duowan.auk.asignal.BooleanProperty;
import com.duowan.auk.util.L;
import com.dallevex.component.login.api.LoginApi;
import com.dallevex.live.common.speech.SpeechPlayer;

import org.jetbrains.annotations.NotNull;

/**
 * 语音朗读的核心实现
 */
public class SpeechCore {
    public boolean initialized = false;
    public boolean ready;
    public SpeechConfig config;
    /**
     * Account id captured at construction; init compares it with the current one to decide whether
     * the stored settings belong to another account.
     */
    public long lastLoginUid = 0;

    /**
     * Volatile, and methods copy it to a local before the null check, so a concurrent
     * destroyPlayer cannot null it between check and use.
     */
    public volatile SpeechPlayer player = null;
    /**
     * When true, speak strips characters outside an allowed set and drops text longer than 30
     * length units.
     */
    public BooleanProperty lengthControl
            = new BooleanProperty(true, "speechLengthControl");

    public SpeechCore() {
        this.config = new SpeechConfig();
        this.lastLoginUid = LoginApi.getLastLoginUid();
        this.config.reset();//默认值

    }

    public static volatile SpeechCore instance;

    /**
     * Double-checked lazy creation; the instance field is volatile.
     */
    public static SpeechCore getInstance() {
        if (instance == null) {
            synchronized (SpeechCore.class) {
                if (instance == null) {
                    instance = new SpeechCore();
                }
            }
        }
        return instance;
    }

    public SpeechConfig getConfig() {
        return config;
    }

    public void init() {
        if (!this.initialized) {
            // The config is reset only on an account change; setting initialized makes repeated
            // calls do nothing until release.
            if (lastLoginUid != LoginApi.getLastLoginUid()) {
                lastLoginUid = LoginApi.getLastLoginUid();  //如果切换了账号，重置
                this.config.reset();//默认值
            }
            checkRate();
            createPlayer();
            this.initialized = true;
        }
    }

    public boolean isReady() {
        return config.enabled && this.ready;
    }


    public final void speakNow(String content, boolean readContentEnable) {
        SpeechPlayer player = this.player;
        if (player != null) {
            player.speak(content, readContentEnable);
        }
    }

    public void release() {
        destroyPlayer();
        this.initialized = false;
    }

    public void setVoice(String tone) {
        this.config.voice = tone;
        SpeechPlayer player = this.player;
        if (player != null)
            player.setTone(tone);
    }

    public void setRate(float rate) {
        // The value is stored as config.volume and applied as the player volume.
        this.config.volume = rate;
        SpeechPlayer player = this.player;
        if (player != null)
            player.setVolume(rate);
    }

    public void speak(String content, boolean readContentEnable) {
        if (!isReady())
            return;

        // With readContentEnable false none of the filtering below runs and the content goes
        // straight to the player.
        if (readContentEnable) {
            if (containsBlockedWord(content)) {
                return;
            }
            content = getStringSimple(content);
            if (TextUtils.isEmpty(content)) {
                return;
            }
            if (lengthControl.get()) {
                // Keeps only the listed punctuation, spaces, ASCII letters and digits and CJK
                // ideographs from U+4E00 to U+9FA5; for example "ok😀!" becomes "ok!".
                content = content.replaceAll("[^。.?？，,！ !、/A-Za-z0-9\u4e00-\u9fa5]+", "");
                int countChars = countChars(content);
                L.debug("SpeechCore", "speak: " + content + " length:" + countChars);
                // Example: 15 Chinese characters count 30 and are spoken, while 16 count 32 and
                // are dropped with a throttled log.
                if (countChars > 30) {
                    ThrottledLogger3.printThrottled("SpeechCore", 10000L, "SpeechCore", "speak return !!!!:" + content);
                    return;
                }
            }
        }
        speakNow(content, readContentEnable);
    }

    static public int countChars(String str) {
        if (TextUtils.isEmpty(str)) {
            return 0;
        }
        int len = str.length();
        int count = 0;
        for (int i = 0; i < len; i++) {
            String c = str.substring(i, i + 1);
            // The range runs from Greek capital alpha to fullwidth yen, covering CJK and fullwidth
            // characters; each of those counts 2 and every other character 1, so "你好ab" counts 6.
            if (c.matches("[Α-￥]")) { // 其中包含了中文字符、特全角字符等
                // 如果是中文字符，加2个长度单位
                count += 2;
            } else {
                // 对于英文等其他可视字符，加1个长度单位
                count += 1;
            }
        }
        return count;
    }

    public final void createPlayer() {
        if (this.player == null) {
            SpeechPlayer player = new SpeechPlayer();
            // Volume, tone and callbacks are configured before the field is assigned, so other
            // threads never see a partly set up player through the volatile field.
            player.startPlayer();

            player.setCallback(new SpeechPlayer.Callback() {
                @Override
                public int getDelaySeconds() {
                    // Read on each call, so a later change to config.rate affects the delay
                    // without recreating the player.
                    return configOf(SpeechCore.this).rate;
                }
            });
            player.setVolume(config.volume);
            player.setTone(config.voice);
            player.setListener(new SpeechPlayer.Listener() {
                @Override
                public void onSynthesizeStart(String s) {
                }

                @Override
                public void onPlayStart(String s) {
                    // Each playback start reports one stat event.
                    StatReporter2.event("sys/pageshow/audiomsg-query", "系统/页面展示/语音读弹幕播报数量");
                }

                @Override
                public void onAudioReady(String s, byte[] bytes, int i) {
                }

                @Override
                public void onPlayEnd(String s) {

                }
            });
            this.player = player;
        }
    }

    public final void destroyPlayer() {
        SpeechPlayer player = this.player;
        if (player != null) {
            player.stopPlayer();
            this.player = null;
        }
    }

    public final boolean containsBlockedWord(String content) {
        if (config.blockedWords != null && config.blockedWords.size() > 0) {
            for (String word : config.blockedWords) {
                if (content.contains(word)) {
                    return true;
                }
            }
        }
        return false;
    }

    //校验语速
    public final void checkRate() {
        L.info("SpeechCore", "init: mSpeechConfig.rate " + config.rate);
        // Only raises a rate below the minimum; higher rates are left unchanged.
        final int minRate = SpeechRateConfig.minRate.get();
        if (config.rate < minRate) {
            config.rate = minRate;
            L.info("SpeechCore", "init: mSpeechConfig.rate modify " + config.rate);
        }
    }

    public static SpeechConfig configOf(SpeechCore core) {
        return core.config;
    }

    @NotNull
    private String getStringSimple(String content) {
        // Removes every space and newline; for example "a b\nc" becomes "abc".
        if (content.contains(" ")) {
            content = content.replaceAll(" ", "");
        }
        if (content.contains("\n")) {
            content = content.replaceAll("\n", "");
        }
        return content;
    }

}
