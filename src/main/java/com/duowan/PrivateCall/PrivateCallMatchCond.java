/*
 * Describes the conditions for matching a private call as a JCE struct with tags 0 to 3: gender, a
 * list of timbre ids, a match type and an invited user id. writeTo and readFrom must agree on
 * those tags, and the Parcelable methods reuse them by carrying the encoded bytes. The static
 * cache_vTimbreId list is shared by every instance and is built on the first readFrom.
 */
package com.duowan.PrivateCall;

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

public class PrivateCallMatchCond extends JceStruct implements Cloneable,Parcelable{
	public int iGender = 0;
	@Nullable
    public ArrayList<Integer> vTimbreId = null;
	public int iMatchType = 0;
	public long lInvitedUid = 0L;

	public PrivateCallMatchCond() {

	}

	public PrivateCallMatchCond(int iGender, ArrayList<Integer> vTimbreId, int iMatchType, long lInvitedUid) {
		this.iGender = iGender;
		this.vTimbreId = vTimbreId;
		this.iMatchType = iMatchType;
		this.lInvitedUid = lInvitedUid;
	}

	@Override
	public void writeTo(JceOutputStream _os) {
		_os.write(this.iGender, 0);
		// Only the list can be null. When it is, tag 1 is left out, while the three primitive tags
		// are still written.
		if (null != this.vTimbreId) {
			_os.write(this.vTimbreId, 1);
		}
		_os.write(this.iMatchType, 2);
		_os.write(this.lInvitedUid, 3);
	}

    /**
     * Generic types are erased at run time, so the stream cannot learn the element type from the
     * declared field. The cache holds one sample Integer (0) so the decoder knows tag 1 is a list
     * of ints.
     */
    public static ArrayList<Integer> cache_vTimbreId;
	@Override
	public void readFrom(JceInputStream _is) {
		// The current field values act as fallbacks for absent tags. Decoding into a new instance
		// therefore leaves a missing iGender, iMatchType or lInvitedUid at 0.
		this.iGender = _is.read(this.iGender, 0, false);
		if (null == cache_vTimbreId) {
			cache_vTimbreId = new ArrayList<>();
			cache_vTimbreId.add(0);
		}
		this.vTimbreId = _is.read(cache_vTimbreId, 1, false);
		this.iMatchType = _is.read(this.iMatchType, 2, false);
		this.lInvitedUid = _is.read(this.lInvitedUid, 3, false);
	}

	@Override
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.iGender, "iGender");
		_ds.display(this.vTimbreId, "vTimbreId");
		_ds.display(this.iMatchType, "iMatchType");
		_ds.display(this.lInvitedUid, "lInvitedUid");
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null) return false;

		if (PrivateCallMatchCond.class != o.getClass()) return false;

		PrivateCallMatchCond t = (PrivateCallMatchCond)o;
		return (
			JceUtil.equals(this.iGender, t.iGender) &&
			JceUtil.equals(this.vTimbreId, t.vTimbreId) &&
			JceUtil.equals(this.iMatchType, t.iMatchType) &&
			JceUtil.equals(this.lInvitedUid, t.lInvitedUid)
		);
	}

	@Override
	public int hashCode() {
		// Each field's JceUtil hash fills one slot, and Arrays.hashCode combines the four slots in
		// order. Swapping values between iGender and iMatchType therefore generally changes the
		// result.
		return Arrays.hashCode(new int[] { JceUtil.hashCode(this.iGender), JceUtil.hashCode(this.vTimbreId), JceUtil.hashCode(this.iMatchType), JceUtil.hashCode(this.lInvitedUid) });
	}

	@Override
	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		}
		catch(CloneNotSupportedException ex) 
		{
		}
		return o;
	}


	public String className() {
		return "PrivateCall.PrivateCallMatchCond";
	}
    
    public String fullClassName() {
		return "com.duowan.PrivateCall.PrivateCallMatchCond";
	}

	public static final Parcelable.Creator<PrivateCallMatchCond> CREATOR = new Parcelable.Creator<PrivateCallMatchCond>() {
        @Override
        public PrivateCallMatchCond createFromParcel(Parcel in) {
            byte[] bytes = in.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);

            PrivateCallMatchCond tmp = new PrivateCallMatchCond();
            tmp.readFrom(jceInputStream);

            return tmp;
        }

        @Override
        public PrivateCallMatchCond[] newArray(int size) {
            return new PrivateCallMatchCond[size];
        }
    };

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

}
