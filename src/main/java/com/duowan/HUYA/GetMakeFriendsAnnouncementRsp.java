/*
 * Carries two strings, sMessage at tag 0 and sAnnouncement at tag 1, as a JCE struct that can also
 * move through an Android Parcel. writeTo writes each string only when it is non-null, and
 * readFrom reads both tags back, so the two methods must keep the same tag numbers. No static
 * template is needed because strings are read with readString directly. equals and hashCode
 * combine both strings.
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

/**
 * 返回给端上的数据
 */
public class GetMakeFriendsAnnouncementRsp extends JceStruct
        implements Cloneable, Parcelable {

    @Nullable
    public String sMessage = "";

    @Nullable
    public String sAnnouncement = "";

    public GetMakeFriendsAnnouncementRsp() {
    }

    public GetMakeFriendsAnnouncementRsp(String sMessage, String sAnnouncement) {
        this.sMessage = sMessage;
        this.sAnnouncement = sAnnouncement;
    }

    /**
     * Strings are immutable, so the shallow copy from Object.clone is enough to keep the copy's
     * fields independent. Null comes back only if the swallowed exception occurs.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }

        return o;
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(this.sMessage, "sMessage");
        _os.display(this.sAnnouncement, "sAnnouncement");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null == o) {
            return false;
        }
        if (GetMakeFriendsAnnouncementRsp.class != o.getClass()) {
            return false;
        }

        GetMakeFriendsAnnouncementRsp other = (GetMakeFriendsAnnouncementRsp) o;
        return (JceUtil.equals(this.sMessage, other.sMessage))
                && (JceUtil.equals(this.sAnnouncement, other.sAnnouncement));
    }

    public String className() {
        return "HUYA.GetMakeFriendsAnnouncementRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetMakeFriendsAnnouncementRsp";
    }

    @Override
    public int hashCode() {
        // For hashes a and b of the two strings, Arrays.hashCode gives 961 + 31·a + b.
        int[] objs = new int[2];
        objs[0] = JceUtil.hashCode(this.sMessage);
        objs[1] = JceUtil.hashCode(this.sAnnouncement);
        return Arrays.hashCode(objs);
    }

    /**
     * Both fields are overwritten with what readString returns for their optional tags. This
     * replaces any value set by a constructor.
     */
    public void readFrom(JceInputStream is) {
        this.sMessage = is.readString(0, false);
        this.sAnnouncement = is.readString(1, false);
    }

    public void writeTo(JceOutputStream os) {
        // A null string is skipped, so its tag is absent from the encoded bytes.
        if (null != this.sMessage) {
            os.write(this.sMessage, 0);
        }
        if (null != this.sAnnouncement) {
            os.write(this.sAnnouncement, 1);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public void writeToParcel(android.os.Parcel dest, int flags) {
        JceOutputStream jos = new JceOutputStream();
        this.writeTo(jos);
        dest.writeByteArray(jos.toByteArray());
    }

    /**
     * createFromParcel decodes into a newly built instance, so the field values come from the
     * parcelled bytes read by readFrom.
     */
    public static final Creator<GetMakeFriendsAnnouncementRsp> CREATOR = new Creator<GetMakeFriendsAnnouncementRsp>() {
        @Override
        public GetMakeFriendsAnnouncementRsp createFromParcel(android.os.Parcel source) {
            byte[] data = source.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(data);
            GetMakeFriendsAnnouncementRsp jceStruct = new GetMakeFriendsAnnouncementRsp();
            jceStruct.readFrom(jis);
            return jceStruct;
        }

        @Override
        public GetMakeFriendsAnnouncementRsp[] newArray(int size) {
            return new GetMakeFriendsAnnouncementRsp[size];
        }
    };
}
