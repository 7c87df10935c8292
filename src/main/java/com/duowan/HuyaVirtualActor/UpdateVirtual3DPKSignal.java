/*
 * Holds a 3D PK update signal with the same eight fields and the same tag layout, 0 to 7, as
 * StartNewVirtual3DPK. Because the layouts match, bytes from either struct decode into the other
 * field for field. writeTo and readFrom handle JCE encoding, and the Parcel methods carry those
 * JCE bytes as one byte array. equals, hashCode and display each walk all eight fields in tag
 * order.
 */
package com.duowan.HuyaVirtualActor;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class UpdateVirtual3DPKSignal extends JceStruct implements Cloneable, Parcelable {
    public UpdateVirtual3DPKSignal() {
    }

    /**
     * Sets all eight fields in tag order. A null string argument is kept as is, and writeTo then
     * omits that tag.
     */
    public UpdateVirtual3DPKSignal(long lUid, int iGameID, int iPlayModeType, String sRoomId, String sServerIP, int iServerPort, String sServerHost, int iInviteType) {
        this.lUid = lUid;
        this.iGameID = iGameID;
        this.iPlayModeType = iPlayModeType;
        this.sRoomId = sRoomId;
        this.sServerIP = sServerIP;
        this.iServerPort = iServerPort;
        this.sServerHost = sServerHost;
        this.iInviteType = iInviteType;
    }

    /**
     * Makes a shallow copy through Object.clone. The class implements Cloneable, so the catch
     * block and its null result are not reached.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {;
        }
        return o;
    }

    //用户id
    public long lUid = 0;

    //游戏ID
    public int iGameID = 0;

    //3D PK模式
    public int iPlayModeType = 0;

    /**
     * Carried under tag 3. The empty-string default keeps the tag present in the encoding unless a
     * caller stores null.
     */
    public String sRoomId = "";

    //服务器IP
    public String sServerIP = "";

    //服务器端口
    public int iServerPort = 0;

    //服务器地址
    public String sServerHost = "";

    /**
     * Carried under tag 7, the highest tag in this struct.
     */
    public int iInviteType = 0;

    public int getIGameID() {
        return iGameID;
    }

    public int getIInviteType() {
        return iInviteType;
    }

    public int getIPlayModeType() {
        return iPlayModeType;
    }

    public int getIServerPort() {
        return iServerPort;
    }

    public long getLUid() {
        return lUid;
    }

    public String getSRoomId() {
        return sRoomId;
    }

    public String getSServerHost() {
        return sServerHost;
    }

    public String getSServerIP() {
        return sServerIP;
    }

    public void setIGameID(int iGameID) {
        this.iGameID = iGameID;
    }

    public void setIInviteType(int iInviteType) {
        this.iInviteType = iInviteType;
    }

    public void setIPlayModeType(int iPlayModeType) {
        this.iPlayModeType = iPlayModeType;
    }

    public void setIServerPort(int iServerPort) {
        this.iServerPort = iServerPort;
    }

    public void setLUid(long lUid) {
        this.lUid = lUid;
    }

    public void setSRoomId(String sRoomId) {
        this.sRoomId = sRoomId;
    }

    public void setSServerHost(String sServerHost) {
        this.sServerHost = sServerHost;
    }

    public void setSServerIP(String sServerIP) {
        this.sServerIP = sServerIP;
    }

    /**
     * Numeric fields are always written. Each string is written only when non-null, so the output
     * may hold anywhere from five to eight tags. The tag numbers here must stay in step with
     * readFrom and with the peer that decodes these bytes.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(lUid, 0);
        _os.write(iGameID, 1);
        _os.write(iPlayModeType, 2);
        if (null != sRoomId) {
            _os.write(sRoomId, 3);
        }
        if (null != sServerIP) {
            _os.write(sServerIP, 4);
        }
        _os.write(iServerPort, 5);
        if (null != sServerHost) {
            _os.write(sServerHost, 6);
        }
        _os.write(iInviteType, 7);
    }

    /**
     * Writes one labelled line per field at the given indent level, following tag order.
     */
    public void display(StringBuilder sb, int level) {
        JceDisplayer displayer = new JceDisplayer(sb, level);
        displayer.display(lUid, "lUid");
        displayer.display(iGameID, "iGameID");
        displayer.display(iPlayModeType, "iPlayModeType");
        displayer.display(sRoomId, "sRoomId");
        displayer.display(sServerIP, "sServerIP");
        displayer.display(iServerPort, "iServerPort");
        displayer.display(sServerHost, "sServerHost");
        displayer.display(iInviteType, "iInviteType");
    }

    /**
     * Returns false for null or for any other class, subclasses included. Otherwise all eight
     * fields must match for the result to be true.
     */
    public boolean equals(Object _o) {
        if (this == _o) {
            return true;
        }
        if (_o == null || UpdateVirtual3DPKSignal.class != _o.getClass()) {
            return false;
        }
        UpdateVirtual3DPKSignal t = (UpdateVirtual3DPKSignal) _o;
        return JceUtil.equals(lUid, t.lUid)
                && JceUtil.equals(iGameID, t.iGameID)
                && JceUtil.equals(iPlayModeType, t.iPlayModeType)
                && JceUtil.equals(sRoomId, t.sRoomId)
                && JceUtil.equals(sServerIP, t.sServerIP)
                && JceUtil.equals(iServerPort, t.iServerPort)
                && JceUtil.equals(sServerHost, t.sServerHost)
                && JceUtil.equals(iInviteType, t.iInviteType);
    }

    /**
     * Hashes each of the eight fields and folds the results with Arrays.hashCode. This keeps the
     * hash consistent with equals, which compares the same fields.
     */
    public int hashCode() {
        int _hash = 0;
        int[] hashes = {JceUtil.hashCode(lUid),
                JceUtil.hashCode(iGameID),
                JceUtil.hashCode(iPlayModeType),
                JceUtil.hashCode(sRoomId),
                JceUtil.hashCode(sServerIP),
                JceUtil.hashCode(iServerPort),
                JceUtil.hashCode(sServerHost),
                JceUtil.hashCode(iInviteType)
        };
        _hash = Arrays.hashCode(hashes);
        return _hash;
    }

    /**
     * Decodes tags 0 to 7 in write order, passing false so that each tag is optional. The numeric
     * reads fall back to the current field value, so for example an absent tag 2 on a new instance
     * leaves iPlayModeType at 0.
     */
    public void readFrom(JceInputStream _is) {
        this.setLUid(_is.read(lUid, 0, false));
        this.setIGameID(_is.read(iGameID, 1, false));
        this.setIPlayModeType(_is.read(iPlayModeType, 2, false));
        this.setSRoomId(_is.readString(3, false));
        this.setSServerIP(_is.readString(4, false));
        this.setIServerPort(_is.read(iServerPort, 5, false));
        this.setSServerHost(_is.readString(6, false));
        this.setIInviteType(_is.read(iInviteType, 7, false));
    }

    /**
     * Returns zero because only a byte array is written and no file descriptors are involved.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * write to Parcel
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Runs the JCE encoding from writeTo and stores the resulting bytes in the parcel as one
        // array. The flags argument is not used.
        JceOutputStream os = new JceOutputStream();
        this.writeTo(os);
        dest.writeByteArray(os.toByteArray());
    }

    /**
     * Rebuilds an instance from the parcel's byte array: the bytes are wrapped in a JceInputStream
     * and decoded into a new instance via readFrom.
     */
    public static final Creator<UpdateVirtual3DPKSignal> CREATOR = new Creator<UpdateVirtual3DPKSignal>() {
        @Override
        public UpdateVirtual3DPKSignal createFromParcel(Parcel source) {
            byte[] raw_data = source.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(raw_data);
            UpdateVirtual3DPKSignal m = new UpdateVirtual3DPKSignal();
            m.readFrom(is);
            return m;
        }

        @Override
        public UpdateVirtual3DPKSignal[] newArray(int size) {
            return new UpdateVirtual3DPKSignal[size];
        }
    };

    public String className() {
        return "HuyaVirtualActor.UpdateVirtual3DPKSignal";
    }

    public String fullClassName() {
        return "com.duowan.HuyaVirtualActor.UpdateVirtual3DPKSignal";
    }
}
