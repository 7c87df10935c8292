/*
 * Carries an int code at JCE tag 0 and three strings at tags 1 to 3. It moves them through JCE
 * encoding, and through a Parcel as one JCE byte array that CREATOR decodes with readFrom. The
 * strings start empty, and writeTo skips any that are null, so which tags are written depends on
 * the string fields. readFrom reads every tag as optional. hashCode, equals and display cover all
 * four fields in tag order.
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

public class GetVirtualLiveVersionRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Turns the byte array from writeToParcel back into an instance; the parcel's next item must
     * be that array.
     */
    public static final Parcelable.Creator<GetVirtualLiveVersionRsp> CREATOR = new Parcelable.Creator<GetVirtualLiveVersionRsp>() {
        @Override
        public GetVirtualLiveVersionRsp createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            GetVirtualLiveVersionRsp getVirtualLiveVersionRsp = new GetVirtualLiveVersionRsp();
            getVirtualLiveVersionRsp.readFrom(jceInputStream);
            return getVirtualLiveVersionRsp;
        }

        @Override
        public GetVirtualLiveVersionRsp[] newArray(int size) {
            return new GetVirtualLiveVersionRsp[size];
        }
    };
    public int iCode = 0;
    /**
     * The three strings start as empty rather than null, so a default instance writes all four
     * tags.
     */
    public String sMsg = "";
    public String sVersion = "";
    public String sDownloadUrl = "";

    /**
     * Routes the initializers through the setters, leaving iCode at 0 and each string empty.
     */
    public GetVirtualLiveVersionRsp() {
        setICode(this.iCode);
        setSMsg(this.sMsg);
        setSVersion(this.sVersion);
        setSDownloadUrl(this.sDownloadUrl);
    }

    /**
     * Strings are stored as given, so null values are allowed here and are later skipped by
     * writeTo.
     */
    public GetVirtualLiveVersionRsp(int iCode, String sMsg, String sVersion, String sDownloadUrl) {
        setICode(iCode);
        setSMsg(sMsg);
        setSVersion(sVersion);
        setSDownloadUrl(sDownloadUrl);
    }

    public String className() {
        return "HUYA.GetVirtualLiveVersionRsp";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetVirtualLiveVersionRsp";
    }

    public int getICode() {
        return this.iCode;
    }

    public String getSDownloadUrl() {
        return this.sDownloadUrl;
    }

    public String getSMsg() {
        return this.sMsg;
    }

    public String getSVersion() {
        return this.sVersion;
    }

    @Override
    public int hashCode() {
        // With field hashes a, b, c and d, Arrays.hashCode gives (((31 + a) * 31 + b) * 31 + c) *
        // 31 + d in int arithmetic.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iCode), JceUtil.hashCode(this.sMsg), JceUtil.hashCode(this.sVersion),
                JceUtil.hashCode(this.sDownloadUrl)});
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // iCode uses its current value as the default for an absent tag 0.
        setICode(jceInputStream.read(this.iCode, 0, false));
        // readString takes no default argument, so whatever it returns for a missing tag replaces
        // the string field outright.
        setSMsg(jceInputStream.readString(1, false));
        setSVersion(jceInputStream.readString(2, false));
        setSDownloadUrl(jceInputStream.readString(3, false));
    }

    public void setICode(int iCode) {
        this.iCode = iCode;
    }

    public void setSDownloadUrl(String sDownloadUrl) {
        this.sDownloadUrl = sDownloadUrl;
    }

    public void setSMsg(String sMsg) {
        this.sMsg = sMsg;
    }

    public void setSVersion(String sVersion) {
        this.sVersion = sVersion;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // iCode is primitive, so tag 0 is always written.
        jceOutputStream.write(this.iCode, 0);
        // Each null string is left out, and the reader sees that tag as absent. For example, with
        // sMsg null and the other two set, tags 0, 2 and 3 are written.
        String sMsg = this.sMsg;
        if (sMsg != null) {
            jceOutputStream.write(sMsg, 1);
        }
        String sVersion = this.sVersion;
        if (sVersion != null) {
            jceOutputStream.write(sVersion, 2);
        }
        String sDownloadUrl = this.sDownloadUrl;
        if (sDownloadUrl != null) {
            jceOutputStream.write(sDownloadUrl, 3);
        }
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The flags argument is unused; all four fields travel inside one JCE byte array.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.iCode, "iCode");
        jceDisplayer.display(this.sMsg, "sMsg");
        jceDisplayer.display(this.sVersion, "sVersion");
        jceDisplayer.display(this.sDownloadUrl, "sDownloadUrl");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The exact class check makes subclass instances unequal to this type.
        if (obj == null || GetVirtualLiveVersionRsp.class != obj.getClass()) {
            return false;
        }
        GetVirtualLiveVersionRsp getVirtualLiveVersionRsp = (GetVirtualLiveVersionRsp) obj;
        // All four fields must match, which keeps equals in line with hashCode.
        return JceUtil.equals(this.iCode, getVirtualLiveVersionRsp.iCode) && JceUtil.equals(this.sMsg, getVirtualLiveVersionRsp.sMsg) && JceUtil.equals(this.sVersion, getVirtualLiveVersionRsp.sVersion) && JceUtil.equals(this.sDownloadUrl, getVirtualLiveVersionRsp.sDownloadUrl);
    }

    @Override
    public Object clone() {
        Object obj;
        try {
            obj = super.clone();
        } catch (CloneNotSupportedException e) {
            obj = null;
        }
        return obj;
    }
}
