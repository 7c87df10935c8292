/*
 * Callback pair that reports, for a CacheKey3, either a ready resource or a failed
 * ResourceRequest.
 */
package app.core;

public interface ResourceLoadListener {
  void onResourceReady(CacheKey3 cacheKey, com.hpplay.glide.load.engine.i<?> resource);

  void onLoadFailed(ResourceRequest resourceRequest, CacheKey3 cacheKey);
}
