/*
 * Stand-in for a piece of the VAP animation player (alpha-channel MP4 playback on GL) that the
 * anchor renderers are written against; the player engine is not part of this build. The GL helpers
 * do their real work; the player decodes nothing and reports a failure when asked to play.
 */
package com.dallevex.anchor.vap;

import android.content.res.AssetManager;

import java.io.File;

/** The source of a VAP video: a file, or an asset path. */
public class FileContainer {
    public final File file;
    public final AssetManager assetManager;
    public final String assetsPath;

    public FileContainer(File file) {
        this.file = file;
        this.assetManager = null;
        this.assetsPath = null;
    }

    public FileContainer(AssetManager assetManager, String assetsPath) {
        this.file = null;
        this.assetManager = assetManager;
        this.assetsPath = assetsPath;
    }
}
