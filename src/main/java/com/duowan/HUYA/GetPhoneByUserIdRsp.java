/*
 * Reply carrying an int at tag 0 and a string at tag 1, exposed through getters and setters that
 * the constructors and readFrom use. The wire encoding is the JCE tag format, and parcels carry
 * that encoding as one byte array. For that reason writeTo, readFrom, writeToParcel and CREATOR
 * must stay aligned on tags. equals, hashCode and display all cover both fields.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class GetPhoneByUserIdRsp extends JceStruct implements Cloneable, Parcelable {
    public int iValidate = 0;
    public String sPhone = "";

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {

        }
        return null;
    }

    @Override
    public void display(@NonNull StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(iValidate, "iValidate");
        jceDisplayer.display(sPhone, "sPhone");

    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null) {
            if (GetPhoneByUserIdRsp.class == obj.getClass()) {
                GetPhoneByUserIdRsp rsp = (GetPhoneByUserIdRsp) obj;
                // Checks for exactly this class first, then compares both fields through
                // JceUtil.equals; hashCode uses the same pair.
                if (JceUtil.equals(this.iValidate, rsp.iValidate) && JceUtil.equals(this.sPhone, rsp.sPhone)) {
                    return true;
                }
                return false;
            }
        }
        return false;
    }

    public int getIValidate() {
        return this.iValidate;
    }

    public String getSPhone() {
        return this.sPhone;
    }

    public int hashCode() {
        // With per-field hashes h0 and h1 the result is 31*(31+h0)+h1.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iValidate), JceUtil.hashCode(this.sPhone)});
    }

    public void readFrom(@NonNull JceInputStream jceInputStream) {
        // Reads the tags in writeTo's order, passing the current iValidate as the default for the
        // optional int.
        setIValidate(jceInputStream.read(iValidate, 0, false));
        setSPhone(jceInputStream.readString(1, false));

    }

    public void setIValidate(int iValidate) {
        this.iValidate = iValidate;
    }

    public void setSPhone(String sPhone) {
        this.sPhone = sPhone;
    }

    public void writeTo(@NonNull JceOutputStream jceOutputStream) {
        jceOutputStream.write(iValidate, 0);
        // The int above is always written, while a null phone string is left out so that tag 1 is
        // absent.
        if (this.sPhone != null) {
            jceOutputStream.write(sPhone, 1);
        }

    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        // Flags are unused; the whole struct is stored as the JCE byte array.
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Parcelable.Creator<GetPhoneByUserIdRsp> CREATOR = new Parcelable.Creator<GetPhoneByUserIdRsp>() {
        @NonNull
        public GetPhoneByUserIdRsp createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            // Wraps the parcel's byte array and lets readFrom fill a new instance.
            jceInputStream.warp(createByteArray);
            GetPhoneByUserIdRsp getPhoneByUserIdRsp = new GetPhoneByUserIdRsp();
            getPhoneByUserIdRsp.readFrom(jceInputStream);
            return getPhoneByUserIdRsp;
        }

        @NonNull
        public GetPhoneByUserIdRsp[] newArray(int size) {
            return new GetPhoneByUserIdRsp[size];
        }
    };

    public GetPhoneByUserIdRsp() {
        setIValidate(0);
        // Passes the field's own initializer value back through the setter, so a default object
        // keeps sPhone as initialized and iValidate at zero.
        setSPhone(this.sPhone);
    }

    public GetPhoneByUserIdRsp(int iValidate, String sPhone) {
        setIValidate(iValidate);
        setSPhone(sPhone);
    }

    @NonNull
    public String className() {
        return "HUYA.GetPhoneByUserIdRsp";
    }

    @NonNull
    public String fullClassName() {
        return "com.duowan.HUYA.GetPhoneByUserIdRsp";
    }
}
