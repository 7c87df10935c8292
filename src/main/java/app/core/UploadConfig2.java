package app.core;

/**
 * Settings of the video upload: UploadManager sets the environment flag, the upload requests pick
 * their hosts from it, and the chunk uploads their scheme from useHttps.
 */
public class UploadConfig2 {
    public static boolean isTestEnv = false;
    public static boolean useHttps = true;
}
