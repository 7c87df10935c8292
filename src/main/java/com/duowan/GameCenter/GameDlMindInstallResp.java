/*
 * Holds a GameCeterResponse and an integer flag as a reply, encodes them with JCE, and carries the
 * encoded bytes inside Android parcels. readFrom and writeTo use tag 0 for response and tag 2 for
 * flag. writeToParcel and CREATOR only wrap that encoding. A static GameCeterResponse template is
 * shared by all instances when decoding.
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

public class GameDlMindInstallResp extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public GameCeterResponse response;
    public int flag;
    /**
     * Created on the first readFrom and reused by every later instance as the decode template for
     * tag 0.
     */
    public static GameCeterResponse cache_response;
    public static final Creator<GameDlMindInstallResp> CREATOR = new Creator<GameDlMindInstallResp>() {
        @Override
        public GameDlMindInstallResp createFromParcel(Parcel parcel) {
            // Expects the byte array produced by writeToParcel; any change to the tags in writeTo
            // must be matched in readFrom.
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(bytes);
            GameDlMindInstallResp resp = new GameDlMindInstallResp();
            resp.readFrom(stream);
            return resp;
        }

        @Override
        public GameDlMindInstallResp[] newArray(int size) {
            return new GameDlMindInstallResp[size];
        }
    };

    public GameDlMindInstallResp() {
        this.response = null;
        this.flag = 0;
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            // Returns null instead of throwing, so callers must check the result.
            return null;
        }
    }

    public String className() {
        return "GameCenter.GameDlMindInstallResp";
    }

    public String fullClassName() {
        return "com.duowan.GameCenter.GameDlMindInstallResp";
    }

    @Override
    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.response, "response");
        displayer.display(this.flag, "flag");
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (null == object) {
            return false;
        } else if (GameDlMindInstallResp.class != object.getClass()) {
            return false;
        } else {
            GameDlMindInstallResp other = (GameDlMindInstallResp)object;
            // Both fields must match; for example, two replies with equal responses but flags 0
            // and 1 are unequal.
            return !JceUtil.equals(this.response, other.response) ? false : JceUtil.equals(this.flag, other.flag);
        }
    }

    public int hashCode() {
        // For the array {h(response), h(flag)}, Arrays.hashCode gives 31*(31+h(response))+h(flag),
        // which agrees with equals.
        int[] hashes = new int[]{JceUtil.hashCode(this.response), JceUtil.hashCode(this.flag)};
        return Arrays.hashCode(hashes);
    }

    public void readFrom(JceInputStream stream) {
        if (cache_response == null) {
            cache_response = new GameCeterResponse();
        }
        this.response = stream.read(cache_response, 0, false);
        // flag uses tag 2, and tag 1 is neither read nor written by this class, so readFrom and
        // writeTo must keep the same numbering.
        this.flag = stream.read(this.flag, 2, false);
    }

    public void writeTo(JceOutputStream stream) {
        // A null response is left out of the stream, while flag is always written.
        if (this.response != null) {
            stream.write(this.response, 0);
        }
        stream.write(this.flag, 2);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        this.writeTo(stream);
        parcel.writeByteArray(stream.toByteArray());
    }

    public GameDlMindInstallResp(GameCeterResponse response, int flag) {
        // Arguments are stored as given, with no null check.
        this.response = null;
        this.flag = 0;
        this.response = response;
        this.flag = flag;
    }
}
