/*
 * Carries a request made of a UserId, four numeric fields, an optional string and an opaque byte
 * array. It encodes the request to and from the JCE format under tags 0 to 6. writeTo and readFrom
 * must agree on every tag, and the Parcelable methods reuse them, so a Parcel holds exactly the
 * JCE bytes. hashCode and equals cover all seven fields, so two requests built with the same
 * values compare equal.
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

public class GetEventTagReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Type samples shared by all instances, created lazily in readFrom and used there only to tell
     * the reader what tags 0 and 4 hold.
     */
    public static UserId cache_tId;
    public static byte[] cache_vPageContext;
    @Nullable
    public UserId tId = null;
    public int iGameId = 0;
    @Nullable
    public String sFilterLabId = "";
    public long lPid = 0;
    @Nullable
    public byte[] vPageContext = null;
    public int iFreeFlag = 0;
    public int iIpStack = 0;

    public GetEventTagReq() {
    }

    public GetEventTagReq(UserId tId, int iGameId, String sFilterLabId, long lPid, byte[] vPageContext, int iFreeFlag, int iIpStack) {
        this.tId = tId;
        this.iGameId = iGameId;
        this.sFilterLabId = sFilterLabId;
        this.lPid = lPid;
        this.vPageContext = vPageContext;
        this.iFreeFlag = iFreeFlag;
        this.iIpStack = iIpStack;
    }

    public String className() {
        return "HUYA.GetEventTagReq";
    }

    public int hashCode() {
        // Hashes the seven fields in declaration order, matching the equals checks below. When a
        // field is added, both lists need it, or equal objects could hash differently.
        return Arrays.hashCode(new Object[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.iGameId), JceUtil.hashCode(this.sFilterLabId), JceUtil.hashCode(this.lPid), JceUtil.hashCode(this.vPageContext), JceUtil.hashCode(this.iFreeFlag), JceUtil.hashCode(this.iIpStack)});
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || GetEventTagReq.class != o.getClass()) {
            return false;
        }
        GetEventTagReq that = (GetEventTagReq) o;
        if (!JceUtil.equals(this.tId, that.tId) || !JceUtil.equals(this.iGameId, that.iGameId) || !JceUtil.equals(this.sFilterLabId, that.sFilterLabId) || !JceUtil.equals(this.lPid, that.lPid) || !JceUtil.equals(this.vPageContext, that.vPageContext) || !JceUtil.equals(this.iFreeFlag, that.iFreeFlag) || !JceUtil.equals(this.iIpStack, that.iIpStack)) {
            return false;
        }
        return true;
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    /**
     * The nullable references tId, sFilterLabId and vPageContext are skipped when null, while the
     * four numbers are always written. For example, a default request writes tags 1, 2 (an empty
     * string), 3, 5 and 6, but not 0 or 4.
     */
    public void writeTo(JceOutputStream _os) {
        UserId tId = this.tId;
        if (tId != null) {
            _os.write(tId, 0);
        }
        _os.write(this.iGameId, 1);
        String sFilterLabId = this.sFilterLabId;
        if (sFilterLabId != null) {
            _os.write(sFilterLabId, 2);
        }
        _os.write(this.lPid, 3);
        byte[] vPageContext = this.vPageContext;
        if (vPageContext != null) {
            _os.write(vPageContext, 4);
        }
        _os.write(this.iFreeFlag, 5);
        _os.write(this.iIpStack, 6);
    }

    public void readFrom(JceInputStream _is) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        // Every read passes false to mark its tag optional. Numeric reads pass the current field
        // value, which selects the int or long overload.
        this.tId = _is.read(cache_tId, 0, false);
        this.iGameId = _is.read(this.iGameId, 1, false);
        // Strings need no sample value, so tag 2 is read with readString.
        this.sFilterLabId = _is.readString(2, false);
        this.lPid = _is.read(this.lPid, 3, false);
        if (cache_vPageContext == null) {
            // A one-element byte array tells the reader that tag 4 holds bytes; its single zero is
            // only a placeholder.
            cache_vPageContext = new byte[1];
            cache_vPageContext[0] = 0;
        }
        this.vPageContext = _is.read(cache_vPageContext, 4, false);
        this.iFreeFlag = _is.read(this.iFreeFlag, 5, false);
        this.iIpStack = _is.read(this.iIpStack, 6, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tId, "tId");
        _ds.display(this.iGameId, "iGameId");
        _ds.display(this.sFilterLabId, "sFilterLabId");
        _ds.display(this.lPid, "lPid");
        _ds.display(this.vPageContext, "vPageContext");
        _ds.display(this.iFreeFlag, "iFreeFlag");
        _ds.display(this.iIpStack, "iIpStack");
    }

    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetEventTagReq";
    }

    /**
     * Flags are ignored; the Parcel receives only the JCE byte array built by writeTo.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<GetEventTagReq> CREATOR = new Parcelable.Creator<GetEventTagReq>() {

        @Override // android.os.Parcelable.Creator
        public GetEventTagReq createFromParcel(Parcel parcel) {
            JceInputStream _is = new JceInputStream();
            // Reads back the byte array that writeToParcel wrote and decodes it into a new
            // instance.
            _is.warp(parcel.createByteArray());
            GetEventTagReq jceStruct = new GetEventTagReq();
            jceStruct.readFrom(_is);
            return jceStruct;
        }

        @Override // android.os.Parcelable.Creator
        public GetEventTagReq[] newArray(int size) {
            return new GetEventTagReq[size];
        }
    };
}
