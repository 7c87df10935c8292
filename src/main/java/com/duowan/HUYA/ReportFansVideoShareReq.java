/*
 * Holds fourteen public fields (a UserId at tag 0, seven strings, three longs and three ints) and
 * converts them to and from the JCE tagged binary format. readFrom and writeTo give each field a
 * fixed tag from 0 to 13. The Parcelable path reuses them: writeToParcel encodes through writeTo
 * into one byte array, and CREATOR decodes that array with readFrom into a default-constructed
 * instance. equals, hashCode and display all walk the same fields in tag order.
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

public class ReportFansVideoShareReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Strings start as empty strings and tId as null, so a freshly built request passed to writeTo
     * emits tags 1 to 13 and leaves out tag 0.
     */
    public ReportFansVideoShareReq() {
        this.tId = null;
        this.sTitle = "";
        this.sSubTitle = "";
        this.sContent = "";
        this.sAction = "";
        this.lPresenterUid = 0;
        this.iPlatform = 0;
        this.sImageUrl = "";
        this.lVideoId = 0;
        this.iStartTime = 0;
        this.iDuration = 0;
        this.lLiveId = 0;
        this.sVideoChannel = "";
        this.sVideoUrl = "";
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {

        }
        return o;
    }

    @Override
    public void display(StringBuilder sb, int level) {
        // Appends each field under its name to sb at the given indent level, in tag order.
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(this.tId, "tId");
        _os.display(this.sTitle, "sTitle");
        _os.display(this.sSubTitle, "sSubTitle");
        _os.display(this.sContent, "sContent");
        _os.display(this.sAction, "sAction");
        _os.display(this.lPresenterUid, "lPresenterUid");
        _os.display(this.iPlatform, "iPlatform");
        _os.display(this.sImageUrl, "sImageUrl");
        _os.display(this.lVideoId, "lVideoId");
        _os.display(this.iStartTime, "iStartTime");
        _os.display(this.iDuration, "iDuration");
        _os.display(this.lLiveId, "lLiveId");
        _os.display(this.sVideoChannel, "sVideoChannel");
        _os.display(this.sVideoUrl, "sVideoUrl");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        // An exact class match is required, so an instance of a subclass is never equal to this
        // one, even with identical fields.
        if (!(o.getClass() == ReportFansVideoShareReq.class)) {
            return false;
        }
        ReportFansVideoShareReq t = (ReportFansVideoShareReq) o;
        // All fourteen fields are compared through JceUtil.equals, the same set hashCode hashes,
        // so equal requests also hash alike; a new field must be added to both.
        return
                JceUtil.equals(this.tId, t.tId) && JceUtil.equals(this.sTitle, t.sTitle) && JceUtil.equals(this.sSubTitle, t.sSubTitle) && JceUtil.equals(this.sContent, t.sContent) && JceUtil.equals(this.sAction, t.sAction) && JceUtil.equals(this.lPresenterUid, t.lPresenterUid) && JceUtil.equals(this.iPlatform, t.iPlatform) && JceUtil.equals(this.sImageUrl, t.sImageUrl) && JceUtil.equals(this.lVideoId, t.lVideoId) && JceUtil.equals(this.iStartTime, t.iStartTime) && JceUtil.equals(this.iDuration, t.iDuration) && JceUtil.equals(this.lLiveId, t.lLiveId) && JceUtil.equals(this.sVideoChannel, t.sVideoChannel) && JceUtil.equals(this.sVideoUrl, t.sVideoUrl);

    }

    @Override
    public int hashCode() {
        // Each field's JceUtil hash goes into an int array in declaration order and
        // Arrays.hashCode combines them, so reordering the array changes every hash value.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.sTitle), JceUtil.hashCode(this.sSubTitle), JceUtil.hashCode(this.sContent), JceUtil.hashCode(this.sAction), JceUtil.hashCode(this.lPresenterUid), JceUtil.hashCode(this.iPlatform), JceUtil.hashCode(this.sImageUrl), JceUtil.hashCode(this.lVideoId), JceUtil.hashCode(this.iStartTime), JceUtil.hashCode(this.iDuration), JceUtil.hashCode(this.lLiveId), JceUtil.hashCode(this.sVideoChannel), JceUtil.hashCode(this.sVideoUrl)});
    }

    @Override
    public void readFrom(JceInputStream ois) {
        // cache_tId is a static sample UserId, created on the first decode and shared by every
        // instance; it is handed to read to name the struct type expected at tag 0.
        if (ReportFansVideoShareReq.cache_tId == null) {
            ReportFansVideoShareReq.cache_tId = new UserId();
        }
        this.tId = ois.read(ReportFansVideoShareReq.cache_tId, 0, false);
        // The false argument marks every tag optional; these tag numbers must equal the ones
        // writeTo uses, or a round trip through a Parcel puts values in the wrong fields.
        this.sTitle = ois.readString(1, false);
        this.sSubTitle = ois.readString(2, false);
        this.sContent = ois.readString(3, false);
        this.sAction = ois.readString(4, false);
        this.lPresenterUid = ois.read(this.lPresenterUid, 5, false);
        this.iPlatform = ois.read(this.iPlatform, 6, false);
        this.sImageUrl = ois.readString(7, false);
        this.lVideoId = ois.read(this.lVideoId, 8, false);
        this.iStartTime = ois.read(this.iStartTime, 9, false);
        this.iDuration = ois.read(this.iDuration, 10, false);
        this.lLiveId = ois.read(this.lLiveId, 11, false);
        this.sVideoChannel = ois.readString(12, false);
        this.sVideoUrl = ois.readString(13, false);
    }

    @Override
    public void writeTo(JceOutputStream oos) {
        // Null references are skipped rather than written, so a request with null strings or a
        // null tId has fewer tags in its encoded bytes.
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
        // Numeric fields cannot be null and are written every time, zero included.
        oos.write(this.lPresenterUid, 5);
        oos.write(this.iPlatform, 6);
        if (this.sImageUrl != null) {
            oos.write(this.sImageUrl, 7);
        }
        oos.write(this.lVideoId, 8);
        oos.write(this.iStartTime, 9);
        oos.write(this.iDuration, 10);
        oos.write(this.lLiveId, 11);
        if (this.sVideoChannel != null) {
            oos.write(this.sVideoChannel, 12);
        }
        if (this.sVideoUrl != null) {
            oos.write(this.sVideoUrl, 13);
        }
    }

    public static final Creator<ReportFansVideoShareReq> CREATOR;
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
    public String sVideoChannel;
    @Nullable
    public String sVideoUrl;
    @Nullable
    public UserId tId;
    public int iDuration;
    public int iPlatform;
    public int iStartTime;
    public long lLiveId;
    public long lPresenterUid;
    public long lVideoId;

    /**
     * Every field is first reset to the no-arg defaults and then overwritten by the arguments, so
     * a null string or null tId passed in stays null and writeTo later skips it.
     */
    public ReportFansVideoShareReq(final UserId tId, final String sTitle, final String sSubTitle, final String sContent, final String sAction, final long lPresenterUid, final int iPlatform, final String sImageUrl, final long lVideoId, final int iStartTime, final int iDuration, final long lLiveId, final String sVideoChannel, final String sVideoUrl) {
        this.tId = null;
        this.sTitle = "";
        this.sSubTitle = "";
        this.sContent = "";
        this.sAction = "";
        this.lPresenterUid = 0;
        this.iPlatform = 0;
        this.sImageUrl = "";
        this.lVideoId = 0;
        this.iStartTime = 0;
        this.iDuration = 0;
        this.lLiveId = 0;
        this.sVideoChannel = "";
        this.sVideoUrl = "";
        this.tId = tId;
        this.sTitle = sTitle;
        this.sSubTitle = sSubTitle;
        this.sContent = sContent;
        this.sAction = sAction;
        this.lPresenterUid = lPresenterUid;
        this.iPlatform = iPlatform;
        this.sImageUrl = sImageUrl;
        this.lVideoId = lVideoId;
        this.iStartTime = iStartTime;
        this.iDuration = iDuration;
        this.lLiveId = lLiveId;
        this.sVideoChannel = sVideoChannel;
        this.sVideoUrl = sVideoUrl;
    }

    public String className() {
        return "HUYA.ReportFansVideoShareReq";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ReportFansVideoShareReq";
    }

    @Override
    public void writeToParcel(final Parcel parcel, final int n) {
        // The flags n are not consulted; the whole request travels as one JCE byte array, which
        // createFromParcel reads back with createByteArray.
        final JceOutputStream jceOutputStream = new JceOutputStream();
        this.writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    static {
        CREATOR = new Creator<ReportFansVideoShareReq>() {
            public ReportFansVideoShareReq createFromParcel(final Parcel parcel) {
                final byte[] byteArray = parcel.createByteArray();
                final JceInputStream jceInputStream = new JceInputStream();
                jceInputStream.warp(byteArray);
                // The no-arg constructor supplies defaults, and readFrom then assigns every field
                // from the wrapped bytes.
                final ReportFansVideoShareReq reportFansVideoShareReq = new ReportFansVideoShareReq();
                reportFansVideoShareReq.readFrom(jceInputStream);
                return reportFansVideoShareReq;
            }

            public ReportFansVideoShareReq[] newArray(final int n) {
                return new ReportFansVideoShareReq[n];
            }
        };
    }
}
