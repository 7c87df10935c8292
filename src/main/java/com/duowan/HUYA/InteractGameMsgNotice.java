/*
 * Carries one notice made of an int at tag 1, a byte payload at tag 2, a String-to-String map at
 * tag 3 and a long serial number at tag 4, encoded and decoded through Jce tagged streams. To
 * cross an Android Parcel, the whole Jce encoding is written as one byte array, and the CREATOR
 * reads that array back through readFrom, so writeTo and readFrom must keep the same tag numbers.
 * The two static cache fields are built on the first readFrom and then shared by every instance as
 * the sample values handed to the stream reader.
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

public class InteractGameMsgNotice extends JceStruct implements Cloneable, Parcelable {
    // -- static --
    public static final Parcelable.Creator<InteractGameMsgNotice> CREATOR = new Parcelable.Creator<InteractGameMsgNotice>() {
        @Override // android.os.Parcelable.Creator
        public InteractGameMsgNotice createFromParcel(Parcel _aParcel) {
            // Reads the single byte array that writeToParcel stored, then wraps it in a fresh
            // stream and decodes it into a new instance, so both sides of the Parcel depend only
            // on the Jce encoding.
            byte[] bArray = _aParcel.createByteArray();
            JceInputStream bis = new JceInputStream();
            bis.warp(bArray);
            InteractGameMsgNotice _aInteractGameMsgNotice = new InteractGameMsgNotice();
            _aInteractGameMsgNotice.readFrom(bis);
            return _aInteractGameMsgNotice;
        }

        @Override // android.os.Parcelable.Creator
        public InteractGameMsgNotice[] newArray(int size) {
            return new InteractGameMsgNotice[size];
        }
    };
    /**
     * Both caches start null and are filled the first time readFrom runs; after that, every later
     * read on any instance reuses the same objects.
     */
    public static Map<String, String> cache_mapExtInfo = null;
    public static byte[] cache_vData = null;
    public long lReqSerialNumber = 0;
    @Nullable
    public Map<String, String> mapExtInfo = null;
    public int iUri = 0;
    @Nullable
    public byte[] vData = null;

    public InteractGameMsgNotice() {
    }

    /**
     * Parameters follow tag order (iUri 1, vData 2, mapExtInfo 3, lReqSerialNumber 4), not the
     * order in which the fields are declared.
     */
    public InteractGameMsgNotice(int iUri, byte[] vData, Map<String, String> mapExtInfo, long lReqSerialNumber) {
        this.iUri = iUri;
        this.vData = vData;
        this.mapExtInfo = mapExtInfo;
        this.lReqSerialNumber = lReqSerialNumber;
    }

    public String className() {
        return "HUYA.InteractGameMsgNotice";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.InteractGameMsgNotice";
    }

    /**
     * Object.clone copies references, so the copy shares the same vData array and mapExtInfo map
     * with the original; the null branch cannot run because the class implements Cloneable.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int iLevel) {
        JceDisplayer _oDis = new JceDisplayer(sb, iLevel);
        _oDis.display(this.iUri, "iUri");
        _oDis.display(this.vData, "vData");
        _oDis.display((Map) this.mapExtInfo, "mapExtInfo");
        _oDis.display(this.lReqSerialNumber, "lReqSerialNumber");
    }

    @Override // java.lang.Object
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || InteractGameMsgNotice.class != o.getClass()) {
            return false;
        }
        InteractGameMsgNotice _aInteractGameMsgNotice = (InteractGameMsgNotice) o;
        // The same four fields are compared here and hashed in hashCode, which keeps equal objects
        // with equal hashes.
        if (!JceUtil.equals(this.iUri, _aInteractGameMsgNotice.iUri) || !JceUtil.equals(this.vData, _aInteractGameMsgNotice.vData) || !JceUtil.equals((Object) this.mapExtInfo, (Object) _aInteractGameMsgNotice.mapExtInfo) || !JceUtil.equals(this.lReqSerialNumber, _aInteractGameMsgNotice.lReqSerialNumber)) {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iUri), JceUtil.hashCode(this.vData), JceUtil.hashCode((Object) this.mapExtInfo), JceUtil.hashCode(this.lReqSerialNumber)});
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream _ois) {
        this.iUri = _ois.read(this.iUri, 1, false);
        if (cache_vData == null) {
            // Gives the read a one-byte array as its sample for the byte-array field at tag 2.
            cache_vData = new byte[]{0};
        }
        this.vData = _ois.read(cache_vData, 2, false);
        if (cache_mapExtInfo == null) {
            cache_mapExtInfo = new HashMap();
            // The single empty-string entry makes the sample map non-empty with String keys and
            // values, and the map read at tag 3 takes that sample.
            cache_mapExtInfo.put("", "");
        }
        this.mapExtInfo = (Map) _ois.read((Object) cache_mapExtInfo, 3, false);
        this.lReqSerialNumber = _ois.read(this.lReqSerialNumber, 4, false);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream _oos) {
        _oos.write(this.iUri, 1);
        // A null vData or mapExtInfo is left out of the output entirely, so its tag is absent from
        // the encoded bytes.
        if (this.vData != null) {
            _oos.write(this.vData, 2);
        }
        if (this.mapExtInfo != null) {
            _oos.write((Map) this.mapExtInfo, 3);
        }
        _oos.write(this.lReqSerialNumber, 4);
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        // The Parcel holds no separate fields, only the Jce bytes that writeTo produces.
        JceOutputStream bos = new JceOutputStream();
        writeTo(bos);
        parcel.writeByteArray(bos.toByteArray());
    }
}
