/*
 * Holds the string keys for web share parameters, such as title, URLs, image data, content
 * identifiers, media type and target platforms.
 */
package com.duowan.hybrid.webview.api;

public interface IWebShareConstants {
    public static final String CONTENT = "content";
    public static final String CONTENT_ID = "contentId";
    public static final String CONTENT_TYPE = "contentType";
    public static final String IMAGE_DATA = "imageData";
    public static final String IMAGE_URL = "imageUrl";
    public static final String IS_SHARE_IMAGE = "isShareImage";
    public static final String IS_SHOW = "isShow";
    public static final String MEDIA_TYPE = "mediaType";
    /**
     * The key is spelled "miniprogramUrl" with a lowercase p, so lookups must use this constant
     * rather than a retyped name.
     */
    public static final String MINI_PROGRAM_URL = "miniprogramUrl";
    public static final String NEED_REQUEST_SHARE_URL = "needRequestShareUrl";
    public static final String PLATFORM = "platform";
    public static final String SHARE_PLATFORMS = "sharePlatforms";
    /**
     * This is the only constant whose string differs in form from its name: it holds the word
     * "all".
     */
    public static final String SHARE_TO_ALL = "all";
    public static final String SHARE_URL = "shareUrl";
    public static final String TITLE = "title";
    public static final String URL = "url";
}
