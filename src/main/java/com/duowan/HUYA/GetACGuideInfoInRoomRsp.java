/*
 * Carries a reply made of a message string, an integer user type and a list of ACGuideSkillInfo
 * items, and converts it to and from JCE tagged binary. writeTo and readFrom share tags 0 to 2.
 * The Parcelable path reuses them: writeToParcel stores the writeTo bytes as one byte array, and
 * CREATOR rebuilds the object by wrapping those bytes and calling readFrom. equals, hashCode and
 * display all cover the same three fields.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class GetACGuideInfoInRoomRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Expects the parcel's next item to be the byte array written by writeToParcel; the new
     * object's fields are then filled only by readFrom.
     */
    public static final Creator<GetACGuideInfoInRoomRsp> CREATOR = new Creator<GetACGuideInfoInRoomRsp>(){
        public GetACGuideInfoInRoomRsp createFromParcel(Parcel parcel) {
            byte[] bufferArray = parcel.createByteArray();
            JceInputStream jceIS = new JceInputStream();
            jceIS.warp(bufferArray);
            GetACGuideInfoInRoomRsp jceObj = new GetACGuideInfoInRoomRsp();
            jceObj.readFrom(jceIS);
            return jceObj;
        }

        public GetACGuideInfoInRoomRsp[] newArray(int size) {
            return new GetACGuideInfoInRoomRsp[size];
        }
    };

    @Nullable
    public String sMessage = "";

    public int iUserType = 0;

    @Nullable
    public ArrayList<ACGuideSkillInfo> vSkill = null;

    public GetACGuideInfoInRoomRsp() {
    }

    public GetACGuideInfoInRoomRsp(String sMessage, int iUserType, ArrayList<ACGuideSkillInfo> vSkill) {
        this.sMessage = sMessage;
        this.iUserType = iUserType;
        this.vSkill = vSkill;
    }

    /**
     * Returns the superclass clone as an Object the caller must cast, or null if that call throws
     * CloneNotSupportedException.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(this.sMessage, "sMessage");
        _os.display(this.iUserType, "iUserType");
        _os.display(this.vSkill, "vSkill");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null == o) {
            return false;
        }
        // The class comparison is exact, so an instance of a subclass never equals an instance of
        // this class, even with the same field values.
        if (GetACGuideInfoInRoomRsp.class != o.getClass()) {
            return false;
        }
        GetACGuideInfoInRoomRsp t = (GetACGuideInfoInRoomRsp) o;
        return JceUtil.equals(this.sMessage, t.sMessage) && JceUtil.equals(this.iUserType, t.iUserType) && JceUtil.equals(this.vSkill, t.vSkill);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sMessage), JceUtil.hashCode(this.iUserType), JceUtil.hashCode(this.vSkill)});
    }

    /**
     * Reads the three fields as optional tags. The integer read is handed the current iUserType,
     * so that value stays when tag 1 is absent.
     */
    public void readFrom(JceInputStream _is) {
        this.sMessage = _is.readString(0, false);
        this.iUserType = _is.read(this.iUserType, 1, false);
        // This static one-element list is built on the first read and then shared by every
        // instance; it tells the stream which element type to create for tag 2.
        if (cache_vSkill == null) {
            cache_vSkill = new ArrayList<>();
            cache_vSkill.add(new ACGuideSkillInfo());
        }
        this.vSkill = (ArrayList) _is.read(cache_vSkill, 2, false);
    }

    public static ArrayList<ACGuideSkillInfo> cache_vSkill;

    /**
     * A null sMessage or vSkill is left out of the output, while iUserType is written on every
     * call, even when it is 0.
     */
    public void writeTo(JceOutputStream _os) {
        if (null != this.sMessage) {
            _os.write(this.sMessage, 0);
        }
        _os.write(this.iUserType, 1);
        if (null != this.vSkill) {
            _os.write(this.vSkill, 2);
        }
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOS = new JceOutputStream();
        writeTo(jceOS);
        parcel.writeByteArray(jceOS.toByteArray());
    }

    public int describeContents() {
        return 0;
    }

    public String className() {
        return "HUYA.GetACGuideInfoInRoomRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetACGuideInfoInRoomRsp";
    }
}
