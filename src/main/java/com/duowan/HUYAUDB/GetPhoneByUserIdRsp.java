/*
 * Holds a response carrying a common header, an integer status and two phone strings, and moves it
 * between JCE bytes and Android parcels. writeTo and readFrom encode and decode the four fields
 * under tags 0 to 3, and writeToParcel and CREATOR wrap that encoding as a single byte array, so a
 * parcel round trip is a JCE round trip. The static cache_header is shared by every instance and
 * created on the first decode. equals, hashCode and display all walk the same four fields.
 */
package com.duowan.HUYAUDB;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class GetPhoneByUserIdRsp extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public CommResponseHeader header = null;
    /**
     * Defaults to 0 and, being primitive, is written on every encode, unlike the nullable fields.
     */
    public int iValidate = 0;
    @Nullable
    public String sPhone = "";
    @Nullable
    public String sPhoneMd5 = "";

    public GetPhoneByUserIdRsp() {
    }

    public GetPhoneByUserIdRsp(CommResponseHeader header, int iValidate, String sPhone, String sPhoneMd5) {
        this.header = header;
        this.iValidate = iValidate;
        this.sPhone = sPhone;
        this.sPhoneMd5 = sPhoneMd5;
    }

    /**
     * Shared decode template for tag 0; readFrom creates it on first use and passes it to the
     * stream so it knows which struct type to read.
     */
    public static CommResponseHeader cache_header;

    public static final Creator<GetPhoneByUserIdRsp> CREATOR = new Creator<GetPhoneByUserIdRsp>() {
        @Override
        public GetPhoneByUserIdRsp createFromParcel(Parcel parcel) {
            // Reads back the single byte array written by writeToParcel, so the parcel must hold
            // exactly that layout at this position.
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            GetPhoneByUserIdRsp getPhoneByUserIdRsp = new GetPhoneByUserIdRsp();
            getPhoneByUserIdRsp.readFrom(jceInputStream);
            return getPhoneByUserIdRsp;
        }

        public GetPhoneByUserIdRsp[] newArray(int size) {
            return new GetPhoneByUserIdRsp[size];
        }
    };

    public Object clone() {
        Object obj = null;
        try {
            obj = super.clone();
        } catch (CloneNotSupportedException e) {

        }
        return obj;
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.header, "header");
        jceDisplayer.display(this.iValidate, "iValidate");
        jceDisplayer.display(this.sPhone, "sPhone");
        jceDisplayer.display(this.sPhoneMd5, "sPhoneMd5");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || GetPhoneByUserIdRsp.class != obj.getClass()) {
            return false;
        }
        GetPhoneByUserIdRsp getPhoneByUserIdRsp = (GetPhoneByUserIdRsp) obj;
        // Compares the same four fields that hashCode mixes, so equal objects get equal hash
        // codes.
        if (!JceUtil.equals(this.header, getPhoneByUserIdRsp.header) || !JceUtil.equals(this.iValidate, getPhoneByUserIdRsp.iValidate) || !JceUtil.equals(this.sPhone, getPhoneByUserIdRsp.sPhone) || !JceUtil.equals(this.sPhoneMd5, getPhoneByUserIdRsp.sPhoneMd5)) {
            return false;
        }
        return true;
    }

    public String fullClassName() {
        return "com.duowan.HUYAUDB.GetPhoneByUserIdRsp";
    }

    public int hashCode() {
        return Arrays.hashCode(new Object[]{JceUtil.hashCode(this.header), JceUtil.hashCode(this.iValidate), JceUtil.hashCode(this.sPhone), JceUtil.hashCode(this.sPhoneMd5)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        if (cache_header == null) {
            cache_header = new CommResponseHeader();
        }
        // The false argument marks each tag optional, so a missing tag does not fail the read; the
        // tag numbers here must match those used in writeTo.
        this.header = jceInputStream.read(cache_header, 0, false);
        this.iValidate = jceInputStream.read(this.iValidate, 1, false);
        this.sPhone = jceInputStream.readString(2, false);
        this.sPhoneMd5 = jceInputStream.readString(3, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        // Null object fields are skipped rather than written; for example header null, iValidate
        // 1, sPhone "a" and sPhoneMd5 null emits only tags 1 and 2.
        CommResponseHeader commResponseHeader = this.header;
        if (commResponseHeader != null) {
            jceOutputStream.write(commResponseHeader, 0);
        }
        jceOutputStream.write(this.iValidate, 1);
        String phone = this.sPhone;
        if (phone != null) {
            jceOutputStream.write(phone, 2);
        }
        String phoneMd5 = this.sPhoneMd5;
        if (phoneMd5 != null) {
            jceOutputStream.write(phoneMd5, 3);
        }
    }

    public String className() {
        return "HUYAUDB.GetPhoneByUserIdRsp";
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
