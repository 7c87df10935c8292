/*
 * Identifies one full, non-patch resource file of an ext for the downloader cache. The URI, MD5
 * and source id are copied from the EndpointSource once at construction and fix the key's
 * identity. The file location is filled in later through setFileLocation and does not affect
 * equality.
 */
package com.dallevex.live.rngame.resource;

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

    public ExtEndpointSourceRequestCacheKey(ExtMain extMain, EndpointSource source) {
        mExtMain = extMain;
        mEndpointSource = source;

        mUriString = source.sourcePath;
        mFileMd5 = source.sourceMd5;
        mSourceId = source.sourceId;
        try {
            // The value has the form extVersionId|extVersion. If extVersionDetail is missing, the
            // exception is swallowed and mExtraInfo stays null.
            mExtraInfo = extMain.extVersionDetail.extVersionId + "|" + extMain.extVersionDetail.extVersion;
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    public static ExtEndpointSourceRequestCacheKey create(ExtMain extMain, EndpointSource source) {
        return new ExtEndpointSourceRequestCacheKey(extMain, source);
    }

    public ExtMain getExtMain() {
        return mExtMain;
    }

    @Override
    public String getFileLocation() {
        return mFileLocation;
    }

    @Override
    public void setFileLocation(String fileLocation) {
        mFileLocation = fileLocation;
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
    public boolean contains(CacheEntry entry) {
        // A cache entry matches by MD5 alone, and a null mFileMd5 makes this throw
        // NullPointerException.
        return mFileMd5.equals(entry.fileMD5);
    }

    @Override
    public String getSourceId() {
        return mSourceId;
    }

    @Override
    public String getExtraInfo() {
        return mExtraInfo;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The exact class is compared, so a subclass instance never equals this key.
        if (o == null || ExtEndpointSourceRequestCacheKey.class != o.getClass()) return false;
        ExtEndpointSourceRequestCacheKey that = (ExtEndpointSourceRequestCacheKey) o;
        // mExtMain, mFileLocation and mExtraInfo are left out, so keys built for different ext
        // versions that point at the same URI, MD5 and source id are equal and hash alike. All
        // three compared fields must be non-null or this throws.
        return mUriString.equals(that.mUriString)
               && mFileMd5.equals(that.mFileMd5)
               && mSourceId.equals(that.mSourceId);
    }

    @Override
    public int hashCode() {
        return Objects.hash(mUriString, mFileMd5, mSourceId);
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("ExtEndpointSourceRequestCacheKey{");
        sb.append("mUriString='").append(mUriString).append('\'');
        sb.append(", mFileMd5='").append(mFileMd5).append('\'');
        sb.append(", mSourceId='").append(mSourceId).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
