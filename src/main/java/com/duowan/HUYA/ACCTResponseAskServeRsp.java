/*
 * Holds a result as one ACCommRsp at tag 0. The Parcelable path wraps the output of writeTo in a
 * byte array, and CREATOR decodes it with readFrom, so the parcel format is exactly the Jce wire
 * format.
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

public class ACCTResponseAskServeRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Class-wide template created on first decode and reused by every later readFrom call for tag
     * 0.
     */
    public static ACCommRsp cache_tRet;
    public static final Creator<ACCTResponseAskServeRsp> CREATOR = new Creator<ACCTResponseAskServeRsp>() {
        @Override // android.os.Parcelable.Creator
        public ACCTResponseAskServeRsp createFromParcel(Parcel in) {
            // Decodes the single byte array written by writeToParcel; any other parcel layout
            // would not match.
            byte[] bytes = in.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(bytes);
            ACCTResponseAskServeRsp _ret = new ACCTResponseAskServeRsp();
            _ret.readFrom(_is);
            return _ret;
        }

        @Override // android.os.Parcelable.Creator
        public ACCTResponseAskServeRsp[] newArray(int size) {
            return new ACCTResponseAskServeRsp[size];
        }
    };
    @Nullable
    public ACCommRsp tRet = null;

    public ACCTResponseAskServeRsp() {
    }

    public ACCTResponseAskServeRsp(ACCommRsp tRet) {
        this.tRet = tRet;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || ACCTResponseAskServeRsp.class != o.getClass()) {
            return false;
        }
        // Two replies are equal when they are the same class and their tRet values match through
        // JceUtil.equals.
        return JceUtil.equals(this.tRet, ((ACCTResponseAskServeRsp) o).tRet);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tRet)});
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "HUYA.ACCTResponseAskServeRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ACCTResponseAskServeRsp";
    }

    @Override
    public void display(StringBuilder sb, int level) {
        new JceDisplayer(sb, level).display(this.tRet, "tRet");
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        ACCommRsp tRet = this.tRet;
        // Skipping a null tRet means an unset reply encodes to zero bytes.
        if (tRet != null) {
            _os.write(tRet, 0);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        if (cache_tRet == null) {
            cache_tRet = new ACCommRsp();
        }
        // Uses the same tag 0 as writeTo; the two must stay aligned for the parcel round trip to
        // restore tRet.
        this.tRet = _is.read(cache_tRet, 0, false);
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        // The flags argument is not used; the whole object travels as one byte array.
        parcel.writeByteArray(_os.toByteArray());
    }
}
