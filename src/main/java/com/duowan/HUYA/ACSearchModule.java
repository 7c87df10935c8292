/*
 * Groups an int content type with three optional result lists (users, skills and chat rooms) into
 * one JCE struct for tag-based encoding and parcel transfer. readFrom decodes tag 0 as the int and
 * tags 1 to 3 as lists. For each list, it relies on a static prototype list that tells the stream
 * which element type to build. writeToParcel and CREATOR bridge parcels to this byte form through
 * writeTo and readFrom. Nothing in this class links iContentType to which lists are filled.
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

public class ACSearchModule extends JceStruct implements Cloneable, Parcelable {
    public static final Creator<ACSearchModule> CREATOR;
    /**
     * These are static one-element prototype lists shared by every instance. readFrom creates each
     * one the first time it is needed, and the stream uses it to learn the element type of the
     * list it decodes.
     */
    public static ArrayList<ACSearchChatRoomInfo> cache_vACSearchChatRoomInfo;
    public static ArrayList<ACSearchSkillInfo> cache_vACSearchSkillInfo;
    public static ArrayList<ACSearchUserInfo> cache_vACSearchUserInfo;
    
    public String className() {
        return "HUYA.ACSearchModule";
    }
    
    public String fullClassName() {
        return "com.duowan.HUYA.ACSearchModule";
    }
    
    public int iContentType = 0;
    
    /**
     * All three lists start as null. While a list is null, it is left out of the encoding.
     */
    @Nullable
    public ArrayList<ACSearchUserInfo> vACSearchUserInfo = null;
    
    @Nullable
    public ArrayList<ACSearchSkillInfo> vACSearchSkillInfo = null;
    
    @Nullable
    public ArrayList<ACSearchChatRoomInfo> vACSearchChatRoomInfo = null;
    
    public ACSearchModule() {
    }
    
    /**
     * The clone is shallow, so it shares the same list objects. Adding to a list through the copy
     * also changes the original.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        }
        catch (CloneNotSupportedException ignored) {
        }
        return o;
    }
    
    public void writeToParcel(Parcel parcel, int n) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        this.writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
    
    public int describeContents() {
        return 0;
    }
    
    public void display(StringBuilder sb, int n) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, n);
        jceDisplayer.display(this.iContentType, "iContentType");
        jceDisplayer.display(this.vACSearchUserInfo, "vACSearchUserInfo");
        jceDisplayer.display(this.vACSearchSkillInfo, "vACSearchSkillInfo");
        jceDisplayer.display(this.vACSearchChatRoomInfo, "vACSearchChatRoomInfo");
    }
    
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o != null && ACSearchModule.class == o.getClass()) {
            ACSearchModule acSearchModule = (ACSearchModule) o;
            // The classes must match exactly, and all four fields must be equal. hashCode folds
            // the same four fields in the same order, so equal objects hash alike.
            return (JceUtil.equals(this.iContentType, acSearchModule.iContentType) && JceUtil.equals(this.vACSearchUserInfo, acSearchModule.vACSearchUserInfo) && JceUtil.equals(this.vACSearchSkillInfo, acSearchModule.vACSearchSkillInfo) && JceUtil.equals(this.vACSearchChatRoomInfo, acSearchModule.vACSearchChatRoomInfo));
        }
        return false;
    }
    
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iContentType), JceUtil.hashCode(this.vACSearchUserInfo), JceUtil.hashCode(this.vACSearchSkillInfo), JceUtil.hashCode(this.vACSearchChatRoomInfo)});
    }
    
    public void readFrom(JceInputStream jceInputStream) {
        this.iContentType = jceInputStream.read(this.iContentType, 0, false);
        if (cache_vACSearchUserInfo == null) {
            cache_vACSearchUserInfo = new ArrayList<ACSearchUserInfo>();
            // The single default element only gives the stream a template for decoding tag 1. It
            // is built once and then kept in the static field.
            ACSearchUserInfo item0 = new ACSearchUserInfo();
            cache_vACSearchUserInfo.add(item0);
        }
        // The stream returns a raw list, hence the cast. This tag must stay in step with tag 1 in
        // writeTo.
        this.vACSearchUserInfo = (ArrayList) jceInputStream.read(cache_vACSearchUserInfo, 1, false);
        if (cache_vACSearchSkillInfo == null) {
            cache_vACSearchSkillInfo = new ArrayList<ACSearchSkillInfo>();
            ACSearchSkillInfo item1 = new ACSearchSkillInfo();
            cache_vACSearchSkillInfo.add(item1);
        }
        this.vACSearchSkillInfo = (ArrayList) jceInputStream.read(cache_vACSearchSkillInfo, 2, false);
        if (cache_vACSearchChatRoomInfo == null) {
            cache_vACSearchChatRoomInfo = new ArrayList<ACSearchChatRoomInfo>();
            ACSearchChatRoomInfo item2 = new ACSearchChatRoomInfo();
            cache_vACSearchChatRoomInfo.add(item2);
        }
        this.vACSearchChatRoomInfo = (ArrayList) jceInputStream.read(cache_vACSearchChatRoomInfo, 3, false);
    }
    
    public void writeTo(JceOutputStream jceOutputStream) {
        // The int at tag 0 is always written, but each list is written only when it is non-null.
        // An empty list is therefore encoded, while a null list is absent.
        jceOutputStream.write(this.iContentType, 0);
        if (this.vACSearchUserInfo != null) {
            jceOutputStream.write(this.vACSearchUserInfo, 1);
        }
        if (this.vACSearchSkillInfo != null) {
            jceOutputStream.write(this.vACSearchSkillInfo, 2);
        }
        if (this.vACSearchChatRoomInfo != null) {
            jceOutputStream.write(this.vACSearchChatRoomInfo, 3);
        }
    }
    
    /**
     * Stores the given lists by reference without copying them, so later changes made by the
     * caller show through in this struct.
     */
    public ACSearchModule(int iContentType, ArrayList<ACSearchUserInfo> vACSearchUserInfo, ArrayList<ACSearchSkillInfo> vACSearchSkillInfo, ArrayList<ACSearchChatRoomInfo> vACSearchChatRoomInfo) {
        this.iContentType = iContentType;
        this.vACSearchUserInfo = vACSearchUserInfo;
        this.vACSearchSkillInfo = vACSearchSkillInfo;
        this.vACSearchChatRoomInfo = vACSearchChatRoomInfo;
    }

    static {
        CREATOR = new Creator<ACSearchModule>() {
            public ACSearchModule createFromParcel(Parcel parcel) {
                // Reads the byte array written by writeToParcel, then readFrom fills a new
                // instance, including the static prototype lists on first use.
                byte[] byteArray = parcel.createByteArray();
                JceInputStream jceInputStream = new JceInputStream();
                jceInputStream.warp(byteArray);
                ACSearchModule acSearchModule = new ACSearchModule();
                acSearchModule.readFrom(jceInputStream);
                return acSearchModule;
            }
            
            public ACSearchModule[] newArray(int n) {
                return new ACSearchModule[n];
            }
        };
    }
}
