/*
 * Carries three lists as a JCE response struct: two lists of YLImmersionRecentlyLike entries under
 * tags 0 and 1, and a list of Long values under tag 2. Any list may be null; writeTo leaves null
 * lists out of the stream, and readFrom reads each tag as optional. Decoding relies on static
 * one-element template lists that are shared by all instances and built on the first readFrom. The
 * Parcel path stores the JCE bytes as one byte array, and CREATOR rebuilds an instance from them
 * through readFrom.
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

public class GetYLImmersionRecentlyLikeRsp extends JceStruct implements Cloneable, Parcelable {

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
    public ArrayList<com.duowan.HUYA.YLImmersionRecentlyLike> vRecentlyLike =  null;

    @Nullable
    public ArrayList<com.duowan.HUYA.YLImmersionRecentlyLike> vTopPid =  null;

    @Nullable
    public ArrayList<Long> vOrigin =  null;

    public GetYLImmersionRecentlyLikeRsp() {
    }

    public GetYLImmersionRecentlyLikeRsp(@Nullable ArrayList<com.duowan.HUYA.YLImmersionRecentlyLike> vRecentlyLike, @Nullable ArrayList<com.duowan.HUYA.YLImmersionRecentlyLike> vTopPid, @Nullable ArrayList<Long> vOrigin) {
        this.vRecentlyLike = vRecentlyLike;
        this.vTopPid = vTopPid;
        this.vOrigin = vOrigin;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetYLImmersionRecentlyLikeRsp";
    }

    public String className() {
        return "HUYA.GetYLImmersionRecentlyLikeRsp";
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.vRecentlyLike, "vRecentlyLike");
        _ds.display(this.vTopPid, "vTopPid");
        _ds.display(this.vOrigin, "vOrigin");
    }

    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        // Requires the exact class, then compares all three lists through JceUtil.equals.
        if (com.duowan.HUYA.GetYLImmersionRecentlyLikeRsp.class != o.getClass()) return false;
        com.duowan.HUYA.GetYLImmersionRecentlyLikeRsp t = (com.duowan.HUYA.GetYLImmersionRecentlyLikeRsp) o;
        return JceUtil.equals(this.vRecentlyLike, t.vRecentlyLike) && JceUtil.equals(this.vTopPid, t.vTopPid) && JceUtil.equals(this.vOrigin, t.vOrigin) ;
    }

    public int hashCode() {
        // Hashes the three lists in tag order, using the same fields that equals compares.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.vRecentlyLike), JceUtil.hashCode(this.vTopPid), JceUtil.hashCode(this.vOrigin)});
    }

    /**
     * Static type templates for the three lists, each holding one sample element once it has been
     * built.
     */
    public static ArrayList<com.duowan.HUYA.YLImmersionRecentlyLike> cache_vRecentlyLike;

    public static ArrayList<com.duowan.HUYA.YLImmersionRecentlyLike> cache_vTopPid;

    public static ArrayList<Long> cache_vOrigin;

    /**
     * Java erases generic types at run time, so an empty list would carry no element type; each
     * template therefore gets one sample element. The templates are built once, on the first
     * readFrom, and reused by every instance.
     */
    public void readFrom(JceInputStream _is) {
        if (cache_vRecentlyLike == null) {
            cache_vRecentlyLike = new ArrayList<>();
            com.duowan.HUYA.YLImmersionRecentlyLike recentlyLike = new com.duowan.HUYA.YLImmersionRecentlyLike();
            cache_vRecentlyLike.add(recentlyLike);
        }
        // The result is cast back to the field's list type, whose element type the template's
        // sample element conveys.
        this.vRecentlyLike = (ArrayList<com.duowan.HUYA.YLImmersionRecentlyLike>) _is.read(cache_vRecentlyLike, 0, false);
        if (cache_vTopPid == null) {
            cache_vTopPid = new ArrayList<>();
            com.duowan.HUYA.YLImmersionRecentlyLike topPid = new com.duowan.HUYA.YLImmersionRecentlyLike();
            cache_vTopPid.add(topPid);
        }
        this.vTopPid = (ArrayList<com.duowan.HUYA.YLImmersionRecentlyLike>) _is.read(cache_vTopPid, 1, false);
        if (cache_vOrigin == null) {
            cache_vOrigin = new ArrayList<>();
            // Declared as long so that the boxed sample is a Long, matching the ArrayList<Long>
            // field.
            long origin = 0;
            cache_vOrigin.add(origin);
        }
        this.vOrigin = (ArrayList<Long>) _is.read(cache_vOrigin, 2, false);
    }

    /**
     * Each list is written only if non-null, in tag order 0, 1, 2, which is the order readFrom
     * reads them.
     */
    public void writeTo(JceOutputStream _os) {
        if (null != this.vRecentlyLike) {
            _os.write(this.vRecentlyLike, 0);
        }
        if (null != this.vTopPid) {
            _os.write(this.vTopPid, 1);
        }
        if (null != this.vOrigin) {
            _os.write(this.vOrigin, 2);
        }
    }

    public int describeContents() {
        return 0;
    }

    /**
     * The full struct is encoded through writeTo and stored as one byte array, which
     * createFromParcel reads back whole.
     */
    public void writeToParcel(Parcel parcel, int flags) {
		JceOutputStream _os = new JceOutputStream();
		writeTo(_os);
		byte[] _b = _os.toByteArray();
        parcel.writeByteArray(_b);
	}

	/**
	 * Creates an empty response and decodes the parcel's single byte array into it through
	 * readFrom.
	 */
	public static final Parcelable.Creator<GetYLImmersionRecentlyLikeRsp> CREATOR = new Parcelable.Creator<GetYLImmersionRecentlyLikeRsp>() {
		public GetYLImmersionRecentlyLikeRsp createFromParcel(Parcel parcel) {
            GetYLImmersionRecentlyLikeRsp _t = new GetYLImmersionRecentlyLikeRsp();
            byte[] _b = parcel.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(_b);
            _t.readFrom(_is);
            return _t;
		}

		public GetYLImmersionRecentlyLikeRsp[] newArray(int size) {
			return new GetYLImmersionRecentlyLikeRsp[size];
		}
	};
}
