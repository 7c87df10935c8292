/*
 * Describes one recognised element with an int id, a name, a description, a side string and an int
 * flag, and encodes them in the tagged binary stream under tags 0 to 4. The field declarations
 * appear in a different order from the tags. writeTo, readFrom, display, equals, hashCode and the
 * full constructor all follow tag order: iId, sName, sDesc, teamSide, iIsDead. None of the fields
 * is a nested struct, so no static template cache is kept.
 */
package com.duowan.HUYAVIDEO;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class RecogElementInfo extends JceStruct implements Cloneable, Parcelable {
    public String sDesc = "";
    public String sName = "";
    public String teamSide = "";
    /**
     * Stored as an int and not a boolean; nothing here limits its range, so any int value
     * round-trips under tag 4.
     */
    public int iIsDead = 0;
    public int iId = 0;

    public static final Parcelable.Creator<RecogElementInfo> CREATOR = new Parcelable.Creator<RecogElementInfo>() {
        public RecogElementInfo createFromParcel(Parcel parcel) {
            byte[] bs = parcel.createByteArray();
            JceInputStream _jis = new JceInputStream();
            _jis.warp(bs);
            // Decodes the byte array written by writeToParcel into a new instance through
            // readFrom.
            RecogElementInfo jceStruct = new RecogElementInfo();
            jceStruct.readFrom(_jis);
            return jceStruct;
        }

        @Override
        public RecogElementInfo[] newArray(int size) {
            return new RecogElementInfo[size];
        }
    };

    public RecogElementInfo() {
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public String className() {
        return "HUYAVIDEO.RecogElementInfo";
    }

    public String fullClassName() {
        return "com.duowan.HUYAVIDEO.RecogElementInfo";
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _jos = new JceOutputStream();
        writeTo(_jos);
        parcel.writeByteArray(_jos.toByteArray());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parameters follow tag order, not declaration order, so callers passing arguments by position
     * must give iId first and iIsDead last.
     */
    public RecogElementInfo(int iId, String sName, String sDesc, String teamSide, int iIsDead) {
        this.iId = iId;
        this.sName = sName;
        this.sDesc = sDesc;
        this.teamSide = teamSide;
        this.iIsDead = iIsDead;
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.iId, "iId");
        _ds.display(this.sName, "sName");
        _ds.display(this.sDesc, "sDesc");
        _ds.display(this.teamSide, "teamSide");
        _ds.display(this.iIsDead, "iIsDead");
    }

    @Override
    public boolean equals(Object _o) {
        if (this == _o) {
            return true;
        }
        if (_o == null || RecogElementInfo.class != _o.getClass()) {
            return false;
        }
        RecogElementInfo recogElementInfo = (RecogElementInfo) _o;
        return JceUtil.equals(this.iId, recogElementInfo.iId) && JceUtil.equals(this.sName, recogElementInfo.sName) && JceUtil.equals(this.sDesc, recogElementInfo.sDesc) && JceUtil.equals(this.teamSide, recogElementInfo.teamSide) && JceUtil.equals(this.iIsDead, recogElementInfo.iIsDead);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.iId = _is.read(this.iId, 0, false);
        // Strings are read with no fallback argument, so the result for a missing tag comes from
        // the reader and not from the "" initialisers.
        this.sName = _is.readString(1, false);
        this.sDesc = _is.readString(2, false);
        this.teamSide = _is.readString(3, false);
        this.iIsDead = _is.read(this.iIsDead, 4, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Both ints are always written, even when 0, but each string is written only when it is
        // non-null, so a null string leaves its tag out of the stream.
        _os.write(this.iId, 0);
        String name = this.sName;
        if (name != null) {
            _os.write(name, 1);
        }
        String desc = this.sDesc;
        if (desc != null) {
            _os.write(desc, 2);
        }
        String side = this.teamSide;
        if (side != null) {
            _os.write(side, 3);
        }
        _os.write(this.iIsDead, 4);
    }

    public int hashCode() {
        // Five field hashes are folded in tag order by Arrays.hashCode, starting from 31 +
        // hash(iId), which keeps it consistent with the fields equals compares.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iId), JceUtil.hashCode(this.sName), JceUtil.hashCode(this.sDesc), JceUtil.hashCode(this.teamSide), JceUtil.hashCode(this.iIsDead)});
    }
}
