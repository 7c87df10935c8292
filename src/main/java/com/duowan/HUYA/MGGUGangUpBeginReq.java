/*
 * Holds one optional UserId and converts it to and from JCE's tagged binary form under tag 0.
 * writeTo and readFrom define the layout. The Parcelable path reuses them: writeToParcel encodes
 * the struct into a byte array, and CREATOR decodes that array back through readFrom.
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

public class MGGUGangUpBeginReq extends JceStruct implements Cloneable, Parcelable {
    public static final Parcelable.Creator<MGGUGangUpBeginReq> CREATOR;
    /**
     * Shared by every instance and created on the first readFrom call. It is handed to the stream
     * as the template for decoding the nested UserId.
     */
    public static UserId cache_tId;
    @Nullable
    public UserId tId = null;

    public MGGUGangUpBeginReq() {
    }

    public String className() {
        return "HUYA.MGGUGangUpBeginReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.MGGUGangUpBeginReq";
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        // When tId is null, tag 0 is not written at all, so a request built with the no-argument
        // constructor writes nothing.
        if (this.tId != null) {
            jceOutputStream.write(this.tId, 0);
        }
    }

    @Override
    public void display(StringBuilder sb, int level) {
        new JceDisplayer(sb, level).display(this.tId, "tId");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null) {
            // Compares exact classes, so a subclass instance never equals an instance of this
            // class.
            if (MGGUGangUpBeginReq.class != obj.getClass()) {
                return false;
            }
            return JceUtil.equals(this.tId, ((MGGUGangUpBeginReq) obj).tId);
        }
        return false;
    }

    public int hashCode() {
        // With one element, Arrays.hashCode gives 31 + h; a tId whose JceUtil hash is 5 yields 36.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        // The false argument lets input without tag 0 pass without failing. The tag must stay the
        // same as the one writeTo uses.
        this.tId = jceInputStream.read(cache_tId, 0, false);
    }

    static {
        CREATOR = new Parcelable.Creator<MGGUGangUpBeginReq>() {
            public MGGUGangUpBeginReq createFromParcel(Parcel parcel) {
                // Expects the single byte array written by writeToParcel. It is decoded with
                // readFrom, so the Parcel round trip carries exactly what the JCE encoding
                // carries.
                byte[] byteArray = parcel.createByteArray();
                JceInputStream jceInputStream = new JceInputStream();
                jceInputStream.warp(byteArray);
                MGGUGangUpBeginReq mGGUGangUpBeginReq = new MGGUGangUpBeginReq();
                mGGUGangUpBeginReq.readFrom(jceInputStream);
                return mGGUGangUpBeginReq;
            }

            public MGGUGangUpBeginReq[] newArray(int size) {
                return new MGGUGangUpBeginReq[size];
            }
        };
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public MGGUGangUpBeginReq(UserId userId) {
        // Keeps the reference passed in, so later changes to that UserId show in this request.
        this.tId = userId;
    }

    public int describeContents() {
        // Zero because the parcel carries only a byte array and no file descriptors.
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
