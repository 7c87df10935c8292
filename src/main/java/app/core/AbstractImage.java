/*
 * Declares an abstract subclass of the platform Image class that adds no members.
 */
package app.core;

import android.media.Image;

public abstract class AbstractImage extends Image {
}
