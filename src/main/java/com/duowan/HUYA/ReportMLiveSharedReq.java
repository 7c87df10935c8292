/*
 * Holds nine fields (a UserId at tag 0, five strings, two ints and a long) and converts them to
 * and from the JCE tagged format, with tags 0 to 8 in constructor-argument order. The first eight
 * fields and tags match those of ReportFansVideoShareReq, with an int at tag 8 where that class
 * has a long. writeToParcel and CREATOR carry the encoded bytes through a Parcel, and equals,
 * hashCode and display walk the same nine fields.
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

public class ReportMLiveSharedReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Strings default to empty and tId to null, so only tag 0 is left out when a fresh instance is
     * encoded.
     */
    public ReportMLiveSharedReq() {
        this.tId = null;
        this.sTitle = "";
        this.sSubTitle = "";
        this.sContent = "";
        this.sAction = "";
        this.lPresenterUid = 0;
        this.iPlatform = 0;
        this.sImageUrl = "";
        this.iShareType = 0;
    }

    @Override
    public Object clone() {
        Object o = null;
        // Object.clone returns a shallow copy that shares the UserId and String references with
        // this instance; o stays null only if cloning throws.
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(this.tId, "tId");
        _os.display(this.sTitle, "sTitle");
        _os.display(this.sSubTitle, "sSubTitle");
        _os.display(this.sContent, "sContent");
        _os.display(this.sAction, "sAction");
        _os.display(this.lPresenterUid, "lPresenterUid");
        _os.display(this.iPlatform, "iPlatform");
        _os.display(this.sImageUrl, "sImageUrl");
        _os.display(this.iShareType, "iShareType");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        // An exact class match is required, so subclass instances never compare equal.
        if (!(o.getClass() == ReportMLiveSharedReq.class)) {
            return false;
        }
        ReportMLiveSharedReq t = (ReportMLiveSharedReq) o;
        // All nine fields are compared, the same ones hashCode combines, so the two lists must
        // stay in step when a field is added.
        return JceUtil.equals(this.tId, t.tId) && JceUtil.equals(this.sTitle, t.sTitle) && JceUtil.equals(this.sSubTitle, t.sSubTitle) && JceUtil.equals(this.sContent, t.sContent) && JceUtil.equals(this.sAction, t.sAction) && JceUtil.equals(this.lPresenterUid, t.lPresenterUid) && JceUtil.equals(this.iPlatform, t.iPlatform) && JceUtil.equals(this.sImageUrl, t.sImageUrl) && JceUtil.equals(this.iShareType, t.iShareType);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.sTitle), JceUtil.hashCode(this.sSubTitle), JceUtil.hashCode(this.sContent), JceUtil.hashCode(this.sAction), JceUtil.hashCode(this.lPresenterUid), JceUtil.hashCode(this.iPlatform), JceUtil.hashCode(this.sImageUrl), JceUtil.hashCode(this.iShareType)});
    }

    @Override
    public void readFrom(JceInputStream ois) {
        // The static sample UserId is made once, on the first decode, and shared by all instances
        // to name the struct type at tag 0.
        if (ReportMLiveSharedReq.cache_tId == null) {
            ReportMLiveSharedReq.cache_tId = new UserId();
        }
        // Each tag is optional; the read order and tag numbers mirror writeTo, so encoded bytes
        // decode back into the same fields.
        this.tId = ois.read(ReportMLiveSharedReq.cache_tId, 0, false);
        this.sTitle = ois.readString(1, false);
        this.sSubTitle = ois.readString(2, false);
        this.sContent = ois.readString(3, false);
        this.sAction = ois.readString(4, false);
        this.lPresenterUid = ois.read(this.lPresenterUid, 5, false);
        this.iPlatform = ois.read(this.iPlatform, 6, false);
        this.sImageUrl = ois.readString(7, false);
        this.iShareType = ois.read(this.iShareType, 8, false);
    }

    @Override
    public void writeTo(JceOutputStream oos) {
        // Null references are skipped, so a null string or null tId produces no tag at all.
        if (this.tId != null) {
            oos.write(this.tId, 0);
        }
        if (this.sTitle != null) {
            oos.write(this.sTitle, 1);
        }
        if (this.sSubTitle != null) {
            oos.write(this.sSubTitle, 2);
        }
        if (this.sContent != null) {
            oos.write(this.sContent, 3);
        }
        if (this.sAction != null) {
            oos.write(this.sAction, 4);
        }
        // Numbers are always written; for example, an iShareType of 0 still appears at tag 8.
        oos.write(this.lPresenterUid, 5);
        oos.write(this.iPlatform, 6);
        if (this.sImageUrl != null) {
            oos.write(this.sImageUrl, 7);
        }
        oos.write(this.iShareType, 8);
    }

    public static final Creator<ReportMLiveSharedReq> CREATOR;
    public static UserId cache_tId;
    @Nullable
    public String sAction;
    @Nullable
    public String sContent;
    @Nullable
    public String sImageUrl;
    @Nullable
    public String sSubTitle;
    @Nullable
    public String sTitle;
    @Nullable
    public UserId tId;
    public int iPlatform;
    public int iShareType;
    public long lPresenterUid;

    /**
     * Defaults are set first and then replaced by every argument, so nulls passed in stay null and
     * are skipped on encode.
     */
    public ReportMLiveSharedReq(final UserId tId, final String sTitle, final String sSubTitle, final String sContent, final String sAction, final long lPresenterUid, final int iPlatform, final String sImageUrl, final int iShareType) {
        this.tId = null;
        this.sTitle = "";
        this.sSubTitle = "";
        this.sContent = "";
        this.sAction = "";
        this.lPresenterUid = 0;
        this.iPlatform = 0;
        this.sImageUrl = "";
        this.iShareType = 0;
        this.tId = tId;
        this.sTitle = sTitle;
        this.sSubTitle = sSubTitle;
        this.sContent = sContent;
        this.sAction = sAction;
        this.lPresenterUid = lPresenterUid;
        this.iPlatform = iPlatform;
        this.sImageUrl = sImageUrl;
        this.iShareType = iShareType;
    }

    public String className() {
        return "HUYA.ReportMLiveSharedReq";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ReportMLiveSharedReq";
    }

    @Override
    public void writeToParcel(final Parcel parcel, final int n) {
        // The flags n are ignored; the request is stored as one JCE byte array.
        final JceOutputStream jceOutputStream = new JceOutputStream();
        this.writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    static {
        CREATOR = new Creator<ReportMLiveSharedReq>() {
            public ReportMLiveSharedReq createFromParcel(final Parcel parcel) {
                final byte[] byteArray = parcel.createByteArray();
                final JceInputStream jceInputStream = new JceInputStream();
                jceInputStream.warp(byteArray);
                // readFrom overwrites the no-arg defaults with the values decoded from the wrapped
                // bytes.
                final ReportMLiveSharedReq reportMLiveSharedReq = new ReportMLiveSharedReq();
                reportMLiveSharedReq.readFrom(jceInputStream);
                return reportMLiveSharedReq;
            }

            public ReportMLiveSharedReq[] newArray(final int n) {
                return new ReportMLiveSharedReq[n];
            }
        };
    }
}
