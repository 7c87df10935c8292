/*
 * Wraps a week rank list and one user's week rank score as a JCE response struct, under tags 0 and
 * 1. Either part may be null: writeTo omits null parts and readFrom reads both tags as optional.
 * The Parcel support stores the JCE bytes as one byte array, and CREATOR decodes them back through
 * readFrom into a new instance. equals, hashCode and display cover both parts.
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

import java.util.Arrays;

public class GetWeekRankPanelRsp extends JceStruct implements Cloneable, Parcelable {

    /**
     * Delegates to super.clone and yields null if that throws CloneNotSupportedException.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException ee) {

        }

        return null;
    }

    @Nullable
    public com.duowan.HUYA.WeekRankListRsp tRankInfo =  null;

    @Nullable
    public com.duowan.HUYA.UserWeekRankScoreInfo tUserInfo =  null;

    public GetWeekRankPanelRsp() {
    }

    public GetWeekRankPanelRsp(@Nullable com.duowan.HUYA.WeekRankListRsp tRankInfo, @Nullable com.duowan.HUYA.UserWeekRankScoreInfo tUserInfo) {
        this.tRankInfo = tRankInfo;
        this.tUserInfo = tUserInfo;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetWeekRankPanelRsp";
    }

    public String className() {
        return "HUYA.GetWeekRankPanelRsp";
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tRankInfo, "tRankInfo");
        _ds.display(this.tUserInfo, "tUserInfo");
    }

    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        // Requires the exact class, then compares both nested parts through JceUtil.equals.
        if (com.duowan.HUYA.GetWeekRankPanelRsp.class != o.getClass()) return false;
        com.duowan.HUYA.GetWeekRankPanelRsp t = (com.duowan.HUYA.GetWeekRankPanelRsp) o;
        return JceUtil.equals(this.tRankInfo, t.tRankInfo) && JceUtil.equals(this.tUserInfo, t.tUserInfo) ;
    }

    public int hashCode() {
        // Combines the two part hashes in order, using the same fields as equals so equal
        // responses hash alike.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tRankInfo), JceUtil.hashCode(this.tUserInfo)});
    }

    /**
     * Both templates are created once, on the first readFrom, and shared by every instance; each
     * is passed to the stream as the type template for its tag.
     */
    public static WeekRankListRsp cache_tRankInfo = null;
    public static UserWeekRankScoreInfo cache_tUserInfo = null;

    /**
     * Each template is made just before its own read, and the tags are consumed in order 0 then 1.
     */
    public void readFrom(JceInputStream _is) {
        if (cache_tRankInfo == null) {
            cache_tRankInfo = new WeekRankListRsp();
        }
        this.tRankInfo = _is.read(cache_tRankInfo, 0, false);
        if (cache_tUserInfo == null) {
            cache_tUserInfo = new UserWeekRankScoreInfo();
        }
        this.tUserInfo = _is.read(cache_tUserInfo, 1, false);
    }

    /**
     * Nested structs are written only when present, in the order 0 then 1 that readFrom expects.
     */
    public void writeTo(JceOutputStream _os) {
        if (null != this.tRankInfo) {
            _os.write(this.tRankInfo, 0);
        }
        if (null != this.tUserInfo) {
            _os.write(this.tUserInfo, 1);
        }
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
		JceOutputStream _os = new JceOutputStream();
		writeTo(_os);
		byte[] _b = _os.toByteArray();
        parcel.writeByteArray(_b);
	}

	/**
	 * Builds an empty response and fills it from the single byte array written by writeToParcel.
	 */
	public static final Parcelable.Creator<GetWeekRankPanelRsp> CREATOR = new Parcelable.Creator<GetWeekRankPanelRsp>() {
		public GetWeekRankPanelRsp createFromParcel(Parcel parcel) {
            GetWeekRankPanelRsp _t = new GetWeekRankPanelRsp();
            byte[] _b = parcel.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(_b);
            _t.readFrom(_is);
            return _t;
		}

		public GetWeekRankPanelRsp[] newArray(int size) {
			return new GetWeekRankPanelRsp[size];
		}
	};
}
