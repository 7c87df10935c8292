/*
 * Barrage span that shows an icon on the right side between a left and a right margin. The getters
 * return the values stored at construction.
 */
package app.core;

public class IconRightItem extends BaseBarrageSpan {
    public int leftMargin;
    public int rightMargin;
    public String iconUrl;
    /**
     * @param iconRightUrl 右边显示的图片url
     */
    public IconRightItem(String iconRightUrl, int leftMargin, int rightMargin){
        // The URL is converted once here, so getIconUrl returns DecorationUtil's result rather
        // than the raw argument.
        iconUrl = DecorationUtil.getIconRightUrl(iconRightUrl);
        this.leftMargin = leftMargin;
        this.rightMargin = rightMargin;
    }

    @Override
    public String getIconUrl() {
        return iconUrl;
    }

    @Override
    public int getLeftMargin() {
        return leftMargin;
    }

    @Override
    public int getRightMargin() {
        return rightMargin;
    }
}
