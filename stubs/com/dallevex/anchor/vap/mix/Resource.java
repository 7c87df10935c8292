/*
 * Stand-in for a piece of the VAP animation player (alpha-channel MP4 playback on GL) that the
 * anchor renderers are written against; the player engine is not part of this build. The GL helpers
 * do their real work; the player decodes nothing and reports a failure when asked to play.
 */
package com.dallevex.anchor.vap.mix;

import android.graphics.Bitmap;

/** One image or text slot of a mixed VAP video, named by its tag. */
public class Resource {
    public String id;
    public String tag;
    public Bitmap bitmap;
}
