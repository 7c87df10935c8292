/*
 * Holds a record of a third-party account binding and encodes it as Jce tags 0 to 6. writeTo and
 * readFrom use the same tag for each field. Unlike the other Jce records here, it does not
 * implement Parcelable, so the Jce stream is its only encoding. equals compares all seven fields,
 * while hashCode returns 0 for every instance.
 */
package com.duowan.HUYA;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

/**
 * 绑定信息
 */
public final class ThirdBindInfo extends JceStruct implements Cloneable {
    /**
     * Neither field is read or written by any method shown in this class.
     */
    static int reservedA;
    static int reservedB;
    public int bindState;
    public String openId;
    public int openType;
    public long uid;
    public String unionId;
    public String avator;
    public String nickName;

    /**
     * Assigns defaults directly, with strings set to empty and numbers set to zero. The setter
     * calls then store the same values again, so the object ends with those defaults.
     */
    public ThirdBindInfo() {
        this.uid = 0;
        this.bindState = 0;
        this.unionId = "";
        this.openId = "";
        this.openType = 0;
        this.nickName = "";
        this.avator = "";
        setUid(this.uid);
        setBindState(this.bindState);
        setUnionId(this.unionId);
        setOpenId(this.openId);
        setOpenType(this.openType);
        setNickName(this.nickName);
        setAvator(this.avator);
    }

    /**
     * Defaults are overwritten by the arguments in the same order. A null string argument stays
     * null and is skipped by writeTo.
     */
    public ThirdBindInfo(long uid, int bindState, String unionId, String openId, int openType, String nickName, String avator) {
        this.uid = 0;
        this.bindState = 0;
        this.unionId = "";
        this.openId = "";
        this.openType = 0;
        this.nickName = "";
        this.avator = "";
        setUid(uid);
        setBindState(bindState);
        setUnionId(unionId);
        setOpenId(openId);
        setOpenType(openType);
        setNickName(nickName);
        setAvator(avator);
    }

    public long getUid() {
        return this.uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public int getBindState() {
        return this.bindState;
    }

    public void setBindState(int bindState) {
        this.bindState = bindState;
    }

    public String getUnionId() {
        return this.unionId;
    }

    public void setUnionId(String unionId) {
        this.unionId = unionId;
    }

    public String getOpenId() {
        return this.openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public int getOpenType() {
        return this.openType;
    }

    public void setOpenType(int openType) {
        this.openType = openType;
    }

    public String getNickName() {
        return this.nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getAvator() {
        return this.avator;
    }

    public void setAvator(String avator) {
        this.avator = avator;
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // getClass is used here, so the class being final makes this the same as an instanceof
        // check.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        ThirdBindInfo thirdBindInfo = (ThirdBindInfo) obj;
        // Compares all seven fields through JceUtil. Two null strings count as equal.
        return JceUtil.equals(this.uid, thirdBindInfo.uid) && JceUtil.equals(this.bindState, thirdBindInfo.bindState) && JceUtil.equals(this.unionId, thirdBindInfo.unionId) && JceUtil.equals(this.openId, thirdBindInfo.openId) && JceUtil.equals(this.openType, thirdBindInfo.openType) && JceUtil.equals(this.nickName, thirdBindInfo.nickName) && JceUtil.equals(this.avator, thirdBindInfo.avator);
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Each call creates and prints an exception, then returns 0. Every instance therefore
        // reports the same hash, which still agrees with equals.
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e2) {
            e2.printStackTrace();
            return 0;
        }
    }

    @Override // java.lang.Object
    public Object clone() {
        try {
            // If CloneNotSupportedException is thrown, the assert fails only when assertions are
            // enabled. Otherwise null is returned.
            return super.clone();
        } catch (CloneNotSupportedException e2) {
            assert false;
            return null;
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        // uid, bindState and openType are always written. The four strings are written only when
        // they are not null.
        jceOutputStream.write(this.uid, 0);
        jceOutputStream.write(this.bindState, 1);
        String unionId = this.unionId;
        if (unionId != null) {
            jceOutputStream.write(unionId, 2);
        }
        String openId = this.openId;
        if (openId != null) {
            jceOutputStream.write(openId, 3);
        }
        jceOutputStream.write(this.openType, 4);
        String nickName = this.nickName;
        if (nickName != null) {
            jceOutputStream.write(nickName, 5);
        }
        String avator = this.avator;
        if (avator != null) {
            jceOutputStream.write(avator, 6);
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        // Reads in tag order 0 to 6. A missing string tag gives null, while a missing numeric tag
        // keeps the value passed in, which is the field's current value.
        setUid(jceInputStream.read(this.uid, 0, false));
        setBindState(jceInputStream.read(this.bindState, 1, false));
        setUnionId(jceInputStream.readString(2, false));
        setOpenId(jceInputStream.readString(3, false));
        setOpenType(jceInputStream.read(this.openType, 4, false));
        setNickName(jceInputStream.readString(5, false));
        setAvator(jceInputStream.readString(6, false));
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int level) {
        // Writes each field with its name label at the given indent level, in the same order as
        // the tags.
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.uid, "uid");
        jceDisplayer.display(this.bindState, "bindState");
        jceDisplayer.display(this.unionId, "unionId");
        jceDisplayer.display(this.openId, "openId");
        jceDisplayer.display(this.openType, "openType");
        jceDisplayer.display(this.nickName, "nickName");
        jceDisplayer.display(this.avator, "avator");
    }

    public String getShortStructName() {
        // These two names are fixed strings and do not follow the Java package the class lives in.
        return "HUYAOpenUDB.ThirdBindInfo";
    }

    public String getFullStructName() {
        return "com.duowan.HUYAOpenUDB.ThirdBindInfo";
    }
}
