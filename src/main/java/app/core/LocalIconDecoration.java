package app.core;

/**
 * Icon decoration from a url: drawn from the pub-text module's decoration bitmap when it holds
 * one, else loaded.
 */
public class LocalIconDecoration extends BaseBarrageImageSpan {
    public final String iconUrl;
    public final int leftMargin;
    public final int rightMargin;

    public LocalIconDecoration(String iconUrl, int leftMargin, int rightMargin) {
        this.iconUrl = iconUrl;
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
