package app.core;

/**
 * Common base of the plain data holders (BannerItem2, PlayRecord, VideoInfo2) that an
 * EmoticonMessageInfo carries as its body.
 */
public class BaseBanner {
}
