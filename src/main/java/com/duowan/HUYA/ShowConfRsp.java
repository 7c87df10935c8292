/*
 * Configuration response holding six int settings, each bound to a fixed JCE tag from 0 to 5. The
 * tag order is set by readFrom, writeTo and the constructor's parameter order, not by the order in
 * which the fields are declared. display, equals and hashCode walk the fields in that same tag
 * order. Instances cross process boundaries as Parcels that wrap the JCE encoding in one byte
 * array.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public class ShowConfRsp extends JceStruct implements Cloneable, Parcelable {
    public static final Parcelable.Creator<ShowConfRsp> CREATOR = new Parcelable.Creator<ShowConfRsp>() {
        @Override // android.os.Parcelable.Creator
        public ShowConfRsp createFromParcel(Parcel p) {
            byte[] vData;
            JceInputStream is = new JceInputStream();
            vData = p.createByteArray();
            is.warp(vData);
            ShowConfRsp _sc = new ShowConfRsp();
            _sc.readFrom(is);
            return _sc;
        }

        @Override // android.os.Parcelable.Creator
        public ShowConfRsp[] newArray(int size) {
            return new ShowConfRsp[size];
        }
    };
    /**
     * The fields are declared alphabetically; their wire tags are iVoteDuration 0, iShowDuration
     * 1, iHotScore 2, iVoteDurationSnd 3, iVoteDurationTrd 4 and iSelectedDuration 5.
     */
    public int iHotScore;
    public int iSelectedDuration;
    public int iShowDuration;
    public int iVoteDuration;
    public int iVoteDurationSnd;
    public int iVoteDurationTrd;

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    /**
     * Every setting defaults to 0, and that is also what a missing tag leaves in place when
     * readFrom runs on a fresh instance.
     */
    public ShowConfRsp() {
        this.iVoteDuration = 0;
        this.iShowDuration = 0;
        this.iHotScore = 0;
        this.iVoteDurationSnd = 0;
        this.iVoteDurationTrd = 0;
        this.iSelectedDuration = 0;
    }

    /**
     * Parameters follow tag order, not declaration order; swapping two arguments of the same int
     * type still compiles but stores the values in the wrong fields.
     */
    public ShowConfRsp(int iVoteDuration, int iShowDuration, int iHotScore, int iVoteDurationSnd, int iVoteDurationTrd, int iSelectedDuration) {
        this.iVoteDuration = 0;
        this.iShowDuration = 0;
        this.iHotScore = 0;
        this.iVoteDurationSnd = 0;
        this.iVoteDurationTrd = 0;
        this.iSelectedDuration = 0;
        this.iVoteDuration = iVoteDuration;
        this.iShowDuration = iShowDuration;
        this.iHotScore = iHotScore;
        this.iVoteDurationSnd = iVoteDurationSnd;
        this.iVoteDurationTrd = iVoteDurationTrd;
        this.iSelectedDuration = iSelectedDuration;
    }

    public String className() {
        return "HUYA.ShowConfRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ShowConfRsp";
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int level) {
        JceDisplayer _ds = new JceDisplayer(sb, level);
        _ds.display(this.iVoteDuration, "iVoteDuration");
        _ds.display(this.iShowDuration, "iShowDuration");
        _ds.display(this.iHotScore, "iHotScore");
        _ds.display(this.iVoteDurationSnd, "iVoteDurationSnd");
        _ds.display(this.iVoteDurationTrd, "iVoteDurationTrd");
        _ds.display(this.iSelectedDuration, "iSelectedDuration");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || ShowConfRsp.class != obj.getClass()) {
            return false;
        }
        ShowConfRsp t = (ShowConfRsp) obj;
        // All six fields must match; the chain stops at the first difference.
        return JceUtil.equals(this.iVoteDuration, t.iVoteDuration) && JceUtil.equals(this.iShowDuration, t.iShowDuration) && JceUtil.equals(this.iHotScore, t.iHotScore) && JceUtil.equals(this.iVoteDurationSnd, t.iVoteDurationSnd) && JceUtil.equals(this.iVoteDurationTrd, t.iVoteDurationTrd) && JceUtil.equals(this.iSelectedDuration, t.iSelectedDuration);
    }

    @Override
    public int hashCode() {
        int iRet = (1 * 31) + JceUtil.hashCode(this.iVoteDuration);
        // Continues the 31-multiplier fold from the first term through the other five fields in
        // tag order, so moving any term changes the result.
        return (((((((((iRet * 31) + JceUtil.hashCode(this.iShowDuration)) * 31) + JceUtil.hashCode(this.iHotScore)) * 31) + JceUtil.hashCode(this.iVoteDurationSnd)) * 31) + JceUtil.hashCode(this.iVoteDurationTrd)) * 31) + JceUtil.hashCode(this.iSelectedDuration);
    }

    public int getIVoteDuration() {
        return this.iVoteDuration;
    }

    public void setIVoteDuration(int iVoteDuration) {
        this.iVoteDuration = iVoteDuration;
    }

    public int getIShowDuration() {
        return this.iShowDuration;
    }

    public void setIShowDuration(int iShowDuration) {
        this.iShowDuration = iShowDuration;
    }

    public int getIHotScore() {
        return this.iHotScore;
    }

    public void setIHotScore(int iHotScore) {
        this.iHotScore = iHotScore;
    }

    public int getIVoteDurationSnd() {
        return this.iVoteDurationSnd;
    }

    public void setIVoteDurationSnd(int iVoteDurationSnd) {
        this.iVoteDurationSnd = iVoteDurationSnd;
    }

    public int getIVoteDurationTrd() {
        return this.iVoteDurationTrd;
    }

    public void setIVoteDurationTrd(int iVoteDurationTrd) {
        this.iVoteDurationTrd = iVoteDurationTrd;
    }

    public int getISelectedDuration() {
        return this.iSelectedDuration;
    }

    public void setISelectedDuration(int iSelectedDuration) {
        this.iSelectedDuration = iSelectedDuration;
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream _is) {
        // Each read passes the field's current value as the default, so an absent tag keeps the
        // prior value; the tags must mirror writeTo exactly or fields swap on the wire.
        setIVoteDuration(_is.read(this.iVoteDuration, 0, false));
        setIShowDuration(_is.read(this.iShowDuration, 1, false));
        setIHotScore(_is.read(this.iHotScore, 2, false));
        setIVoteDurationSnd(_is.read(this.iVoteDurationSnd, 3, false));
        setIVoteDurationTrd(_is.read(this.iVoteDurationTrd, 4, false));
        setISelectedDuration(_is.read(this.iSelectedDuration, 5, false));
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream _os) {
        // Ints have no null state, so all six tags are always written, zeros included.
        _os.write(this.iVoteDuration, 0);
        _os.write(this.iShowDuration, 1);
        _os.write(this.iHotScore, 2);
        _os.write(this.iVoteDurationSnd, 3);
        _os.write(this.iVoteDurationTrd, 4);
        _os.write(this.iSelectedDuration, 5);
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel p, int flags) {
        // The Parcel carries this JCE encoding as one byte array, which CREATOR decodes back
        // through readFrom.
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        p.writeByteArray(_os.toByteArray());
    }
}
