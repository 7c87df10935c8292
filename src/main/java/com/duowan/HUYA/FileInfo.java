/*
 * Describes one file, with its name, suffix, size and an MD5 string, as a JCE struct under tags 0
 * to 3. The constructors and readFrom assign the fields through the setters. writeTo emits the
 * fields in tag order, and readFrom decodes them by the same tags. writeToParcel and CREATOR move
 * that encoded form through an Android Parcel as one byte array, so both sides must agree on the
 * JCE layout.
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

public class FileInfo extends JceStruct implements Cloneable, Parcelable {
    public static final Parcelable.Creator<FileInfo> CREATOR;
    public String fileName = "";
    public String fileSuffix = "";
    /**
     * This is a primitive long, so unlike the string fields it is always written and is never
     * missing from the output.
     */
    public long fileSize = 0;
    public String fileMd5 = "";

    public FileInfo() {
        // Routes the field initializers through the setters, leaving three empty strings and a
        // size of 0.
        this.setFileName(this.fileName);
        this.setFileSuffix(this.fileSuffix);
        this.setFileSize(this.fileSize);
        this.setFileMd5(this.fileMd5);
    }

    public FileInfo(String fileName, String fileSuffix, long fileSize, String fileMd5) {
        this.setFileName(fileName);
        this.setFileSuffix(fileSuffix);
        this.setFileSize(fileSize);
        this.setFileMd5(fileMd5);
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        }
        catch (CloneNotSupportedException e) {}
        return o;
    }

    public String className() {
        return "HUYAWEB.FileInfo";
    }

    public String fullClassName() {
        return "com.duowan.HUYAWEB.FileInfo";
    }

    @Override
    public void display(StringBuilder sb, int n) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, n);
        jceDisplayer.display(this.fileName, "fileName");
        jceDisplayer.display(this.fileSuffix, "fileSuffix");
        jceDisplayer.display(this.fileSize, "fileSize");
        jceDisplayer.display(this.fileMd5, "fileMd5");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Exact-class check: a subclass instance is never equal to a FileInfo.
        if (o == null || o.getClass() != FileInfo.class) {
            return false;
        }
        FileInfo other = (FileInfo)o;
        return JceUtil.equals(this.fileName, other.fileName) && JceUtil.equals(this.fileSuffix, other.fileSuffix) && JceUtil.equals(this.fileSize, other.fileSize) && JceUtil.equals(this.fileMd5, other.fileMd5);
    }

    public String getFileMd5() {
        return this.fileMd5;
    }

    public String getFileName() {
        return this.fileName;
    }

    public long getFileSize() {
        return this.fileSize;
    }

    public String getFileSuffix() {
        return this.fileSuffix;
    }

    @Override
    public int hashCode() {
        // Hashes the same four fields that equals compares, so equal objects hash alike.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.fileName), JceUtil.hashCode(this.fileSuffix), JceUtil.hashCode(this.fileSize), JceUtil.hashCode(this.fileMd5)});
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        this.setFileName(jceInputStream.readString(0, false));
        this.setFileSuffix(jceInputStream.readString(1, false));
        // The current fileSize is passed as the fallback, so an input without tag 2 leaves the
        // size at its present value.
        this.setFileSize(jceInputStream.read(this.fileSize, 2, false));
        this.setFileMd5(jceInputStream.readString(3, false));
    }

    public void setFileMd5(String fileMd5) {
        this.fileMd5 = fileMd5;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public void setFileSuffix(String fileSuffix) {
        this.fileSuffix = fileSuffix;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int n) {
        // A fresh stream is used for each call, so each parcel write holds only this struct's
        // bytes; the flags argument n is ignored.
        JceOutputStream jceOutputStream = new JceOutputStream();
        this.writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // Null strings are skipped rather than written, so they arrive as absent tags on decode.
        if (this.fileName != null) {
            jceOutputStream.write(this.fileName, 0);
        }
        if (this.fileSuffix != null) {
            jceOutputStream.write(this.fileSuffix, 1);
        }
        jceOutputStream.write(this.fileSize, 2);
        if (this.fileMd5 != null) {
            jceOutputStream.write(this.fileMd5, 3);
        }
    }

    static {
        CREATOR = new Parcelable.Creator<FileInfo>() {
            @Override
            public FileInfo createFromParcel(Parcel parcel) {
                byte[] arr = parcel.createByteArray();
                JceInputStream jceInputStream = new JceInputStream();
                jceInputStream.warp(arr);
                // A default instance is created first so that readFrom has somewhere to store each
                // decoded field.
                FileInfo info = new FileInfo();
                info.readFrom(jceInputStream);
                return info;
            }
            
            @Override
            public FileInfo[] newArray(int n) {
                // Part of the Parcelable contract; returns an array of n null slots.
                return new FileInfo[n];
            }
        };
    }
}
