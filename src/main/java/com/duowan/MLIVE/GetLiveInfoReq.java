/*
 * Holds a request made of a UserId and a live id, encoded in the JCE tagged binary format. writeTo
 * emits tId under tag 0 and lLiveId under tag 1, and readFrom reads those same tags back. Android
 * parceling reuses this encoding: writeToParcel wraps the writeTo output in one byte array, and
 * CREATOR unwraps it through readFrom, so both sides depend on the same tag numbers.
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

import java.util.Arrays;

public class GetLiveInfoReq extends JceStruct implements Cloneable, Parcelable {
	//类名
	public String className() {
		return "MLIVE.GetLiveInfoReq";
	}

	public String fullClassName() {
		return "com.duowan.MLIVE.GetLiveInfoReq";
	}

	public static final Creator<GetLiveInfoReq> CREATOR = new Creator<GetLiveInfoReq>() {
		@Override
		public GetLiveInfoReq createFromParcel(Parcel in) {
			// Reads back exactly the single byte array that writeToParcel wrote, so the two
			// methods must stay paired.
			byte[] byteArray = in.createByteArray();
			JceInputStream jceInputStream = new JceInputStream();
			jceInputStream.warp(byteArray);
			GetLiveInfoReq result = new GetLiveInfoReq();
			result.readFrom(jceInputStream);
			return result;
		}
		@Override
		public GetLiveInfoReq[] newArray(int size) {
			return new GetLiveInfoReq[size];
		}
	};
	
    @Nullable
    public UserId tId = null;
    public long lLiveId = 0L;

    public GetLiveInfoReq() {

    }

    public GetLiveInfoReq(UserId tId, long lLiveId) {
        this.tId = tId;
        this.lLiveId = lLiveId;
    }

    @Override
    public Object clone() {
        // Object.clone makes a shallow copy, so the copy and the original share one UserId
        // instance. The class implements Cloneable, so the catch branch is not reached here.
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
        // A null tId is left out of the stream entirely, so a reader finds tag 0 missing.
        if (tId != null) {
            jceOutputStream.write(tId, 0);
        }
        jceOutputStream.write(lLiveId, 1);
    }

    /**
     * Template object that tells the stream which struct type to decode under tag 0. It is created
     * on the first readFrom and then shared by every instance.
     */
    public static UserId cache_tId;

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        tId = jceInputStream.read(cache_tId, 0, false);
        // The current lLiveId is passed as the default value, and false marks the tag as optional,
        // so a missing tag does not throw.
        lLiveId = jceInputStream.read(lLiveId, 1, false);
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
        // Compares exact classes, so an instance never equals an instance of a subclass.
        if (GetLiveInfoReq.class != other.getClass()) {
            return false;
        }
        GetLiveInfoReq o = (GetLiveInfoReq) other;
        return JceUtil.equals(this.tId, o.tId) && JceUtil.equals(this.lLiveId, o.lLiveId);
    }

    @Override
    public int hashCode() {
        int[] values = {JceUtil.hashCode(tId), JceUtil.hashCode(lLiveId)};
        return Arrays.hashCode(values);
    }

}
