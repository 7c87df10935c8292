/*
 * Holds the eight fields of a 3D PK start request (lUid, iGameID, iPlayModeType, sRoomId,
 * sServerIP, iServerPort, sServerHost and iInviteType) as a JCE struct, and moves them between the
 * JCE binary format and Android Parcels. writeTo and readFrom encode and decode the fields under
 * fixed tags 0 to 7. writeToParcel and CREATOR wrap that same encoding in a byte array, so a
 * Parcel round trip is also a JCE round trip. equals, hashCode and display all cover the same
 * eight fields.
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

public class StartNewVirtual3DPK extends JceStruct implements Cloneable, Parcelable {
    public StartNewVirtual3DPK() {
    }

    /**
     * Fills every field in tag order. Strings are stored as given, including null, and writeTo
     * then leaves a null string out of the encoding.
     */
    public StartNewVirtual3DPK(long lUid, int iGameID, int iPlayModeType, String sRoomId, String sServerIP, int iServerPort, String sServerHost, int iInviteType) {
        this.lUid = lUid;
        this.iGameID = iGameID;
        this.iPlayModeType = iPlayModeType;
        this.sRoomId = sRoomId;
        this.sServerIP = sServerIP;
        this.iServerPort = iServerPort;
        this.sServerHost = sServerHost;
        this.iInviteType = iInviteType;
    }

    //用户id
    public long lUid = 0;

    //游戏ID
    public int iGameID = 0;

    //3D PK模式
    public int iPlayModeType = 0;

    /**
     * Sent under tag 3. The empty default keeps this tag in the encoding unless a caller sets the
     * field to null.
     */
    public String sRoomId = "";

    //服务器IP
    public String sServerIP = "";

    //服务器端口
    public int iServerPort = 0;

    //服务器地址
    public String sServerHost = "";

    /**
     * Sent under tag 7, the last field that writeTo writes and readFrom reads.
     */
    public int iInviteType = 0;

    /**
     * Makes a shallow field-by-field copy through Object.clone. The class implements Cloneable, so
     * the catch is not reached and the null fallback is not returned.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {;
        }
        return o;
    }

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
     * Writes each field under its own tag in ascending order from 0 to 7. readFrom must use the
     * same numbers, because JCE matches fields by tag, not by position. A null string is skipped
     * rather than written, so a null sRoomId produces no tag 3 at all.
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
     * Appends every field with its name at the given indent level, in tag order, to build readable
     * debug output.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(lUid, "lUid");
        _ds.display(iGameID, "iGameID");
        _ds.display(iPlayModeType, "iPlayModeType");
        _ds.display(sRoomId, "sRoomId");
        _ds.display(sServerIP, "sServerIP");
        _ds.display(iServerPort, "iServerPort");
        _ds.display(sServerHost, "sServerHost");
        _ds.display(iInviteType, "iInviteType");
    }

    /**
     * Requires the exact same class, so an instance of a subclass is never equal to this one.
     * Otherwise every one of the eight fields must match.
     */
    public boolean equals(Object _o) {
        if (this == _o) {
            return true;
        }
        if (_o == null || StartNewVirtual3DPK.class != _o.getClass()) {
            return false;
        }
        StartNewVirtual3DPK t = (StartNewVirtual3DPK) _o;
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
     * Builds one hash per field and combines them with Arrays.hashCode. It uses the same eight
     * fields as equals, so equal instances produce equal hashes.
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
     * Reads tags 0 to 7 in the order writeTo wrote them, passing false so that no tag is required.
     * Each numeric read passes the field's current value as its fallback. For example, on a
     * freshly built instance an absent tag 5 leaves iServerPort at 0.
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
     * Returns zero because the parcel carries only a byte array and no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * write to Parcel
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Encodes the struct with writeTo and stores the bytes as one array. The flags argument is
        // not used.
        JceOutputStream os = new JceOutputStream();
        this.writeTo(os);
        dest.writeByteArray(os.toByteArray());
    }

    /**
     * Reverses writeToParcel: it reads the byte array back, wraps it in a JceInputStream and
     * decodes it with readFrom into a new default-constructed instance. A numeric tag missing from
     * the bytes keeps its constructor default.
     */
    public static final Creator<StartNewVirtual3DPK> CREATOR = new Creator<StartNewVirtual3DPK>() {
        @Override
        public StartNewVirtual3DPK createFromParcel(Parcel source) {
            byte[] raw_data = source.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(raw_data);
            StartNewVirtual3DPK m = new StartNewVirtual3DPK();
            m.readFrom(is);
            return m;
        }

        @Override
        public StartNewVirtual3DPK[] newArray(int size) {
            return new StartNewVirtual3DPK[size];
        }
    };

    /**
     * Returns the struct name without the com.duowan prefix; fullClassName returns the
     * package-qualified form.
     */
    public String className() {
        return "HuyaVirtualActor.StartNewVirtual3DPK";
    }

    public String fullClassName() {
        return "com.duowan.HuyaVirtualActor.StartNewVirtual3DPK";
    }

}
