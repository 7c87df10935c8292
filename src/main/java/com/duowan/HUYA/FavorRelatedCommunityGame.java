/*
 * Holds one int, iHYGameBaseId, encoded as JCE tag 0. writeTo and readFrom fix that layout, and
 * the Parcelable methods reuse it by storing the JCE bytes as a single parcel byte array. There
 * are no static or nested members, so instances share no state.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class FavorRelatedCommunityGame extends JceStruct implements Cloneable, Parcelable {

    public static final Creator<FavorRelatedCommunityGame> CREATOR = new Creator<FavorRelatedCommunityGame>() {
        @Override
        public FavorRelatedCommunityGame createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            // Wraps the byte array written by writeToParcel so readFrom can decode it into a fresh
            // instance.
            jceInputStream.warp(bytes);
            FavorRelatedCommunityGame favorRelatedCommunityGame = new FavorRelatedCommunityGame();
            favorRelatedCommunityGame.readFrom(jceInputStream);
            return favorRelatedCommunityGame;
        }

        @Override
        public FavorRelatedCommunityGame[] newArray(int size) {
            return new FavorRelatedCommunityGame[size];
        }
    };

    public int iHYGameBaseId = 0;

    public FavorRelatedCommunityGame() {
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override
    public void display(StringBuilder sb, int level) {
        new JceDisplayer(sb, level).display(this.iHYGameBaseId, "iHYGameBaseId");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // A subclass or any other class is never equal; after that check only iHYGameBaseId is
        // compared.
        if (obj == null || FavorRelatedCommunityGame.class != obj.getClass()) {
            return false;
        }
        return JceUtil.equals(this.iHYGameBaseId, ((FavorRelatedCommunityGame) obj).iHYGameBaseId);
    }

    public String fullClassName() {
        return "com.duowan.HUYA.FavorRelatedCommunityGame";
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode over one element yields 31 plus the field hash, so a field hash of 5
        // gives 36.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iHYGameBaseId)});
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // The false argument makes tag 0 optional, and the current value, 0 on a fresh instance,
        // is passed as the fallback.
        this.iHYGameBaseId = jceInputStream.read(this.iHYGameBaseId, 0, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // The int is always written, even when it is 0, so every encoding contains tag 0.
        jceOutputStream.write(this.iHYGameBaseId, 0);
    }

    public FavorRelatedCommunityGame(int iHYGameBaseId) {
        this.iHYGameBaseId = iHYGameBaseId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public String className() {
        return "HUYA.FavorRelatedCommunityGame";
    }
}
