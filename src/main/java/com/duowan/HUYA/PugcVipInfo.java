/*
 * Holds eleven fields, three int and four long values, three strings and a final int, as a JCE
 * struct with tags 0 to 10 in declaration order. writeTo and readFrom walk the fields in the same
 * order with the same tags, and equals, hashCode and display follow that order too. Parceling
 * wraps the JCE bytes in a single byte array, so a parceled copy carries exactly what writeTo
 * emits.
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

public class PugcVipInfo extends JceStruct implements Cloneable, Parcelable {
    public static final Parcelable.Creator<PugcVipInfo> CREATOR;
    public int id;
    public int iStartTime;
    public int iRoomId;
    public long lYYId;
    public long lUid;
    public long lTopSid;
    public long lSubSid;
    @Nullable
    public String sAvatarUrl;
    @Nullable
    public String sNick;
    @Nullable
    public String sGameName;
    public int iRelation;
    
    /**
     * The three strings start empty rather than null, so a default instance writes all eleven
     * tags.
     */
    public PugcVipInfo() {
        this.id = 0;
        this.iStartTime = 0;
        this.iRoomId = 0;
        this.lYYId = 0L;
        this.lUid = 0L;
        this.lTopSid = 0L;
        this.lSubSid = 0L;
        this.sAvatarUrl = "";
        this.sNick = "";
        this.sGameName = "";
        this.iRelation = 0;
    }
    
    /**
     * Stores every argument as given; passing null for a string means writeTo will leave that tag
     * out.
     */
    public PugcVipInfo(final int id, final int iStartTime, final int iRoomId, final long lYYId, final long lUid, final long lTopSid, final long lSubSid, final String sAvatarUrl, final String sNick, final String sGameName, final int iRelation) {
        this.id = 0;
        this.iStartTime = 0;
        this.iRoomId = 0;
        this.lYYId = 0L;
        this.lUid = 0L;
        this.lTopSid = 0L;
        this.lSubSid = 0L;
        this.sAvatarUrl = "";
        this.sNick = "";
        this.sGameName = "";
        this.iRelation = 0;
        this.id = id;
        this.iStartTime = iStartTime;
        this.iRoomId = iRoomId;
        this.lYYId = lYYId;
        this.lUid = lUid;
        this.lTopSid = lTopSid;
        this.lSubSid = lSubSid;
        this.sAvatarUrl = sAvatarUrl;
        this.sNick = sNick;
        this.sGameName = sGameName;
        this.iRelation = iRelation;
    }
    
    public String className() {
        return "HUYA.PugcVipInfo";
    }
    
    /**
     * Delegates to the superclass clone and returns null if that throws
     * CloneNotSupportedException.
     */
    public Object clone() {
        try {
            return super.clone();
        }
        catch (CloneNotSupportedException ex) {
            return null;
        }
    }
    
    public void display(final StringBuilder sb, final int n) {
        final JceDisplayer jceDisplayer = new JceDisplayer(sb, n);
        jceDisplayer.display(this.id, "id");
        jceDisplayer.display(this.iStartTime, "iStartTime");
        jceDisplayer.display(this.iRoomId, "iRoomId");
        jceDisplayer.display(this.lYYId, "lYYId");
        jceDisplayer.display(this.lUid, "lUid");
        jceDisplayer.display(this.lTopSid, "lTopSid");
        jceDisplayer.display(this.lSubSid, "lSubSid");
        jceDisplayer.display(this.sAvatarUrl, "sAvatarUrl");
        jceDisplayer.display(this.sNick, "sNick");
        jceDisplayer.display(this.sGameName, "sGameName");
        jceDisplayer.display(this.iRelation, "iRelation");
    }
    
    /**
     * Requires the exact class and then compares all eleven fields; the chain stops at the first
     * mismatch.
     */
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o != null && PugcVipInfo.class == o.getClass()) {
            final PugcVipInfo pugcVipInfo = (PugcVipInfo)o;
            return JceUtil.equals(this.id, pugcVipInfo.id) && JceUtil.equals(this.iStartTime, pugcVipInfo.iStartTime) && JceUtil.equals(this.iRoomId, pugcVipInfo.iRoomId) && JceUtil.equals(this.lYYId, pugcVipInfo.lYYId) && JceUtil.equals(this.lUid, pugcVipInfo.lUid) && JceUtil.equals(this.lTopSid, pugcVipInfo.lTopSid) && JceUtil.equals(this.lSubSid, pugcVipInfo.lSubSid) && JceUtil.equals(this.sAvatarUrl, pugcVipInfo.sAvatarUrl) && JceUtil.equals(this.sNick, pugcVipInfo.sNick) && JceUtil.equals(this.sGameName, pugcVipInfo.sGameName) && JceUtil.equals(this.iRelation, pugcVipInfo.iRelation);
        }
        return false;
    }
    
    public String fullClassName() {
        return "com.duowan.HUYA.PugcVipInfo";
    }
    
    /**
     * Feeds the eleven per-field hashes to Arrays.hashCode, which folds them as result = 31 *
     * result + h starting from 1, so field order changes the value.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[] { JceUtil.hashCode(this.id), JceUtil.hashCode(this.iStartTime), JceUtil.hashCode(this.iRoomId), JceUtil.hashCode(this.lYYId), JceUtil.hashCode(this.lUid), JceUtil.hashCode(this.lTopSid), JceUtil.hashCode(this.lSubSid), JceUtil.hashCode(this.sAvatarUrl), JceUtil.hashCode(this.sNick), JceUtil.hashCode(this.sGameName), JceUtil.hashCode(this.iRelation) });
    }
    
    /**
     * Each numeric read passes the tag and the current value, which serves as the fallback when
     * the tag is absent.
     */
    public void readFrom(final JceInputStream jceInputStream) {
        this.id = jceInputStream.read(this.id, 0, false);
        this.iStartTime = jceInputStream.read(this.iStartTime, 1, false);
        this.iRoomId = jceInputStream.read(this.iRoomId, 2, false);
        this.lYYId = jceInputStream.read(this.lYYId, 3, false);
        this.lUid = jceInputStream.read(this.lUid, 4, false);
        this.lTopSid = jceInputStream.read(this.lTopSid, 5, false);
        this.lSubSid = jceInputStream.read(this.lSubSid, 6, false);
        // Strings are read as optional by tag alone; the values already in the fields are not
        // passed in.
        this.sAvatarUrl = jceInputStream.readString(7, false);
        this.sNick = jceInputStream.readString(8, false);
        this.sGameName = jceInputStream.readString(9, false);
        this.iRelation = jceInputStream.read(this.iRelation, 10, false);
    }
    
    public void writeTo(final JceOutputStream jceOutputStream) {
        // Numeric fields are written unconditionally, so tags 0 to 6 and 10 are always present in
        // the output.
        jceOutputStream.write(this.id, 0);
        jceOutputStream.write(this.iStartTime, 1);
        jceOutputStream.write(this.iRoomId, 2);
        jceOutputStream.write(this.lYYId, 3);
        jceOutputStream.write(this.lUid, 4);
        jceOutputStream.write(this.lTopSid, 5);
        jceOutputStream.write(this.lSubSid, 6);
        // Null strings are skipped, leaving gaps in tags 7 to 9 that the reader accepts because
        // those reads are optional.
        if (this.sAvatarUrl != null) {
            jceOutputStream.write(this.sAvatarUrl, 7);
        }
        if (this.sNick != null) {
            jceOutputStream.write(this.sNick, 8);
        }
        if (this.sGameName != null) {
            jceOutputStream.write(this.sGameName, 9);
        }
        jceOutputStream.write(this.iRelation, 10);
    }
    
    static {
        CREATOR = new Parcelable.Creator<PugcVipInfo>() {
            // Counterpart of writeToParcel: takes the byte array, wraps it in a JceInputStream and
            // fills a new instance via readFrom.
            public PugcVipInfo createFromParcel(final Parcel parcel) {
                final byte[] byteArray = parcel.createByteArray();
                final JceInputStream jceInputStream = new JceInputStream();
                jceInputStream.warp(byteArray);
                final PugcVipInfo pugcVipInfo = new PugcVipInfo();
                pugcVipInfo.readFrom(jceInputStream);
                return pugcVipInfo;
            }
            
            public PugcVipInfo[] newArray(final int n) {
                return new PugcVipInfo[n];
            }
        };
    }
    
    /**
     * No file descriptors are parceled, so the content flags are zero.
     */
    public int describeContents() {
        return 0;
    }
    
    /**
     * Encodes through writeTo into a fresh JceOutputStream and writes the resulting bytes as one
     * array, matching what createFromParcel expects.
     */
    public void writeToParcel(final Parcel parcel, final int n) {
        final JceOutputStream jceOutputStream = new JceOutputStream();
        this.writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
