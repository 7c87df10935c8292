/*
 * Describes a list request as six fields carried in the JCE tagged binary format: tId on tag 0,
 * then lSeed, iLastFetchTime, iFlag, iTag and iGetReplay on tags 1 through 5. writeTo and readFrom
 * must list these in the same tag order, because the tags are the only link between an encoded
 * field and its Java field. Parceling sends the writeTo bytes as one array and rebuilds the object
 * through readFrom in CREATOR. equals, hashCode and display each cover all six fields.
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

public class GetLiveListReq extends JceStruct implements Cloneable, Parcelable {
	//类名
	public String className() {
		return "MLIVE.GetLiveListReq";
	}

	public String fullClassName() {
		return "com.duowan.MLIVE.GetLiveListReq";
	}

	public static final Creator<GetLiveListReq> CREATOR = new Creator<GetLiveListReq>() {
		@Override
		public GetLiveListReq createFromParcel(Parcel in) {
			// Consumes the byte array produced by writeToParcel and decodes it with the same tag
			// layout.
			byte[] byteArray = in.createByteArray();
			JceInputStream jceInputStream = new JceInputStream();
			jceInputStream.warp(byteArray);
			GetLiveListReq result = new GetLiveListReq();
			result.readFrom(jceInputStream);
			return result;
		}
		@Override
		public GetLiveListReq[] newArray(int size) {
			return new GetLiveListReq[size];
		}
	};
	
    @Nullable
    public UserId tId = null;
    public long lSeed = 0L;
    public int iLastFetchTime = 0;
    public int iFlag = 0;
    public int iTag = 0;
    public int iGetReplay = 0;

    public GetLiveListReq() {

    }

    /**
     * Stores the arguments as they are, without any checks. Zero is a valid value for every
     * numeric field, and it matches the defaults.
     */
    public GetLiveListReq(UserId tId, long lSeed, int iLastFetchTime, int iFlag, int iTag, int iGetReplay) {
        this.tId = tId;
        this.lSeed = lSeed;
        this.iLastFetchTime = iLastFetchTime;
        this.iFlag = iFlag;
        this.iTag = iTag;
        this.iGetReplay = iGetReplay;
    }

    @Override
    public Object clone() {
        // The copy is shallow: primitives are copied, but tId still points to the same UserId.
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
        // Only tId can be absent. The five numeric fields are always written, even when they are
        // zero.
        if (tId != null) {
            jceOutputStream.write(tId, 0);
        }
        jceOutputStream.write(lSeed, 1);
        jceOutputStream.write(iLastFetchTime, 2);
        jceOutputStream.write(iFlag, 3);
        jceOutputStream.write(iTag, 4);
        jceOutputStream.write(iGetReplay, 5);
    }

    /**
     * A static UserId template, made on the first read and then shared by every instance, tells
     * the stream how to decode tag 0.
     */
    public static UserId cache_tId;

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        tId = jceInputStream.read(cache_tId, 0, false);
        // Each numeric read passes the field's current value as its default. Because required is
        // false, a missing tag does not throw.
        lSeed = jceInputStream.read(lSeed, 1, false);
        iLastFetchTime = jceInputStream.read(iLastFetchTime, 2, false);
        iFlag = jceInputStream.read(iFlag, 3, false);
        iTag = jceInputStream.read(iTag, 4, false);
        iGetReplay = jceInputStream.read(iGetReplay, 5, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(tId, "tId");
        _ds.display(lSeed, "lSeed");
        _ds.display(iLastFetchTime, "iLastFetchTime");
        _ds.display(iFlag, "iFlag");
        _ds.display(iTag, "iTag");
        _ds.display(iGetReplay, "iGetReplay");
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null) {
            return false;
        }
        // Exact class comparison, so subclass instances are never equal to this class.
        if (GetLiveListReq.class != other.getClass()) {
            return false;
        }
        GetLiveListReq o = (GetLiveListReq) other;
        return JceUtil.equals(this.tId, o.tId) && JceUtil.equals(this.lSeed, o.lSeed) && JceUtil.equals(this.iLastFetchTime, o.iLastFetchTime) && JceUtil.equals(this.iFlag, o.iFlag) && JceUtil.equals(this.iTag, o.iTag) && JceUtil.equals(this.iGetReplay, o.iGetReplay);
    }

    @Override
    public int hashCode() {
        // Builds an array of per-field hashes in field order, so two requests that differ only in,
        // say, iTag get different arrays to hash.
        int[] values = {JceUtil.hashCode(tId), JceUtil.hashCode(lSeed), JceUtil.hashCode(iLastFetchTime), JceUtil.hashCode(iFlag), JceUtil.hashCode(iTag), JceUtil.hashCode(iGetReplay)};
        return Arrays.hashCode(values);
    }

}
