package app.core;

import com.duowan.live.one.module.props.prop.PropDownloadItem;
import com.duowan.live.one.module.props.prop.PropItem;

/**
 * The downloadable resources of one prop, all stored under the props folder: the basic
 * resource, the extended (background) resource and the faceU (path) resource.
 */
public class PropDownloadSource extends PropDownloadItem {

    /** Folder of the prop resources under the prop root dir. */
    public static final String PROP_DIR_NAME = "/props";

    /** The prop whose resource this is; null when built from an id and url only. */
    public PropItem propItem;

    public PropDownloadSource(int id, String url, PropType propType) {
        super(id, url, propType, PROP_DIR_NAME);
    }

    public PropDownloadSource(PropItem propItem, String url, PropType propType) {
        this(propItem.getId(), url, propType);
        this.propItem = propItem;
    }

    public PropItem getPropItem() {
        return propItem;
    }

    public static class PropBasicDownloadItem extends PropDownloadSource {
        public PropBasicDownloadItem(PropItem propItem) {
            super(propItem, propItem.getResUrl(), PropType.BASIC);
        }
    }

    public static class BackgroundItem extends PropDownloadSource {
        public BackgroundItem(PropItem propItem) {
            super(propItem, propItem.getExtendResUrl(), PropType.EXTEND);
        }
    }

    public static class PathItem extends PropDownloadSource {
        public PathItem(PropItem propItem) {
            super(propItem, propItem.getFaceUResUrl(), PropType.FACEU);
        }
    }

    /**
     * The DiyDanmu (custom prop) resource: its unzipped basic resource carries diy.json.
     */
    public static class DiyDanmu extends PropDownloadSource {
        public DiyDanmu(PropItem propItem) {
            // guess: the custom prop's description ships in the prop's basic resource zip
            super(propItem, propItem.getResUrl(), PropType.BASIC);
        }
    }
}
