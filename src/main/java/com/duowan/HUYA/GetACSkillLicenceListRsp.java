/*
 * Response body with a message under tag 0, a list of ACSkillLicenceItem entries under tag 1 and
 * an int flag under tag 2, in the tagged JCE format. Both constructors and readFrom assign through
 * the public setters, while writeTo, display, equals and hashCode read the fields directly.
 * writeToParcel stores the writeTo bytes as one byte array, and CREATOR rebuilds the object
 * through readFrom. The tags must therefore match in both methods.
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

public class GetACSkillLicenceListRsp extends JceStruct implements Cloneable, Parcelable {
    public String sMessage = "";
    public ArrayList<ACSkillLicenceItem> vLicence = null;
    public int iHasValidSkill = 0;

    @Override
    public Object clone() {
        // Returns null when super.clone throws CloneNotSupportedException, because the exception
        // is swallowed.
        Object obj = null;
        try {
            obj = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return obj;
    }

    /**
     * Re-assigns each field to its own initial value through the setters, so the resulting state
     * equals the field initialisers: an empty message, a null list and 0.
     */
    public GetACSkillLicenceListRsp() {
        setSMessage(this.sMessage);
        setVLicence(this.vLicence);
        setIHasValidSkill(this.iHasValidSkill);
    }

    public GetACSkillLicenceListRsp(String sMessage, ArrayList<ACSkillLicenceItem> vLicence, int iHasValidSkill) {
        setSMessage(sMessage);
        setVLicence(vLicence);
        setIHasValidSkill(iHasValidSkill);
    }

    public String className() {
        return "HUYA.GetACSkillLicenceListRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetACSkillLicenceListRsp";
    }

    /**
     * A null sMessage or vLicence is skipped, but iHasValidSkill is a primitive and is always
     * written, even at 0.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        String sMessage = this.sMessage;
        if (sMessage != null) {
            jceOutputStream.write(sMessage, 0);
        }
        ArrayList<ACSkillLicenceItem> vLicence = this.vLicence;
        if (vLicence != null) {
            jceOutputStream.write(vLicence, 1);
        }
        jceOutputStream.write(this.iHasValidSkill, 2);
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.sMessage, "sMessage");
        jceDisplayer.display(this.vLicence, "vLicence");
        jceDisplayer.display(this.iHasValidSkill, "iHasValidSkill");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || GetACSkillLicenceListRsp.class != obj.getClass()) {
            return false;
        }
        GetACSkillLicenceListRsp getACSkillLicenceListRsp = (GetACSkillLicenceListRsp) obj;
        // All three fields must match through JceUtil.equals, and the list is compared as a whole.
        if (JceUtil.equals(this.sMessage, getACSkillLicenceListRsp.sMessage) && JceUtil.equals(this.vLicence, getACSkillLicenceListRsp.vLicence) && JceUtil.equals(this.iHasValidSkill, getACSkillLicenceListRsp.iHasValidSkill)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        // Hashes the same three fields that equals compares, so equal responses produce equal
        // hashes.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sMessage), JceUtil.hashCode(this.vLicence), JceUtil.hashCode(this.iHasValidSkill)});
    }

    public String getSMessage() {
        return this.sMessage;
    }

    public void setSMessage(String sMessage) {
        this.sMessage = sMessage;
    }

    public ArrayList<ACSkillLicenceItem> getVLicence() {
        return this.vLicence;
    }

    public void setVLicence(ArrayList<ACSkillLicenceItem> vLicence) {
        this.vLicence = vLicence;
    }

    public int getIHasValidSkill() {
        return this.iHasValidSkill;
    }

    public void setIHasValidSkill(int iHasValidSkill) {
        this.iHasValidSkill = iHasValidSkill;
    }

    /**
     * A one-element list shared by all instances and created on the first readFrom call. Its
     * single item tells the stream which element type to decode for tag 1; it is not returned as
     * data.
     */
    public static ArrayList<ACSkillLicenceItem> cache_vLicence;

    public void readFrom(JceInputStream jceInputStream) {
        setSMessage(jceInputStream.readString(0, false));
        if (cache_vLicence == null) {
            cache_vLicence = new ArrayList<>();
            cache_vLicence.add(new ACSkillLicenceItem());
        }
        // An optional read, so a buffer without tag 1 does not throw.
        setVLicence((ArrayList) jceInputStream.read((Object) cache_vLicence, 1, false));
        // The current value is passed as the default, so a missing tag 2 leaves iHasValidSkill
        // unchanged (0 on a new instance).
        setIHasValidSkill(jceInputStream.read(this.iHasValidSkill, 2, false));
    }

    public static final Creator<GetACSkillLicenceListRsp> CREATOR = new Creator<GetACSkillLicenceListRsp>() {
        @Override
        public GetACSkillLicenceListRsp createFromParcel(Parcel is) {
            // Expects the parcel to contain the byte array written by writeToParcel, which is
            // decoded into a fresh instance.
            byte[] ba = is.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(ba);
            GetACSkillLicenceListRsp rsp = new GetACSkillLicenceListRsp();
            rsp.readFrom(jis);
            return rsp;
        }

        @Override
        public GetACSkillLicenceListRsp[] newArray(int size) {
            return new GetACSkillLicenceListRsp[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream j_os = new JceOutputStream();
        this.writeTo(j_os);
        parcel.writeByteArray(j_os.toByteArray());
    }
}
