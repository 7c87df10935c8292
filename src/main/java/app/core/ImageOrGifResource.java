/*
 * Holds exactly one of a Bitmap resource or a GifImage resource. The constructor throws
 * IllegalArgumentException when both are set or both are null, so exactly one field is non-null
 * afterwards. getSize asks whichever resource is present.
 */
package app.core;

import android.graphics.Bitmap;

import com.hpplay.glide.load.engine.Resource;

/**
 * A resource that contains either a Bitmap or a gif resource.
 */
public class ImageOrGifResource {
    public final Resource<Bitmap> bitmapResource;
    public final Resource<GifImage> gifResource;

    public ImageOrGifResource(Resource<Bitmap> bitmapResource, Resource<GifImage> gifResource) {
        if (bitmapResource != null && gifResource != null) {
            throw new IllegalArgumentException(
                    "Can only contain either a bitmap resource or a gif resource, not both");
        }
        if (bitmapResource == null && gifResource == null) {
            throw new IllegalArgumentException(
                    "Must contain either a bitmap resource or a gif resource");
        }

        this.bitmapResource = bitmapResource;
        this.gifResource = gifResource;
    }

    public int getSize() {
        // Because the constructor ensures that one resource is set, the gif branch runs only when
        // gifResource is non-null.
        return bitmapResource != null ? bitmapResource.getSize() : gifResource.getSize();
    }

    public Resource<Bitmap> getBitmapResource() {
        return bitmapResource;
    }

    public Resource<GifImage> getGifResource() {
        return gifResource;
    }
}
