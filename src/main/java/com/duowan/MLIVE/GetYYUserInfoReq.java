/*
 * Holds a request for user information that carries a user identity, a numeric id and a string
 * user id, encoded as JCE fields with tags 0, 1 and 2. Each assignment goes through the setters,
 * both when the object is built and when readFrom decodes. The numeric field is always written,
 * while the identity and the string are left out when null. Parceling moves the same JCE encoding
 * as one byte array, and equals and hashCode cover all three fields.
 */
package com.duowan.MLIVE;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class GetYYUserInfoReq extends JceStruct
        implements Cloneable, Parcelable {
    /**
     * Field initializers have run already, so these calls keep tId null, lYYID 0 and sUserId
     * empty.
     */
    public GetYYUserInfoReq() {
        setTId(null);
        setLYYID(this.lYYID);
        setSUserId(this.sUserId);
    }

    /**
     * When null, tag 0 is left out of the encoding.
     */
    public com.duowan.HUYA.UserId tId = null;

    public long lYYID = 0L;

    /**
     * Starts empty; if it is set to null, writeTo drops tag 2.
     */
    public String sUserId = "";

    /**
     * Shallow copy, so the clone shares the same tId object.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        }
        catch (CloneNotSupportedException e) {
        }
        return o;
    }


    public void display(StringBuilder sb, int l) {
        JceDisplayer _os = new JceDisplayer(sb, l);
        _os.display(this.tId, "tId");
        _os.display(this.lYYID, "lYYID");
        _os.display(this.sUserId, "sUserId");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null == o) {
            return false;
        }
        // Needs the exact class, so subclass instances never compare equal.
        if (GetYYUserInfoReq.class != o.getClass()) {
            return false;
        }
        GetYYUserInfoReq t = (GetYYUserInfoReq) o;
        return (JceUtil.equals(this.tId, t.tId)) && (JceUtil.equals(this.lYYID, t.lYYID)) && (JceUtil.equals(this.sUserId, t.sUserId));
    }

    public String className() {
        return "HUYA.GetYYUserInfoReq";
    }

    public long getLYYID() {
        return this.lYYID;
    }

    public String getSUserId() {
        return this.sUserId;
    }

    public com.duowan.HUYA.UserId getTId() {
        return this.tId;
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields that equals compares, so equal requests hash alike.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.lYYID), JceUtil.hashCode(this.sUserId)});
    }

    public void readFrom(JceInputStream _is) {
        // The static template is made on the first decode by any instance and reused afterward.
        if (null == cache_tId) {
            cache_tId = new com.duowan.HUYA.UserId();
        }
        setTId(_is.read(cache_tId, 0, false));

        // The current value is passed as the default, so if tag 1 is missing lYYID keeps its
        // value, 0 on a fresh object.
        setLYYID(_is.read(this.lYYID, 1, false));

        setSUserId(_is.readString(2, false));
    }

    public void setLYYID(long lYYID) {
        this.lYYID = lYYID;
    }

    public void setSUserId(String sUserId) {
        this.sUserId = sUserId;
    }

    public void setTId(com.duowan.HUYA.UserId tId) {
        this.tId = tId;
    }

    /**
     * Fields are written in tag order. lYYID is written even when 0, but null tId or sUserId are
     * skipped.
     */
    public void writeTo(JceOutputStream _os) {
        if (this.tId != null) {
            _os.write(this.tId, 0);
        }

        _os.write(this.lYYID, 1);

        if (this.sUserId != null) {
            _os.write(this.sUserId, 2);
        }
    }

    /**
     * Turns the writeTo output into one byte array that CREATOR below reads back, so both sides
     * must use the same encoding.
     */
    public void writeToParcel(Parcel out, int parcelableFlags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        byte[] bytes = _os.toByteArray();
        out.writeByteArray(bytes);
    }

    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetYYUserInfoReq";
    }

    public static final Parcelable.Creator<GetYYUserInfoReq> CREATOR = new Parcelable.Creator<GetYYUserInfoReq>() {
        // Fills a fresh object from the byte array through readFrom, so the parceled copy equals
        // the original.
        public GetYYUserInfoReq createFromParcel(Parcel in) {
            byte[] bytes = in.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(bytes);
            GetYYUserInfoReq _jce_obj = new GetYYUserInfoReq();
            _jce_obj.readFrom(_is);
            return _jce_obj;
        }

        public GetYYUserInfoReq[] newArray(int size) {
            return new GetYYUserInfoReq[size];
        }
    };

    /**
     * Assigns through the setters in tag order, the same path readFrom uses.
     */
    public GetYYUserInfoReq(com.duowan.HUYA.UserId tId, long lYYID, String sUserId) {
        setTId(tId);
        setLYYID(lYYID);
        setSUserId(sUserId);
    }


    /**
     * Shared across all instances; only readFrom uses it, creating it on the first call.
     */
    public static com.duowan.HUYA.UserId cache_tId;
}
