/*
 * Holds a record of nine fields: a long id, three strings, a boolean, a double, a second long and
 * two optional nested structs. It converts the record to and from JCE tagged bytes (tags 0 to 8)
 * and Android Parcels. writeTo and readFrom must keep the same tag for each field. Parcel
 * transport reuses that encoding: writeToParcel stores the bytes from writeTo, and CREATOR feeds
 * them back through readFrom. The two nested structs are decoded through static templates that
 * readFrom creates on first use and that every instance shares.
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

public class NormalUsrEnterMsg extends JceStruct implements Cloneable, Parcelable {
    /**
     * Static decode templates for the two nested struct fields, created lazily in readFrom. Each
     * is passed to the generic read as the type to build.
     */
    public static DecorationInfoRsp cache_tDecorationInfo;
    public static CommEnterInfo cache_tInfo;
    public long lUid = 0;
    /**
     * The three string fields start as empty strings rather than null, so a freshly built object
     * writes tags 1, 4 and 7.
     */
    @Nullable
    public String sNickName = "";
    public boolean bFromNearby = false;
    public double dDistance = 0.0;
    @Nullable
    public String sLocation = "";
    public long lPid = 0;
    @Nullable
    public DecorationInfoRsp tDecorationInfo = null;
    @Nullable
    public String sEntrance = "";
    @Nullable
    public CommEnterInfo tInfo = null;

    public NormalUsrEnterMsg() {
    }

    /**
     * Assigns each argument as given. The nested structs passed in stay shared with the caller.
     */
    public NormalUsrEnterMsg(long lUid, String sNickName, boolean bFromNearby, double dDistance, String sLocation, long lPid, DecorationInfoRsp tDecorationInfo, String sEntrance, CommEnterInfo tInfo) {
        this.lUid = lUid;
        this.sNickName = sNickName;
        this.bFromNearby = bFromNearby;
        this.dDistance = dDistance;
        this.sLocation = sLocation;
        this.lPid = lPid;
        this.tDecorationInfo = tDecorationInfo;
        this.sEntrance = sEntrance;
        this.tInfo = tInfo;
    }

    /**
     * Shallow copy through Object.clone. The strings are immutable, but tDecorationInfo and tInfo
     * are the same objects in the clone and the original.
     */
    public Object clone() {
        try {
            return (NormalUsrEnterMsg) super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.lUid, "lUid");
        jceDisplayer.display(this.sNickName, "sNickName");
        jceDisplayer.display(this.bFromNearby, "bFromNearby");
        jceDisplayer.display(this.dDistance, "dDistance");
        jceDisplayer.display(this.sLocation, "sLocation");
        jceDisplayer.display(this.lPid, "lPid");
        jceDisplayer.display(this.tDecorationInfo, "tDecorationInfo");
        jceDisplayer.display(this.sEntrance, "sEntrance");
        jceDisplayer.display(this.tInfo, "tInfo");
    }

    /**
     * Only an object of exactly this class can match, and all nine fields must agree through
     * JceUtil.equals. hashCode covers the same nine fields, so equal objects hash alike.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || NormalUsrEnterMsg.class != obj.getClass()) {
            return false;
        }
        NormalUsrEnterMsg normalUsrEnterMsg = (NormalUsrEnterMsg) obj;
        return JceUtil.equals(this.lUid, normalUsrEnterMsg.lUid) && JceUtil.equals(this.sNickName, normalUsrEnterMsg.sNickName) && JceUtil.equals(this.bFromNearby, normalUsrEnterMsg.bFromNearby) && JceUtil.equals(this.dDistance, normalUsrEnterMsg.dDistance) && JceUtil.equals(this.sLocation, normalUsrEnterMsg.sLocation) && JceUtil.equals(this.lPid, normalUsrEnterMsg.lPid) && JceUtil.equals(this.tDecorationInfo, normalUsrEnterMsg.tDecorationInfo) && JceUtil.equals(this.sEntrance, normalUsrEnterMsg.sEntrance) && JceUtil.equals(this.tInfo, normalUsrEnterMsg.tInfo);
    }

    public int hashCode() {
        return Arrays.hashCode(new Object[]{Integer.valueOf(JceUtil.hashCode(this.lUid)), Integer.valueOf(JceUtil.hashCode(this.sNickName)), Integer.valueOf(JceUtil.hashCode(this.bFromNearby)), Integer.valueOf(JceUtil.hashCode(this.dDistance)), Integer.valueOf(JceUtil.hashCode(this.sLocation)), Integer.valueOf(JceUtil.hashCode(this.lPid)), Integer.valueOf(JceUtil.hashCode(this.tDecorationInfo)), Integer.valueOf(JceUtil.hashCode(this.sEntrance)), Integer.valueOf(JceUtil.hashCode(this.tInfo))});
    }

    public void readFrom(JceInputStream jceInputStream) {
        // The long, boolean and double reads pass the current value as the fallback, so a missing
        // tag keeps it. The readString calls get no fallback, and their result always replaces the
        // field.
        this.lUid = jceInputStream.read(this.lUid, 0, false);
        this.sNickName = jceInputStream.readString(1, false);
        this.bFromNearby = jceInputStream.read(this.bFromNearby, 2, false);
        this.dDistance = jceInputStream.read(this.dDistance, 3, false);
        this.sLocation = jceInputStream.readString(4, false);
        this.lPid = jceInputStream.read(this.lPid, 5, false);
        // The template is needed before the tag 6 read, which uses it to know which struct to
        // decode.
        if (cache_tDecorationInfo == null) {
            cache_tDecorationInfo = new DecorationInfoRsp();
        }
        this.tDecorationInfo = jceInputStream.read(cache_tDecorationInfo, 6, false);
        this.sEntrance = jceInputStream.readString(7, false);
        // Same pattern for tag 8: the template is created once and then serves every later decode.
        if (cache_tInfo == null) {
            cache_tInfo = new CommEnterInfo();
        }
        this.tInfo = jceInputStream.read(cache_tInfo, 8, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        // The primitives at tags 0, 2, 3 and 5 are always written. Strings and structs are written
        // only when non-null. For example, a fresh object with both nested structs null writes
        // tags 0 to 5 and 7, skipping 6 and 8.
        jceOutputStream.write(this.lUid, 0);
        String nickName = this.sNickName;
        if (nickName != null) {
            jceOutputStream.write(nickName, 1);
        }
        jceOutputStream.write(this.bFromNearby, 2);
        jceOutputStream.write(this.dDistance, 3);
        String location = this.sLocation;
        if (location != null) {
            jceOutputStream.write(location, 4);
        }
        jceOutputStream.write(this.lPid, 5);
        DecorationInfoRsp decorationInfoRsp = this.tDecorationInfo;
        if (decorationInfoRsp != null) {
            jceOutputStream.write(decorationInfoRsp, 6);
        }
        String entrance = this.sEntrance;
        if (entrance != null) {
            jceOutputStream.write(entrance, 7);
        }
        CommEnterInfo commEnterInfo = this.tInfo;
        if (commEnterInfo != null) {
            jceOutputStream.write(commEnterInfo, 8);
        }
    }

    public static final Creator<NormalUsrEnterMsg> CREATOR = new Creator<NormalUsrEnterMsg>() {
        // Reads back the one byte array written by writeToParcel and decodes it into a new
        // instance through readFrom.
        public NormalUsrEnterMsg createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            NormalUsrEnterMsg normalUsrEnterMsg = new NormalUsrEnterMsg();
            normalUsrEnterMsg.readFrom(jceInputStream);
            return normalUsrEnterMsg;
        }

        public NormalUsrEnterMsg[] newArray(int size) {
            return new NormalUsrEnterMsg[size];
        }
    };

    /**
     * Returns 0 because only a byte array goes into the Parcel, with no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Uses a new JCE stream for each call and writes the finished encoding as a single byte array.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    /**
     * Returns the name with only the last package segment. fullClassName returns the complete Java
     * name.
     */
    public String className() {
        return "HUYA.NormalUsrEnterMsg";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.NormalUsrEnterMsg";
    }
}
