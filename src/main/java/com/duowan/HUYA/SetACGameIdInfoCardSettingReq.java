/*
 * A request holding a UserId under JCE tag 0, an int iSkillId under tag 1 and an
 * ACGameIdInfoCardSetting under tag 2, each reached through a getter and a setter that assigns
 * directly. Both constructors and readFrom store values through the setters, so logic added to a
 * setter would apply on every path that fills the object. writeToParcel stores the JCE bytes from
 * writeTo, and CREATOR rebuilds the object from them with readFrom.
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

public class SetACGameIdInfoCardSettingReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Static objects handed to the stream in readFrom as the struct type to decode for tags 0 and
     * 2. They are created lazily on the first read and shared by every instance.
     */
    public static UserId cache_tId;
    public static ACGameIdInfoCardSetting cache_tSetting;
    public static final Parcelable.Creator<SetACGameIdInfoCardSettingReq> CREATOR;
    public int iSkillId;
    public UserId tId;
    public ACGameIdInfoCardSetting tSetting;

    /**
     * Leaves both nested objects null and iSkillId at 0, so until they are set writeTo emits only
     * tag 1.
     */
    public SetACGameIdInfoCardSettingReq() {
        this.tId = null;
        this.iSkillId = 0;
        this.tSetting = null;
        setTId(null);
        setISkillId(this.iSkillId);
        setTSetting(this.tSetting);
    }

    /**
     * Resets the fields first and then routes each argument through its setter; a null nested
     * object is accepted and simply not written.
     */
    public SetACGameIdInfoCardSettingReq(UserId userId, int iSkillId, ACGameIdInfoCardSetting setting) {
        this.tId = null;
        this.iSkillId = 0;
        this.tSetting = null;
        setTId(userId);
        setISkillId(iSkillId);
        setTSetting(setting);
    }

    public String className() {
        return "HUYA.SetACGameIdInfoCardSettingReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.SetACGameIdInfoCardSettingReq";
    }

    public UserId getTId() {
        return this.tId;
    }

    public void setTId(UserId userId) {
        this.tId = userId;
    }

    public int getISkillId() {
        return this.iSkillId;
    }

    public void setISkillId(int iSkillId) {
        this.iSkillId = iSkillId;
    }

    public ACGameIdInfoCardSetting getTSetting() {
        return this.tSetting;
    }

    public void setTSetting(ACGameIdInfoCardSetting setting) {
        this.tSetting = setting;
    }

    /**
     * Nested structs are written only when non-null, while iSkillId is always written, even when
     * it is 0.
     */
    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        UserId userId = this.tId;
        if (userId != null) {
            jceOutputStream.write(userId, 0);
        }
        jceOutputStream.write(this.iSkillId, 1);
        ACGameIdInfoCardSetting setting = this.tSetting;
        if (setting != null) {
            jceOutputStream.write(setting, 2);
        }
    }

    static {
        CREATOR = new Parcelable.Creator<SetACGameIdInfoCardSettingReq>() {

            @Override // android.os.Parcelable.Creator
            public SetACGameIdInfoCardSettingReq createFromParcel(Parcel parcel) {
                // Starts from the no-argument object and fills it through readFrom, using the byte
                // array that writeToParcel stored.
                SetACGameIdInfoCardSettingReq setACGameIdInfoCardSettingReq = new SetACGameIdInfoCardSettingReq();
                byte[] byteArray = parcel.createByteArray();
                JceInputStream jceInputStream = new JceInputStream();
                jceInputStream.warp(byteArray);
                setACGameIdInfoCardSettingReq.readFrom(jceInputStream);
                return setACGameIdInfoCardSettingReq;
            }

            @Override // android.os.Parcelable.Creator
            public SetACGameIdInfoCardSettingReq[] newArray(int size) {
                return new SetACGameIdInfoCardSettingReq[size];
            }
        };
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.tId, "tId");
        jceDisplayer.display(this.iSkillId, "iSkillId");
        jceDisplayer.display(this.tSetting, "tSetting");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires the exact same class, so subclass instances never compare equal.
        if (obj == null || SetACGameIdInfoCardSettingReq.class != obj.getClass()) {
            return false;
        }
        SetACGameIdInfoCardSettingReq setACGameIdInfoCardSettingReq = (SetACGameIdInfoCardSettingReq) obj;
        return JceUtil.equals(this.tId, setACGameIdInfoCardSettingReq.tId) && JceUtil.equals(this.iSkillId, setACGameIdInfoCardSettingReq.iSkillId) && JceUtil.equals(this.tSetting, setACGameIdInfoCardSettingReq.tSetting);
    }

    /**
     * Shallow copy: the clone shares the same UserId and ACGameIdInfoCardSetting objects, so a
     * change made to a nested object through one is seen through the other.
     */
    public Object clone() {
        try {
            return (SetACGameIdInfoCardSettingReq) super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields that equals compares, in tag order, so equal requests hash
        // alike.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.iSkillId), JceUtil.hashCode(this.tSetting)});
    }

    /**
     * The first read by any instance creates the static caches, which are then passed to read as
     * the types for tags 0 and 2. Each result is cast back and stored through its setter. iSkillId
     * passes its current value as the fallback for a missing tag 1, and the false flags make all
     * three tags optional.
     */
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        setTId((UserId) jceInputStream.read(cache_tId, 0, false));
        setISkillId(jceInputStream.read(this.iSkillId, 1, false));
        if (cache_tSetting == null) {
            cache_tSetting = new ACGameIdInfoCardSetting();
        }
        setTSetting((ACGameIdInfoCardSetting) jceInputStream.read(cache_tSetting, 2, false));
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Serialises with writeTo and writes the JCE bytes as one byte array, the form that
     * createFromParcel reads.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
