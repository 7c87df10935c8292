/*
 * Holds a message string at tag 0 and a list of MyPageEntryRow values at tag 1, and converts both
 * to and from the JCE tagged format. writeToParcel encodes with writeTo and puts the bytes in the
 * Parcel as one array. CREATOR unwraps that array into a JceInputStream and runs readFrom on a new
 * instance. readFrom relies on the shared static list cache_vRow, built once, to tell the reader
 * the element type of tag 1.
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

public class GetMyPageEntryRowRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * One-element list shared by all instances; its single MyPageEntryRow lets the reader know
     * which struct each decoded list entry becomes.
     */
    public static ArrayList<MyPageEntryRow> cache_vRow;
    /**
     * Starts as an empty string rather than null, so even a freshly built instance writes tag 0.
     */
    public String sMessage = "";
    public ArrayList<MyPageEntryRow> vRow = null;

    public String className() {
        return "HUYA.GetMyPageEntryRowRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetMyPageEntryRowRsp";
    }

    public GetMyPageEntryRowRsp() {
    }

    /**
     * Both references are stored as given, and the list is not copied.
     */
    public GetMyPageEntryRowRsp(String sMessage, ArrayList<MyPageEntryRow> vRow) {
        this.sMessage = sMessage;
        this.vRow = vRow;
    }

    /**
     * Returns the superclass clone; a CloneNotSupportedException is dropped and null is returned
     * in that case.
     */
    public Object clone() {
        Object obj;
        Object cloned = null;
        try {
            cloned = super.clone();
        } catch (CloneNotSupportedException unused) {
        }
        obj = cloned;
        return obj;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null) {
            if (GetMyPageEntryRowRsp.class == obj.getClass()) {
                GetMyPageEntryRowRsp getMyPageEntryRowRsp = (GetMyPageEntryRowRsp) obj;
                // Both fields must match; the first mismatch returns false.
                if (!JceUtil.equals(this.sMessage, getMyPageEntryRowRsp.sMessage) || !JceUtil.equals(this.vRow, getMyPageEntryRowRsp.vRow)) {
                    return false;
                }
                return true;
            }
        }
        return false;
    }

    public int hashCode() {
        // With message hash a and list hash b, this is 31*(31+a)+b; for example, a=1 and b=2 give
        // 31*32+2 = 994.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sMessage), JceUtil.hashCode(this.vRow)});
    }

    public void display(StringBuilder stringBuilder, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, level);
        jceDisplayer.display(this.sMessage, "sMessage");
        jceDisplayer.display(this.vRow, "vRow");
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        if (this.sMessage != null) {
            jceOutputStream.write(this.sMessage, 0);
        }
        // A null vRow is skipped, so a decoder finds no tag 1.
        if (this.vRow != null) {
            jceOutputStream.write(this.vRow, 1);
        }
    }

    public void readFrom(JceInputStream jceInputStream) {
        // Tags are read in ascending order, the same order writeTo writes them; tag 0 is optional.
        this.sMessage = jceInputStream.readString(0, false);
        if (cache_vRow == null) {
            // The raw ArrayList gets its single prototype row the first time any instance decodes.
            cache_vRow = new ArrayList();
            cache_vRow.add(new MyPageEntryRow());
        }
        // Tag 1 is also optional.
        this.vRow = (ArrayList) jceInputStream.read(cache_vRow, 1, false);
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Creator<GetMyPageEntryRowRsp> CREATOR = new Creator<GetMyPageEntryRowRsp>() {
        public GetMyPageEntryRowRsp createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            GetMyPageEntryRowRsp getMyPageEntryRowRsp = new GetMyPageEntryRowRsp();
            // readFrom assigns both fields from the stream onto the default instance.
            getMyPageEntryRowRsp.readFrom(jceInputStream);
            return getMyPageEntryRowRsp;
        }

        public GetMyPageEntryRowRsp[] newArray(int size) {
            return new GetMyPageEntryRowRsp[size];
        }
    };
}
