/*
 * Holds a notice made of a long id and three strings, and converts it to and from the tagged
 * binary form of the JCE streams. writeTo and readFrom must use the same tag, 0 to 3, for each
 * field. writeToParcel and CREATOR reuse that pair, so the Android Parcel carries only one byte
 * array. equals and hashCode cover the same four fields, which keeps them consistent.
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

public class DeviceStreamChangeNotice extends JceStruct implements Cloneable, Parcelable {
    public String className() {
        return "HUYA.DeviceStreamChangeNotice";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.DeviceStreamChangeNotice";
    }

    /**
     * Primitive, so writeTo always emits it at tag 0, unlike the string fields, which can be
     * skipped.
     */
    public long lUid = 0;

    @Nullable
    public String sGuid = "";

    @Nullable
    public String sStreamName = "";

    @Nullable
    public String sMessage = "";

    public DeviceStreamChangeNotice() {
    }

    /**
     * Stores the arguments as given, null included; a null string is later left out of writeTo.
     */
    public DeviceStreamChangeNotice(long lUid, String sGuid, String sStreamName, String sMessage) {
        this.lUid = lUid;
        this.sGuid = sGuid;
        this.sStreamName = sStreamName;
        this.sMessage = sMessage;
    }

    /**
     * Writes lUid first, then each string only when it is not null; for example new
     * DeviceStreamChangeNotice(7, null, "a", "b") emits tags 0, 2 and 3 and leaves tag 1 out.
     */
    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.lUid, 0);
        String guid = this.sGuid;
        if (guid != null) {
            jceOutputStream.write(guid, 1);
        }
        String streamName = this.sStreamName;
        if (streamName != null) {
            jceOutputStream.write(streamName, 2);
        }
        String message = this.sMessage;
        if (message != null) {
            jceOutputStream.write(message, 3);
        }
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.lUid, "lUid");
        jceDisplayer.display(this.sGuid, "sGuid");
        jceDisplayer.display(this.sStreamName, "sStreamName");
        jceDisplayer.display(this.sMessage, "sMessage");
    }

    /**
     * Returns null instead of throwing if the superclass clone raises CloneNotSupportedException,
     * so callers must check the result.
     */
    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The exact class comparison means a subclass instance never equals an instance of this
        // class.
        if (obj != null && DeviceStreamChangeNotice.class == obj.getClass()) {
            DeviceStreamChangeNotice deviceStreamChangeNotice = (DeviceStreamChangeNotice) obj;
            if (JceUtil.equals(this.lUid, deviceStreamChangeNotice.lUid) && JceUtil.equals(this.sGuid, deviceStreamChangeNotice.sGuid) && JceUtil.equals(this.sStreamName, deviceStreamChangeNotice.sStreamName) && JceUtil.equals(this.sMessage, deviceStreamChangeNotice.sMessage)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[]{JceUtil.hashCode(this.lUid), JceUtil.hashCode(this.sGuid), JceUtil.hashCode(this.sStreamName), JceUtil.hashCode(this.sMessage)});
    }

    /**
     * Tags mirror writeTo, and each read passes false as its third argument; changing a tag on
     * only one side would put values into the wrong fields.
     */
    @Override
    public void readFrom(JceInputStream jceInputStream) {
        this.lUid = jceInputStream.read(this.lUid, 0, false);
        this.sGuid = jceInputStream.readString(1, false);
        this.sStreamName = jceInputStream.readString(2, false);
        this.sMessage = jceInputStream.readString(3, false);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The flags argument is ignored; the whole struct goes into the parcel as a single byte array
     * built by writeTo.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        dest.writeByteArray(_os.toByteArray());
    }
    
    public static final Parcelable.Creator<DeviceStreamChangeNotice> CREATOR = new Parcelable.Creator<DeviceStreamChangeNotice>() {
        @Override
        public DeviceStreamChangeNotice createFromParcel(Parcel parcel) {
            // Reads back the one byte array that writeToParcel wrote, so the two must stay in
            // step.
            byte[] buf = parcel.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(buf);
            DeviceStreamChangeNotice _obj = new DeviceStreamChangeNotice();
            _obj.readFrom(_is);
            return _obj;
        }
        
        @Override
        public DeviceStreamChangeNotice[] newArray(int size) {
            return new DeviceStreamChangeNotice[size];
        }
    };
}
