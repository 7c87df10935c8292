/*
 * Abstract subclass of Image.Plane with no members of its own, so concrete subclasses must
 * implement every abstract plane accessor.
 */
package app.core;

import android.media.Image;

public abstract class ImagePlaneHolder extends Image.Plane {

}
