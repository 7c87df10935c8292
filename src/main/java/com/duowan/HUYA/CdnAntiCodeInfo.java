/*
 * Describes one CDN entry by its CDN name, anti-code string and stream name, and encodes it as JCE
 * tags 0, 1 and 2. The same writeTo and readFrom pair serves both the JCE byte form and Android
 * parcels: writeToParcel stores the encoded bytes as one array, and CREATOR decodes them into a
 * new instance. equals and hashCode cover the same three fields in the same order, so equal
 * instances produce equal hashes.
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

public class CdnAntiCodeInfo extends JceStruct implements Cloneable, Parcelable {
    public static final Creator<CdnAntiCodeInfo> CREATOR = new Creator<CdnAntiCodeInfo>() {
        @Override
        public CdnAntiCodeInfo[] newArray(int size) {
            return new CdnAntiCodeInfo[size];
        }

        @Override
        public CdnAntiCodeInfo createFromParcel(Parcel parcel) {
            // createByteArray pairs with the writeByteArray call in writeToParcel; the array is
            // then decoded into a default-initialised instance.
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            CdnAntiCodeInfo cdnAntiCodeInfo = new CdnAntiCodeInfo();
            cdnAntiCodeInfo.readFrom(jceInputStream);
            return cdnAntiCodeInfo;
        }
    };
    /**
     * Fields are declared alphabetically but encoded in another order: sCdnName is tag 0,
     * sAntiCode is tag 1 and sStreamName is tag 2.
     */
    @Nullable
    public String sAntiCode = "";
    @Nullable
    public String sCdnName = "";
    @Nullable
    public String sStreamName = "";

    public String className() {
        return "HUYA.CdnAntiCodeInfo";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.CdnAntiCodeInfo";
    }

    public CdnAntiCodeInfo() {
    }

    /**
     * Argument order mirrors tag order, not field declaration order, so swapping the first two
     * arguments would store the anti-code as the CDN name.
     */
    public CdnAntiCodeInfo(String sCdnName, String sAntiCode, String sStreamName) {
        this.sCdnName = sCdnName;
        this.sAntiCode = sAntiCode;
        this.sStreamName = sStreamName;
    }

    /**
     * Shallow copy; since all fields are strings, the copy can be changed without affecting the
     * original.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.sCdnName, "sCdnName");
        jceDisplayer.display(this.sAntiCode, "sAntiCode");
        jceDisplayer.display(this.sStreamName, "sStreamName");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Exact class comparison, so subclasses are never equal to a CdnAntiCodeInfo.
        if (obj == null || CdnAntiCodeInfo.class != obj.getClass()) {
            return false;
        }
        CdnAntiCodeInfo cdnAntiCodeInfo = (CdnAntiCodeInfo) obj;
        return JceUtil.equals(this.sCdnName, cdnAntiCodeInfo.sCdnName) && JceUtil.equals(this.sAntiCode, cdnAntiCodeInfo.sAntiCode) && JceUtil.equals(this.sStreamName, cdnAntiCodeInfo.sStreamName);
    }

    public int hashCode() {
        // With JceUtil hashes h0, h1 and h2 for CDN name, anti-code and stream name,
        // Arrays.hashCode yields 31*(31*(31+h0)+h1)+h2.
        return Arrays.hashCode(new Object[]{Integer.valueOf(JceUtil.hashCode(this.sCdnName)), Integer.valueOf(JceUtil.hashCode(this.sAntiCode)), Integer.valueOf(JceUtil.hashCode(this.sStreamName))});
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        // Tag numbers must match writeTo exactly; all three tags are read with required set to
        // false.
        this.sCdnName = jceInputStream.readString(0, false);
        this.sAntiCode = jceInputStream.readString(1, false);
        this.sStreamName = jceInputStream.readString(2, false);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        // A null field leaves its tag out of the stream; for example, with only sStreamName null,
        // the output holds tags 0 and 1.
        String cdnName = this.sCdnName;
        if (cdnName != null) {
            jceOutputStream.write(cdnName, 0);
        }
        String antiCode = this.sAntiCode;
        if (antiCode != null) {
            jceOutputStream.write(antiCode, 1);
        }
        String streamName = this.sStreamName;
        if (streamName != null) {
            jceOutputStream.write(streamName, 2);
        }
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
