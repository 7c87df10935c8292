/*
 * Carries a user id struct, a pet id and an int named iOp as a JCE struct that can also be
 * parcelled. writeTo encodes them at tags 0, 1 and 2, readFrom decodes the same tags through the
 * setters, and the Parcelable path reuses that encoding as a single byte array. The static
 * cache_tId is created lazily on the first readFrom and then shared by every instance for decoding
 * tag 0.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class RideUserPetMountsReq extends JceStruct implements Cloneable, Parcelable {
    public UserId tId = null;
    public long lPetId = 0;
    public int iOp = 0;

    public RideUserPetMountsReq() {
        // Each setter receives the field's own initial value, so after this constructor tId is
        // null and both numbers are 0.
        this.setTId(tId);
        this.setLPetId(lPetId);
        this.setIOp(iOp);
    }


    public UserId getTId() {
        return tId;
    }

    public void setTId(UserId id) {
        tId = id;
    }

    public long getLPetId() {
        return lPetId;
    }

    public void setLPetId(long petId) {
        this.lPetId = petId;
    }

    public int getIOp() {
        return iOp;
    }

    public void setIOp(int iOp) {
        this.iOp = iOp;
    }

    /**
     * Shallow copy: the clone shares the same UserId object as the original, so changing fields
     * inside it affects both.
     */
    public Object clone() {
        Object o = null;

        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    public void display(StringBuilder stringBuilder, int level) {
        JceDisplayer displayer = new JceDisplayer(stringBuilder, level);
        displayer.display(tId, "tId");
        displayer.display(lPetId, "lPetId");
        displayer.display(iOp, "iOp");
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (null == object) {
            return false;
        } else {
            if (RideUserPetMountsReq.class != object.getClass()) {
                return false;
            } else {
                RideUserPetMountsReq other = (RideUserPetMountsReq)object;
                // tId is compared through JceUtil.equals, which accepts the null that the default
                // constructor leaves in place.
                return JceUtil.equals(this.tId, other.tId) && JceUtil.equals(this.lPetId, other.lPetId) && JceUtil.equals(this.iOp, other.iOp);
            }
        }
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.lPetId), JceUtil.hashCode(this.iOp)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        // Created once and kept in a static field, so every later decode by any instance reuses
        // the same UserId object as the argument for tag 0.
        if (cache_tId == null) {
            cache_tId = new UserId();
        }

        // The returned struct is stored through setTId; tag 0 is optional, like tags 1 and 2,
        // whose current values are passed as fallbacks.
        this.setTId(jceInputStream.read(cache_tId, 0, false));
        this.setLPetId(jceInputStream.read(this.lPetId, 1, false));
        this.setIOp(jceInputStream.read(this.iOp, 2, false));
    }

    public void writeTo(JceOutputStream os) {
        // A null tId is left out, so a request built with the default constructor encodes only
        // tags 1 and 2.
        if (this.tId != null) {
            os.write(this.tId, 0);
        }

        os.write(this.lPetId, 1);
        os.write(this.iOp, 2);
    }
    public static final Creator<RideUserPetMountsReq> CREATOR = new Creator<RideUserPetMountsReq>() {
        public RideUserPetMountsReq createFromParcel(Parcel in) {
            byte[] _pb = in.createByteArray();
            JceInputStream _jis = new JceInputStream();
            _jis.warp(_pb);
            RideUserPetMountsReq _mgr = new RideUserPetMountsReq();
            _mgr.readFrom(_jis);
            return _mgr;
        }

        public RideUserPetMountsReq[] newArray(int size) {
            return new RideUserPetMountsReq[size];
        }
    };
    /**
     * Static and shared across all instances; stays null until the first readFrom call.
     */
    public static UserId cache_tId;
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _jos = new JceOutputStream();
        writeTo(_jos);
        parcel.writeByteArray(_jos.toByteArray());
    }

    public int describeContents() {
        return 0;
    }

    public RideUserPetMountsReq(UserId tId, long lPetId, int iOp) {
        this.setTId(tId);
        this.setLPetId(lPetId);
        this.setIOp(iOp);
    }

    public String className() {
        return "HUYA.RideUserPetMountsReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.RideUserPetMountsReq";
    }
}
