/*
 * Carries a room id and a user id and converts them to and from JCE tagged binary under tags 0 and
 * 1, with Parcelable support that ships the JCE bytes inside a Parcel byte array. Both
 * constructors and readFrom assign through the setters instead of writing the fields directly, so
 * any logic later added to a setter also runs when an instance is built or decoded.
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

public class CloudHeartBeat extends JceStruct implements Cloneable, Parcelable {

    public String sRoomId = "";
    public long lUid = 0;

    public CloudHeartBeat() {
        // Passes each field's own default back through its setter, which changes nothing unless a
        // setter is given extra behaviour.
        setSRoomId(this.sRoomId);
        setLUid(this.lUid);
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(this.sRoomId, "sRoomId");
        _os.display(this.lUid, "lUid");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        Class thisClass = o.getClass();
        // Requires the exact class, so subclasses never compare equal.
        if (!CloudHeartBeat.class.equals(thisClass)) {
            return false;
        }
        CloudHeartBeat t = (CloudHeartBeat) o;
        return (JceUtil.equals(this.sRoomId, t.sRoomId)) &&
                (JceUtil.equals(this.lUid, t.lUid));
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields that equals compares.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sRoomId), JceUtil.hashCode(this.lUid)});
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // A null room id omits tag 0 from the encoding; the uid is always written, even when it is
        // 0.
        String str = this.sRoomId;
        if (str != null) {
            _os.write(str, 0);
        }
        _os.write(this.lUid, 1);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        setSRoomId(_is.readString(0, false));
        // The current uid is the fallback, so a message without tag 1 leaves a fresh instance at
        // 0.
        setLUid(_is.read(this.lUid, 1, false));
    }

    public String getSRoomId() {
        return this.sRoomId;
    }

    public void setSRoomId(String sRoomId) {
        this.sRoomId = sRoomId;
    }

    public long getLUid() {
        return this.lUid;
    }

    public void setLUid(long lUid) {
        this.lUid = lUid;
    }

    public CloudHeartBeat(String sRoomId, long lUid) {
        setSRoomId(sRoomId);
        setLUid(lUid);
    }

    public String fullClassName() {
        return "com.duowan.HUYA.CloudHeartBeat";
    }

    public String className() {
        return "HUYA.CloudHeartBeat";
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public int describeContents() {
        return 0;
    }

    public static final Creator<CloudHeartBeat> CREATOR = new Creator<CloudHeartBeat>() {
        // Decodes the byte array written by writeToParcel into a new instance through readFrom, so
        // the setters run here as well.
        public CloudHeartBeat createFromParcel(Parcel parcel) {
            byte[] bb = parcel.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(bb);
            CloudHeartBeat p = new CloudHeartBeat();
            p.readFrom(jis);
            return p;
        }

        public CloudHeartBeat[] newArray(int size) {
            return new CloudHeartBeat[size];
        }
    };

    /**
     * The flags are ignored, and the object is sent as one JCE-encoded byte array.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jos = new JceOutputStream();
        this.writeTo(jos);
        parcel.writeByteArray(jos.toByteArray());
    }
}
