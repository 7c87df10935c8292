/*
 * Holds one welfare entry (a name, four int codes and two lists of nested structs) and converts it
 * to and from JCE tagged binary. writeTo emits the fields under tags 0 to 6, and readFrom reads
 * the same tags back, so the two methods must keep the same numbering. Android parceling reuses
 * this by wrapping the JCE bytes in one byte array. The two static cache lists are built once,
 * each with one sample element, and every later readFrom call reuses them as element templates.
 */
package com.duowan.GameCenter;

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

public class GameWelfareList extends JceStruct implements Cloneable, Parcelable {
    /**
     * Template for reading tag 1. It is created on the first readFrom call and then reused by
     * every instance after that.
     */
    public static ArrayList<GameWelfarePrizeItem> cache_vItem;
    public static ArrayList<GameWelfarePrizeInfo> cache_vPrizeInfoList;
    /**
     * Unlike the string and list fields, the four ints are always written, so a zero still appears
     * on the wire. Their tags are iStatus 2, iGetWelfareType 3, iPrizeType 4 and iWelfareId 5.
     */
    public int iGetWelfareType;
    public int iPrizeType;
    public int iStatus;
    public int iWelfareId;
    @Nullable
    public String sName = "";
    @Nullable
    public ArrayList<GameWelfarePrizeItem> vItem = null;
    @Nullable
    public ArrayList<GameWelfarePrizeInfo> vPrizeInfoList = null;
    /**
     * Rebuilds an instance from the single byte array that writeToParcel wrote, by wrapping it in
     * a stream and running readFrom. The parcel must hold that array at the current read position.
     */
    public static final Parcelable.Creator<GameWelfareList> CREATOR = new Parcelable.Creator<GameWelfareList>() {
        @Override
        public GameWelfareList createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            GameWelfareList gameWelfareList = new GameWelfareList();
            gameWelfareList.readFrom(jceInputStream);
            return gameWelfareList;
        }

        @Override
        public GameWelfareList[] newArray(int size) {
            return new GameWelfareList[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public GameWelfareList() {
        this.iStatus = 0;
        this.iGetWelfareType = 0;
        this.iPrizeType = 0;
        this.iWelfareId = 0;
    }

    /**
     * Both lists are stored by reference, so later changes to the caller's lists show through this
     * object. A null name or list is accepted and is simply left out by writeTo.
     */
    public GameWelfareList(String sName, ArrayList<GameWelfarePrizeItem> vItem, int iStatus, int iGetWelfareType, int iPrizeType, int iWelfareId, ArrayList<GameWelfarePrizeInfo> vPrizeInfoList) {
        this.iStatus = 0;
        this.iGetWelfareType = 0;
        this.iPrizeType = 0;
        this.iWelfareId = 0;
        this.sName = sName;
        this.vItem = vItem;
        this.iStatus = iStatus;
        this.iGetWelfareType = iGetWelfareType;
        this.iPrizeType = iPrizeType;
        this.iWelfareId = iWelfareId;
        this.vPrizeInfoList = vPrizeInfoList;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // A null string or list is omitted entirely rather than written empty. readFrom reads
        // every tag as optional, which is what lets a stream missing tags 0, 1 or 6 still be read.
        String name = this.sName;
        if (name != null) {
            jceOutputStream.write(name, 0);
        }
        ArrayList<GameWelfarePrizeItem> items = this.vItem;
        if (items != null) {
            jceOutputStream.write(items, 1);
        }
        jceOutputStream.write(this.iStatus, 2);
        jceOutputStream.write(this.iGetWelfareType, 3);
        jceOutputStream.write(this.iPrizeType, 4);
        jceOutputStream.write(this.iWelfareId, 5);
        ArrayList<GameWelfarePrizeInfo> prizeInfoList = this.vPrizeInfoList;
        if (prizeInfoList != null) {
            jceOutputStream.write(prizeInfoList, 6);
        }
    }

    @Override
    public void display(StringBuilder sb, int level) {
        // Appends each field under its label at the given indent level, in tag order, to build
        // debug text. It has no effect on the wire format.
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.sName, "sName");
        jceDisplayer.display(this.vItem, "vItem");
        jceDisplayer.display(this.iStatus, "iStatus");
        jceDisplayer.display(this.iGetWelfareType, "iGetWelfareType");
        jceDisplayer.display(this.iPrizeType, "iPrizeType");
        jceDisplayer.display(this.iWelfareId, "iWelfareId");
        jceDisplayer.display(this.vPrizeInfoList, "vPrizeInfoList");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Because the classes are compared exactly, an instance of a subclass never equals a
        // GameWelfareList.
        if (obj == null || GameWelfareList.class != obj.getClass()) {
            return false;
        }
        GameWelfareList gameWelfareList = (GameWelfareList) obj;
        // All seven fields must match. hashCode combines the same seven, which keeps equal objects
        // at equal hashes.
        return JceUtil.equals(this.sName, gameWelfareList.sName) && JceUtil.equals(this.vItem, gameWelfareList.vItem) && JceUtil.equals(this.iStatus, gameWelfareList.iStatus) && JceUtil.equals(this.iGetWelfareType, gameWelfareList.iGetWelfareType) && JceUtil.equals(this.iPrizeType, gameWelfareList.iPrizeType) && JceUtil.equals(this.iWelfareId, gameWelfareList.iWelfareId) && JceUtil.equals(this.vPrizeInfoList, gameWelfareList.vPrizeInfoList);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sName), JceUtil.hashCode(this.vItem), JceUtil.hashCode(this.iStatus), JceUtil.hashCode(this.iGetWelfareType), JceUtil.hashCode(this.iPrizeType), JceUtil.hashCode(this.iWelfareId), JceUtil.hashCode(this.vPrizeInfoList)});
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Tags are read in the same order writeTo writes them, 0 through 6, and the false flag
        // marks each tag as optional.
        this.sName = jceInputStream.readString(0, false);
        // the sample element tells the stream which element type to read
        if (cache_vItem == null) {
            ArrayList<GameWelfarePrizeItem> items = new ArrayList<>();
            cache_vItem = items;
            items.add(new GameWelfarePrizeItem());
        }
        this.vItem = (ArrayList) jceInputStream.read(cache_vItem, 1, false);
        // The current field value is passed as the default for the read, so a fresh instance keeps
        // 0 for any int tag the stream lacks.
        this.iStatus = jceInputStream.read(this.iStatus, 2, false);
        this.iGetWelfareType = jceInputStream.read(this.iGetWelfareType, 3, false);
        this.iPrizeType = jceInputStream.read(this.iPrizeType, 4, false);
        this.iWelfareId = jceInputStream.read(this.iWelfareId, 5, false);
        if (cache_vPrizeInfoList == null) {
            ArrayList<GameWelfarePrizeInfo> prizeInfoList = new ArrayList<>();
            cache_vPrizeInfoList = prizeInfoList;
            prizeInfoList.add(new GameWelfarePrizeInfo());
        }
        this.vPrizeInfoList = (ArrayList) jceInputStream.read(cache_vPrizeInfoList, 6, false);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Serializes through writeTo into a fresh buffer and writes the result as one byte array,
        // which CREATOR reads back. The flags argument is not used.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    @Override
    public Object clone() {
        try {
            // Returns the copy made by super.clone; if CloneNotSupportedException is thrown,
            // callers receive null instead.
            return (GameWelfareList) super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    /**
     * Returns a fixed name without the com.duowan prefix, unlike fullClassName.
     */
    public String className() {
        return "GameCenter.GameWelfareList";
    }

    public String fullClassName() {
        return "com.duowan.GameCenter.GameWelfareList";
    }
}
