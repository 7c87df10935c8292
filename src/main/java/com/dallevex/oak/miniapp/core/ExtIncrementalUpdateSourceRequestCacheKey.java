/*
 * Cache request key for downloading a patch that turns a cached base file into an endpoint
 * source's target file. The download URI and patch MD5 come from the IncrementalUpdateSource. The
 * source ID and file MD5 come from the endpoint source, which describes the target. The base
 * file's location is supplied by the caller, and where the rebuilt target ends up is recorded
 * through setFileLocation. Equality covers the patch URI, patch MD5, target ID and target MD5.
 */
package com.dallevex.oak.miniapp.core;

import com.duowan.MidExtQuery.EndpointSource;
import com.duowan.MidExtQuery.ExtMain;
import com.duowan.MidExtQuery.IncrementalUpdateSource;
import com.velvator.android.comet.PatchRequestCacheKey;

import java.util.Objects;

import app.core.CacheEntry;

public class ExtIncrementalUpdateSourceRequestCacheKey implements PatchRequestCacheKey<IncrementalUpdateSource> {
    public final ExtMain mExtMain;
    public final EndpointSource mEndpointSource;
    public final IncrementalUpdateSource mIncrementalUpdateSource;
    public final CacheEntry mCacheFile;

    public final String mPatchUriString;
    public final String mPatchFileMd5;

    public final String mTargetSourceId;
    public final String mTargetFileMd5;
    public final String mBaseFileLocation;

    public String mExtraInfo;
    public String mTargetFileLocation = null;

    public ExtIncrementalUpdateSourceRequestCacheKey(ExtMain extMain,
                                                     EndpointSource endpointSource,
                                                     IncrementalUpdateSource incrementalUpdateSource,
                                                     CacheEntry cacheFile,
                                                     String baseFileLocation) {
        mExtMain = extMain;
        mEndpointSource = endpointSource;
        mIncrementalUpdateSource = incrementalUpdateSource;
        mCacheFile = cacheFile;
        mBaseFileLocation = baseFileLocation;

        // What is fetched is the patch, while the identity and MD5 that the rest of the cache sees
        // belong to the target.
        mPatchUriString = mIncrementalUpdateSource.sourcePath;
        mPatchFileMd5 = mIncrementalUpdateSource.sourceMd5;

        mTargetSourceId = mEndpointSource.sourceId;
        mTargetFileMd5 = mEndpointSource.sourceMd5;

        try {
            mExtraInfo = mExtMain.extVersionDetail.extVersionId + "|" + mExtMain.extVersionDetail.extVersion;
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    @Override
    public String getUriString() {
        return mPatchUriString;
    }

    @Override
    public String getPatchFileMD5() {
        return mPatchFileMd5;
    }

    /**
     * Returns the target's MD5, not the patch's, because the patch MD5 is available separately
     * through getPatchFileMD5.
     */
    @Override
    public String getFileMD5() {
        return mTargetFileMd5;
    }

    @Override
    public String getSourceId() {
        return mTargetSourceId;
    }

    @Override
    public String getFileLocation() {
        return mTargetFileLocation;
    }

    @Override
    public String getExtraInfo() {
        return mExtraInfo;
    }

    @Override
    public void setFileLocation(String location) {
        mTargetFileLocation = location;
    }

    @Override
    public String getBaseFileLocation() {
        return mBaseFileLocation;
    }

    @Override
    public boolean contains(CacheEntry cacheEntry) {
        return mTargetFileMd5.equals(cacheEntry.fileMD5);
    }

    @Override
    public int hashCode() {
        return Objects.hash(mPatchUriString, mPatchFileMd5, mTargetSourceId, mTargetFileMd5);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;

        if (obj == null || (ExtIncrementalUpdateSourceRequestCacheKey.class != obj.getClass()))
            return false;

        ExtIncrementalUpdateSourceRequestCacheKey other = (ExtIncrementalUpdateSourceRequestCacheKey) obj;

        return mPatchUriString.equals(other.mPatchUriString) &&
                mPatchFileMd5.equals(other.mPatchFileMd5) &&
                mTargetSourceId.equals(other.mTargetSourceId) &&
                mTargetFileMd5.equals(other.mTargetFileMd5);
    }

    /**
     * Returns the cache entry passed to the constructor, which describes the base file the patch
     * applies to.
     */
    public CacheEntry getCacheFile() {
        return mCacheFile;
    }

    public EndpointSource getEndPointSource() {
        return mEndpointSource;
    }
}
