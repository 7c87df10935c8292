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
 * MessageNotice: message pushed by the server. Every field is optional on read.
 */
public class MessageNotice extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public ContentFormat tFormat = null;
    @Nullable
    public SenderInfo tUserInfo = null;
    /** decorations shown before the name */
    @Nullable
    public ArrayList<DecorationInfo> vDecorationPrefix = null;
    @Nullable
    public BulletFormat tBulletFormat = null;
    /** decorations shown after the name */
    @Nullable
    public ArrayList<DecorationInfo> vDecorationSuffix = null;
    @Nullable
    public SendMessageFormat tSenceFormat = null;
    /** text content */
    @Nullable
    public String sContent = "";
    /** presenter uid */
    public long lPid = 0L;
    /** type */
    public int iType = 0;
    public int iMessageMode = 0;
    @Nullable
    public MessageContentExpand tContentExpand = null;
    /** top channel id */
    public long lTid = 0L;
    @Nullable
    public ArrayList<DecorationInfo> vBulletSuffix = null;
    @Nullable
    public ArrayList<DecorationInfo> vBulletPrefix = null;
    /** sub channel id */
    public long lSid = 0L;
    @Nullable
    public ArrayList<MessageTagInfo> vTagInfo = null;
    public int iTermType = 0;
    public int iShowMode = 0;

    // Prototypes that tell the stream which types to decode.
    public static ContentFormat cache_tFormat = null;
    public static SenderInfo cache_tUserInfo = null;
    public static ArrayList<DecorationInfo> cache_vDecorationPrefix = null;
    public static BulletFormat cache_tBulletFormat = null;
    public static ArrayList<DecorationInfo> cache_vDecorationSuffix = null;
    public static SendMessageFormat cache_tSenceFormat = null;
    public static MessageContentExpand cache_tContentExpand = null;
    public static ArrayList<DecorationInfo> cache_vBulletSuffix = null;
    public static ArrayList<DecorationInfo> cache_vBulletPrefix = null;
    public static ArrayList<MessageTagInfo> cache_vTagInfo = null;

    public MessageNotice() {
    }

    public MessageNotice(ContentFormat tFormat, SenderInfo tUserInfo, ArrayList<DecorationInfo> vDecorationPrefix, BulletFormat tBulletFormat, ArrayList<DecorationInfo> vDecorationSuffix, SendMessageFormat tSenceFormat, String sContent, long lPid, int iType, int iMessageMode, MessageContentExpand tContentExpand, long lTid, ArrayList<DecorationInfo> vBulletSuffix, ArrayList<DecorationInfo> vBulletPrefix, long lSid, ArrayList<MessageTagInfo> vTagInfo, int iTermType, int iShowMode) {
        this.tFormat = tFormat;
        this.tUserInfo = tUserInfo;
        this.vDecorationPrefix = vDecorationPrefix;
        this.tBulletFormat = tBulletFormat;
        this.vDecorationSuffix = vDecorationSuffix;
        this.tSenceFormat = tSenceFormat;
        this.sContent = sContent;
        this.lPid = lPid;
        this.iType = iType;
        this.iMessageMode = iMessageMode;
        this.tContentExpand = tContentExpand;
        this.lTid = lTid;
        this.vBulletSuffix = vBulletSuffix;
        this.vBulletPrefix = vBulletPrefix;
        this.lSid = lSid;
        this.vTagInfo = vTagInfo;
        this.iTermType = iTermType;
        this.iShowMode = iShowMode;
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
        _ds.display(this.tFormat, "tFormat");
        _ds.display(this.tUserInfo, "tUserInfo");
        _ds.display(this.vDecorationPrefix, "vDecorationPrefix");
        _ds.display(this.tBulletFormat, "tBulletFormat");
        _ds.display(this.vDecorationSuffix, "vDecorationSuffix");
        _ds.display(this.tSenceFormat, "tSenceFormat");
        _ds.display(this.sContent, "sContent");
        _ds.display(this.lPid, "lPid");
        _ds.display(this.iType, "iType");
        _ds.display(this.iMessageMode, "iMessageMode");
        _ds.display(this.tContentExpand, "tContentExpand");
        _ds.display(this.lTid, "lTid");
        _ds.display(this.vBulletSuffix, "vBulletSuffix");
        _ds.display(this.vBulletPrefix, "vBulletPrefix");
        _ds.display(this.lSid, "lSid");
        _ds.display(this.vTagInfo, "vTagInfo");
        _ds.display(this.iTermType, "iTermType");
        _ds.display(this.iShowMode, "iShowMode");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || MessageNotice.class != o.getClass()) {
            return false;
        }
        MessageNotice t = (MessageNotice) o;
        return JceUtil.equals(this.tFormat, t.tFormat)
                && JceUtil.equals(this.tUserInfo, t.tUserInfo)
                && JceUtil.equals(this.vDecorationPrefix, t.vDecorationPrefix)
                && JceUtil.equals(this.tBulletFormat, t.tBulletFormat)
                && JceUtil.equals(this.vDecorationSuffix, t.vDecorationSuffix)
                && JceUtil.equals(this.tSenceFormat, t.tSenceFormat)
                && JceUtil.equals(this.sContent, t.sContent)
                && JceUtil.equals(this.lPid, t.lPid)
                && JceUtil.equals(this.iType, t.iType)
                && JceUtil.equals(this.iMessageMode, t.iMessageMode)
                && JceUtil.equals(this.tContentExpand, t.tContentExpand)
                && JceUtil.equals(this.lTid, t.lTid)
                && JceUtil.equals(this.vBulletSuffix, t.vBulletSuffix)
                && JceUtil.equals(this.vBulletPrefix, t.vBulletPrefix)
                && JceUtil.equals(this.lSid, t.lSid)
                && JceUtil.equals(this.vTagInfo, t.vTagInfo)
                && JceUtil.equals(this.iTermType, t.iTermType)
                && JceUtil.equals(this.iShowMode, t.iShowMode);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tFormat), JceUtil.hashCode(this.tUserInfo), JceUtil.hashCode(this.vDecorationPrefix), JceUtil.hashCode(this.tBulletFormat), JceUtil.hashCode(this.vDecorationSuffix), JceUtil.hashCode(this.tSenceFormat), JceUtil.hashCode(this.sContent), JceUtil.hashCode(this.lPid), JceUtil.hashCode(this.iType), JceUtil.hashCode(this.iMessageMode), JceUtil.hashCode(this.tContentExpand), JceUtil.hashCode(this.lTid), JceUtil.hashCode(this.vBulletSuffix), JceUtil.hashCode(this.vBulletPrefix), JceUtil.hashCode(this.lSid), JceUtil.hashCode(this.vTagInfo), JceUtil.hashCode(this.iTermType), JceUtil.hashCode(this.iShowMode)});
    }

    public void readFrom(JceInputStream _is) {
        if (cache_tFormat == null) {
            cache_tFormat = new ContentFormat();
        }
        this.tFormat = _is.read(cache_tFormat, 0, false);
        if (cache_tUserInfo == null) {
            cache_tUserInfo = new SenderInfo();
        }
        this.tUserInfo = _is.read(cache_tUserInfo, 1, false);
        if (cache_vDecorationPrefix == null) {
            cache_vDecorationPrefix = new ArrayList<>(Collections.singletonList(new DecorationInfo()));
        }
        this.vDecorationPrefix = _is.read(cache_vDecorationPrefix, 2, false);
        if (cache_tBulletFormat == null) {
            cache_tBulletFormat = new BulletFormat();
        }
        this.tBulletFormat = _is.read(cache_tBulletFormat, 3, false);
        if (cache_vDecorationSuffix == null) {
            cache_vDecorationSuffix = new ArrayList<>(Collections.singletonList(new DecorationInfo()));
        }
        this.vDecorationSuffix = _is.read(cache_vDecorationSuffix, 4, false);
        if (cache_tSenceFormat == null) {
            cache_tSenceFormat = new SendMessageFormat();
        }
        this.tSenceFormat = _is.read(cache_tSenceFormat, 5, false);
        this.sContent = _is.readString(6, false);
        this.lPid = _is.read(this.lPid, 7, false);
        this.iType = _is.read(this.iType, 8, false);
        this.iMessageMode = _is.read(this.iMessageMode, 9, false);
        if (cache_tContentExpand == null) {
            cache_tContentExpand = new MessageContentExpand();
        }
        this.tContentExpand = _is.read(cache_tContentExpand, 10, false);
        this.lTid = _is.read(this.lTid, 11, false);
        if (cache_vBulletSuffix == null) {
            cache_vBulletSuffix = new ArrayList<>(Collections.singletonList(new DecorationInfo()));
        }
        this.vBulletSuffix = _is.read(cache_vBulletSuffix, 12, false);
        if (cache_vBulletPrefix == null) {
            cache_vBulletPrefix = new ArrayList<>(Collections.singletonList(new DecorationInfo()));
        }
        this.vBulletPrefix = _is.read(cache_vBulletPrefix, 13, false);
        this.lSid = _is.read(this.lSid, 14, false);
        if (cache_vTagInfo == null) {
            cache_vTagInfo = new ArrayList<>(Collections.singletonList(new MessageTagInfo()));
        }
        this.vTagInfo = _is.read(cache_vTagInfo, 15, false);
        this.iTermType = _is.read(this.iTermType, 16, false);
        this.iShowMode = _is.read(this.iShowMode, 17, false);
    }

    public void writeTo(JceOutputStream _os) {
        if (this.tFormat != null) {
            _os.write(this.tFormat, 0);
        }
        if (this.tUserInfo != null) {
            _os.write(this.tUserInfo, 1);
        }
        if (this.vDecorationPrefix != null) {
            _os.write(this.vDecorationPrefix, 2);
        }
        if (this.tBulletFormat != null) {
            _os.write(this.tBulletFormat, 3);
        }
        if (this.vDecorationSuffix != null) {
            _os.write(this.vDecorationSuffix, 4);
        }
        if (this.tSenceFormat != null) {
            _os.write(this.tSenceFormat, 5);
        }
        if (this.sContent != null) {
            _os.write(this.sContent, 6);
        }
        _os.write(this.lPid, 7);
        _os.write(this.iType, 8);
        _os.write(this.iMessageMode, 9);
        if (this.tContentExpand != null) {
            _os.write(this.tContentExpand, 10);
        }
        _os.write(this.lTid, 11);
        if (this.vBulletSuffix != null) {
            _os.write(this.vBulletSuffix, 12);
        }
        if (this.vBulletPrefix != null) {
            _os.write(this.vBulletPrefix, 13);
        }
        _os.write(this.lSid, 14);
        if (this.vTagInfo != null) {
            _os.write(this.vTagInfo, 15);
        }
        _os.write(this.iTermType, 16);
        _os.write(this.iShowMode, 17);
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

    public static final Parcelable.Creator<MessageNotice> CREATOR = new Parcelable.Creator<MessageNotice>() {
        public MessageNotice createFromParcel(Parcel parcel) {
            JceInputStream _is = new JceInputStream();
            _is.warp(parcel.createByteArray());
            MessageNotice result = new MessageNotice();
            result.readFrom(_is);
            return result;
        }

        public MessageNotice[] newArray(int size) {
            return new MessageNotice[size];
        }
    };

    public String className() {
        return "HUYA.MessageNotice";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.MessageNotice";
    }
}
