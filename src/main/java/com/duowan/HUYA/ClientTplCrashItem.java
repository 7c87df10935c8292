/*
 * Holds one client crash record (a user id, five version strings, a result code and a DX drawing
 * flag) and moves it between the JCE tag-based binary format and Android parcels. writeTo emits
 * each field under a fixed tag from 1 to 8, and readFrom reads the same tags back in the same
 * order, so a value written by one instance round-trips into another. Parcel transfer wraps this
 * exchange: writeToParcel stores the JCE bytes as a single byte array, and CREATOR unwraps that
 * array and calls readFrom on a fresh instance. equals, hashCode and display all cover the same
 * eight fields.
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

public class ClientTplCrashItem extends JceStruct implements Cloneable, Parcelable {

    /**
     * Rebuilds an instance from the byte array written by writeToParcel; the parcel must hold that
     * array at its current position, since createByteArray takes the next array wherever it is.
     */
    public static final Parcelable.Creator<ClientTplCrashItem> CREATOR = new Parcelable.Creator<ClientTplCrashItem>() {
        @Override
        public ClientTplCrashItem createFromParcel(Parcel parcel) {
            byte[] byteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(byteArray);
            ClientTplCrashItem clientTplCrashItem = new ClientTplCrashItem();
            clientTplCrashItem.readFrom(jceInputStream);
            return clientTplCrashItem;
        }

        @Override
        public ClientTplCrashItem[] newArray(int size) {
            return new ClientTplCrashItem[size];
        }
    };
    /**
     * Field defaults are 0 and empty strings, so a default instance writes every tag, because
     * writeTo only skips strings that are null.
     */
    public long uid = 0;
    public String yyVersion = "";
    public String tplVersion = "";
    public String compVersion = "";
    public String winVersion = "";
    public String flashVersion = "";
    public int resultType = 0;
    public int drawByDX = 0;

    /**
     * Passes each field's initializer value through its setter, so a new instance starts with uid
     * 0, empty version strings and both ints at 0.
     */
    public ClientTplCrashItem() {
        setUid(this.uid);
        setYyVersion(this.yyVersion);
        setTplVersion(this.tplVersion);
        setCompVersion(this.compVersion);
        setWinVersion(this.winVersion);
        setFlashVersion(this.flashVersion);
        setResultType(this.resultType);
        setDrawByDX(this.drawByDX);
    }

    /**
     * Stores the arguments through the setters without checks; a null version string is kept here
     * and later omitted from the JCE output by writeTo.
     */
    public ClientTplCrashItem(long uid, String yyVersion, String tplVersion, String compVersion, String winVersion, String flashVersion, int resultType, int drawByDX) {
        setUid(uid);
        setYyVersion(yyVersion);
        setTplVersion(tplVersion);
        setCompVersion(compVersion);
        setWinVersion(winVersion);
        setFlashVersion(flashVersion);
        setResultType(resultType);
        setDrawByDX(drawByDX);
    }

    /**
     * Delegates to the superclass clone; the CloneNotSupportedException branch returns null
     * instead of throwing.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    /**
     * Appends each field with its name to sb through JceDisplayer at the given indent level, in
     * tag order.
     */
    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.uid, "uid");
        jceDisplayer.display(this.yyVersion, "yyVersion");
        jceDisplayer.display(this.tplVersion, "tplVersion");
        jceDisplayer.display(this.compVersion, "compVersion");
        jceDisplayer.display(this.winVersion, "winVersion");
        jceDisplayer.display(this.flashVersion, "flashVersion");
        jceDisplayer.display(this.resultType, "resultType");
        jceDisplayer.display(this.drawByDX, "drawByDX");
    }

    /**
     * Matches only objects of exactly this class, not subclasses, because getClass is compared
     * rather than using instanceof; then compares all eight fields with JceUtil.equals.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || ClientTplCrashItem.class != obj.getClass()) {
            return false;
        }
        ClientTplCrashItem clientTplCrashItem = (ClientTplCrashItem) obj;
        return JceUtil.equals(this.uid, clientTplCrashItem.uid) && JceUtil.equals(this.yyVersion, clientTplCrashItem.yyVersion) && JceUtil.equals(this.tplVersion, clientTplCrashItem.tplVersion) && JceUtil.equals(this.compVersion, clientTplCrashItem.compVersion) && JceUtil.equals(this.winVersion, clientTplCrashItem.winVersion) && JceUtil.equals(this.flashVersion, clientTplCrashItem.flashVersion) && JceUtil.equals(this.resultType, clientTplCrashItem.resultType) && JceUtil.equals(this.drawByDX, clientTplCrashItem.drawByDX);
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    public String getCompVersion() {
        return this.compVersion;
    }

    public int getDrawByDX() {
        return this.drawByDX;
    }

    public String getFlashVersion() {
        return this.flashVersion;
    }

    public int getResultType() {
        return this.resultType;
    }

    public String getTplVersion() {
        return this.tplVersion;
    }

    public long getUid() {
        return this.uid;
    }

    public String getWinVersion() {
        return this.winVersion;
    }

    public String getYyVersion() {
        return this.yyVersion;
    }

    /**
     * Hashes the same eight fields that equals compares, collected in an int array so
     * Arrays.hashCode folds them in order; equal instances thus get equal hashes.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.uid), JceUtil.hashCode(this.yyVersion), JceUtil.hashCode(this.tplVersion), JceUtil.hashCode(this.compVersion), JceUtil.hashCode(this.winVersion), JceUtil.hashCode(this.flashVersion), JceUtil.hashCode(this.resultType), JceUtil.hashCode(this.drawByDX)});
    }

    /**
     * Reads tags 1 to 8 in ascending order, the same numbering writeTo uses. Each numeric read
     * passes the current field value as the default and false as not required, so a missing
     * numeric tag leaves that field unchanged; the string reads take no default.
     */
    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        setUid(jceInputStream.read(this.uid, 1, false));
        setYyVersion(jceInputStream.readString(2, false));
        setTplVersion(jceInputStream.readString(3, false));
        setCompVersion(jceInputStream.readString(4, false));
        setWinVersion(jceInputStream.readString(5, false));
        setFlashVersion(jceInputStream.readString(6, false));
        setResultType(jceInputStream.read(this.resultType, 7, false));
        setDrawByDX(jceInputStream.read(this.drawByDX, 8, false));
    }

    public void setCompVersion(String compVersion) {
        this.compVersion = compVersion;
    }

    public void setDrawByDX(int drawByDX) {
        this.drawByDX = drawByDX;
    }

    public void setFlashVersion(String flashVersion) {
        this.flashVersion = flashVersion;
    }

    public void setResultType(int resultType) {
        this.resultType = resultType;
    }

    public void setTplVersion(String tplVersion) {
        this.tplVersion = tplVersion;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public void setWinVersion(String winVersion) {
        this.winVersion = winVersion;
    }

    public void setYyVersion(String yyVersion) {
        this.yyVersion = yyVersion;
    }

    /**
     * Writes uid, resultType and drawByDX unconditionally and each string only when it is
     * non-null, so a null string produces no tag 2 to 6 at all rather than an empty value.
     */
    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.uid, 1);
        // Copying the field into a local reads it once, so the null check and the write see the
        // same reference.
        String yyVersion = this.yyVersion;
        if (yyVersion != null) {
            jceOutputStream.write(yyVersion, 2);
        }
        String tplVersion = this.tplVersion;
        if (tplVersion != null) {
            jceOutputStream.write(tplVersion, 3);
        }
        String compVersion = this.compVersion;
        if (compVersion != null) {
            jceOutputStream.write(compVersion, 4);
        }
        String winVersion = this.winVersion;
        if (winVersion != null) {
            jceOutputStream.write(winVersion, 5);
        }
        String flashVersion = this.flashVersion;
        if (flashVersion != null) {
            jceOutputStream.write(flashVersion, 6);
        }
        jceOutputStream.write(this.resultType, 7);
        jceOutputStream.write(this.drawByDX, 8);
    }

    /**
     * Serialises through writeTo into a fresh JceOutputStream and stores the resulting bytes as
     * one byte array; flags are not used, and CREATOR reads that array back.
     */
    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    /**
     * Returns the JCE-side name with only the HUYA prefix, while fullClassName returns the Java
     * package path.
     */
    public String className() {
        return "HUYA.ClientTplCrashItem";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ClientTplCrashItem";
    }
}
