/*
 * Carries an int result code and a message string, and moves them between JCE bytes and an Android
 * Parcel. readFrom and writeTo fix the layout at tag 0 for res and tag 1 for msg. writeToParcel
 * and CREATOR only wrap that encoding in a single byte array, so a change to the tags changes the
 * Parcel form too.
 */
package com.duowan.GameCenter;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class GameCeterResponse extends JceStruct implements Cloneable, Parcelable {
    public int res = 0;
    @Nullable
    public String msg = "";

    public GameCeterResponse() {
    }

    /**
     * Returns null rather than throwing if the superclass clone raises CloneNotSupportedException.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException cloneNotSupportedException) {
        }
        return o;
    }

    public void display(StringBuilder stringBuilder, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, level);
        jceDisplayer.display(this.res, "res");
        jceDisplayer.display(this.msg, "msg");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // An exact class check, so subclasses never compare equal to this type.
        if (obj == null || obj.getClass() != GameCeterResponse.class) {
            return false;
        }
        GameCeterResponse gameCeterResponse = (GameCeterResponse) obj;
        return JceUtil.equals(this.res, gameCeterResponse.res) && JceUtil.equals(this.msg, gameCeterResponse.msg);
    }

    public int hashCode() {
        int[] hashes = new int[2];
        hashes[0] = JceUtil.hashCode(this.res);
        hashes[1] = JceUtil.hashCode(this.msg);
        return Arrays.hashCode(hashes);
    }

    public void readFrom(JceInputStream jceInputStream) {
        // res passes its current value as the fallback for a missing tag 0, but msg is read with
        // no fallback argument, so the empty-string initialiser does not take part in decoding.
        this.res = jceInputStream.read(this.res, 0, false);
        this.msg = jceInputStream.readString(1, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.res, 0);
        // A null msg writes no tag 1 at all, so decoding that output goes down readFrom's
        // missing-tag path for msg.
        if (this.msg != null) {
            jceOutputStream.write(this.msg, 1);
        }
    }

    public GameCeterResponse(int res, String msg) {
        this.res = res;
        this.msg = msg;
    }

    public String className() {
        return "GameCenter.GameCeterResponse";
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Flags are ignored; the parcel holds the JCE bytes from writeTo as one byte array.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Creator<GameCeterResponse> CREATOR = new Creator<GameCeterResponse>() {
        public GameCeterResponse createFromParcel(Parcel parcel) {
            // Mirrors writeToParcel by reading the array with createByteArray and decoding it into
            // a new default instance.
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            GameCeterResponse gameCeterResponse = new GameCeterResponse();
            gameCeterResponse.readFrom(jceInputStream);
            return gameCeterResponse;
        }

        public GameCeterResponse[] newArray(int size) {
            return new GameCeterResponse[size];
        }
    };

    public String fullClassName() {
        return "com.duowan.GameCenter.GameCeterResponse";
    }
}
