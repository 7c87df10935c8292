/*
 * Carries a uid, a lobbyId string and a pid, encoded as JCE tags 0, 1 and 2. The same bytes are
 * reused for Android Parcels: writeToParcel stores them as one array, and the CREATOR feeds that
 * array to readFrom on a fresh instance. Both constructors and readFrom assign through the
 * setters. equals, hashCode and display cover the same three fields. A new field must be added to
 * each of these and to both stream methods under an unused tag.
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

public class CMsgPlayerLogin extends JceStruct implements Cloneable, Parcelable{

    public static final Creator<CMsgPlayerLogin> CREATOR = new Creator<CMsgPlayerLogin>() {
        @Override
        public CMsgPlayerLogin createFromParcel(Parcel in) {
            byte[] bs = in.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bs);
            CMsgPlayerLogin t = new CMsgPlayerLogin();
            t.readFrom(jceInputStream);
            return t;
        }
        @Override
        public CMsgPlayerLogin[] newArray(int size) {
            return new CMsgPlayerLogin[size];
        }
    };

    public long uid = 0L;
    /**
     * Defaults to the empty string, but the three-argument constructor or setLobbyId can make it
     * null. In that case writeTo leaves tag 1 out.
     */
    public String lobbyId = "";
    public long pid = 0L;

    public CMsgPlayerLogin() {
        this.setUid(this.uid);
        this.setLobbyId(this.lobbyId);
        this.setPid(this.pid);
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        }catch(CloneNotSupportedException ex) {

        }
        return o;
    }

    public void display(StringBuilder sb, int l) {
        JceDisplayer _jd = new JceDisplayer(sb, l);
        _jd.display(this.uid, "uid");
        _jd.display(this.lobbyId, "lobbyId");
        _jd.display(this.pid, "pid");
    }

    public boolean equals(Object o) {
        if(this == o) {
            return true;
        }
        if(null == o) {
            return false;
        }
        Class toClass = o.getClass();
        if(CMsgPlayerLogin.class != toClass) {
            return false;
        }
        CMsgPlayerLogin t = (CMsgPlayerLogin)o;
        // Compares the fields in tag order and stops at the first mismatch. The lobbyId objects
        // are handed to JceUtil.equals, so null handling is left to that helper.
        return JceUtil.equals(this.uid, t.uid) && JceUtil.equals(this.lobbyId, t.lobbyId) && JceUtil.equals(this.pid, t.pid);
    }

    public String getLobbyId() {
        return this.lobbyId;
    }

    public long getPid() {
        return this.pid;
    }

    public long getUid() {
        return this.uid;
    }

    public int hashCode() {
        int[] arr = new int[3];

        arr[0] = JceUtil.hashCode(this.uid);
        arr[1] = JceUtil.hashCode(this.lobbyId);
        arr[2] = JceUtil.hashCode(this.pid);
        // For per-field hashes a, b and c, Arrays.hashCode yields 29791 + 961a + 31b + c in
        // wrapping int arithmetic. Because equals checks the same three fields, equal objects get
        // equal hashes.
        return Arrays.hashCode(arr);
    }

    public void readFrom(JceInputStream jis) {
        this.setUid(jis.read(this.uid, 0, false));
        // readString takes no current value. Whatever it returns for tag 1 therefore replaces
        // lobbyId, whereas the long reads on either side pass the existing value as their
        // fallback.
        this.setLobbyId(jis.readString(1, false));
        this.setPid(jis.read(this.pid, 2, false));
    }

    public void setLobbyId(String lobbyId) {
        this.lobbyId = lobbyId;
    }

    public void setPid(long pid) {
        this.pid = pid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public void writeTo(JceOutputStream jos) {
        jos.write(this.uid, 0);
        // A null lobbyId is never passed to the writer. The stream then has no tag 1, while uid
        // and pid still go under tags 0 and 2.
        if(this.lobbyId != null) {
            jos.write(this.lobbyId, 1);
        }
        jos.write(this.pid, 2);
    }

    public String className() {
        return "HUYA.CMsgPlayerLogin";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.CMsgPlayerLogin";
    }

    /**
     * Flatten this object in to a Parcel.
     *
     * @param out   The Parcel in which the object should be written.
     * @param flags Additional flags about how the object should be written. May be 0 or PARCELABLE_WRITE_RETURN_VALUE.
     */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        JceOutputStream _jos = new JceOutputStream();
        writeTo(_jos);
        byte[] bs = _jos.toByteArray();
        // Parcel.writeByteArray writes the length and then the bytes, which the CREATOR's
        // createByteArray reads back as one array.
        out.writeByteArray(bs);
    }

    /**
     * Describe the kinds of special objects contained in this Parcelable's
     * marshaled representation.
     *
     * @return a bitmask indicating the set of special object types marshalled by the Parcelable.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Assigns in tag order through the setters, storing a null lobbyId as given.
     */
    public CMsgPlayerLogin(long uid, String lobbyId, long pid) {
        this.setUid(uid);
        this.setLobbyId(lobbyId);
        this.setPid(pid);
    }

}
