/*
 * Holds a response made of a list of LiveInfo entries and a seed value, encoded as JCE fields with
 * tags 0 and 1. writeTo and readFrom must agree on those tags. writeToParcel and CREATOR carry the
 * same JCE bytes as one byte array, so a parceled copy decodes exactly like a network message.
 * equals and hashCode compare the list and the seed.
 */
package com.duowan.MLIVE;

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

public class GetUserLiveHistoryRsp extends JceStruct
        implements Cloneable, Parcelable {
    public GetUserLiveHistoryRsp() {
    }

    /**
     * When null, writeTo leaves tag 0 out. An empty but non-null list is still passed to write.
     */
    @Nullable
    public ArrayList<LiveInfo> vLiveInfo = null;

    public long lSeed = 0L;

    /**
     * Shallow copy: the clone shares the vLiveInfo list, so changes to the list show in both
     * objects.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        }
        catch (CloneNotSupportedException e) {
        }
        return o;
    }


    public void display(StringBuilder sb, int l) {
        JceDisplayer _os = new JceDisplayer(sb, l);
        _os.display(this.vLiveInfo, "vLiveInfo");
        _os.display(this.lSeed, "lSeed");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null == o) {
            return false;
        }
        // Needs the exact class, so subclass instances never compare equal to this class.
        if (GetUserLiveHistoryRsp.class != o.getClass()) {
            return false;
        }
        GetUserLiveHistoryRsp t = (GetUserLiveHistoryRsp) o;
        return (JceUtil.equals(this.vLiveInfo, t.vLiveInfo)) && (JceUtil.equals(this.lSeed, t.lSeed));
    }

    public String className() {
        return "MLIVE.GetUserLiveHistoryRsp";
    }

    @Override
    public int hashCode() {
        // Built from the same two fields as equals, so equal objects hash alike.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.vLiveInfo), JceUtil.hashCode(this.lSeed)});
    }

    public void readFrom(JceInputStream _is) {
        // The shared list holds one LiveInfo element, so it carries an example of its element type
        // that the erased ArrayList type alone lacks. It is built once and reused by every
        // instance.
        if (null == cache_vLiveInfo) {
            cache_vLiveInfo = new ArrayList<>();
            LiveInfo tmp0 = new LiveInfo();
            cache_vLiveInfo.add(tmp0);
        }
        this.vLiveInfo = _is.read(cache_vLiveInfo, 0, false);

        // If tag 1 is missing, lSeed keeps its current value, 0 on a fresh object.
        this.lSeed = _is.read(this.lSeed, 1, false);
    }

    public void writeTo(JceOutputStream _os) {
        if (this.vLiveInfo != null) {
            _os.write(this.vLiveInfo, 0);
        }

        _os.write(this.lSeed, 1);
    }

    /**
     * Encodes through writeTo into a single byte array that createFromParcel below reads back.
     */
    public void writeToParcel(Parcel out, int parcelableFlags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        byte[] bytes = _os.toByteArray();
        out.writeByteArray(bytes);
    }

    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.duowan.MLIVE.GetUserLiveHistoryRsp";
    }

    public static final Parcelable.Creator<GetUserLiveHistoryRsp> CREATOR = new Parcelable.Creator<GetUserLiveHistoryRsp>() {
        // Decodes into a new object through readFrom, so a round trip gives an object equal to the
        // one sent.
        public GetUserLiveHistoryRsp createFromParcel(Parcel in) {
            byte[] bytes = in.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(bytes);
            GetUserLiveHistoryRsp _jce_obj = new GetUserLiveHistoryRsp();
            _jce_obj.readFrom(_is);
            return _jce_obj;
        }

        public GetUserLiveHistoryRsp[] newArray(int size) {
            return new GetUserLiveHistoryRsp[size];
        }
    };

    /**
     * Stores the given list itself, not a copy, so later changes by the caller show here.
     */
    public GetUserLiveHistoryRsp(ArrayList<LiveInfo> vLiveInfo, long lSeed) {
        this.vLiveInfo = vLiveInfo;
        this.lSeed = lSeed;
    }


    public static ArrayList<LiveInfo> cache_vLiveInfo;
}
