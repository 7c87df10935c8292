/*
 * Bundles an upload request as a JCE struct under tags 0 to 5: a FileCommonHeader, a FileInfo, the
 * raw file bytes, two string maps and a URL string. The header and file info are encoded as
 * structs inside this one, so writeTo and readFrom go into those classes' own writeTo and
 * readFrom. Decoding relies on static template objects, created on first use and shared by all
 * instances, to tell the stream the type at each tag. writeToParcel and CREATOR carry the encoded
 * bytes through an Android Parcel.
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
import java.util.HashMap;
import java.util.Map;

public class FileSyncUploadReq extends JceStruct implements Cloneable, Parcelable {
    public static final Parcelable.Creator<FileSyncUploadReq> CREATOR;
    public FileCommonHeader header = null;
    public FileInfo fileInfo = null;
    /**
     * Holds the whole file content in memory. It is encoded as a single byte array at tag 2 and
     * copied into every parcel written.
     */
    public byte[] fileStream = null;
    public Map<String, String> params = null;
    public Map<String, String> saveInfo = null;
    public String fileUrl = "";
    /**
     * These are templates for readFrom; each stays null until the first decode and is then reused
     * by every later one.
     */
    public static FileCommonHeader cache_header;
    public static FileInfo cache_fileInfo;
    public static byte[] cache_fileStream;
    public static Map<String, String> cache_params;
    public static Map<String, String> cache_saveInfo;

    public FileSyncUploadReq() {
        // Passes each field's initializer through its setter, so a new request has null structs,
        // bytes and maps and an empty fileUrl.
        this.setHeader(this.header);
        this.setFileInfo(this.fileInfo);
        this.setFileStream(this.fileStream);
        this.setParams(this.params);
        this.setSaveInfo(this.saveInfo);
        this.setFileUrl(this.fileUrl);
    }

    public FileSyncUploadReq(FileCommonHeader header, FileInfo fileInfo, byte[] fileStream, Map<String, String> params, Map<String, String> saveInfo, String fileUrl) {
        this.setHeader(header);
        this.setFileInfo(fileInfo);
        this.setFileStream(fileStream);
        this.setParams(params);
        this.setSaveInfo(saveInfo);
        this.setFileUrl(fileUrl);
    }

    @Override
    public Object clone() {
        // super.clone is shallow: the clone shares header, fileInfo, the byte array and both maps
        // with the original.
        Object o = null;
        try {
            o = super.clone();
        }
        catch (CloneNotSupportedException e) {}
        return o;
    }

    public String className() {
        return "HUYAWEB.FileSyncUploadReq";
    }

    public String fullClassName() {
        return "FileSyncUploadReq";
    }

    @Override
    public void display(StringBuilder sb, int n) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, n);
        jceDisplayer.display(this.header, "header");
        jceDisplayer.display(this.fileInfo, "fileInfo");
        jceDisplayer.display(this.fileStream, "fileStream");
        jceDisplayer.display(this.params, "params");
        jceDisplayer.display(this.saveInfo, "saveInfo");
        jceDisplayer.display(this.fileUrl, "fileUrl");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || o.getClass() != FileSyncUploadReq.class) {
            return false;
        }
        FileSyncUploadReq other = (FileSyncUploadReq)o;
        // The header and fileInfo are compared through their own equals, so two requests match
        // only when those structs match field by field.
        return JceUtil.equals(this.header, other.header) && JceUtil.equals(this.fileInfo, other.fileInfo) && JceUtil.equals(this.fileStream, other.fileStream) && JceUtil.equals(this.params, other.params) && JceUtil.equals(this.saveInfo, other.saveInfo) && JceUtil.equals(this.fileUrl, other.fileUrl);
    }

    public FileInfo getFileInfo() {
        return this.fileInfo;
    }

    public byte[] getFileStream() {
        return this.fileStream;
    }

    public String getFileUrl() {
        return this.fileUrl;
    }

    public FileCommonHeader getHeader() {
        return this.header;
    }

    public Map<String, String> getParams() {
        return this.params;
    }

    public Map<String, String> getSaveInfo() {
        return this.saveInfo;
    }

    @Override
    public int hashCode() {
        // Built from the same six fields as equals, including the nested structs' own hash codes.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.header), JceUtil.hashCode(this.fileInfo), JceUtil.hashCode(this.fileStream), JceUtil.hashCode(this.params), JceUtil.hashCode(this.saveInfo), JceUtil.hashCode(this.fileUrl)});
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // A default FileCommonHeader serves as the template for decoding tag 0.
        if (cache_header == null) {
            cache_header = new FileCommonHeader();
        }
        this.setHeader(jceInputStream.read(cache_header, 0, false));
        if (cache_fileInfo == null) {
            cache_fileInfo = new FileInfo();
        }
        this.setFileInfo(jceInputStream.read(cache_fileInfo, 1, false));
        if (cache_fileStream == null) {
            // A one-element sample array marks tag 2 as a byte array for the decoder.
            cache_fileStream = new byte[1];
            final byte[] srcHead = cache_fileStream;
            final byte value = 0;
            srcHead[0] = value;
        }
        this.setFileStream(jceInputStream.read(cache_fileStream, 2, false));
        if (cache_params == null) {
            // a sample entry tells the decoder the map's key and value types
            cache_params = new HashMap<String, String>();
            cache_params.put("", "");
        }
        this.setParams(jceInputStream.read(cache_params, 3, false));
        if (cache_saveInfo == null) {
            // Uses the same single empty entry as cache_params, which marks saveInfo as a
            // string-to-string map.
            cache_saveInfo = new HashMap<String, String>();
            cache_saveInfo.put("", "");
        }
        this.setSaveInfo(jceInputStream.read(cache_saveInfo, 4, false));
        // Tags are read in ascending order, matching the order in which writeTo writes them.
        this.setFileUrl(jceInputStream.readString(5, false));
    }

    public void setFileInfo(FileInfo fileInfo) {
        this.fileInfo = fileInfo;
    }

    public void setFileStream(byte[] fileStream) {
        this.fileStream = fileStream;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public void setHeader(FileCommonHeader header) {
        this.header = header;
    }

    /**
     * Keeps the caller's map itself, so later changes to it show in this request and in what
     * writeTo encodes.
     */
    public void setParams(Map<String, String> params) {
        this.params = params;
    }

    public void setSaveInfo(Map<String, String> saveInfo) {
        this.saveInfo = saveInfo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int n) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        // The nested structs, the file bytes and the maps are all encoded into this one stream
        // before the bytes go into the parcel.
        this.writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // Any null field is left out, so a request built with the default constructor encodes only
        // fileUrl.
        if (this.header != null) {
            jceOutputStream.write(this.header, 0);
        }
        if (this.fileInfo != null) {
            jceOutputStream.write(this.fileInfo, 1);
        }
        if (this.fileStream != null) {
            jceOutputStream.write(this.fileStream, 2);
        }
        if (this.params != null) {
            jceOutputStream.write(this.params, 3);
        }
        if (this.saveInfo != null) {
            jceOutputStream.write(this.saveInfo, 4);
        }
        if (this.fileUrl != null) {
            jceOutputStream.write(this.fileUrl, 5);
        }
    }

    static {
        CREATOR = new Parcelable.Creator<FileSyncUploadReq>() {
            @Override
            public FileSyncUploadReq createFromParcel(Parcel parcel) {
                byte[] arr = parcel.createByteArray();
                JceInputStream jceInputStream = new JceInputStream();
                jceInputStream.warp(arr);
                // Starts from an empty request; readFrom then replaces each field with the decoded
                // value.
                FileSyncUploadReq req = new FileSyncUploadReq();
                req.readFrom(jceInputStream);
                return req;
            }
            
            @Override
            public FileSyncUploadReq[] newArray(int n) {
                return new FileSyncUploadReq[n];
            }
        };
    }
}
