/*
 * Wraps a single LiveInfo as a response struct that is JCE-encoded under tag 0. Parcel transport
 * goes through the same path: writeToParcel stores the writeTo bytes as one array, and CREATOR
 * rebuilds the object with readFrom. equals and hashCode both depend only on tLiveInfo, which
 * keeps them consistent with each other.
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

public class GetLiveInfoRsp extends JceStruct implements Cloneable, Parcelable {
	//类名
	public String className() {
		return "MLIVE.GetLiveInfoRsp";
	}

	public String fullClassName() {
		return "com.duowan.MLIVE.GetLiveInfoRsp";
	}

	public static final Creator<GetLiveInfoRsp> CREATOR = new Creator<GetLiveInfoRsp>() {
		@Override
		public GetLiveInfoRsp createFromParcel(Parcel in) {
			// The array read here must be the one that writeToParcel wrote, because the whole
			// struct is carried inside it.
			byte[] byteArray = in.createByteArray();
			JceInputStream jceInputStream = new JceInputStream();
			jceInputStream.warp(byteArray);
			GetLiveInfoRsp result = new GetLiveInfoRsp();
			result.readFrom(jceInputStream);
			return result;
		}
		@Override
		public GetLiveInfoRsp[] newArray(int size) {
			return new GetLiveInfoRsp[size];
		}
	};
	
    @Nullable
    public LiveInfo tLiveInfo = null;

    public GetLiveInfoRsp() {

    }

    public GetLiveInfoRsp(LiveInfo tLiveInfo) {
        this.tLiveInfo = tLiveInfo;
    }

    @Override
    public Object clone() {
        // Makes a shallow copy, so the clone refers to the same LiveInfo object as the original.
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
        // When tLiveInfo is null, nothing is written at all, and the encoded struct is empty.
        if (tLiveInfo != null) {
            jceOutputStream.write(tLiveInfo, 0);
        }
    }

    /**
     * Shared type template for decoding tag 0. It is built lazily once and reused across all
     * instances and reads.
     */
    public static LiveInfo cache_tLiveInfo;

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tLiveInfo == null) {
            cache_tLiveInfo = new LiveInfo();
        }
        // Reading with required set to false means an encoding that lacks tag 0, such as one
        // written from a null tLiveInfo, does not throw.
        tLiveInfo = jceInputStream.read(cache_tLiveInfo, 0, false);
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
        if (GetLiveInfoRsp.class != other.getClass()) {
            return false;
        }
        GetLiveInfoRsp o = (GetLiveInfoRsp) other;
        return JceUtil.equals(this.tLiveInfo, o.tLiveInfo);
    }

    @Override
    public int hashCode() {
        // Hashes an array of one element, so the result is Arrays.hashCode of the LiveInfo hash
        // alone.
        int[] values = {JceUtil.hashCode(tLiveInfo)};
        return Arrays.hashCode(values);
    }

}
