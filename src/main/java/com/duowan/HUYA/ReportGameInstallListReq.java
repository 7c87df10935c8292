/*
 * Carries a UserId at tag 0 and a list of strings at tag 3, and converts them to and from JCE
 * binary form through readFrom and writeTo; the getters and setters just read and assign the two
 * fields. writeToParcel and CREATOR move an instance across a Parcel as one encoded byte array,
 * which is decoded into a default-constructed instance.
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

public class ReportGameInstallListReq extends JceStruct implements Cloneable, Parcelable {
    public ReportGameInstallListReq() {
        // Both fields start null, so writeTo on a fresh instance writes nothing.
        this.setTId(null);
        this.setVPackage(null);
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(this.tId, "tId");
        _os.display(this.vPackage, "vPackage");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        if (!(o.getClass() == ReportGameInstallListReq.class)) {
            return false;
        }
        ReportGameInstallListReq t = (ReportGameInstallListReq) o;
        // Equality covers only tId and vPackage, the same two fields hashCode hashes; the list is
        // compared through JceUtil.equals.
        return JceUtil.equals(this.tId, t.tId) && JceUtil.equals(this.vPackage, t.vPackage);
    }

    public UserId getTId() {
        return this.tId;
    }

    public ArrayList<String> getVPackage() {
        return this.vPackage;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.vPackage)});
    }

    @Override
    public void readFrom(JceInputStream ois) {
        if (ReportGameInstallListReq.cache_tId == null) {
            ReportGameInstallListReq.cache_tId = new UserId();
        }
        // The static sample UserId is created on the first decode and reused by later ones to tell
        // read which struct sits at tag 0.
        this.setTId(ois.read(ReportGameInstallListReq.cache_tId, 0, false));
        // cache_vPackage is filled once with a single empty string, so read has a sample element
        // of the list's type; the list itself is then decoded from tag 3.
        if (ReportGameInstallListReq.cache_vPackage == null) {
            (ReportGameInstallListReq.cache_vPackage = new ArrayList<String>()).add("");
        }
        this.setVPackage(ois.read(ReportGameInstallListReq.cache_vPackage, 3, false));
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public void setVPackage(ArrayList<String> vPackage) {
        this.vPackage = vPackage;
    }

    @Override
    public void writeTo(JceOutputStream oos) {
        if (this.tId != null) {
            oos.write(this.tId, 0);
        }
        // The list goes to tag 3, the same tag readFrom reads it from; tags 1 and 2 are not used
        // by this struct.
        if (this.vPackage != null) {
            oos.write(this.vPackage, 3);
        }
    }

    public static final Creator<ReportGameInstallListReq> CREATOR;
    public static UserId cache_tId;
    public static ArrayList<String> cache_vPackage;
    public UserId tId;
    public ArrayList<String> vPackage;

    /**
     * Fields are nulled first and then set through the setters, which assign directly, so the
     * caller's own list reference is stored.
     */
    public ReportGameInstallListReq(final UserId tId, final ArrayList<String> vPackage) {
        this.tId = null;
        this.vPackage = null;
        this.setTId(tId);
        this.setVPackage(vPackage);
    }

    public String className() {
        return "HUYA.ReportGameInstallListReq";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ReportGameInstallListReq";
    }

    @Override
    public void writeToParcel(final Parcel parcel, final int n) {
        // Encodes through writeTo and writes the bytes as one array; the flags n are ignored.
        final JceOutputStream jceOutputStream = new JceOutputStream();
        this.writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    static {
        CREATOR = new Creator<ReportGameInstallListReq>() {
            public ReportGameInstallListReq createFromParcel(final Parcel parcel) {
                final byte[] byteArray = parcel.createByteArray();
                final JceInputStream jceInputStream = new JceInputStream();
                jceInputStream.warp(byteArray);
                // readFrom assigns both fields from tags 0 and 3 of the wrapped bytes.
                final ReportGameInstallListReq reportGameInstallListReq = new ReportGameInstallListReq();
                reportGameInstallListReq.readFrom(jceInputStream);
                return reportGameInstallListReq;
            }

            public ReportGameInstallListReq[] newArray(final int n) {
                return new ReportGameInstallListReq[n];
            }
        };
    }
}
