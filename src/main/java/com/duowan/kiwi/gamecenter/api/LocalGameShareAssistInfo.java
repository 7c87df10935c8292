/*
 * Serializable record of one share-assist prompt for a game: the user id, the URL and texts to
 * show, the target game, when display started and how many times it has been shown. All fields are
 * public and mutable and are set together by the single constructor. toString prints every field
 * for logs.
 */
package com.duowan.kiwi.gamecenter.api;

import androidx.annotation.Keep;

import com.duowan.auk.NoProguard;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java computes one from the class shape. Adding, removing or
 * retyping a field changes it, and instances serialized before the change then fail to read back.
 */
@Keep
public class LocalGameShareAssistInfo implements Serializable, NoProguard {

    /**
     * The limits of 3 shows and 5 days sit beside showedTimes and startTime, but this class does
     * not apply them; callers must compare against them.
     */
    public static final int MAX_SHOW_TIME = 3;
    public static final int MAX_SHOW_DAY = 5;

    public long uid;
    public String shareAssistUrl;
    public String gameName;
    public String packageName;
    public long startTime;
    public int showedTimes;
    public String shareAssistDesc;
    public String shareAssistBtnDesc;

    public LocalGameShareAssistInfo(long uid, String shareAssistUrl, String gameName, String packageName, long startTime, int showedTimes,
                                    String shareAssistDesc, String shareAssistBtnDesc) {
        this.uid = uid;
        this.shareAssistUrl = shareAssistUrl;
        this.gameName = gameName;
        this.packageName = packageName;
        this.startTime = startTime;
        this.showedTimes = showedTimes;
        this.shareAssistDesc = shareAssistDesc;
        this.shareAssistBtnDesc = shareAssistBtnDesc;
    }

    @Override
    public String toString() {
        return "LocalGameShareAssistInfo{" +
                "uid=" + uid +
                ", shareAssistUrl='" + shareAssistUrl + '\'' +
                ", gameName='" + gameName + '\'' +
                ", packageName='" + packageName + '\'' +
                ", startTime=" + startTime +
                ", showedTimes=" + showedTimes +
                ", shareAssistDesc='" + shareAssistDesc + '\'' +
                ", shareAssistBtnDesc='" + shareAssistBtnDesc + '\'' +
                '}';
    }
}
