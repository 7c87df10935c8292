/*
 * Builds a ResourceLoadRequest by passing every argument through unchanged and in the same order,
 * holding no state, so each call returns a new request.
 */
package app.core;

public class ResourceRequestFactory {
    public ResourceLoadRequest createResourceRequest(String cacheId, CacheKey3 cacheKey,
                                              int imageWidth, int imageHeight, com.hpplay.glide.load.e sourceKey,
                                              com.hpplay.glide.load.e signature, com.hpplay.glide.load.g transformation, com.hpplay.glide.load.f options,
                                              com.hpplay.glide.load.resource.transcode.d transcoder, com.hpplay.glide.load.b sourceEncoder) {
        // Nothing is checked or defaulted here; null keys, options or encoders reach the
        // ResourceLoadRequest constructor as given.
        return new ResourceLoadRequest(cacheId, cacheKey, imageWidth, imageHeight, sourceKey, signature, transformation, options, transcoder,
                sourceEncoder);
    }
}
