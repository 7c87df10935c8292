/*
 * Holds one integer result code as a JCE struct and carries it through Android Parcels as
 * JCE-encoded bytes. writeTo stores iResCode under tag 0 and readFrom reads tag 0 back, so
 * writeToParcel and CREATOR.createFromParcel round-trip the object through one byte array; equals
 * and hashCode look only at that code.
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

public class StartMCTafCtrTaskRsp extends JceStruct implements Cloneable, Parcelable {

    /**
     * Defaults to 0 and is the only field that is serialized, displayed, compared or hashed.
     */
    public int iResCode;

    public StartMCTafCtrTaskRsp() {
        this.iResCode = 0;
    }

    public StartMCTafCtrTaskRsp(int iResCode) {
        this.iResCode = 0;
        this.iResCode = iResCode;
    }

    @Override
    public Object clone() {
        // If super.clone throws CloneNotSupportedException, the caller gets null instead of an
        // exception.
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override
    public void display(StringBuilder sb, int level) {
        new JceDisplayer(sb, level).display(this.iResCode, "iResCode");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The exact class must match, so a subclass instance never equals this one even with the
        // same code.
        if (obj == null || StartMCTafCtrTaskRsp.class != obj.getClass()) {
            return false;
        }
        return JceUtil.equals(this.iResCode, ((StartMCTafCtrTaskRsp) obj).iResCode);
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode over one element gives 31 + h, where h is JceUtil's hash of iResCode.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iResCode)});
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // The current value is passed as the fallback and false marks tag 0 optional, so a stream
        // without tag 0 leaves iResCode unchanged.
        this.iResCode = jceInputStream.read(this.iResCode, 0, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.iResCode, 0);
    }

    public String className() {
        return "HUYA.StartMCTafCtrTaskRsp";
    }

    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.StartMCTafCtrTaskRsp";
    }

    /**
     * flags is not used; the parcel holds only the JCE bytes, which createFromParcel below decodes
     * with readFrom.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Creator<StartMCTafCtrTaskRsp> CREATOR = new Creator<StartMCTafCtrTaskRsp>() {
        public StartMCTafCtrTaskRsp createFromParcel(Parcel parcel) {
            byte[] bArr = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bArr);
            StartMCTafCtrTaskRsp startMCTafCtrTaskRsp = new StartMCTafCtrTaskRsp();
            startMCTafCtrTaskRsp.readFrom(jceInputStream);
            return startMCTafCtrTaskRsp;
        }

        public StartMCTafCtrTaskRsp[] newArray(int size) {
            return new StartMCTafCtrTaskRsp[size];
        }
    };
}
