/*
 * Holds a replay response as one LiveInfo, JCE-encoded under tag 0. The constructors and readFrom
 * assign the field through setTLiveInfo, and getTLiveInfo reads it. Parceling carries the writeTo
 * bytes as one array, which CREATOR passes back to readFrom, and equals and hashCode depend on
 * tLiveInfo alone.
 */
package com.duowan.MLIVE;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class GetReplayInfoRsp extends JceStruct implements Cloneable, Parcelable {
	//类名
	public String className() {
		return "MLIVE.GetReplayInfoRsp";
	}

	public String fullClassName() {
		return "com.duowan.MLIVE.GetReplayInfoRsp";
	}

	public static final Creator<GetReplayInfoRsp> CREATOR = new Creator<GetReplayInfoRsp>() {
		@Override
		public GetReplayInfoRsp createFromParcel(Parcel in) {
			// Reads the byte array written by writeToParcel, which holds the whole encoded struct.
			byte[] byteArray = in.createByteArray();
			JceInputStream jceInputStream = new JceInputStream();
			jceInputStream.warp(byteArray);
			GetReplayInfoRsp result = new GetReplayInfoRsp();
			result.readFrom(jceInputStream);
			return result;
		}
		@Override
		public GetReplayInfoRsp[] newArray(int size) {
			return new GetReplayInfoRsp[size];
		}
	};
	
    public LiveInfo tLiveInfo = null;

    public GetReplayInfoRsp() {
        // Feeds the null initializer back through the setter, so a new instance starts without a
        // LiveInfo.
        this.setTLiveInfo(tLiveInfo);
    }

    public GetReplayInfoRsp(LiveInfo tLiveInfo) {
        this.setTLiveInfo(tLiveInfo);
    }

    @Override
    public Object clone() {
        // A shallow copy, so both objects refer to the same LiveInfo.
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        dest.writeByteArray(jceOutputStream.toByteArray());
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // With a null tLiveInfo, nothing is written and the encoding is empty.
        if (tLiveInfo != null) {
            jceOutputStream.write(tLiveInfo, 0);
        }
    }

    /**
     * A static decoding template for tag 0. It is built on the first read and reused by all
     * instances.
     */
    public static LiveInfo cache_tLiveInfo;

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tLiveInfo == null) {
            cache_tLiveInfo = new LiveInfo();
        }
        // Assigns the decoded value through the setter. Because required is false, a stream
        // without tag 0 does not throw.
        setTLiveInfo(jceInputStream.read(cache_tLiveInfo, 0, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(tLiveInfo, "tLiveInfo");
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null) {
            return false;
        }
        if (GetReplayInfoRsp.class != other.getClass()) {
            return false;
        }
        GetReplayInfoRsp o = (GetReplayInfoRsp) other;
        // Equality depends only on tLiveInfo, through JceUtil.
        return JceUtil.equals(this.tLiveInfo, o.tLiveInfo);
    }

    @Override
    public int hashCode() {
        int[] values = {JceUtil.hashCode(tLiveInfo)};
        return Arrays.hashCode(values);
    }

    public LiveInfo getTLiveInfo() {
        return tLiveInfo;
    }

    /**
     * Stores the reference as given, without copying or validating it.
     */
    public void setTLiveInfo(LiveInfo tLiveInfo) {
        this.tLiveInfo = tLiveInfo;
    }
}
