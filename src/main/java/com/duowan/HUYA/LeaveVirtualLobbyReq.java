/*
 * Request carrying a user, a numeric id and a lobby string as JCE tags 0, 1 and 2, with Parcel
 * support built on the same encoding. writeToParcel turns the struct into a JCE byte array through
 * writeTo. CREATOR wraps that array and fills a fresh instance through readFrom, so both transport
 * paths share one format. Both constructors and readFrom assign every field through its setter.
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

public class LeaveVirtualLobbyReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Must read exactly the one byte array that writeToParcel wrote, since it is handed straight
     * to readFrom.
     */
    public static final Creator<LeaveVirtualLobbyReq> CREATOR = new Creator<LeaveVirtualLobbyReq>() {
        public LeaveVirtualLobbyReq createFromParcel(Parcel in) {
            byte[] bytedata = in.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(bytedata);
            LeaveVirtualLobbyReq _jceT = new LeaveVirtualLobbyReq();
            _jceT.readFrom(_is);
            return _jceT;
        }

        public LeaveVirtualLobbyReq[] newArray(int size) {
            return new LeaveVirtualLobbyReq[size];
        }
    };
    /**
     * Template UserId made on the first readFrom and shared by every later read; it tells the
     * stream which struct type to decode for tag 0.
     */
    public static UserId cache_tId;
    public long lPid = 0;
    public String sLobbyId = "";
    public UserId tId = null;

    /**
     * Re-applies the initializers through the setters, leaving a null user, a zero id and an empty
     * lobby string.
     */
    public LeaveVirtualLobbyReq() {
        setTId(this.tId);
        setLPid(this.lPid);
        setSLobbyId(this.sLobbyId);
    }

    public LeaveVirtualLobbyReq(UserId userId, long lPid, String sLobbyId) {
        setTId(userId);
        setLPid(lPid);
        setSLobbyId(sLobbyId);
    }

    public long getLPid() {
        return this.lPid;
    }

    public String getSLobbyId() {
        return this.sLobbyId;
    }

    public UserId getTId() {
        return this.tId;
    }

    public void setLPid(long lPid) {
        this.lPid = lPid;
    }

    public void setSLobbyId(String sLobbyId) {
        this.sLobbyId = sLobbyId;
    }

    public void setTId(UserId userId) {
        this.tId = userId;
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
        jceDisplayer.display(this.tId, "tId");
        jceDisplayer.display(this.lPid, "lPid");
        jceDisplayer.display(this.sLobbyId, "sLobbyId");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (LeaveVirtualLobbyReq.class != obj.getClass()) {
            return false;
        }
        LeaveVirtualLobbyReq leaveVirtualLobbyReq = (LeaveVirtualLobbyReq) obj;
        // Every field must match, and the exact-class check above rules out subclasses.
        return JceUtil.equals(this.tId, leaveVirtualLobbyReq.tId) && JceUtil.equals(this.lPid, leaveVirtualLobbyReq.lPid) && JceUtil.equals(this.sLobbyId, leaveVirtualLobbyReq.sLobbyId);
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    public int hashCode() {
        // With field hashes a, b and c the result is ((31 + a) * 31 + b) * 31 + c; for 1, 2 and 3
        // that is (32 * 31 + 2) * 31 + 3 = 30817.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.lPid), JceUtil.hashCode(this.sLobbyId)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        // tId is read as optional, so its absence does not fail the read.
        setTId(jceInputStream.read(cache_tId, 0, false));
        // The current lPid is the fallback the stream returns when tag 1 is missing.
        setLPid(jceInputStream.read(this.lPid, 1, false));
        setSLobbyId(jceInputStream.readString(2, false));
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        // Copies the field to a local once so the null test and the write use the same reference.
        UserId userId = this.tId;
        if (userId != null) {
            jceOutputStream.write(userId, 0);
        }
        // lPid is always written, even when zero; only the user and the string can be missing from
        // the output.
        jceOutputStream.write(this.lPid, 1);
        String sLobbyId = this.sLobbyId;
        if (sLobbyId != null) {
            jceOutputStream.write(sLobbyId, 2);
        }
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel out, int flags) {
        // writeTo fills the fresh stream, and toByteArray hands all of its bytes to the parcel as
        // one array.
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        out.writeByteArray(_os.toByteArray());
    }

    public String className() {
        return "HUYA.LeaveVirtualLobbyReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.LeaveVirtualLobbyReq";
    }
}
