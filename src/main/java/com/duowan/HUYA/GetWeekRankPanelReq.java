/*
 * Carries a user id and a pid as a JCE request struct, encoding them under tags 0 and 1. The
 * struct passes across Android Parcels as one JCE-encoded byte array. writeTo leaves out a null
 * user id and readFrom reads both tags as optional, so the two sides agree when tag 0 is absent.
 * equals, hashCode and display all cover both fields.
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

public class GetWeekRankPanelReq extends JceStruct implements Cloneable, Parcelable {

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
    public com.duowan.HUYA.UserId tUserId =  null;

    public long lPid =  0L;

    public GetWeekRankPanelReq() {
    }

    public GetWeekRankPanelReq(@Nullable com.duowan.HUYA.UserId tUserId, long lPid) {
        this.tUserId = tUserId;
        this.lPid = lPid;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetWeekRankPanelReq";
    }

    public String className() {
        return "HUYA.GetWeekRankPanelReq";
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tUserId, "tUserId");
        _ds.display(this.lPid, "lPid");
    }

    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        // Demands the exact class, so a subclass instance never compares equal.
        if (com.duowan.HUYA.GetWeekRankPanelReq.class != o.getClass()) return false;
        com.duowan.HUYA.GetWeekRankPanelReq t = (com.duowan.HUYA.GetWeekRankPanelReq) o;
        return JceUtil.equals(this.tUserId, t.tUserId) && JceUtil.equals(this.lPid, t.lPid) ;
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tUserId), JceUtil.hashCode(this.lPid)});
    }

    /**
     * Created lazily on the first readFrom and then shared by all instances as the type template
     * for tag 0.
     */
    public static UserId cache_tUserId = null;

    public void readFrom(JceInputStream _is) {
        if (cache_tUserId == null) {
            cache_tUserId = new UserId();
        }
        // Both tags are read as optional, matching writeTo, which may omit tag 0.
        this.tUserId = _is.read(cache_tUserId, 0, false);
        this.lPid = _is.read(this.lPid, 1, false);
    }

    public void writeTo(JceOutputStream _os) {
        // A null user id is skipped rather than written, so the stream has no tag 0 in that case.
        if (null != this.tUserId) {
            _os.write(this.tUserId, 0);
        }
        _os.write(this.lPid, 1);
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Encodes through writeTo and stores the result as a single byte array; createFromParcel
     * reverses exactly this.
     */
    public void writeToParcel(Parcel parcel, int flags) {
		JceOutputStream _os = new JceOutputStream();
		writeTo(_os);
		byte[] _b = _os.toByteArray();
        parcel.writeByteArray(_b);
	}

	public static final Parcelable.Creator<GetWeekRankPanelReq> CREATOR = new Parcelable.Creator<GetWeekRankPanelReq>() {
		public GetWeekRankPanelReq createFromParcel(Parcel parcel) {
            GetWeekRankPanelReq _t = new GetWeekRankPanelReq();
            byte[] _b = parcel.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(_b);
            _t.readFrom(_is);
            return _t;
		}

		public GetWeekRankPanelReq[] newArray(int size) {
			return new GetWeekRankPanelReq[size];
		}
	};
}
