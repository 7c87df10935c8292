/*
 * Holds a highlight entry with two long ids and four strings, and converts it between JCE bytes
 * and an Android Parcel. writeTo places the fields under tags 0 to 5 and skips any null string,
 * and readFrom reads the same tags as optional. The no-argument constructor starts every string at
 * the empty string, so a fresh instance writes all six tags. The Parcel methods carry exactly this
 * JCE encoding as one byte array.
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

public class SubscribeMomentHighlight extends JceStruct implements Cloneable, Parcelable {
    public long lMomId;
    @Nullable
    public String sNickName;
    @Nullable
    public String sAvatarUrl;
    @Nullable
    public String sContent;
    @Nullable
    public String sTraceId;
    public long lUid;

    /**
     * The strings start as empty rather than null, so writeTo emits tags 1 to 4 for a default
     * instance.
     */
    public SubscribeMomentHighlight() {
        this.lMomId = 0;
        this.sNickName = "";
        this.sAvatarUrl = "";
        this.sContent = "";
        this.sTraceId = "";
        this.lUid = 0;
    }

    public String className() {
        return "HUYA.SubscribeMomentHighlight";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.SubscribeMomentHighlight";
    }

    /**
     * The copy is shallow, and sharing the String fields is fine because a String cannot be
     * changed.
     */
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
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.lMomId, "lMomId");
        jceDisplayer.display(this.sNickName, "sNickName");
        jceDisplayer.display(this.sAvatarUrl, "sAvatarUrl");
        jceDisplayer.display(this.sContent, "sContent");
        jceDisplayer.display(this.sTraceId, "sTraceId");
        jceDisplayer.display(this.lUid, "lUid");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The exact class test keeps subclass instances from ever comparing equal to this class.
        if (null == obj || SubscribeMomentHighlight.class != obj.getClass()) {
            return false;
        }
        SubscribeMomentHighlight t = (SubscribeMomentHighlight) obj;
        return JceUtil.equals(this.lMomId, t.lMomId)
                && JceUtil.equals(this.sNickName, t.sNickName)
                && JceUtil.equals(this.sAvatarUrl, t.sAvatarUrl)
                && JceUtil.equals(this.sContent, t.sContent)
                && JceUtil.equals(this.sTraceId, t.sTraceId)
                && JceUtil.equals(this.lUid, t.lUid);
    }

    @Override
    public int hashCode() {
        // The hash covers the same six fields that equals compares, so equal instances hash alike.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lMomId), JceUtil.hashCode(this.sNickName), JceUtil.hashCode(this.sAvatarUrl), JceUtil.hashCode(this.sContent), JceUtil.hashCode(this.sTraceId), JceUtil.hashCode(this.lUid)});
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // The numeric reads pass the current value to return when a tag is absent. readString
        // takes no such value, so whatever it returns for an absent string tag replaces the
        // constructor's empty string.
        this.lMomId = jceInputStream.read(this.lMomId, 0, false);
        this.sNickName = jceInputStream.readString(1, false);
        this.sAvatarUrl = jceInputStream.readString(2, false);
        this.sContent = jceInputStream.readString(3, false);
        this.sTraceId = jceInputStream.readString(4, false);
        this.lUid = jceInputStream.read(this.lUid, 5, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.lMomId, 0);
        // A null string is skipped instead of written, so it travels as an absent tag. The two
        // long fields at tags 0 and 5 are always written.
        if (null != this.sNickName) {
            jceOutputStream.write(this.sNickName, 1);
        }
        if (null != this.sAvatarUrl) {
            jceOutputStream.write(this.sAvatarUrl, 2);
        }
        if (null != this.sContent) {
            jceOutputStream.write(this.sContent, 3);
        }
        if (null != this.sTraceId) {
            jceOutputStream.write(this.sTraceId, 4);
        }
        jceOutputStream.write(this.lUid, 5);
    }

    /**
     * The arguments are stored as given, so a null string passed here is kept and later left out
     * by writeTo.
     */
    public SubscribeMomentHighlight(long lMomId, String sNickName, String sAvatarUrl, String sContent, String sTraceId, long lUid) {
        this.lMomId = 0;
        this.sNickName = "";
        this.sAvatarUrl = "";
        this.sContent = "";
        this.sTraceId = "";
        this.lUid = 0;
        this.lMomId = lMomId;
        this.sNickName = sNickName;
        this.sAvatarUrl = sAvatarUrl;
        this.sContent = sContent;
        this.sTraceId = sTraceId;
        this.lUid = lUid;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The Parcel holds only the JCE bytes and flags are ignored. CREATOR decodes the same
        // bytes through readFrom.
        JceOutputStream oos = new JceOutputStream();
        this.writeTo(oos);
        byte[] jceBytes = oos.toByteArray();
        parcel.writeByteArray(jceBytes);
    }

    public static final Creator<SubscribeMomentHighlight> CREATOR = new Creator<SubscribeMomentHighlight>() {
        // Builds a default instance first and then lets readFrom overwrite each field from the
        // decoded bytes.
        public SubscribeMomentHighlight createFromParcel(Parcel parcel) {
            byte[] jceBytes = parcel.createByteArray();
            JceInputStream ois = new JceInputStream();
            ois.warp(jceBytes);
            SubscribeMomentHighlight jceStruct = new SubscribeMomentHighlight();
            jceStruct.readFrom(ois);
            return jceStruct;
        }

        public SubscribeMomentHighlight[] newArray(int size) {
            return new SubscribeMomentHighlight[size];
        }
    };
}
