package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

/**
 * SendMessageReq: request struct. Fields go out in tag order, 0 first; null objects are left out.
 */
public class SendMessageReq extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public BulletFormat tBulletFormat = null;
    @Nullable
    public ContentFormat tFormat = null;
    @Nullable
    public SendMessageFormat tSenceFormat = null;
    /** presenter uid */
    public long lPid = 0L;
    /** identity of the requesting user */
    @Nullable
    public UserId tUserId = null;
    /** top channel id */
    public long lTid = 0L;
    /** sub channel id */
    public long lSid = 0L;
    /** text content */
    @Nullable
    public String sContent = "";
    public int iShowMode = 0;
    public int iMessageMode = 0;
    @Nullable
    public ArrayList<MessageTagInfo> vTagInfo = null;

    // Prototypes that tell the stream which types to decode.
    public static BulletFormat cache_tBulletFormat = null;
    public static ContentFormat cache_tFormat = null;
    public static SendMessageFormat cache_tSenceFormat = null;
    public static UserId cache_tUserId = null;
    public static ArrayList<MessageTagInfo> cache_vTagInfo = null;

    public SendMessageReq() {
    }

    public SendMessageReq(BulletFormat tBulletFormat, ContentFormat tFormat, SendMessageFormat tSenceFormat, long lPid, UserId tUserId, long lTid, long lSid, String sContent, int iShowMode, int iMessageMode, ArrayList<MessageTagInfo> vTagInfo) {
        this.tBulletFormat = tBulletFormat;
        this.tFormat = tFormat;
        this.tSenceFormat = tSenceFormat;
        this.lPid = lPid;
        this.tUserId = tUserId;
        this.lTid = lTid;
        this.lSid = lSid;
        this.sContent = sContent;
        this.iShowMode = iShowMode;
        this.iMessageMode = iMessageMode;
        this.vTagInfo = vTagInfo;
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer _ds = new JceDisplayer(sb, level);
        _ds.display(this.tBulletFormat, "tBulletFormat");
        _ds.display(this.tFormat, "tFormat");
        _ds.display(this.tSenceFormat, "tSenceFormat");
        _ds.display(this.lPid, "lPid");
        _ds.display(this.tUserId, "tUserId");
        _ds.display(this.lTid, "lTid");
        _ds.display(this.lSid, "lSid");
        _ds.display(this.sContent, "sContent");
        _ds.display(this.iShowMode, "iShowMode");
        _ds.display(this.iMessageMode, "iMessageMode");
        _ds.display(this.vTagInfo, "vTagInfo");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || SendMessageReq.class != o.getClass()) {
            return false;
        }
        SendMessageReq t = (SendMessageReq) o;
        return JceUtil.equals(this.tBulletFormat, t.tBulletFormat)
                && JceUtil.equals(this.tFormat, t.tFormat)
                && JceUtil.equals(this.tSenceFormat, t.tSenceFormat)
                && JceUtil.equals(this.lPid, t.lPid)
                && JceUtil.equals(this.tUserId, t.tUserId)
                && JceUtil.equals(this.lTid, t.lTid)
                && JceUtil.equals(this.lSid, t.lSid)
                && JceUtil.equals(this.sContent, t.sContent)
                && JceUtil.equals(this.iShowMode, t.iShowMode)
                && JceUtil.equals(this.iMessageMode, t.iMessageMode)
                && JceUtil.equals(this.vTagInfo, t.vTagInfo);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tBulletFormat), JceUtil.hashCode(this.tFormat), JceUtil.hashCode(this.tSenceFormat), JceUtil.hashCode(this.lPid), JceUtil.hashCode(this.tUserId), JceUtil.hashCode(this.lTid), JceUtil.hashCode(this.lSid), JceUtil.hashCode(this.sContent), JceUtil.hashCode(this.iShowMode), JceUtil.hashCode(this.iMessageMode), JceUtil.hashCode(this.vTagInfo)});
    }

    public void readFrom(JceInputStream _is) {
        if (cache_tBulletFormat == null) {
            cache_tBulletFormat = new BulletFormat();
        }
        this.tBulletFormat = _is.read(cache_tBulletFormat, 0, false);
        if (cache_tFormat == null) {
            cache_tFormat = new ContentFormat();
        }
        this.tFormat = _is.read(cache_tFormat, 1, false);
        if (cache_tSenceFormat == null) {
            cache_tSenceFormat = new SendMessageFormat();
        }
        this.tSenceFormat = _is.read(cache_tSenceFormat, 2, false);
        this.lPid = _is.read(this.lPid, 3, false);
        if (cache_tUserId == null) {
            cache_tUserId = new UserId();
        }
        this.tUserId = _is.read(cache_tUserId, 4, false);
        this.lTid = _is.read(this.lTid, 5, false);
        this.lSid = _is.read(this.lSid, 6, false);
        this.sContent = _is.readString(7, false);
        this.iShowMode = _is.read(this.iShowMode, 8, false);
        this.iMessageMode = _is.read(this.iMessageMode, 9, false);
        if (cache_vTagInfo == null) {
            cache_vTagInfo = new ArrayList<>(Collections.singletonList(new MessageTagInfo()));
        }
        this.vTagInfo = _is.read(cache_vTagInfo, 10, false);
    }

    public void writeTo(JceOutputStream _os) {
        if (this.tBulletFormat != null) {
            _os.write(this.tBulletFormat, 0);
        }
        if (this.tFormat != null) {
            _os.write(this.tFormat, 1);
        }
        if (this.tSenceFormat != null) {
            _os.write(this.tSenceFormat, 2);
        }
        _os.write(this.lPid, 3);
        if (this.tUserId != null) {
            _os.write(this.tUserId, 4);
        }
        _os.write(this.lTid, 5);
        _os.write(this.lSid, 6);
        if (this.sContent != null) {
            _os.write(this.sContent, 7);
        }
        _os.write(this.iShowMode, 8);
        _os.write(this.iMessageMode, 9);
        if (this.vTagInfo != null) {
            _os.write(this.vTagInfo, 10);
        }
    }

    public int describeContents() {
        return 0;
    }

    /** The struct travels as its JCE bytes, read back by CREATOR. */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<SendMessageReq> CREATOR = new Parcelable.Creator<SendMessageReq>() {
        public SendMessageReq createFromParcel(Parcel parcel) {
            JceInputStream _is = new JceInputStream();
            _is.warp(parcel.createByteArray());
            SendMessageReq result = new SendMessageReq();
            result.readFrom(_is);
            return result;
        }

        public SendMessageReq[] newArray(int size) {
            return new SendMessageReq[size];
        }
    };

    public String className() {
        return "HUYA.SendMessageReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.SendMessageReq";
    }
}
