/*
 * Holds a response with a return code, a pid, a list of ItemTallyRecord entries, a message and an
 * execution time, and converts it to and from the Jce tagged binary format. writeTo emits the
 * fields under tags 0 to 4 and readFrom reads the same tags in the same order, so the two methods
 * must stay in step. Parcel transport reuses that path: writeToParcel stores the Jce bytes as one
 * byte array, and CREATOR reads that array back into a new instance through readFrom.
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

public class GetLiveItemTallyRsp extends JceStruct implements Cloneable, Parcelable {
    public int iReturnCode = 0;
    public long lPid = 0;
    public ArrayList<ItemTallyRecord> vRecords = null;
    public String sMessage = "";
    public long lExeTime = 0;

    public GetLiveItemTallyRsp() {

    }

    /**
     * Stores the given references directly, so the list passed in becomes this object's vRecords.
     */
    public GetLiveItemTallyRsp(int iReturnCode, long lPid, ArrayList<ItemTallyRecord> vRecords, String sMessage,
                               long lExeTime) {
        this.iReturnCode = iReturnCode;
        this.lPid = lPid;
        this.vRecords = vRecords;
        this.sMessage = sMessage;
        this.lExeTime = lExeTime;
    }

    public String className() {
        return "HUYA.GetLiveItemTallyRsp";
    }

    public void display(StringBuilder builder, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(builder, level);
        jceDisplayer.display(this.iReturnCode, "iReturnCode");
        jceDisplayer.display(this.lPid, "lPid");
        jceDisplayer.display(this.vRecords, "vRecords");
        jceDisplayer.display(this.sMessage, "sMessage");
        jceDisplayer.display(this.lExeTime, "lExeTime");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        // Compares exact classes, so an instance of a subclass is never equal to a
        // GetLiveItemTallyRsp.
        if (GetLiveItemTallyRsp.class != o.getClass()) {
            return false;
        }
        GetLiveItemTallyRsp getLiveItemTallyRsp = (GetLiveItemTallyRsp) o;
        // Equality covers all five fields through JceUtil, and hashCode below combines the same
        // five fields, so equal objects hash alike.
        if (!JceUtil.equals(this.iReturnCode, getLiveItemTallyRsp.iReturnCode) || !JceUtil.equals(this.lPid, getLiveItemTallyRsp.lPid) || !JceUtil.equals(this.vRecords, getLiveItemTallyRsp.vRecords) || !JceUtil.equals(this.sMessage, getLiveItemTallyRsp.sMessage) || !JceUtil.equals(this.lExeTime, getLiveItemTallyRsp.lExeTime)) {
            return false;
        }
        return true;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetLiveItemTallyRsp";
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iReturnCode), JceUtil.hashCode(this.lPid), JceUtil.hashCode(this.vRecords), JceUtil.hashCode(this.sMessage), JceUtil.hashCode(this.lExeTime)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        // Each primitive read passes the current field value and false for "required", so a
        // missing tag does not fail the read.
        this.iReturnCode = jceInputStream.read(this.iReturnCode, 0, false);
        this.lPid = jceInputStream.read(this.lPid, 1, false);
        // Builds the shared list template once, with one blank ItemTallyRecord, so the reader
        // knows which element type to decode for tag 2.
        if (cache_vRecords == null) {
            cache_vRecords = new ArrayList<>();
            cache_vRecords.add(new ItemTallyRecord());
        }
        this.vRecords = (ArrayList) jceInputStream.read(cache_vRecords, 2, false);
        this.sMessage = jceInputStream.readString(3, false);
        this.lExeTime = jceInputStream.read(this.lExeTime, 4, false);
    }

    /**
     * Static, so one template list is shared by every instance and is filled on the first readFrom
     * call.
     */
    public static ArrayList<ItemTallyRecord> cache_vRecords;

    public void writeTo(JceOutputStream stream) {
        stream.write(this.iReturnCode, 0);
        stream.write(this.lPid, 1);
        // A null list or message is skipped, so tags 2 and 3 are left out of the output, while the
        // int and long fields are always written.
        if (this.vRecords != null) {
            stream.write(this.vRecords, 2);
        }
        if (this.sMessage != null) {
            stream.write(this.sMessage, 3);
        }
        stream.write(this.lExeTime, 4);
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Encodes the object with writeTo and stores the result as a single byte array, which
     * createFromParcel must read back with createByteArray.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public Object clone() {
        Object obj = null;
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return obj;
        }
    }

    public static final Creator<GetLiveItemTallyRsp> CREATOR = new Creator<GetLiveItemTallyRsp>() {
        public GetLiveItemTallyRsp createFromParcel(Parcel parcel) {
            // Reads the byte array written by writeToParcel and hands it to the stream through
            // warp before readFrom decodes the fields.
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            GetLiveItemTallyRsp getLiveItemTallyRsp = new GetLiveItemTallyRsp();
            getLiveItemTallyRsp.readFrom(jceInputStream);
            return getLiveItemTallyRsp;
        }

        // Supplies a typed array of the requested size, as the Parcelable.Creator contract needs.
        public GetLiveItemTallyRsp[] newArray(int size) {
            return new GetLiveItemTallyRsp[size];
        }
    };
}
