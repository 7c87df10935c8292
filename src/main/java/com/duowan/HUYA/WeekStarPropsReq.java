/*
 * Request struct carrying a UserId plus three ints, encoded in JCE format at tags 0 to 3 in field
 * order. writeTo emits the tags and readFrom reads them back in the same order, with every tag
 * optional. The Parcelable side wraps the output of writeTo as one byte array and rebuilds the
 * object through readFrom. display, equals and hashCode walk the same four fields.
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

public class WeekStarPropsReq extends JceStruct implements Cloneable, android.os.Parcelable {

    /**
     * Shared prototype UserId, created on the first readFrom. Every later call reuses it as the
     * type sample for decoding tag 0.
     */
    public static UserId cache_tUserId;

    @Nullable
    public UserId tUserId = null;

    public int iWeekDelta = 0;

    public int iWeekStarType = 0;

    public int iGameID = 0;


    public WeekStarPropsReq() {
    }

    public WeekStarPropsReq(UserId tUserId, int iWeekDelta, int iWeekStarType, int iGameID) {
        this.tUserId = tUserId;
        this.iWeekDelta = iWeekDelta;
        this.iWeekStarType = iWeekStarType;
        this.iGameID = iGameID;
    }

    public String className() {
        return "HUYA.WeekStarPropsReq";
    }

    public String fullClassName()
    {
        return "com.duowan.HUYA.WeekStarPropsReq";
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Only the user id may be skipped. The three ints are always written, so a default of 0
        // still goes on the wire.
        if (null != this.tUserId) {
            _os.write(this.tUserId, 0);
        }
        _os.write(this.iWeekDelta, 1);
        _os.write(this.iWeekStarType, 2);
        _os.write(this.iGameID, 3);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);

        _ds.display(this.tUserId, "tUserId");
        _ds.display(this.iWeekDelta, "iWeekDelta");
        _ds.display(this.iWeekStarType, "iWeekStarType");
        _ds.display(this.iGameID, "iGameID");
    }

    @Override
    public boolean equals(Object _o) {
        if (this == _o) {
            return true;
        }
        if (_o == null || WeekStarPropsReq.class != _o.getClass()) {
            return false;
        }
        WeekStarPropsReq _t = (WeekStarPropsReq) _o;
        // All four fields must match; they are compared in tag order and the first mismatch ends
        // the check.
        return JceUtil.equals(this.tUserId, _t.tUserId)
                && JceUtil.equals(this.iWeekDelta, _t.iWeekDelta)
                && JceUtil.equals(this.iWeekStarType, _t.iWeekStarType)
                && JceUtil.equals(this.iGameID, _t.iGameID);
    }

    @Override
    public int hashCode() {
        // Combines the four field hashes like a list: ((((31 + a) * 31 + b) * 31 + c) * 31 + d),
        // where a to d are the hashes of tUserId, iWeekDelta, iWeekStarType and iGameID.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tUserId), JceUtil.hashCode(this.iWeekDelta),
                JceUtil.hashCode(this.iWeekStarType), JceUtil.hashCode(this.iGameID)});
    }

	@Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    @Override
    public void readFrom(JceInputStream _is) {
        if (cache_tUserId == null) {
            cache_tUserId = new UserId();
        }
        this.tUserId = _is.read(cache_tUserId, 0, false);
        // Each int read passes the current value of its field, which is kept when the tag is not
        // present. On a fresh instance that value is 0.
        this.iWeekDelta = _is.read(this.iWeekDelta, 1, false);
        this.iWeekStarType = _is.read(this.iWeekStarType, 2, false);
        this.iGameID = _is.read(this.iGameID, 3, false);
    }

	@Override
	public int describeContents() {
		return 0;
	}
	
	public static final Parcelable.Creator<WeekStarPropsReq> CREATOR = new Parcelable.Creator<WeekStarPropsReq>() {
		@Override
		public WeekStarPropsReq createFromParcel(Parcel parcel) {
			return parcelFormData(parcel);
		}
		
		@Override
		public WeekStarPropsReq[] newArray(int size) {
			return new WeekStarPropsReq[size];
		}
	};
	
	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		JceOutputStream _os = new JceOutputStream();
		writeTo(_os);
		// The flags are not used. The payload is exactly the JCE encoding from writeTo.
		parcel.writeByteArray(_os.toByteArray());
	}
	
	private static WeekStarPropsReq parcelFormData(Parcel parcel) {
		byte[] byteArray = parcel.createByteArray();
		
		JceInputStream jceInputstream = new JceInputStream();
		jceInputstream.warp(byteArray);
		
		// A new instance starts with its int fields at 0, so any int tag missing from the bytes
		// leaves 0 in place.
		WeekStarPropsReq jceStruct = new WeekStarPropsReq();
		jceStruct.readFrom(jceInputstream);
		
		return jceStruct;
	}
}
