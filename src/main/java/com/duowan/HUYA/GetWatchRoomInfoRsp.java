/*
 * Holds a reply made of a return code, an error message, a WatchRoomInfo and a WatchRoomConfig,
 * encoded in the Jce tagged format at tags 0 to 3. Each of the four fields has a getter and a
 * setter, and both constructors and readFrom assign through the setters, so a subclass overriding
 * a setter sees each decoded value. writeTo always emits iRetCode and skips each of the three
 * reference fields that is null. Parcel transport wraps the same Jce bytes, so writeTo, readFrom
 * and CREATOR must agree on tags.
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

public class GetWatchRoomInfoRsp extends JceStruct implements Cloneable, Parcelable {
    public static final Parcelable.Creator<GetWatchRoomInfoRsp> CREATOR = new Parcelable.Creator<GetWatchRoomInfoRsp>() {
        public GetWatchRoomInfoRsp createFromParcel(Parcel parcel) {
            byte[] data = parcel.createByteArray();
            JceInputStream inputStream = new JceInputStream();
            inputStream.warp(data);
            GetWatchRoomInfoRsp getWatchRoomInfoRsp = new GetWatchRoomInfoRsp();
            getWatchRoomInfoRsp.readFrom(inputStream);
            return getWatchRoomInfoRsp;
        }

        public GetWatchRoomInfoRsp[] newArray(int size) {
            return new GetWatchRoomInfoRsp[size];
        }
    };
    /**
     * Both caches are built lazily inside readFrom and shared across instances; each only tells
     * the stream which type to decode at its tag.
     */
    public static WatchRoomConfig cache_tConfig;
    public static WatchRoomInfo cache_tWatchRoom;
    public int iRetCode = 0;
    /**
     * Not marked nullable, yet setSErrMsg accepts null, which writeTo handles by omitting tag 1.
     */
    public String sErrMsg = "";
    public WatchRoomInfo tWatchRoom = null;
    public WatchRoomConfig tConfig = null;

    public String getSErrMsg() {
        return this.sErrMsg;
    }

    public int getIRetCode() {
        return this.iRetCode;
    }

    public WatchRoomInfo getTWatchRoom() {
        return this.tWatchRoom;
    }

    public WatchRoomConfig getTConfig() {
        return this.tConfig;
    }

    public void setTConfig(WatchRoomConfig watchRoomConfig) {
        this.tConfig = watchRoomConfig;
    }

    public void setTWatchRoom(WatchRoomInfo watchRoomInfo) {
        this.tWatchRoom = watchRoomInfo;
    }

    public void setIRetCode(int iRetCode) {
        this.iRetCode = iRetCode;
    }

    public void setSErrMsg(String sErrMsg) {
        this.sErrMsg = sErrMsg;
    }

    /**
     * Each setter receives the field's own initial value, so a new instance keeps iRetCode 0, the
     * initial sErrMsg and both structs null.
     */
    public GetWatchRoomInfoRsp() {
        setIRetCode(this.iRetCode);
        setSErrMsg(this.sErrMsg);
        setTWatchRoom(this.tWatchRoom);
        setTConfig(this.tConfig);
    }

    public GetWatchRoomInfoRsp(int iRetCode, String sErrMsg, WatchRoomInfo watchRoomInfo, WatchRoomConfig watchRoomConfig) {
        setIRetCode(iRetCode);
        setSErrMsg(sErrMsg);
        setTWatchRoom(watchRoomInfo);
        setTConfig(watchRoomConfig);
    }

    public String className() {
        return "HUYA.GetWatchRoomInfoRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetWatchRoomInfoRsp";
    }

    public int describeContents() {
        return 0;
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    /**
     * A reply with iRetCode 1, sErrMsg null, tWatchRoom set and tConfig null writes tags 0 and 2
     * only.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.iRetCode, 0);
        String errMsg = this.sErrMsg;
        if (errMsg != null) {
            jceOutputStream.write(errMsg, 1);
        }
        WatchRoomInfo watchRoomInfo = this.tWatchRoom;
        if (watchRoomInfo != null) {
            jceOutputStream.write(watchRoomInfo, 2);
        }
        WatchRoomConfig watchRoomConfig = this.tConfig;
        if (watchRoomConfig != null) {
            jceOutputStream.write(watchRoomConfig, 3);
        }
    }

    public void readFrom(JceInputStream jceInputStream) {
        // Tags are read in ascending order, matching writeTo; the current iRetCode serves as the
        // default for tag 0.
        setIRetCode(jceInputStream.read(this.iRetCode, 0, false));
        setSErrMsg(jceInputStream.readString(1, false));
        // The cache must exist before the read below, since it supplies the WatchRoomInfo type for
        // tag 2.
        if (cache_tWatchRoom == null) {
            cache_tWatchRoom = new WatchRoomInfo();
        }
        setTWatchRoom(jceInputStream.read(cache_tWatchRoom, 2, false));
        if (cache_tConfig == null) {
            cache_tConfig = new WatchRoomConfig();
        }
        setTConfig(jceInputStream.read(cache_tConfig, 3, false));
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.iRetCode, "iRetCode");
        jceDisplayer.display(this.sErrMsg, "sErrMsg");
        jceDisplayer.display(this.tWatchRoom, "tWatchRoom");
        jceDisplayer.display(this.tConfig, "tConfig");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || GetWatchRoomInfoRsp.class != obj.getClass()) {
            return false;
        }
        GetWatchRoomInfoRsp getWatchRoomInfoRsp = (GetWatchRoomInfoRsp) obj;
        // All four fields take part, in the order hashCode uses them.
        if (!JceUtil.equals(this.iRetCode, getWatchRoomInfoRsp.iRetCode) || !JceUtil.equals(this.sErrMsg, getWatchRoomInfoRsp.sErrMsg) || !JceUtil.equals(this.tWatchRoom, getWatchRoomInfoRsp.tWatchRoom) || !JceUtil.equals(this.tConfig, getWatchRoomInfoRsp.tConfig)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iRetCode), JceUtil.hashCode(this.sErrMsg), JceUtil.hashCode(this.tWatchRoom), JceUtil.hashCode(this.tConfig)});
    }

    /**
     * The Parcel gets one byte array holding the full Jce encoding, which createFromParcel reads
     * back with readFrom.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
