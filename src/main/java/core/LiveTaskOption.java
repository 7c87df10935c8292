package core;

import com.duowan.HUYA.UserId;

/**
 * What a begin-live task asks the server for: who goes live, the picture size and whether the
 * live is voice only.
 */
public class LiveTaskOption {
    public UserId userId;
    public String nickname;
    public int width;
    public int height;
    public int priority;
    public boolean landscape;
    public boolean voiceOnly;
    public boolean hd;
    public boolean multiLive;

    public UserId getUserId() {
        return userId;
    }

    public void setUserId(UserId userId) {
        this.userId = userId;
    }

    public String getNickName() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public void setLandscape(boolean landscape) {
        this.landscape = landscape;
    }

    public void setVoiceOnly(boolean voiceOnly) {
        this.voiceOnly = voiceOnly;
    }

    public boolean isHd() {
        return hd;
    }

    public boolean isMultiLive() {
        return multiLive;
    }

    /**
     * 1 for a voice-only live, 0 for a video live.
     */
    public int getSourceType() {
        return voiceOnly ? 1 : 0;
    }

    /**
     * 1 landscape, 0 portrait.
     */
    public int getScreenType() {
        return landscape ? 1 : 0;
    }

    /**
     * 1 voice only, 0 with picture.
     */
    public int getPresentType() {
        return voiceOnly ? 1 : 0;
    }
}
