/*
 * Carries a UserId, a string id and a level as a JCE-encoded structure, with getters and setters
 * through which the constructors and readFrom route their assignments. writeTo and readFrom both
 * use tag 0 for tId, 1 for sHuyaId and 2 for iLevel. writeToParcel and CREATOR wrap that same
 * encoding in a single parcel byte array, so changing a tag affects parcels as well as the wire
 * format. equals, hashCode and display all use the three fields.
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

public class NotifyUserHuyaIdChangedReq extends JceStruct implements Cloneable, Parcelable {
    public static final Creator<NotifyUserHuyaIdChangedReq> CREATOR = new Creator<NotifyUserHuyaIdChangedReq>() {
        // Decodes the byte array that writeToParcel wrote; readFrom then fills the new object
        // through its setters.
        public NotifyUserHuyaIdChangedReq createFromParcel(Parcel parcel) {
            byte[] array = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(array);
            NotifyUserHuyaIdChangedReq notifyUserHuyaIdChangedReq = new NotifyUserHuyaIdChangedReq();
            notifyUserHuyaIdChangedReq.readFrom(jceInputStream);
            return notifyUserHuyaIdChangedReq;
        }

        public NotifyUserHuyaIdChangedReq[] newArray(int size) {
            return new NotifyUserHuyaIdChangedReq[size];
        }
    };
    /**
     * Static template for decoding tag 0, created on the first readFrom and shared by all
     * instances afterwards.
     */
    public static UserId cache_tId;
    public int iLevel;
    public String sHuyaId;
    public UserId tId;

    public int describeContents() {
        return 0;
    }

    public String className() {
        return "HUYA.NotifyUserHuyaIdChangedReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.NotifyUserHuyaIdChangedReq";
    }

    /**
     * Sets the defaults directly and then passes them through the setters, so the setters see the
     * initial values too.
     */
    public NotifyUserHuyaIdChangedReq() {
        this.tId = null;
        this.sHuyaId = "";
        this.iLevel = 0;
        setTId(this.tId);
        setSHuyaId(this.sHuyaId);
        setILevel(this.iLevel);
    }

    /**
     * Fields are first reset to defaults and then overwritten by the arguments via the setters; a
     * null tId or sHuyaId is stored as given and later skipped by writeTo.
     */
    public NotifyUserHuyaIdChangedReq(UserId tId, String sHuyaId, int iLevel) {
        this.tId = null;
        this.sHuyaId = "";
        this.iLevel = 0;
        setTId(tId);
        setSHuyaId(sHuyaId);
        setILevel(iLevel);
    }

    /**
     * Object.clone copies field references, so the clone shares the same tId object with the
     * original.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || NotifyUserHuyaIdChangedReq.class != obj.getClass()) {
            return false;
        }
        NotifyUserHuyaIdChangedReq notifyUserHuyaIdChangedReq = (NotifyUserHuyaIdChangedReq) obj;
        return JceUtil.equals(this.tId, notifyUserHuyaIdChangedReq.tId) && JceUtil.equals(this.sHuyaId, notifyUserHuyaIdChangedReq.sHuyaId) && JceUtil.equals(this.iLevel, notifyUserHuyaIdChangedReq.iLevel);
    }

    public int hashCode() {
        // Combines the same three fields as equals, keeping hashing consistent with equality.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.sHuyaId), JceUtil.hashCode(this.iLevel)});
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        // Decoded values go through the setters rather than straight to the fields, the same path
        // the constructors use.
        setTId(jceInputStream.read(cache_tId, 0, false));
        setSHuyaId(jceInputStream.readString(1, false));
        // iLevel is passed in as the value to read with tag 2; the tag must stay in step with
        // writeTo.
        setILevel(jceInputStream.read(this.iLevel, 2, false));
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        // Null object and string fields are omitted while iLevel is always written, so new
        // NotifyUserHuyaIdChangedReq(null, null, 5) encodes only tag 2.
        if (this.tId != null) {
            jceOutputStream.write((JceStruct) this.tId, 0);
        }
        if (this.sHuyaId != null) {
            jceOutputStream.write(this.sHuyaId, 1);
        }
        jceOutputStream.write(this.iLevel, 2);
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display((JceStruct) this.tId, "tId");
        jceDisplayer.display(this.sHuyaId, "sHuyaId");
        jceDisplayer.display(this.iLevel, "iLevel");
    }

    public UserId getTId() {
        return this.tId;
    }

    /**
     * Plain assignment with no checks; null is accepted and makes writeTo skip tag 0.
     */
    public void setTId(UserId userId) {
        this.tId = userId;
    }

    public String getSHuyaId() {
        return this.sHuyaId;
    }

    public void setSHuyaId(String sHuyaId) {
        this.sHuyaId = sHuyaId;
    }

    public int getILevel() {
        return this.iLevel;
    }

    public void setILevel(int iLevel) {
        this.iLevel = iLevel;
    }
}
