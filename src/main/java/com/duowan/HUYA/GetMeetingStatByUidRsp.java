/*
 * Holds a response made of a message string, a sync-notice struct and a detail struct, and
 * converts it to and from tagged JCE bytes: sMessage is tag 0, tStat is tag 1 and tDetail is tag
 * 2. readFrom decodes the three tags in order, each as optional. writeTo emits only the fields
 * that are non-null, so any of them can be absent in the encoded bytes. Android parceling wraps
 * those same bytes in one byte array, so the parcel form is exactly the JCE form.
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

public class GetMeetingStatByUidRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Both caches are built lazily on the first readFrom and shared by all instances. They only
     * tell the stream which struct type to decode for tags 2 and 1.
     */
    public static RoomBackgroundDetail cache_tDetail;
    public static LiveMeetingSyncNotice cache_tStat;
    @Nullable
    public RoomBackgroundDetail tDetail = null;
    @Nullable
    public LiveMeetingSyncNotice tStat = null;
    @Nullable
    public String sMessage = "";

    public GetMeetingStatByUidRsp() {
    }

    /**
     * Arguments come in tag order, which differs from the order of the field declarations above.
     */
    public GetMeetingStatByUidRsp(String sMessage, LiveMeetingSyncNotice liveMeetingSyncNotice, RoomBackgroundDetail roomBackgroundDetail) {
        this.sMessage = sMessage;
        this.tStat = liveMeetingSyncNotice;
        this.tDetail = roomBackgroundDetail;
    }

    @Override
    public Object clone() {
        try {
            // Object.clone makes a shallow copy, so the clone shares tStat and tDetail with the
            // original.
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.sMessage, "sMessage");
        jceDisplayer.display(this.tStat, "tStat");
        jceDisplayer.display(this.tDetail, "tDetail");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || GetMeetingStatByUidRsp.class != obj.getClass()) {
            return false;
        }
        GetMeetingStatByUidRsp getMeetingStatByUidRsp = (GetMeetingStatByUidRsp) obj;
        return JceUtil.equals(this.sMessage, getMeetingStatByUidRsp.sMessage) && JceUtil.equals(this.tStat, getMeetingStatByUidRsp.tStat) && JceUtil.equals(this.tDetail, getMeetingStatByUidRsp.tDetail);
    }

    @Override
    public int hashCode() {
        // Uses the same three fields as equals, so equal responses hash alike.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sMessage), JceUtil.hashCode(this.tStat), JceUtil.hashCode(this.tDetail)});
    }

    public java.lang.String className() {
        return "HUYA.GetMeetingStatByUidRsp";
    }

    public java.lang.String fullClassName() {
        return "com.duowan.HUYA.GetMeetingStatByUidRsp";
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        // Because the read is not required, a response without tag 0 still decodes.
        this.sMessage = jceInputStream.readString(0, false);
        // The cache must exist before the read, because the stream needs an instance to learn the
        // expected type.
        if (cache_tStat == null) {
            cache_tStat = new LiveMeetingSyncNotice();
        }
        this.tStat = jceInputStream.read(cache_tStat, 1, false);
        if (cache_tDetail == null) {
            cache_tDetail = new RoomBackgroundDetail();
        }
        this.tDetail = jceInputStream.read(cache_tDetail, 2, false);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        String message = this.sMessage;
        // Each null field is skipped, and a reader then sees that tag as absent.
        if (message != null) {
            jceOutputStream.write(message, 0);
        }
        LiveMeetingSyncNotice liveMeetingSyncNotice = this.tStat;
        if (liveMeetingSyncNotice != null) {
            jceOutputStream.write(liveMeetingSyncNotice, 1);
        }
        RoomBackgroundDetail roomBackgroundDetail = this.tDetail;
        if (roomBackgroundDetail != null) {
            jceOutputStream.write(roomBackgroundDetail, 2);
        }
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        // The bytes written here are exactly what createFromParcel hands to readFrom.
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Creator<GetMeetingStatByUidRsp> CREATOR = new Creator<GetMeetingStatByUidRsp>() {

        @Override
        public GetMeetingStatByUidRsp createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            GetMeetingStatByUidRsp getMeetingStatByUidRsp = new GetMeetingStatByUidRsp();
            getMeetingStatByUidRsp.readFrom(jceInputStream);
            return getMeetingStatByUidRsp;
        }

        @Override
        public GetMeetingStatByUidRsp[] newArray(int size) {
            return new GetMeetingStatByUidRsp[size];
        }
    };
}
