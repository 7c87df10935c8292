package app.core;

/**
 * 一组配置中的item
 */
public class ConfigItem extends EmptyMarker {
    // 这组配置中item的index
    public int index = -1;

    public int count = 0;

    // item的名字
    public String name;

    // 是否被选中 true 表示 被选中
    public boolean selected;
}
