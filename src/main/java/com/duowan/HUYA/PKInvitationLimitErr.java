/*
 * Carries a limit error for a PK invitation (uid, return code, and the iCodePKCnt and iCodeSec
 * values) and converts it to and from the Jce tagged binary form. writeTo and readFrom use tags 0
 * to 3 in field order, so any added field needs a new tag in both methods. writeToParcel stores
 * that encoding as one byte array for the Parcelable path, and CREATOR decodes it. equals and
 * hashCode compare and hash all four fields.
 */
package com.duowan.HUYA;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

// 连麦的限流提示

public class PKInvitationLimitErr extends JceStruct implements Cloneable, android.os.Parcelable{

    public long lUid;

    public int iRet;

    public int iCodePKCnt;

    public int iCodeSec;

    /**
     * All defaults are 0, and readFrom passes each one to the stream for its optional tag.
     */
    public PKInvitationLimitErr()
    {
        this.lUid = 0;
        this.iRet = 0;
        this.iCodePKCnt = 0;
        this.iCodeSec = 0;
    }

    /**
     * The arguments are assigned in declaration order and map directly to tags 0 to 3.
     */
    public PKInvitationLimitErr(long lUid, int iRet, int iCodePKCnt, int iCodeSec)
    {
        this.lUid = lUid;
        this.iRet = iRet;
        this.iCodePKCnt = iCodePKCnt;
        this.iCodeSec = iCodeSec;
    }

    @Override
    public Object clone()
    {
        Object o = null;
        try
        {
            o = super.clone();
        }
        catch (CloneNotSupportedException e)
        {
        }
        return o;
    }

    @Override
    public void display(StringBuilder display, int indentation)
    {
        JceDisplayer displayer = new JceDisplayer(display, indentation);
        displayer.display(this.lUid, "lUid");
        displayer.display(this.iRet, "iRet");
        displayer.display(this.iCodePKCnt, "iCodePKCnt");
        displayer.display(this.iCodeSec, "iCodeSec");
    }

    @Override
    public boolean equals(Object o)
    {
        if (this == o)
        {
            return true;
        }

        if (null == o)
        {
            return false;
        }

        // Only the exact PKInvitationLimitErr class matches, so subclass instances compare
        // unequal.
        if (PKInvitationLimitErr.class != o.getClass())
        {
            return false;
        }

        PKInvitationLimitErr other = (PKInvitationLimitErr) o;
        return (JceUtil.equals(this.lUid, other.lUid)) && (JceUtil.equals(this.iRet, other.iRet)) && (JceUtil.equals(this.iCodePKCnt, other.iCodePKCnt)) && (JceUtil.equals(this.iCodeSec, other.iCodeSec));
    }

    @Override
    public int hashCode()
    {
        // Uses the same four fields as equals, so equal objects hash alike.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lUid), JceUtil.hashCode(this.iRet),
                JceUtil.hashCode(this.iCodePKCnt), JceUtil.hashCode(this.iCodeSec)});
    }

    @Override
    public void readFrom(JceInputStream _is)
    {
        // The false flag marks every tag as optional, and each read is handed the field's current
        // value.
        this.lUid = _is.read(this.lUid, 0, false);
        this.iRet = _is.read(this.iRet, 1, false);
        this.iCodePKCnt = _is.read(this.iCodePKCnt, 2, false);
        this.iCodeSec = _is.read(this.iCodeSec, 3, false);
    }

    @Override
    public void writeTo(JceOutputStream _os)
    {
        // All four values are primitives and are written every time, even when they are 0.
        _os.write(this.lUid, 0);
        _os.write(this.iRet, 1);
        _os.write(this.iCodePKCnt, 2);
        _os.write(this.iCodeSec, 3);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(android.os.Parcel out, int flags) {
        // The parcel holds Jce bytes rather than separate fields, so the reading side must decode
        // them with readFrom.
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        out.writeByteArray(_os.toByteArray());
    }

    public static final android.os.Parcelable.Creator<PKInvitationLimitErr> CREATOR = new android.os.Parcelable.Creator<PKInvitationLimitErr>() {

        @Override
        public PKInvitationLimitErr createFromParcel(android.os.Parcel source) {
            // Wraps the parcel's byte array in a stream and decodes it into a fresh instance whose
            // fields start at 0.
            byte[] data = source.createByteArray();
            JceInputStream _ios = new JceInputStream();
            _ios.warp(data);
            PKInvitationLimitErr result = new PKInvitationLimitErr();
            result.readFrom(_ios);
            return result;
        }
        @Override
        public PKInvitationLimitErr[] newArray(int size) {
            return new PKInvitationLimitErr[size];
        }
    };

    /**
     * Returns a fixed name string that does not depend on the runtime class.
     */
    public String className() {
        return "HUYA.PKInvitationLimitErr";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.PKInvitationLimitErr";
    }
}
