/*
 * Carries a response of an int return code, a long lPid, a list of ItemTallyRecord entries and a
 * message string, encoded as JCE tags 0 to 3. writeTo and readFrom share that numbering, and
 * readFrom decodes the list through a static one-element sample list shared by all instances. The
 * Parcelable path stores the writeTo bytes as one byte array, and CREATOR decodes them with
 * readFrom into a new instance.
 */
package com.duowan.live.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class LiveItemTallyRsp extends JceStruct implements Cloneable, Parcelable {
    public static final Parcelable.Creator<LiveItemTallyRsp> CREATOR = new Parcelable.Creator<LiveItemTallyRsp>() {
        @Override // android.os.Parcelable.Creator
        public LiveItemTallyRsp createFromParcel(Parcel source) {
            // Expects the single byte array written by writeToParcel and decodes it into a default
            // response.
            byte[] bytes = source.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(bytes);
            LiveItemTallyRsp temp = new LiveItemTallyRsp();
            temp.readFrom(is);
            return temp;
        }

        @Override // android.os.Parcelable.Creator
        public LiveItemTallyRsp[] newArray(int size) {
            return new LiveItemTallyRsp[size];
        }
    };
    /**
     * Sample list for tag 2, built on the first readFrom and then shared by every instance; its
     * single element tells the reader which struct to decode each entry as.
     */
    public static ArrayList<ItemTallyRecord> cache_vRecords;
    public int iReturnCode = 0;
    public long lPid = 0;
    public String sMessage = "";
    public ArrayList<ItemTallyRecord> vRecords = null;

    /**
     * Leaves vRecords null and sMessage empty, so a default response writes tags 0, 1 and 3 but
     * not tag 2.
     */
    public LiveItemTallyRsp() {
        setIReturnCode(this.iReturnCode);
        setLPid(this.lPid);
        setVRecords(this.vRecords);
        setSMessage(this.sMessage);
    }

    public LiveItemTallyRsp(int iReturnCode, long lPid, ArrayList<ItemTallyRecord> vRecords, String sMessage) {
        setIReturnCode(iReturnCode);
        setLPid(lPid);
        setVRecords(vRecords);
        setSMessage(sMessage);
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || LiveItemTallyRsp.class != o.getClass()) {
            return false;
        }
        LiveItemTallyRsp t = (LiveItemTallyRsp) o;
        // All four fields must match; the exact class check keeps subclass instances from
        // comparing equal.
        if (JceUtil.equals(this.iReturnCode, t.iReturnCode) && JceUtil.equals(this.lPid, t.lPid) && JceUtil.equals(this.vRecords, t.vRecords) && JceUtil.equals(this.sMessage, t.sMessage)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        // Built from the same four fields as equals, so equal responses hash alike.
        return Arrays.hashCode(new Object[]{Integer.valueOf(JceUtil.hashCode(this.iReturnCode)), Integer.valueOf(JceUtil.hashCode(this.lPid)), Integer.valueOf(JceUtil.hashCode(this.vRecords)), Integer.valueOf(JceUtil.hashCode(this.sMessage))});
    }

    @Override // java.lang.Object
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void setIReturnCode(int iReturnCode) {
        this.iReturnCode = iReturnCode;
    }

    public int getIReturnCode() {
        return this.iReturnCode;
    }

    public void setLPid(long lPid) {
        this.lPid = lPid;
    }

    public long getLPid() {
        return this.lPid;
    }

    public void setVRecords(ArrayList<ItemTallyRecord> vRecords) {
        this.vRecords = vRecords;
    }

    public ArrayList<ItemTallyRecord> getVRecords() {
        return this.vRecords;
    }

    public void setSMessage(String sMessage) {
        this.sMessage = sMessage;
    }

    public String getSMessage() {
        return this.sMessage;
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream _os) {
        // The return code and lPid are always written, while a null record list or null message is
        // skipped and arrives as an absent tag.
        _os.write(this.iReturnCode, 0);
        _os.write(this.lPid, 1);
        ArrayList<ItemTallyRecord> records = this.vRecords;
        if (records != null) {
            _os.write(records, 2);
        }
        String message = this.sMessage;
        if (message != null) {
            _os.write(message, 3);
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream _is) {
        // Every tag is marked not required; the two numeric reads fall back to the current field
        // values.
        setIReturnCode(_is.read(this.iReturnCode, 0, false));
        setLPid(_is.read(this.lPid, 1, false));
        // The shared sample list is created with one element only once, so later reads reuse it
        // instead of allocating a template.
        if (cache_vRecords == null) {
            cache_vRecords = new ArrayList<>();
            cache_vRecords.add(new ItemTallyRecord());
        }
        // The raw cast drops the element type that read does not carry.
        setVRecords((ArrayList) _is.read(cache_vRecords, 2, false));
        // Message is tag 3, written last by writeTo, so its tag matches the write order.
        setSMessage(_is.readString(3, false));
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int level) {
        JceDisplayer _ds = new JceDisplayer(sb, level);
        _ds.display(this.iReturnCode, "iReturnCode");
        _ds.display(this.lPid, "lPid");
        _ds.display(this.vRecords, "vRecords");
        _ds.display(this.sMessage, "sMessage");
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel dest, int flags) {
        // Same JCE bytes as writeTo, stored as one byte array for createFromParcel.
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        dest.writeByteArray(os.toByteArray());
    }

    public String className() {
        return "HUYA.LiveItemTallyRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.LiveItemTallyRsp";
    }
}
