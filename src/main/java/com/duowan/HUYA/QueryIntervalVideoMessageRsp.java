/*
 * Carries a list of VideoMessage entries plus an int page value, and moves them between two
 * encodings: JCE tagged binary through writeTo and readFrom, and an Android Parcel that wraps that
 * same binary as a byte array. writeToParcel and CREATOR.createFromParcel are inverses, so the tag
 * numbers 0 and 1 used in writeTo must match readFrom exactly. readFrom relies on the static
 * cache_vVideoMessages prototype, which is built on first use and shared by every instance.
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

public class QueryIntervalVideoMessageRsp extends JceStruct implements Cloneable, Parcelable{
    @Nullable
    public ArrayList<VideoMessage> vVideoMessages = null;
    public int iPageNum = 0;

    public QueryIntervalVideoMessageRsp() {
    }

    /**
     * Returns null instead of throwing when super.clone raises CloneNotSupportedException, so
     * callers must check the result.
     */
    public Object clone() {
        Object o = null;

        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            ;
        }

        return o;
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jd = new JceDisplayer(sb, level);
        jd.display(this.vVideoMessages, "vVideoMessages");
        jd.display(this.iPageNum, "iPageNum");
    }

    public String className() {
        return "HUYA.QueryIntervalVideoMessageRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.QueryIntervalVideoMessageRsp";
    }

    public QueryIntervalVideoMessageRsp(ArrayList<VideoMessage> vVideoMessages, int iPageNum) {
        this.vVideoMessages = vVideoMessages;
        this.iPageNum = iPageNum;
    }

    /**
     * Requires the exact same runtime class, so subclass instances never compare equal; fields are
     * compared in tag order and the first mismatch returns false.
     */
    public boolean equals(Object obj) {
        if(this == obj) {
            return true;
        } else if(null == obj) {
            return false;
        } else if(QueryIntervalVideoMessageRsp.class != obj.getClass()) {
            return false;
        } else {
            QueryIntervalVideoMessageRsp that = (QueryIntervalVideoMessageRsp)obj;
            return !JceUtil.equals(this.vVideoMessages, that.vVideoMessages)?false:(!JceUtil.equals(this.iPageNum, that.iPageNum)?false:true);
        }
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.vVideoMessages), JceUtil.hashCode(this.iPageNum)});
    }

    /**
     * The prototype list holds one VideoMessage so the stream knows which element type to decode;
     * the false argument marks tags 0 and 1 as optional.
     */
    public void readFrom(JceInputStream _is) {
        if(cache_vVideoMessages == null) {
            cache_vVideoMessages = new ArrayList();
            VideoMessage message = new VideoMessage();
            cache_vVideoMessages.add(message);
        }

        this.vVideoMessages = (ArrayList)_is.read(cache_vVideoMessages, 0, false);
        // Passing the current iPageNum as the fallback means a stream without tag 1 leaves the
        // field unchanged, which is 0 on an instance built by CREATOR.
        this.iPageNum = _is.read(this.iPageNum, 1, false);
    }

    public void writeTo(JceOutputStream _os) {
        // A null list is not written at all, so tag 0 is absent from the output rather than
        // encoded as an empty list.
        if(this.vVideoMessages != null) {
            _os.write(this.vVideoMessages, 0);
        }

        _os.write(this.iPageNum, 1);
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream jce = new JceOutputStream();
        this.writeTo(jce);
        dest.writeByteArray(jce.toByteArray());
    }

    public static ArrayList<VideoMessage> cache_vVideoMessages;

    public static final Creator<QueryIntervalVideoMessageRsp> CREATOR = new Creator() {
        public QueryIntervalVideoMessageRsp createFromParcel(Parcel source) {
            JceInputStream jis = new JceInputStream();
            jis.warp(source.createByteArray());
            QueryIntervalVideoMessageRsp jceStruct = new QueryIntervalVideoMessageRsp();
            jceStruct.readFrom(jis);
            return jceStruct;
        }

        public QueryIntervalVideoMessageRsp[] newArray(int size) {
            return new QueryIntervalVideoMessageRsp[size];
        }
    };
}
