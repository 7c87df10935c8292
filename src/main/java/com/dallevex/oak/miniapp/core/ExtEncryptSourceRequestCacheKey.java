/*
 * Cache request key for the encrypted copy of an endpoint source. The URI, MD5 and source ID come
 * from the source's encrypted path, encrypted MD5 and ID, and the original URI comes from
 * sourcePath. equals and hashCode use only the URI, MD5 and source ID, so two keys built for the
 * same encrypted file compare equal. The file location starts as null and is filled in later
 * through setFileLocation.
 */
package com.dallevex.oak.miniapp.core;

import com.duowan.MidExtQuery.EndpointSource;
import com.duowan.MidExtQuery.ExtMain;
import com.velvator.android.comet.EncryptRequestCacheKey;

import java.util.Objects;

import app.core.CacheEntry;

public class ExtEncryptSourceRequestCacheKey implements EncryptRequestCacheKey<EndpointSource> {
    public final ExtMain mExtMain;
    public final EndpointSource mEndpointSource;

    public final String mUriString;
    public final String mFileMd5;
    public final String mSourceId;

    public final String mOriUriString;
    public final String mOriFileMd5;
    public String mExtraInfo = null;

    public String mFileLocation = null;

    public ExtEncryptSourceRequestCacheKey(ExtMain extMain, EndpointSource endpointSource) {
        mExtMain = extMain;
        mEndpointSource = endpointSource;

        mUriString = mEndpointSource.encryptPath;
        mFileMd5 = mEndpointSource.encryptMd5;
        mSourceId = mEndpointSource.sourceId;

        mOriUriString = mEndpointSource.sourcePath;
        // The original MD5 reported by getOriFileMd5 reuses the encrypted MD5, and sourceMd5 is
        // not read here.
        mOriFileMd5 = mFileMd5;

        // Any failure while building the version string, such as a null ExtMain or a null
        // extVersionDetail, is caught and leaves mExtraInfo null. Otherwise the string is the id
        // and version joined by "|", for example "12|1.0.3".
        try {
            mExtraInfo = mExtMain.extVersionDetail.extVersionId + "|" + mExtMain.extVersionDetail.extVersion;
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    public static ExtEncryptSourceRequestCacheKey create(ExtMain extMain, EndpointSource endpointSource) {
        return new ExtEncryptSourceRequestCacheKey(extMain, endpointSource);
    }

    @Override
    public String getUriString() {
        return mUriString;
    }

    @Override
    public String getFileMD5() {
        return mFileMd5;
    }

    @Override
    public String getSourceId() {
        return mSourceId;
    }

    @Override
    public String getOriUriString() {
        return mOriUriString;
    }

    @Override
    public String getOriFileMd5() {
        return mOriFileMd5;
    }

    @Override
    public String getFileLocation() {
        return mFileLocation;
    }

    @Override
    public String getExtraInfo() {
        return mExtraInfo;
    }

    @Override
    public void setFileLocation(String location) {
        mFileLocation = location;
    }

    @Override
    public boolean contains(CacheEntry cacheEntry) {
        return mFileMd5.equals(cacheEntry.fileMD5);
    }

    @Override
    public int hashCode() {
        return Objects.hash(mUriString, mFileMd5, mSourceId);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;

        if (obj == null || (ExtEncryptSourceRequestCacheKey.class != obj.getClass()))
            return false;

        ExtEncryptSourceRequestCacheKey other = (ExtEncryptSourceRequestCacheKey) obj;

        return mUriString.equals(other.mUriString) &&
                mFileMd5.equals(other.mFileMd5) &&
                mSourceId.equals(other.mSourceId);
    }

    @Override
    public String toString() {
        return "ExtEncryptSourceRequestCacheKey{" +
                "mUriString='" + mUriString + '\'' +
                ", mFileMd5='" + mFileMd5 + '\'' +
                ", mSourceId='" + mSourceId + '\'' +
                '}';
    }
}
