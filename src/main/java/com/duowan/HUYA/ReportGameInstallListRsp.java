/*
 * Holds one string, sMessage, and moves it through JCE encoding at tag 0: writeTo skips it when
 * null, and readFrom assigns it through the setter. The Parcelable path wraps that encoding:
 * writeToParcel stores the writeTo bytes as one array, and CREATOR reads them back into a
 * default-constructed instance.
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

public class ReportGameInstallListRsp extends JceStruct implements Cloneable, Parcelable {
    public ReportGameInstallListRsp() {
        // The assignment inside the call sets sMessage to an empty string and the setter then
        // stores the same value, so a new instance encodes an empty string at tag 0 rather than
        // omitting it.
        this.setSMessage(this.sMessage = "");
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    @Override
    public void display(StringBuilder sb, int level) {
        // The only field is printed under its name at the given indent level.
        new JceDisplayer(sb, level).display(this.sMessage, "sMessage");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        if (!(o.getClass() == ReportGameInstallListRsp.class)) {
            return false;
        }
        ReportGameInstallListRsp t = (ReportGameInstallListRsp) o;
        // Equality rests on sMessage alone after the exact class check, and hashCode hashes that
        // same field.
        return JceUtil.equals(this.sMessage, t.sMessage);
    }

    public String getSMessage() {
        return this.sMessage;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sMessage)});
    }

    @Override
    public void readFrom(JceInputStream ois) {
        // The false flag makes tag 0 optional; the decoded value replaces sMessage through the
        // setter.
        this.setSMessage(ois.readString(0, false));
    }

    public void setSMessage(String sMessage) {
        this.sMessage = sMessage;
    }

    @Override
    public void writeTo(JceOutputStream oos) {
        if (this.sMessage != null) {
            oos.write(this.sMessage, 0);
        }
    }

    public static final Creator<ReportGameInstallListRsp> CREATOR;
    public String sMessage;

    /**
     * The empty-string default is overwritten at once, so passing null stores null and writeTo
     * then leaves tag 0 out.
     */
    public ReportGameInstallListRsp(final String sMessage) {
        this.sMessage = "";
        this.setSMessage(sMessage);
    }

    public String className() {
        return "HUYA.ReportGameInstallListRsp";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ReportGameInstallListRsp";
    }

    @Override
    public void writeToParcel(final Parcel parcel, final int n) {
        final JceOutputStream jceOutputStream = new JceOutputStream();
        this.writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    static {
        CREATOR = new Creator<ReportGameInstallListRsp>() {
            public ReportGameInstallListRsp createFromParcel(final Parcel parcel) {
                final byte[] byteArray = parcel.createByteArray();
                final JceInputStream jceInputStream = new JceInputStream();
                jceInputStream.warp(byteArray);
                final ReportGameInstallListRsp reportGameInstallListRsp = new ReportGameInstallListRsp();
                reportGameInstallListRsp.readFrom(jceInputStream);
                return reportGameInstallListRsp;
            }

            public ReportGameInstallListRsp[] newArray(final int n) {
                return new ReportGameInstallListRsp[n];
            }
        };
    }
}
