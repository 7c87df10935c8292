/*
 * Holds a list response: a list of LiveInfo under JCE tag 0, then lSeed, iLastFetchTime and iFlag
 * on tags 1 to 3. writeTo and readFrom share this tag layout, and parceling reuses it by carrying
 * the writeTo bytes as one array that CREATOR feeds back to readFrom. The static cache_vLiveInfo
 * template is built on the first decode and reused by every instance afterwards.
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

public class GetLiveListRsp extends JceStruct implements Cloneable, Parcelable {
	//类名
	public String className() {
		return "MLIVE.GetLiveListRsp";
	}

	public String fullClassName() {
		return "com.duowan.MLIVE.GetLiveListRsp";
	}

	public static final Creator<GetLiveListRsp> CREATOR = new Creator<GetLiveListRsp>() {
		@Override
		public GetLiveListRsp createFromParcel(Parcel in) {
			// Reads the single byte array from writeToParcel. The list and the numeric fields are
			// all inside it.
			byte[] byteArray = in.createByteArray();
			JceInputStream jceInputStream = new JceInputStream();
			jceInputStream.warp(byteArray);
			GetLiveListRsp result = new GetLiveListRsp();
			result.readFrom(jceInputStream);
			return result;
		}
		@Override
		public GetLiveListRsp[] newArray(int size) {
			return new GetLiveListRsp[size];
		}
	};
	
    @Nullable
    public ArrayList<LiveInfo> vLiveInfo = null;
    public long lSeed = 0L;
    public int iLastFetchTime = 0;
    public int iFlag = 0;

    public GetLiveListRsp() {

    }

    /**
     * Keeps a reference to the caller's list without copying it, so later changes to that list
     * show up in this object.
     */
    public GetLiveListRsp(ArrayList<LiveInfo> vLiveInfo, long lSeed, int iLastFetchTime, int iFlag) {
        this.vLiveInfo = vLiveInfo;
        this.lSeed = lSeed;
        this.iLastFetchTime = iLastFetchTime;
        this.iFlag = iFlag;
    }

    @Override
    public Object clone() {
        // A shallow copy, so the clone and the original share one ArrayList of LiveInfo objects.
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
        // A null list is skipped, which leaves tag 0 out of the encoded bytes.
        if (vLiveInfo != null) {
            jceOutputStream.write(vLiveInfo, 0);
        }
        jceOutputStream.write(lSeed, 1);
        jceOutputStream.write(iLastFetchTime, 2);
        jceOutputStream.write(iFlag, 3);
    }

    /**
     * A static list holding a single LiveInfo element, used only as a decoding template. It is not
     * filled with decoded results.
     */
    public static ArrayList<LiveInfo> cache_vLiveInfo;

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Built only once. Later reads on any instance reuse the same template list.
        if (cache_vLiveInfo == null) {
            // template element tells the stream which type the list holds
            cache_vLiveInfo = new ArrayList<LiveInfo>();
            LiveInfo tmp0 = new LiveInfo();
            cache_vLiveInfo.add(tmp0);
        }
        // Reads the list under tag 0 using the template, with required set to false, so an
        // encoding written without the list does not throw.
        vLiveInfo = jceInputStream.read(cache_vLiveInfo, 0, false);
        // The current field values serve as defaults for tags that are missing from the stream.
        lSeed = jceInputStream.read(lSeed, 1, false);
        iLastFetchTime = jceInputStream.read(iLastFetchTime, 2, false);
        iFlag = jceInputStream.read(iFlag, 3, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(vLiveInfo, "vLiveInfo");
        _ds.display(lSeed, "lSeed");
        _ds.display(iLastFetchTime, "iLastFetchTime");
        _ds.display(iFlag, "iFlag");
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null) {
            return false;
        }
        if (GetLiveListRsp.class != other.getClass()) {
            return false;
        }
        GetLiveListRsp o = (GetLiveListRsp) other;
        // The list is compared through JceUtil as part of one condition with the three numbers.
        // All four must match.
        return JceUtil.equals(this.vLiveInfo, o.vLiveInfo) && JceUtil.equals(this.lSeed, o.lSeed) && JceUtil.equals(this.iLastFetchTime, o.iLastFetchTime) && JceUtil.equals(this.iFlag, o.iFlag);
    }

    @Override
    public int hashCode() {
        // Combines four per-field hashes in field order, matching the fields that equals compares.
        int[] values = {JceUtil.hashCode(vLiveInfo), JceUtil.hashCode(lSeed), JceUtil.hashCode(iLastFetchTime), JceUtil.hashCode(iFlag)};
        return Arrays.hashCode(values);
    }

}
