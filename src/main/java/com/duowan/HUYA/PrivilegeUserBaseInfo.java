/*
 * Stores a user's nickname, avatar string, level and three experience counters and encodes them as
 * JCE tags 0 to 5, with a Parcel round trip reusing that encoding. Unlike the neighbouring
 * structs, every path that fills fields, readFrom and both constructors, goes through the public
 * setters, while writeTo, display, equals and hashCode read the fields directly. writeToParcel
 * puts the bytes from writeTo into the parcel and CREATOR decodes them with readFrom into a
 * default instance.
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

public class PrivilegeUserBaseInfo extends JceStruct implements Cloneable, Parcelable {
    public int iLevel = 0;
    public long lLevelExp = 0;
    public long lNext2LevelExp = 0;
    public long lNextLevelExp = 0;
    /**
     * Not marked nullable, but a setter can still store null here; writeTo then omits the tag for
     * that string.
     */
    public String sAvatar = "";
    public String sNickName = "";

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        // Tag order is name, avatar, level, then the three counters; the tag numbers here and in
        // writeTo must agree field by field.
        setSNickName(jceInputStream.readString(0, false));
        setSAvatar(jceInputStream.readString(1, false));
        // Each numeric read passes the field's present value as its default, so a missing tag
        // leaves it unchanged; for example a stream holding only tags 0 and 1 keeps iLevel at 0 on
        // a fresh instance.
        setILevel(jceInputStream.read(this.iLevel, 2, false));
        setLLevelExp(jceInputStream.read(this.lLevelExp, 3, false));
        setLNextLevelExp(jceInputStream.read(this.lNextLevelExp, 4, false));
        setLNext2LevelExp(jceInputStream.read(this.lNext2LevelExp, 5, false));
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        // Null strings are skipped, so such a field is absent on the wire rather than written as
        // empty.
        String sNickName = this.sNickName;
        if (sNickName != null) {
            jceOutputStream.write(sNickName, 0);
        }
        String sAvatar = this.sAvatar;
        if (sAvatar != null) {
            jceOutputStream.write(sAvatar, 1);
        }
        // The four numeric fields are written unconditionally, including zeros.
        jceOutputStream.write(this.iLevel, 2);
        jceOutputStream.write(this.lLevelExp, 3);
        jceOutputStream.write(this.lNextLevelExp, 4);
        jceOutputStream.write(this.lNext2LevelExp, 5);
    }

    public PrivilegeUserBaseInfo() {
        // Each setter is handed the value the field already holds from its initialiser, so a new
        // instance ends with empty strings and zero numbers, the same as the initialisers alone
        // would give.
        setSNickName("");
        setSAvatar(this.sAvatar);
        setILevel(this.iLevel);
        setLLevelExp(this.lLevelExp);
        setLNextLevelExp(this.lNextLevelExp);
        setLNext2LevelExp(this.lNext2LevelExp);
    }

    /**
     * Parameter order follows tag order, and every value, null strings included, goes through the
     * setters unchanged.
     */
    public PrivilegeUserBaseInfo(String sNickName, String sAvatar, int iLevel, long lLevelExp, long lNextLevelExp, long lNext2LevelExp) {
        setSNickName(sNickName);
        setSAvatar(sAvatar);
        setILevel(iLevel);
        setLLevelExp(lLevelExp);
        setLNextLevelExp(lNextLevelExp);
        setLNext2LevelExp(lNext2LevelExp);
    }

    /**
     * The setters and getters below only assign and return their field, with no checks or
     * conversion.
     */
    public void setSNickName(String sNickName) {
        this.sNickName = sNickName;
    }

    public String getSNickName() {
        return this.sNickName;
    }

    public void setSAvatar(String sAvatar) {
        this.sAvatar = sAvatar;
    }

    public String getSAvatar() {
        return this.sAvatar;
    }

    public void setILevel(int iLevel) {
        this.iLevel = iLevel;
    }

    public int getILevel() {
        return this.iLevel;
    }

    public void setLLevelExp(long lLevelExp) {
        this.lLevelExp = lLevelExp;
    }

    public long getLLevelExp() {
        return this.lLevelExp;
    }

    public void setLNextLevelExp(long lNextLevelExp) {
        this.lNextLevelExp = lNextLevelExp;
    }

    public long getLNextLevelExp() {
        return this.lNextLevelExp;
    }

    public void setLNext2LevelExp(long lNext2LevelExp) {
        this.lNext2LevelExp = lNext2LevelExp;
    }

    public long getLNext2LevelExp() {
        return this.lNext2LevelExp;
    }

    public String className() {
        return "HUYA.PrivilegeUserBaseInfo";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.PrivilegeUserBaseInfo";
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.sNickName, "sNickName");
        jceDisplayer.display(this.sAvatar, "sAvatar");
        jceDisplayer.display(this.iLevel, "iLevel");
        jceDisplayer.display(this.lLevelExp, "lLevelExp");
        jceDisplayer.display(this.lNextLevelExp, "lNextLevelExp");
        jceDisplayer.display(this.lNext2LevelExp, "lNext2LevelExp");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Exact class match is required, so a subclass instance never equals this type.
        if (obj == null || PrivilegeUserBaseInfo.class != obj.getClass()) {
            return false;
        }
        PrivilegeUserBaseInfo privilegeUserBaseInfo = (PrivilegeUserBaseInfo) obj;
        // All six fields must match; the nickname and avatar strings count as much as the numeric
        // values.
        if (JceUtil.equals(this.sNickName, privilegeUserBaseInfo.sNickName) && JceUtil.equals(this.sAvatar, privilegeUserBaseInfo.sAvatar) && JceUtil.equals(this.iLevel, privilegeUserBaseInfo.iLevel) && JceUtil.equals(this.lLevelExp, privilegeUserBaseInfo.lLevelExp) && JceUtil.equals(this.lNextLevelExp, privilegeUserBaseInfo.lNextLevelExp) && JceUtil.equals(this.lNext2LevelExp, privilegeUserBaseInfo.lNext2LevelExp)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        // Hashes the same six fields equals compares, in tag order, so equal objects get equal
        // hash codes.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sNickName), JceUtil.hashCode(this.sAvatar), JceUtil.hashCode(this.iLevel), JceUtil.hashCode(this.lLevelExp), JceUtil.hashCode(this.lNextLevelExp), JceUtil.hashCode(this.lNext2LevelExp)});
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        // The full JCE encoding goes into the parcel as one byte array, which createFromParcel
        // reads back with createByteArray.
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Parcelable.Creator<PrivilegeUserBaseInfo> CREATOR = new Parcelable.Creator<PrivilegeUserBaseInfo>() {

        @Override // android.os.Parcelable.Creator
        public PrivilegeUserBaseInfo[] newArray(int size) {
            return new PrivilegeUserBaseInfo[size];
        }

        @Override // android.os.Parcelable.Creator
        public PrivilegeUserBaseInfo createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            // Decoding starts from the default constructor, so numeric fields whose tags are
            // absent stay 0.
            PrivilegeUserBaseInfo privilegeUserBaseInfo = new PrivilegeUserBaseInfo();
            privilegeUserBaseInfo.readFrom(jceInputStream);
            return privilegeUserBaseInfo;
        }
    };
}
