/*
 * holds a request made of a user struct (tId), a long lUid and a list of long pet ids, and turns
 * it to and from JCE bytes under tags 0, 1 and 2. writeTo and readFrom carry all the encoding:
 * writeToParcel wraps writeTo's bytes in a Parcel, and CREATOR feeds those bytes back through
 * readFrom into a fresh instance, so both sides share one tag layout. readFrom leans on two static
 * prototype fields, built on first decode and shared by all instances. equals, hashCode and
 * display each cover the same three fields.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class DeleteUserPetReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * rebuilds an instance by reading back the single byte array writeToParcel wrote and decoding
     * it through readFrom, so a Parcel round trip is a JCE round trip
     */
    public static final Creator<DeleteUserPetReq> CREATOR = new Creator<DeleteUserPetReq>() {
        @Override
        public DeleteUserPetReq[] newArray(int size) {
            return new DeleteUserPetReq[size];
        }

        @Override
        public DeleteUserPetReq createFromParcel(Parcel parcel) {
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(parcel.createByteArray());
            DeleteUserPetReq deleteUserPetReq = new DeleteUserPetReq();
            deleteUserPetReq.readFrom(jceInputStream);
            return deleteUserPetReq;
        }
    };
    /**
     * in the shown code these serve only readFrom as type prototypes; each is created on the first
     * decode and then reused by every instance of the class
     */
    public static UserId cache_tId;
    public static ArrayList<Long> cache_vPetId;
    public long lUid = 0;
    public UserId tId = null;
    public ArrayList<Long> vPetId = null;

    public String fullClassName() {
        return "com.duowan.HUYA.DeleteUserPetReq";
    }

    public String className() {
        return "HUYA.DeleteUserPetReq";
    }

    /**
     * each setter is handed the field's own initial value, so a new instance keeps lUid 0 and null
     * tId and vPetId
     */
    public DeleteUserPetReq() {
        setTId(this.tId);
        setLUid(this.lUid);
        setVPetId(this.vPetId);
    }

    public DeleteUserPetReq(UserId userId, long lUid, ArrayList<Long> petIds) {
        setTId(userId);
        setLUid(lUid);
        setVPetId(petIds);
    }

    public void setTId(UserId userId) {
        this.tId = userId;
    }

    public UserId getTId() {
        return this.tId;
    }

    public void setLUid(long lUid) {
        this.lUid = lUid;
    }

    public long getLUid() {
        return this.lUid;
    }

    public void setVPetId(ArrayList<Long> petIds) {
        this.vPetId = petIds;
    }

    public ArrayList<Long> getVPetId() {
        return this.vPetId;
    }

    @Override
    public Object clone() {
        Object obj = null;
        try {
            obj = super.clone();
        } catch (CloneNotSupportedException ignored) {
        }
        return obj;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // null object fields are left out of the stream entirely while lUid is always written, so
        // a reader finds tag 0 or 2 missing rather than empty
        UserId userId = this.tId;
        if (userId != null) {
            jceOutputStream.write(userId, 0);
        }
        jceOutputStream.write(this.lUid, 1);
        ArrayList<Long> petIds = this.vPetId;
        if (petIds != null) {
            jceOutputStream.write(petIds, 2);
        }
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.tId, "tId");
        jceDisplayer.display(this.lUid, "lUid");
        jceDisplayer.display(this.vPetId, "vPetId");
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null || DeleteUserPetReq.class != obj.getClass()) {
            return false;
        }
        if (this == obj) {
            return true;
        }
        DeleteUserPetReq deleteUserPetReq = (DeleteUserPetReq) obj;
        if (JceUtil.equals(this.tId, deleteUserPetReq.tId) && JceUtil.equals(this.lUid, deleteUserPetReq.lUid) && JceUtil.equals(this.vPetId, deleteUserPetReq.vPetId)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode folds the three field hashes as ((31 + h0) * 31 + h1) * 31 + h2; hashes
        // 1, 2 and 3 give ((32 * 31 + 2) * 31) + 3 = 30817
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.lUid), JceUtil.hashCode(this.vPetId)});
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        // the cached UserId only tells the stream which struct to build; the decoded result is
        // stored, and the false flag marks the tag optional
        setTId(jceInputStream.read(cache_tId, 0, false));
        // passing the current lUid gives the stream the value to fall back on when tag 1 is absent
        setLUid(jceInputStream.read(this.lUid, 1, false));
        if (cache_vPetId == null) {
            // the sample element tells the stream the list's element type
            cache_vPetId = new ArrayList<>();
            cache_vPetId.add(Long.valueOf(0));
        }
        // the raw ArrayList cast is needed because read returns the prototype's general type
        // rather than ArrayList<Long>
        setVPetId((ArrayList) jceInputStream.read(cache_vPetId, 2, false));
    }
}
