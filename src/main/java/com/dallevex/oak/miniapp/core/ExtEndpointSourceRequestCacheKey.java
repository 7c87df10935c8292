/*
 * Cache request key for an endpoint source in plain form, taking its URI, MD5 and ID from the
 * source's sourcePath, sourceMd5 and sourceId. equals and hashCode cover only those three values.
 * The mutable file location and the version string are excluded, so a key keeps the same hash
 * after setFileLocation. The cache layer records where the file was stored through
 * setFileLocation.
 */
package com.dallevex.oak.miniapp.core;

import com.duowan.MidExtQuery.EndpointSource;
import com.duowan.MidExtQuery.ExtMain;
import com.velvator.android.comet.NormalRequestCacheKey;

import java.util.Objects;

import app.core.CacheEntry;

public class ExtEndpointSourceRequestCacheKey implements NormalRequestCacheKey<EndpointSource> {
    public final ExtMain mExtMain;
    public final EndpointSource mEndpointSource;

    public final String mUriString;
    public final String mFileMd5;
    public final String mSourceId;

    public String mFileLocation = null;
    public String mExtraInfo = null;

    public ExtEndpointSourceRequestCacheKey(ExtMain extMain, EndpointSource endpointSource) {
        mExtMain = extMain;
        mEndpointSource = endpointSource;

        // Any null source throws here, because the source's fields are read directly in the
        // constructor.
        mUriString = mEndpointSource.sourcePath;
        mFileMd5 = mEndpointSource.sourceMd5;
        mSourceId = mEndpointSource.sourceId;

        // A missing ExtMain or extVersionDetail is caught, and the extra info then stays null.
        // Otherwise it reads "id|version".
        try {
            mExtraInfo = mExtMain.extVersionDetail.extVersionId + "|" + mExtMain.extVersionDetail.extVersion;
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    public static ExtEndpointSourceRequestCacheKey create(ExtMain extMain, EndpointSource endpointSource) {
        return new ExtEndpointSourceRequestCacheKey(extMain, endpointSource);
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

        if (obj == null || (ExtEndpointSourceRequestCacheKey.class != obj.getClass()))
            return false;

        ExtEndpointSourceRequestCacheKey other = (ExtEndpointSourceRequestCacheKey) obj;

        return mUriString.equals(other.mUriString) &&
                mFileMd5.equals(other.mFileMd5) &&
                mSourceId.equals(other.mSourceId);
    }

    @Override
    public String toString() {
        return "ExtEndpointSourceRequestCacheKey{" +
                "mUriString='" + mUriString + '\'' +
                ", mFileMd5='" + mFileMd5 + '\'' +
                ", mSourceId='" + mSourceId + '\'' +
                '}';
    }
}
