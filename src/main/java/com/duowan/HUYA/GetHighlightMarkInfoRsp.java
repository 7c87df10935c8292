/*
 * A response with seven fields, six numbers and a button text string, encoded as JCE tags 0 to 6
 * in declaration order and carried through Parcels as those bytes. readFrom reads every tag as
 * optional, passing each numeric field's current value. writeTo writes every numeric field
 * unconditionally and skips only a null sButtonContent. equals and hashCode cover all seven
 * fields, so they stay consistent.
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

public class GetHighlightMarkInfoRsp extends JceStruct implements Cloneable, Parcelable
{
    public static final Creator<GetHighlightMarkInfoRsp> CREATOR = new Creator<GetHighlightMarkInfoRsp>()
    {
        public GetHighlightMarkInfoRsp createFromParcel(Parcel p)
        {
            byte[] r = p.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(r);
            GetHighlightMarkInfoRsp _ret = new GetHighlightMarkInfoRsp();
            _ret.readFrom(_is);
            return _ret;
        }

        public GetHighlightMarkInfoRsp[] newArray(int size)
        {
            return new GetHighlightMarkInfoRsp[size];
        }
    };

    public int iSupport = 0;
    public long lHightlightId = 0L;
    public int iMarkedPeople = 0;
    public int iHasMarked = 0;
    /**
     * The only reference field and the only one marked nullable; writeTo omits tag 4 when it is
     * null.
     */
    @Nullable
    public String sButtonContent = "";
    public long lSponsorUid = 0L;
    public int iStatus = 0;

    /**
     * Keeps the initializer defaults: zero for all numbers and an empty button string.
     */
    public GetHighlightMarkInfoRsp()
    {
    }

    /**
     * Arguments map in order to tags 0 through 6 as used by readFrom and writeTo.
     */
    public GetHighlightMarkInfoRsp(int iSupport, long lHightlightId, int iMarkedPeople, int iHasMarked, String sButtonContent, long lSponsorUid, int iStatus)
    {
        this.iSupport = iSupport;
        this.lHightlightId = lHightlightId;
        this.iMarkedPeople = iMarkedPeople;
        this.iHasMarked = iHasMarked;
        this.sButtonContent = sButtonContent;
        this.lSponsorUid = lSponsorUid;
        this.iStatus = iStatus;
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // All fields are primitives or an immutable String, so this shallow copy shares
            // nothing that can be changed in place.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public String className()
    {
        return "HUYA.GetHighlightMarkInfoRsp";
    }

    public String fullClassName()
    {
        return "com.duowan.HUYA.GetHighlightMarkInfoRsp";
    }

    @Override
    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.iSupport, "iSupport");
        _ds.display(this.lHightlightId, "lHightlightId");
        _ds.display(this.iMarkedPeople, "iMarkedPeople");
        _ds.display(this.iHasMarked, "iHasMarked");
        _ds.display(this.sButtonContent, "sButtonContent");
        _ds.display(this.lSponsorUid, "lSponsorUid");
        _ds.display(this.iStatus, "iStatus");
    }

    @Override
    public boolean equals(Object o)
    {
        if(this == o) {
            return true;
        }
        if(o == null) {
            return false;
        }
        if(GetHighlightMarkInfoRsp.class != o.getClass()) {
            return false;
        }
        GetHighlightMarkInfoRsp t = (GetHighlightMarkInfoRsp)o;
        // A mismatch in any one of the seven fields makes the objects unequal; the && chain stops
        // at the first difference.
        return (JceUtil.equals(this.iSupport, t.iSupport) && JceUtil.equals(this.lHightlightId, t.lHightlightId) && JceUtil.equals(this.iMarkedPeople, t.iMarkedPeople) && JceUtil.equals(this.iHasMarked, t.iHasMarked) && JceUtil.equals(this.sButtonContent, t.sButtonContent) && JceUtil.equals(this.lSponsorUid, t.lSponsorUid) && JceUtil.equals(this.iStatus, t.iStatus));
    }

    @Override
    public int hashCode()
    {
        // Seven hashes combined in tag order; with all zero the result would be 31^7 =
        // 27512614111, which wraps in int arithmetic to 1742810335.
        return Arrays.hashCode(new int[] {JceUtil.hashCode(this.iSupport), JceUtil.hashCode(this.lHightlightId), JceUtil.hashCode(this.iMarkedPeople), JceUtil.hashCode(this.iHasMarked), JceUtil.hashCode(this.sButtonContent), JceUtil.hashCode(this.lSponsorUid), JceUtil.hashCode(this.iStatus)});
    }

    @Override
    public void readFrom(JceInputStream _is)
    {
        this.iSupport = _is.read(this.iSupport, 0, false);
        this.lHightlightId = _is.read(this.lHightlightId, 1, false);
        this.iMarkedPeople = _is.read(this.iMarkedPeople, 2, false);
        this.iHasMarked = _is.read(this.iHasMarked, 3, false);
        // sButtonContent at tag 4 is the only string read; the numeric reads around it pass their
        // current values, which the reader keeps when a tag is missing.
        this.sButtonContent = _is.readString(4, false);
        this.lSponsorUid = _is.read(this.lSponsorUid, 5, false);
        this.iStatus = _is.read(this.iStatus, 6, false);
    }

    @Override
    public void writeTo(JceOutputStream _os)
    {
        _os.write(this.iSupport, 0);
        _os.write(this.lHightlightId, 1);
        _os.write(this.iMarkedPeople, 2);
        _os.write(this.iHasMarked, 3);

        // A null button text is skipped, leaving a gap at tag 4 in the encoded bytes.
        if(this.sButtonContent != null)
        {
            _os.write(this.sButtonContent, 4);
        }

        // lSponsorUid and iStatus follow unconditionally, so tags 5 and 6 are always present even
        // when tag 4 is not.
        _os.write(this.lSponsorUid, 5);
        _os.write(this.iStatus, 6);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel p, int flags) {
        // Serializes to JCE bytes and writes them as one array, which createFromParcel reads back
        // with createByteArray.
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        p.writeByteArray(_os.toByteArray());
    }
}
