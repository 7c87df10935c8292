package app.core;

import com.brisaria.social.share.ShareParams;

import java.util.Map;

/**
 * Reads the share options a mini-app passes (platform, title, content, shareUrl, imageUrl,
 * imageData, miniprogramUrl, mediaType) into the share SDK's params, through the same parsing the
 * web share uses (ShareParamsParser). A platform the SDK has no type for gives type Unknown.
 */
public class ShareParamsParser2 {

    public static ShareParams parse(Map<String, Object> options) {
        KiwiShareParams kiwiParams = ShareParamsParser.parseShareData(options);
        ShareParams params = new ShareParams(typeOf(kiwiParams == null || kiwiParams.type == null ? null : kiwiParams.type.value));
        if (kiwiParams == null) {
            return params;
        }
        params.contentType = kiwiParams.contentType;
        params.title = kiwiParams.title;
        params.message = kiwiParams.message;
        params.url = kiwiParams.url;
        params.imageUrl = kiwiParams.imageUrl;
        params.image = kiwiParams.image;
        params.miniProgramPath = kiwiParams.miniProgramPath;
        params.miniProgramId = kiwiParams.miniProgramId;
        return params;
    }

    private static ShareParams.Type typeOf(String value) {
        for (ShareParams.Type type : ShareParams.Type.values()) {
            if (type.value.equals(value)) {
                return type;
            }
        }
        return ShareParams.Type.Unknown;
    }
}
