/*
 * Holds a request with a UserId and a live id, JCE-encoded as tag 0 and tag 1. Unlike the sibling
 * request classes, it routes the constructors and readFrom through setters, and the getters expose
 * the fields. Parcel transport uses the JCE bytes: writeToParcel stores the writeTo output as one
 * array, and CREATOR decodes it with readFrom.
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

public class GetReplayInfoReq extends JceStruct implements Cloneable, Parcelable {
	//类名
	public String className() {
		return "MLIVE.GetReplayInfoReq";
	}

	public String fullClassName() {
		return "com.duowan.MLIVE.GetReplayInfoReq";
	}

	public static final Creator<GetReplayInfoReq> CREATOR = new Creator<GetReplayInfoReq>() {
		@Override
		public GetReplayInfoReq createFromParcel(Parcel in) {
			// Must read the same single byte array that writeToParcel writes.
			byte[] byteArray = in.createByteArray();
			JceInputStream jceInputStream = new JceInputStream();
			jceInputStream.warp(byteArray);
			GetReplayInfoReq result = new GetReplayInfoReq();
			result.readFrom(jceInputStream);
			return result;
		}
		@Override
		public GetReplayInfoReq[] newArray(int size) {
			return new GetReplayInfoReq[size];
		}
	};
	
    public UserId tId = null;
    public long lLiveId = 0L;

    public GetReplayInfoReq() {
        // Passes the initializer values, null and 0, back through the setters, so a new instance
        // keeps those defaults.
        this.setTId(tId);
        this.setLLiveId(lLiveId);
    }

    public GetReplayInfoReq(UserId tId, long lLiveId) {
        this.setTId(tId);
        this.setLLiveId(lLiveId);
    }

    @Override
    public Object clone() {
        // A shallow copy, so tId is shared with the original.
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
        // A null tId is omitted, and only lLiveId, which is always present, is written.
        if (tId != null) {
            jceOutputStream.write(tId, 0);
        }
        jceOutputStream.write(lLiveId, 1);
    }

    /**
     * A type template for tag 0, created lazily once and shared by every instance.
     */
    public static UserId cache_tId;

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        // Decoded values go through the setters rather than into the fields directly. Required
        // false means a missing tag does not throw.
        setTId(jceInputStream.read(cache_tId, 0, false));
        // lLiveId's current value is the default returned when tag 1 is absent.
        setLLiveId(jceInputStream.read(lLiveId, 1, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(tId, "tId");
        _ds.display(lLiveId, "lLiveId");
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null) {
            return false;
        }
        if (GetReplayInfoReq.class != other.getClass()) {
            return false;
        }
        GetReplayInfoReq o = (GetReplayInfoReq) other;
        // Compares both fields through JceUtil, which matches the pair hashed in hashCode.
        return JceUtil.equals(this.tId, o.tId) && JceUtil.equals(this.lLiveId, o.lLiveId);
    }

    @Override
    public int hashCode() {
        int[] values = {JceUtil.hashCode(tId), JceUtil.hashCode(lLiveId)};
        return Arrays.hashCode(values);
    }

    /**
     * A plain getter with no copying, so callers receive the stored UserId itself.
     */
    public UserId getTId() {
        return tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public long getLLiveId() {
        return lLiveId;
    }

    public void setLLiveId(long lLiveId) {
        this.lLiveId = lLiveId;
    }
}
