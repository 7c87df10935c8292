/*
 * Holds a list of MGGUUserInfo entries, an int status, a map from long keys to MGGUNoticExtInfo,
 * and three long values, encoded as a JCE struct with tags 0 to 5 in field order. The tags are
 * vUsers 0, iStatus 1, mapExt 2, lPresenterVer 3, lPid 4 and lGameUpId 5. readFrom and writeTo
 * must use these same tags in the same ascending order. Parcel transfer reuses this encoding:
 * writeToParcel gets bytes from writeTo, and CREATOR rebuilds an instance through readFrom. The
 * static cache_ collections are type templates that are built once and then shared by every
 * readFrom call.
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
import java.util.HashMap;
import java.util.Map;

/**
 * 麦上用户状态通知
 */
public class MGGUStatusNotice extends JceStruct implements Cloneable, Parcelable {

    public static final Creator<MGGUStatusNotice> CREATOR = new Creator<MGGUStatusNotice>() {
        @Override
        public MGGUStatusNotice createFromParcel(Parcel parcel) {
            byte[] byteArray = parcel.createByteArray();
            JceInputStream inputStream = new JceInputStream();
            inputStream.warp(byteArray);
            MGGUStatusNotice notice = new MGGUStatusNotice();
            // readFrom fills the new instance in place from the wrapped bytes, so any field whose
            // tag is missing keeps the default it was declared with.
            notice.readFrom(inputStream);
            return notice;
        }

        @Override
        public MGGUStatusNotice[] newArray(int size) {
            return new MGGUStatusNotice[size];
        }
    };

    /**
     * Once built, it holds exactly one MGGUUserInfo, and that single element gives the list read
     * the struct type of each entry.
     */
    public static ArrayList<MGGUUserInfo> cache_vUsers;
    /**
     * Once built, it holds one entry, key 0L mapped to an empty MGGUNoticExtInfo, which gives the
     * map read its key and value types; the entry itself carries no data.
     */
    public static Map<Long, MGGUNoticExtInfo> cache_mapExt;
    /** 麦上用户信息列表
     */
    @Nullable
    public ArrayList<MGGUUserInfo> vUsers = null;
    
    /** 状态
     */
    public int iStatus = 0;
    
    /** 扩展信息
     */
    @Nullable
    public Map<Long, MGGUNoticExtInfo> mapExt = null;
    
    /** 主持人版本
     */
    public long lPresenterVer = 0L;
    
    /** pid
     */
    public long lPid = 0L;
    
    /** 游戏里的主播自己的id
     */
    public long lGameUpId = 0L;
    
    public MGGUStatusNotice() {
    }

    @Override
    public Object clone() {
        Object obj = null;
        try {
            obj = super.clone();
        } catch (CloneNotSupportedException unused) {
        }
        return obj;
    }
    
    public String className() {
        return "HUYA.MGGUStatusNotice";
    }
    
    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.vUsers, "vUsers");
        jceDisplayer.display(this.iStatus, "iStatus");
        jceDisplayer.display(this.mapExt, "mapExt");
        jceDisplayer.display(this.lPresenterVer, "lPresenterVer");
        jceDisplayer.display(this.lPid, "lPid");
        jceDisplayer.display(this.lGameUpId, "lGameUpId");
    }
    
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || MGGUStatusNotice.class != obj.getClass()) {
            return false;
        }
        MGGUStatusNotice notice = (MGGUStatusNotice) obj;
        // All six fields take part, including both collections, and hashCode combines the same six
        // values, so equal notices also get equal hashes.
        return JceUtil.equals(this.vUsers, notice.vUsers) && JceUtil.equals(this.iStatus, notice.iStatus) && JceUtil.equals(this.mapExt, notice.mapExt) && JceUtil.equals(this.lPresenterVer, notice.lPresenterVer) && JceUtil.equals(this.lPid, notice.lPid) && JceUtil.equals(this.lGameUpId, notice.lGameUpId);
    }
    
    public String fullClassName() {
        return "com.duowan.HUYA.MGGUStatusNotice";
    }
    
    @Override
    public int describeContents() {
        return 0;
    }
    
    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.vUsers), JceUtil.hashCode(this.iStatus), JceUtil.hashCode(this.mapExt), JceUtil.hashCode(this.lPresenterVer), JceUtil.hashCode(this.lPid), JceUtil.hashCode(this.lGameUpId)});
    }
    
    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // The template is built only on the first call, and later calls reuse the same one-element
        // list.
        if (cache_vUsers == null) {
            cache_vUsers = new ArrayList<>();
            cache_vUsers.add(new MGGUUserInfo());
        }
        // The raw cast drops the generic type; the elements decode as MGGUUserInfo because the
        // template's single element is one.
        this.vUsers = (ArrayList)jceInputStream.read(cache_vUsers, 0, false);
        // The current iStatus is passed as the fallback, so a stream without tag 1 leaves the
        // field unchanged, for example 0 on an instance made by CREATOR.
        this.iStatus = jceInputStream.read(this.iStatus, 1, false);
        if (cache_mapExt == null) {
            cache_mapExt = new HashMap<>();
            cache_mapExt.put(0L, new MGGUNoticExtInfo());
        }
        // Reads follow ascending tag order, 0 to 5, matching the order in which writeTo emits the
        // fields; tag 2 must stay between tags 1 and 3.
        this.mapExt = (Map)jceInputStream.read(cache_mapExt, 2, false);
        this.lPresenterVer = jceInputStream.read(this.lPresenterVer, 3, false);
        this.lPid = jceInputStream.read(this.lPid, 4, false);
        this.lGameUpId = jceInputStream.read(this.lGameUpId, 5, false);
    }
    
    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        ArrayList<MGGUUserInfo> users = this.vUsers;
        // A null list is skipped, so tag 0 is absent from the bytes; the int and long fields have
        // no null case and are written every time.
        if (users != null) {
            jceOutputStream.write(users, 0);
        }
        jceOutputStream.write(this.iStatus, 1);
        Map<Long, MGGUNoticExtInfo> ext = this.mapExt;
        if (ext != null) {
            // A null mapExt is skipped in the same way, leaving tag 2 out, while tags 3 to 5 still
            // follow.
            jceOutputStream.write(ext, 2);
        }
        jceOutputStream.write(this.lPresenterVer, 3);
        jceOutputStream.write(this.lPid, 4);
        jceOutputStream.write(this.lGameUpId, 5);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream outputStream = new JceOutputStream();
        writeTo(outputStream);
        parcel.writeByteArray(outputStream.toByteArray());
    }

    /**
     * The list and map are stored by reference, so later changes to the caller's collections show
     * through this notice and its encoding.
     */
    public MGGUStatusNotice(ArrayList<MGGUUserInfo> vUsers, int iStatus, Map<Long, MGGUNoticExtInfo> mapExt, long lPresenterVer, long lPid, long lGameUpId) {
        this.vUsers = vUsers;
        this.iStatus = iStatus;
        this.mapExt = mapExt;
        this.lPresenterVer = lPresenterVer;
        this.lPid = lPid;
        this.lGameUpId = lGameUpId;
    }

}
