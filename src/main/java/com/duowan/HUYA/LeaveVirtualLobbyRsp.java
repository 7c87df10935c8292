/*
 * Response carrying a numeric id, a message and a lobby string as JCE tags 0, 1 and 2, passed
 * between Android components as a Parcel that holds the encoded bytes. It has no nested struct, so
 * readFrom needs no template object. writeToParcel and CREATOR go through writeTo and readFrom, so
 * the parcel and the network share one encoding. The getters and setters are plain field access.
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

public class LeaveVirtualLobbyRsp extends JceStruct implements Cloneable, Parcelable {
    public static final Creator<LeaveVirtualLobbyRsp> CREATOR = new Creator<LeaveVirtualLobbyRsp>() {
        // Expects the single byte array written by writeToParcel and decodes it through readFrom.
        public LeaveVirtualLobbyRsp createFromParcel(Parcel in) {
            byte[] bytedata = in.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(bytedata);
            LeaveVirtualLobbyRsp _jceT = new LeaveVirtualLobbyRsp();
            _jceT.readFrom(_is);
            return _jceT;
        }

        public LeaveVirtualLobbyRsp[] newArray(int size) {
            return new LeaveVirtualLobbyRsp[size];
        }
    };
    public long lPid = 0;
    public String sLobbyId = "";
    public String sMsg = "";

    /**
     * Routes each initializer through its setter, so a new response has id 0 and two empty
     * strings.
     */
    public LeaveVirtualLobbyRsp() {
        setLPid(this.lPid);
        setSMsg(this.sMsg);
        setSLobbyId(this.sLobbyId);
    }

    /**
     * Note the argument order: lPid is tag 0, sMsg tag 1 and sLobbyId tag 2, which differs from
     * the getter order.
     */
    public LeaveVirtualLobbyRsp(long lPid, String sMsg, String sLobbyId) {
        setLPid(lPid);
        setSMsg(sMsg);
        setSLobbyId(sLobbyId);
    }

    public long getLPid() {
        return this.lPid;
    }

    public String getSLobbyId() {
        return this.sLobbyId;
    }

    public String getSMsg() {
        return this.sMsg;
    }

    public void setLPid(long lPid) {
        this.lPid = lPid;
    }

    public void setSLobbyId(String sLobbyId) {
        this.sLobbyId = sLobbyId;
    }

    public void setSMsg(String sMsg) {
        this.sMsg = sMsg;
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.lPid, "lPid");
        jceDisplayer.display(this.sMsg, "sMsg");
        jceDisplayer.display(this.sLobbyId, "sLobbyId");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (LeaveVirtualLobbyRsp.class != obj.getClass()) {
            return false;
        }
        LeaveVirtualLobbyRsp leaveVirtualLobbyRsp = (LeaveVirtualLobbyRsp) obj;
        // All three fields must match, and the exact-class check above rules out subclasses.
        return JceUtil.equals(this.lPid, leaveVirtualLobbyRsp.lPid) && JceUtil.equals(this.sMsg, leaveVirtualLobbyRsp.sMsg) && JceUtil.equals(this.sLobbyId, leaveVirtualLobbyRsp.sLobbyId);
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    public int hashCode() {
        // With field hashes a, b and c this gives ((31 + a) * 31 + b) * 31 + c, so the order of
        // the array decides the hash.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lPid), JceUtil.hashCode(this.sMsg), JceUtil.hashCode(this.sLobbyId)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        // lPid falls back to its current value when tag 0 is absent, which is 0 on a freshly built
        // instance.
        setLPid(jceInputStream.read(this.lPid, 0, false));
        // Both strings are read as optional, matching writeTo, which skips them when null.
        setSMsg(jceInputStream.readString(1, false));
        setSLobbyId(jceInputStream.readString(2, false));
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        // lPid is written unconditionally, so only the two strings can be missing from the output.
        jceOutputStream.write(this.lPid, 0);
        String sMsg = this.sMsg;
        if (sMsg != null) {
            jceOutputStream.write(sMsg, 1);
        }
        String sLobbyId = this.sLobbyId;
        if (sLobbyId != null) {
            jceOutputStream.write(sLobbyId, 2);
        }
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel out, int flags) {
        // Encodes through writeTo first, so the parcel carries the same bytes a JCE peer would
        // receive.
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        out.writeByteArray(_os.toByteArray());
    }

    public String className() {
        return "HUYA.LeaveVirtualLobbyRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.LeaveVirtualLobbyRsp";
    }
}
