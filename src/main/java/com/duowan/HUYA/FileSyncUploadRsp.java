/*
 * Carries a result code, a message string, a numeric id, a URL string, a status string and a list
 * of strings, and converts them to and from the Jce tagged binary format and Android Parcels.
 * writeTo emits each field under a fixed tag from 0 to 5, and readFrom reads the same tags back.
 * writeToParcel and the CREATOR's createFromParcel wrap those two methods around one byte array,
 * so a parcel round trip is a Jce encode followed by a decode into a fresh default instance.
 * readFrom relies on a static list, shared by every instance, as the element template for tag 5.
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

public class FileSyncUploadRsp extends JceStruct implements Cloneable, Parcelable {
    public int code;
    public String message;
    public long fileId;
    public String url;
    public String fileStatus;
    public ArrayList<String> unpackFileList;
    /**
     * Fields get their defaults first, and each setter is then called with that same value, so the
     * result is code 0, fileId 0, empty strings and a null list; the null list means writeTo
     * leaves out tag 5.
     */
    public FileSyncUploadRsp() {
        this.code = 0;
        this.message = "";
        this.fileId = 0L;
        this.url = "";
        this.fileStatus = "";
        this.unpackFileList = null;
        this.setCode(code);
        this.setMessage(this.message);
        this.setFileId(this.fileId);
        this.setUrl(this.url);
        this.setFileStatus(this.fileStatus);
        this.setUnpackFileList(this.unpackFileList);
    }
    /**
     * Defaults are assigned and then replaced through the setters by the arguments, so any null
     * string or list passed in stays null and its tag is skipped by writeTo.
     */
    public FileSyncUploadRsp(int code, String message, long fileId, String url, String fileStatus, ArrayList<String> unpackFileList) {
        this.code = 0;
        this.message = "";
        this.fileId = 0L;
        this.url = "";
        this.fileStatus = "";
        this.unpackFileList = null;
        this.setCode(code);
        this.setMessage(message);
        this.setFileId(fileId);
        this.setUrl(url);
        this.setFileStatus(fileStatus);
        this.setUnpackFileList(unpackFileList);
    }
    @Override
    public Object clone() {
        Object obj = null;
        try {
            obj = super.clone();
        }
        catch (CloneNotSupportedException ex) {}
        return obj;
    }
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (null == obj) {
            return false;
        }
        // The classes must match exactly, so an instance of a subclass never equals a
        // FileSyncUploadRsp.
        if (FileSyncUploadRsp.class != obj.getClass()) {
            return false;
        }
        final FileSyncUploadRsp cc = (FileSyncUploadRsp)obj;
        return JceUtil.equals(this.code, cc.code) && JceUtil.equals(this.message, cc.message) && JceUtil.equals(this.fileId, cc.fileId) && JceUtil.equals(this.url, cc.url) && JceUtil.equals(this.fileStatus, cc.fileStatus) && JceUtil.equals(this.unpackFileList, cc.unpackFileList);
    }
    @Override
    public int hashCode() {
        // Hashes the same six fields that equals compares, so equal objects get equal hash codes.
        return Arrays.hashCode(new int[] { JceUtil.hashCode(this.code), JceUtil.hashCode(this.message), JceUtil.hashCode(this.fileId), JceUtil.hashCode(this.url), JceUtil.hashCode(this.fileStatus), JceUtil.hashCode(this.unpackFileList) });
    }
    @Override
    public void display(final StringBuilder _os, final int _level) {
        final JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.code, "code");
        _ds.display(this.message, "message");
        _ds.display(this.fileId, "fileId");
        _ds.display(this.url, "url");
        _ds.display(this.fileStatus, "fileStatus");
        _ds.display(this.unpackFileList, "unpackFileList");
    }
    public int getCode() {
        return this.code;
    }
    public String getMessage() {
        return this.message;
    }
    public long getFileId() {
        return this.fileId;
    }
    public String getUrl() {
        return this.url;
    }
    public String getFileStatus() {
        return this.fileStatus;
    }
    public ArrayList<String> getUnpackFileList() {
        return this.unpackFileList;
    }
    public void setCode(final int code) {
        this.code = code;
    }
    public void setMessage(final String message) {
        this.message = message;
    }
    public void setFileId(final long fileId) {
        this.fileId = fileId;
    }
    public void setUrl(final String url) {
        this.url = url;
    }
    public void setFileStatus(final String fileStatus) {
        this.fileStatus = fileStatus;
    }
    public void setUnpackFileList(final ArrayList<String> unpackFileList) {
        this.unpackFileList = unpackFileList;
    }
    @Override
    public void readFrom(final JceInputStream _is) {
        // For each primitive, the current field value is passed to read as the value to use when
        // that optional tag is absent; on an instance made by the default constructor that value
        // is 0.
        this.setCode(_is.read(this.code, 0, false));
        this.setMessage(_is.readString(1, false));
        this.setFileId(_is.read(this.fileId, 2, false));
        this.setUrl(_is.readString(3, false));
        this.setFileStatus(_is.readString(4, false));
        // The shared list is built once, holding a single empty string, and serves as the template
        // that tells read that tag 5 is a list of strings.
        if (null == FileSyncUploadRsp.cache_unpackFileList) {
            (FileSyncUploadRsp.cache_unpackFileList = new ArrayList<String>()).add("");
        }
        this.setUnpackFileList(_is.read(FileSyncUploadRsp.cache_unpackFileList, 5, false));
    }
    @Override
    public void writeTo(final JceOutputStream _os) {
        // Primitives are written every time, but objects only when they are non-null; a null
        // message, url, status or list adds no bytes for its tag, and a later readFrom finds that
        // tag absent.
        _os.write(this.code, 0);
        if (null != this.message) {
            _os.write(this.message, 1);
        }
        _os.write(this.fileId, 2);
        if (null != this.url) {
            _os.write(this.url, 3);
        }
        if (null != this.fileStatus) {
            _os.write(this.fileStatus, 4);
        }
        if (null != this.unpackFileList) {
            _os.write(this.unpackFileList, 5);
        }
    }
    /**
     * Shared by all instances of the class; it stays null until the first readFrom fills it.
     */
    public static ArrayList<String> cache_unpackFileList;
    static {
        FileSyncUploadRsp.cache_unpackFileList = null;
    }
    @Override
    public int describeContents() {
        return 0;
    }
    @Override
    public void writeToParcel(final Parcel out, final int flags) {
        // flags is not consulted; the whole object goes into the parcel as a single byte array
        // holding its Jce encoding.
        final JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        out.writeByteArray(_os.toByteArray());
    }
    public static final Creator<FileSyncUploadRsp> CREATOR;
    public String fullClassName() {
        return "com.duowan.HUYAWEB.FileSyncUploadRsp";
    }
    public String className() {
        return "HUYAWEB.FileSyncUploadRsp";
    }
    
    static {
        CREATOR = (Creator)new Creator<FileSyncUploadRsp>() {
            public FileSyncUploadRsp createFromParcel(final Parcel source) {
                // Mirrors writeToParcel: it reads the one byte array, points a Jce stream at it
                // with warp, and decodes into a new default instance, so a primitive whose tag is
                // missing stays 0.
                final byte[] buffer = source.createByteArray();
                final JceInputStream _is = new JceInputStream();
                _is.warp(buffer);
                final FileSyncUploadRsp result = new FileSyncUploadRsp();
                result.readFrom(_is);
                return result;
            }
            
            public FileSyncUploadRsp[] newArray(final int size) {
                return new FileSyncUploadRsp[size];
            }
        };
    }
}
