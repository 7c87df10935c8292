/*
 * Describes one user as a flat JCE struct of thirteen fields, tagged 0 to 12 in declaration order:
 * a uid, four strings, an int status, a string-to-string context map, a heartbeat value, a version
 * and four int flags. writeTo writes the fields in tag order and skips only the four strings and
 * the map when they are null. readFrom reads the fields back in the same order, so the two methods
 * must keep the same tag for each field. Parcel transfer reuses this encoding through
 * writeToParcel and CREATOR, and MGGUStatusNotice carries lists of this type under its tag 0.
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

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * 用户信息.
 */
public class MGGUUserInfo extends JceStruct implements Cloneable, Parcelable {

    public static final Creator<MGGUUserInfo> CREATOR = new Creator<MGGUUserInfo>() {
        @Override
        public MGGUUserInfo createFromParcel(Parcel parcel) {
            byte[] byteArray = parcel.createByteArray();
            JceInputStream inputStream = new JceInputStream();
            inputStream.warp(byteArray);
            MGGUUserInfo info = new MGGUUserInfo();
            // readFrom overwrites the defaults of the new instance field by field from the decoded
            // bytes.
            info.readFrom(inputStream);
            return info;
        }

        @Override
        public MGGUUserInfo[] newArray(int size) {
            return new MGGUUserInfo[size];
        }
    };

    /**
     * Once built, it holds one entry mapping an empty key to an empty value; the two strings only
     * mark both sides as String for the map read.
     */
    public static Map<String, String> cache_mapContext;
    /** 用户UID
     */
    public long lUid = 0L;
    
    /** 昵称
     */
    @Nullable
    public String sNickName = "";
    
    /** 用户头像
     */
    @Nullable
    public String sLogo = "";
    
    /** 用户状态
     */
    public int iStatus = 0;
    
    /** 上下文映射
     */
    @Nullable
    public Map<String, String> mapContext = null;
    
    /** 最后一次心跳
     */
    public long lLastHeartbeat = 0L;
    
    /** 机器码
     */
    @Nullable
    public String sGuid = "";
    
    /** sid
     */
    @Nullable
    public String sSessionId = "";
    
    /** 版本号
     */
    public long lVer = 0L;
    
    /** 禁言状态
     */
    public int iShutUp = 0;
    
    /** 断线状态
     */
    public int iLoseConnet = 0;
    
    /** 封麦状态
     */
    public int iForbidden = 0;
    
    /** 闭麦状态
     */
    public int iMicClose = 0;
    
    /**
     * The no-argument constructor is what CREATOR uses before calling readFrom.
     */
    public MGGUUserInfo() {
    }
    
    /**
     * Assigns every field in tag order; mapContext is stored by reference, not copied.
     */
    public MGGUUserInfo(long lUid, String sNickName, String sLogo, int iStatus, Map<String, String> mapContext, long lLastHeartbeat, String sGuid, String sSessionId, long lVer, int iShutUp, int iLoseConnet, int iForbidden, int iMicClose) {
        this.lUid = lUid;
        this.sNickName = sNickName;
        this.sLogo = sLogo;
        this.iStatus = iStatus;
        this.mapContext = mapContext;
        this.lLastHeartbeat = lLastHeartbeat;
        this.sGuid = sGuid;
        this.sSessionId = sSessionId;
        this.lVer = lVer;
        this.iShutUp = iShutUp;
        this.iLoseConnet = iLoseConnet;
        this.iForbidden = iForbidden;
        this.iMicClose = iMicClose;
    }
    
    public String className() {
        return "HUYA.MGGUUserInfo";
    }
    
    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.lUid, "lUid");
        jceDisplayer.display(this.sNickName, "sNickName");
        jceDisplayer.display(this.sLogo, "sLogo");
        jceDisplayer.display(this.iStatus, "iStatus");
        jceDisplayer.display(this.mapContext, "mapContext");
        jceDisplayer.display(this.lLastHeartbeat, "lLastHeartbeat");
        jceDisplayer.display(this.sGuid, "sGuid");
        jceDisplayer.display(this.sSessionId, "sSessionId");
        jceDisplayer.display(this.lVer, "lVer");
        jceDisplayer.display(this.iShutUp, "iShutUp");
        jceDisplayer.display(this.iLoseConnet, "iLoseConnet");
        jceDisplayer.display(this.iForbidden, "iForbidden");
        jceDisplayer.display(this.iMicClose, "iMicClose");
    }
    
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || MGGUUserInfo.class != obj.getClass()) {
            return false;
        }
        MGGUUserInfo info = (MGGUUserInfo) obj;
        // All thirteen fields are compared, including lLastHeartbeat and lVer, so two snapshots of
        // the same lUid that differ only in heartbeat are not equal.
        return JceUtil.equals(this.lUid, info.lUid) && JceUtil.equals(this.sNickName, info.sNickName) && JceUtil.equals(this.sLogo, info.sLogo) && JceUtil.equals(this.iStatus, info.iStatus) && JceUtil.equals(this.mapContext, info.mapContext) && JceUtil.equals(this.lLastHeartbeat, info.lLastHeartbeat) && JceUtil.equals(this.sGuid, info.sGuid) && JceUtil.equals(this.sSessionId, info.sSessionId) && JceUtil.equals(this.lVer, info.lVer) && JceUtil.equals(this.iShutUp, info.iShutUp) && JceUtil.equals(this.iLoseConnet, info.iLoseConnet) && JceUtil.equals(this.iForbidden, info.iForbidden) && JceUtil.equals(this.iMicClose, info.iMicClose);
    }
    
    public String fullClassName() {
        return "com.duowan.HUYA.MGGUUserInfo";
    }
    
    @Override
    public int describeContents() {
        return 0;
    }
    
    @Override
    public int hashCode() {
        // Hashes the same thirteen fields in the same order as equals, so equal objects keep equal
        // hashes.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lUid), JceUtil.hashCode(this.sNickName), JceUtil.hashCode(this.sLogo), JceUtil.hashCode(this.iStatus), JceUtil.hashCode(this.mapContext), JceUtil.hashCode(this.lLastHeartbeat), JceUtil.hashCode(this.sGuid), JceUtil.hashCode(this.sSessionId), JceUtil.hashCode(this.lVer), JceUtil.hashCode(this.iShutUp), JceUtil.hashCode(this.iLoseConnet), JceUtil.hashCode(this.iForbidden), JceUtil.hashCode(this.iMicClose)});
    }
    
    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Primitive reads pass the current value as the fallback, so a missing optional tag leaves
        // the field as it was, for example 0 on a fresh instance.
        this.lUid = jceInputStream.read(this.lUid, 0, false);
        // readString takes no fallback argument, so the field's declared empty string is not
        // passed in as a default here.
        this.sNickName = jceInputStream.readString(1, false);
        this.sLogo = jceInputStream.readString(2, false);
        this.iStatus = jceInputStream.read(this.iStatus, 3, false);
        // The template is built on the first call only, and later reads reuse it for every user
        // decoded, including each entry of a list.
        if (cache_mapContext == null) {
            cache_mapContext = new HashMap<>();
            cache_mapContext.put("", "");
        }
        // Reads stay in ascending tag order; tag 4 must stay between the status read at tag 3 and
        // the heartbeat read at tag 5, matching the sequence writeTo produces.
        this.mapContext = (Map)jceInputStream.read(cache_mapContext, 4, false);
        this.lLastHeartbeat = jceInputStream.read(this.lLastHeartbeat, 5, false);
        this.sGuid = jceInputStream.readString(6, false);
        this.sSessionId = jceInputStream.readString(7, false);
        this.lVer = jceInputStream.read(this.lVer, 8, false);
        this.iShutUp = jceInputStream.read(this.iShutUp, 9, false);
        this.iLoseConnet = jceInputStream.read(this.iLoseConnet, 10, false);
        this.iForbidden = jceInputStream.read(this.iForbidden, 11, false);
        this.iMicClose = jceInputStream.read(this.iMicClose, 12, false);
    }
    
    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // lUid is written even when it is 0, so every encoding contains tag 0.
        jceOutputStream.write(this.lUid, 0);
        String nickName = this.sNickName;
        // Null strings are skipped; for example, a null sNickName gives bytes with no tag 1, and
        // tag 2 still follows if sLogo is set.
        if (nickName != null) {
            jceOutputStream.write(nickName, 1);
        }
        String logo = this.sLogo;
        if (logo != null) {
            jceOutputStream.write(logo, 2);
        }
        jceOutputStream.write(this.iStatus, 3);
        Map<String, String> context = this.mapContext;
        // A null context map leaves tag 4 out, and the heartbeat at tag 5 is written next.
        if (context != null) {
            jceOutputStream.write(context, 4);
        }
        jceOutputStream.write(this.lLastHeartbeat, 5);
        String guid = this.sGuid;
        // sGuid and sSessionId at tags 6 and 7 follow the same rule: they are written only when
        // not null.
        if (guid != null) {
            jceOutputStream.write(guid, 6);
        }
        String sessionId = this.sSessionId;
        if (sessionId != null) {
            jceOutputStream.write(sessionId, 7);
        }
        // The last five fields, lVer and the four flags, are primitives written at tags 8 to 12
        // every time.
        jceOutputStream.write(this.lVer, 8);
        jceOutputStream.write(this.iShutUp, 9);
        jceOutputStream.write(this.iLoseConnet, 10);
        jceOutputStream.write(this.iForbidden, 11);
        jceOutputStream.write(this.iMicClose, 12);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // A new stream is created on each call; the resulting bytes are what CREATOR later passes
        // to readFrom.
        JceOutputStream outputStream = new JceOutputStream();
        writeTo(outputStream);
        parcel.writeByteArray(outputStream.toByteArray());
    }

}
