/*
 * Holds a game id paired with a package name and converts the pair to and from JCE tagged bytes,
 * with an Android Parcel wrapping those same bytes. The id goes under tag 0 and the name under tag
 * 1. readFrom and both constructors assign through the setters, so any logic added to a setter
 * also runs on decode and on construction. writeToParcel and CREATOR go only through writeTo and
 * readFrom, so the Parcel layout follows the JCE layout.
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

public class GameInstallListItem extends JceStruct implements Cloneable, Parcelable {
    public static final Parcelable.Creator<GameInstallListItem> CREATOR = new Parcelable.Creator<GameInstallListItem>() {
        @Override
        public GameInstallListItem createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            GameInstallListItem gameInstallListItem = new GameInstallListItem();
            gameInstallListItem.readFrom(jceInputStream);
            return gameInstallListItem;
        }

        @Override
        public GameInstallListItem[] newArray(int size) {
            return new GameInstallListItem[size];
        }
    };
    public int iGameId = 0;
    /**
     * The name defaults to the empty string, and writeTo leaves it out only when it is null.
     */
    public String sPackageName = "";

    public String getSPackageName() {
        return this.sPackageName;
    }

    /**
     * The initial field values pass through the setters unchanged, leaving the defaults of 0 and
     * the empty string in place.
     */
    public GameInstallListItem() {
        setIGameId(this.iGameId);
        setSPackageName(this.sPackageName);
    }

    public GameInstallListItem(int iGameId, String sPackageName) {
        setIGameId(iGameId);
        setSPackageName(sPackageName);
    }

    @Override
    public Object clone() {
        try {
            // The copy is shallow, but it shares nothing that can change, because one field is an
            // int and the other an immutable String.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "HUYA.GameInstallListItem";
    }

    public int getIGameId() {
        return this.iGameId;
    }

    public void setIGameId(int iGameId) {
        this.iGameId = iGameId;
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.iGameId, "iGameId");
        jceDisplayer.display(this.sPackageName, "sPackageName");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The runtime class must match exactly, so a subclass instance never compares equal to a
        // GameInstallListItem.
        if (obj == null || GameInstallListItem.class != obj.getClass()) {
            return false;
        }
        GameInstallListItem gameInstallListItem = (GameInstallListItem) obj;
        return JceUtil.equals(this.iGameId, gameInstallListItem.iGameId) && JceUtil.equals(this.sPackageName, gameInstallListItem.sPackageName);
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GameInstallListItem";
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[]{JceUtil.hashCode(this.iGameId), JceUtil.hashCode(this.sPackageName)});
    }

    public void setSPackageName(String sPackageName) {
        this.sPackageName = sPackageName;
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Both tags are optional. The current id is the default for tag 0, while the result of
        // readString always replaces the name, including its empty-string default.
        setIGameId(jceInputStream.read(this.iGameId, 0, false));
        setSPackageName(jceInputStream.readString(1, false));
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.iGameId, 0);
        String sPackageName = this.sPackageName;
        // A null name skips tag 1, so decoding those bytes gives the name whatever readString
        // returns for a missing tag.
        if (sPackageName != null) {
            jceOutputStream.write(sPackageName, 1);
        }
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // writeTo fills a fresh stream, and the resulting bytes go into the Parcel as the one
        // array that CREATOR reads back.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
