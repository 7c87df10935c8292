/*
 * Carries a user id and a pid as a JCE request struct under tags 0 and 1. It also moves across
 * Android Parcels as one JCE-encoded byte array. writeTo drops a null user id, and readFrom reads
 * both tags as optional, so the encoder and decoder agree on a missing tag 0. equals, hashCode and
 * display compare and print both fields.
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

public class GetYLImmersionRecentlyLikeReq extends JceStruct implements Cloneable, Parcelable {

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
    public com.duowan.HUYA.UserId tId =  null;

    public long lPid =  0L;

    public GetYLImmersionRecentlyLikeReq() {
    }

    public GetYLImmersionRecentlyLikeReq(@Nullable com.duowan.HUYA.UserId tId, long lPid) {
        this.tId = tId;
        this.lPid = lPid;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetYLImmersionRecentlyLikeReq";
    }

    public String className() {
        return "HUYA.GetYLImmersionRecentlyLikeReq";
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tId, "tId");
        _ds.display(this.lPid, "lPid");
    }

    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        // Demands the exact class, so subclass instances never compare equal.
        if (com.duowan.HUYA.GetYLImmersionRecentlyLikeReq.class != o.getClass()) return false;
        com.duowan.HUYA.GetYLImmersionRecentlyLikeReq t = (com.duowan.HUYA.GetYLImmersionRecentlyLikeReq) o;
        return JceUtil.equals(this.tId, t.tId) && JceUtil.equals(this.lPid, t.lPid) ;
    }

    public int hashCode() {
        // Combines the two field hashes in order, using the same fields as equals.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.lPid)});
    }

    /**
     * Created on the first readFrom and shared by every instance as the type template for tag 0.
     */
    public static UserId cache_tId = null;

    public void readFrom(JceInputStream _is) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        // Both tags are optional on read, in line with writeTo omitting a null tId.
        this.tId = _is.read(cache_tId, 0, false);
        this.lPid = _is.read(this.lPid, 1, false);
    }

    public void writeTo(JceOutputStream _os) {
        // Tag 0 is written only for a non-null tId; lPid is always written under tag 1.
        if (null != this.tId) {
            _os.write(this.tId, 0);
        }
        _os.write(this.lPid, 1);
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
	 * Creates an empty request, unwraps the byte array stored by writeToParcel and decodes it
	 * through readFrom.
	 */
	public static final Parcelable.Creator<GetYLImmersionRecentlyLikeReq> CREATOR = new Parcelable.Creator<GetYLImmersionRecentlyLikeReq>() {
		public GetYLImmersionRecentlyLikeReq createFromParcel(Parcel parcel) {
            GetYLImmersionRecentlyLikeReq _t = new GetYLImmersionRecentlyLikeReq();
            byte[] _b = parcel.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(_b);
            _t.readFrom(_is);
            return _t;
		}

		public GetYLImmersionRecentlyLikeReq[] newArray(int size) {
			return new GetYLImmersionRecentlyLikeReq[size];
		}
	};
}
