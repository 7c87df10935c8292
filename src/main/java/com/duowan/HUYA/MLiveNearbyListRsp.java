/*
 * Holds two lists of GameLiveInfo and moves them through JCE tagged encoding. writeTo puts each
 * non-null list under its tag and readFrom reads the same tags back, and the Parcelable methods
 * carry those bytes across an Android Parcel. writeToParcel and CREATOR.createFromParcel must
 * agree with each other, so both go through writeTo and readFrom instead of writing fields one by
 * one. The static cache lists are shared by every instance and are filled on the first readFrom.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class MLiveNearbyListRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * One-element template list that readFrom hands to the stream so it knows to decode
     * GameLiveInfo elements for tag 1; it is built lazily and then reused by every later read.
     */
    public static ArrayList<GameLiveInfo> cache_vPostLives;

    public static ArrayList<GameLiveInfo> cache_vPreLives;

    @Nullable
    public ArrayList<GameLiveInfo> vPreLives;

    @Nullable
    public ArrayList<GameLiveInfo> vPostLives;

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException unused) {
        }
        return o;
    }

    public int describeContents() {
        return 0;
    }

    public MLiveNearbyListRsp() {
        this.vPreLives = null;
        this.vPostLives = null;
    }

    /**
     * Stores the given lists by reference; null is accepted and simply leaves that tag out of
     * writeTo.
     */
    public MLiveNearbyListRsp(ArrayList<GameLiveInfo> vPreLives, ArrayList<GameLiveInfo> vPostLives) {
        this.vPreLives = null;
        this.vPostLives = null;
        this.vPreLives = vPreLives;
        this.vPostLives = vPostLives;
    }

    public String className() {
        return "HUYA.MLiveNearbyListRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.MLiveNearbyListRsp";
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.vPreLives, "vPreLives");
        jceDisplayer.display(this.vPostLives, "vPostLives");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || MLiveNearbyListRsp.class != obj.getClass()) {
            return false;
        }
        MLiveNearbyListRsp mLiveNearbyListRsp = (MLiveNearbyListRsp) obj;
        // Compares the two fields through JceUtil; together with the exact-class check above, an
        // instance of a subclass never compares equal.
        if (!JceUtil.equals(this.vPreLives, mLiveNearbyListRsp.vPreLives) || !JceUtil.equals(this.vPostLives, mLiveNearbyListRsp.vPostLives)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Hashes the same two fields that equals compares, so equal objects give equal hashes.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.vPreLives), JceUtil.hashCode(this.vPostLives)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        if (cache_vPreLives == null) {
            cache_vPreLives = new ArrayList<>();
            cache_vPreLives.add(new GameLiveInfo());
        }
        // Tag 0 is read as optional (the false argument), and the unchecked cast relies on the
        // template having fixed the element type.
        this.vPreLives = (ArrayList) jceInputStream.read(cache_vPreLives, 0, false);
        if (cache_vPostLives == null) {
            cache_vPostLives = new ArrayList<>();
            cache_vPostLives.add(new GameLiveInfo());
        }
        this.vPostLives = (ArrayList) jceInputStream.read(cache_vPostLives, 1, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        // Null lists are skipped, so with only vPostLives set the output holds tag 1 alone.
        if (this.vPreLives != null) {
            jceOutputStream.write(this.vPreLives, 0);
        }
        if (this.vPostLives != null) {
            jceOutputStream.write(this.vPostLives, 1);
        }
    }

    public static final Creator<MLiveNearbyListRsp> CREATOR = new Creator<MLiveNearbyListRsp>() {
        public MLiveNearbyListRsp createFromParcel(Parcel parcel) {
            // Reads back the single byte array written by writeToParcel and decodes it into a
            // fresh default instance.
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            MLiveNearbyListRsp mLiveNearbyListRsp = new MLiveNearbyListRsp();
            mLiveNearbyListRsp.readFrom(jceInputStream);
            return mLiveNearbyListRsp;
        }

        public MLiveNearbyListRsp[] newArray(int size) {
            return new MLiveNearbyListRsp[size];
        }
    };

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
