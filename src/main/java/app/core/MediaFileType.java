package app.core;

import android.text.TextUtils;

import java.util.Locale;

/**
 * The file types of picked and published media (a MediaEntity's fileType, and what the picker is
 * asked to show), and the mime types that go with them.
 */
public final class MediaFileType {

    public static final int UNKNOWN = -1;
    public static final int ALL = 0;
    public static final int IMAGE = 1;
    public static final int VIDEO = 2;
    public static final int AUDIO = 3;
    public static final int GIF = 4;
    /**
     * The picker shows videos and images together.
     */
    public static final int VIDEO_AND_IMAGE = 5;
    /**
     * A moment laid out as a linear (text) style, with no media.
     */
    public static final int LINEAR_STYLE = 6;

    private static final String MIME_GIF = "image/gif";

    private MediaFileType() {
    }

    public static int ofAll() {
        return ALL;
    }

    public static int getAllTypes() {
        return ALL;
    }

    public static int pickTypes() {
        return ALL;
    }

    public static int ofImage() {
        return IMAGE;
    }

    public static int imageType() {
        return IMAGE;
    }

    public static int getImageType() {
        return IMAGE;
    }

    public static int typeImage() {
        return IMAGE;
    }

    public static int image() {
        return IMAGE;
    }

    public static int ofVideo() {
        return VIDEO;
    }

    public static int videoType() {
        return VIDEO;
    }

    public static int getVideoType() {
        return VIDEO;
    }

    public static int typeVideo() {
        return VIDEO;
    }

    public static int video() {
        return VIDEO;
    }

    public static int videoPickType() {
        return VIDEO;
    }

    public static int typeVideoPick() {
        return VIDEO;
    }

    public static int audioType() {
        return AUDIO;
    }

    public static int getGifType() {
        return GIF;
    }

    public static int ofVideoAndImage() {
        return VIDEO_AND_IMAGE;
    }

    public static int linearStyleType() {
        return LINEAR_STYLE;
    }

    public static int getUnknownType() {
        return UNKNOWN;
    }

    public static int unsetType() {
        return UNKNOWN;
    }

    public static int getDefaultType() {
        return UNKNOWN;
    }

    public static int defaultType() {
        return UNKNOWN;
    }

    public static boolean isGif(String mimeType) {
        return MIME_GIF.equalsIgnoreCase(mimeType);
    }

    private static String extension(String path) {
        if (TextUtils.isEmpty(path)) {
            return "";
        }
        int dot = path.lastIndexOf('.');
        int slash = path.lastIndexOf('/');
        return dot > slash ? path.substring(dot + 1).toLowerCase(Locale.US) : "";
    }

    /**
     * "image/" and the file's extension ("jpg" as "jpeg"); "image/jpeg" without one.
     */
    public static String createImageType(String path) {
        String ext = extension(path);
        if (ext.isEmpty() || "jpg".equals(ext)) {
            ext = "jpeg";
        }
        return "image/" + ext;
    }

    /**
     * "video/" and the file's extension; "video/mp4" without one.
     */
    public static String createVideoType(String path) {
        String ext = extension(path);
        return "video/" + (ext.isEmpty() ? "mp4" : ext);
    }

    public static String imageMimeType(String path) {
        return createImageType(path);
    }

    public static String videoMimeType(String path) {
        return createVideoType(path);
    }
}
