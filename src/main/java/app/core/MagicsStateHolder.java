/*
 * Process-wide holder of one StatusSnapshot, reached through getInstance, whose getters read
 * through to the snapshot set by setSource. With no snapshot set, each getter falls back to a
 * default: 0 for getValue, an empty string for getName and false for every boolean. The singleton
 * is created when the nested holder class is first used, and setSource changes the snapshot for
 * all readers without synchronization.
 */
package app.core;

public class MagicsStateHolder {
    public static final class SingletonHolder2{
        public static MagicsStateHolder instance = new MagicsStateHolder();
    }

    public static MagicsStateHolder getInstance(){
        return SingletonHolder2.instance;
    }
    public StatusSnapshot source;
    public String label;

    public long getValue() {
        return source == null ? 0 : source.getTimestamp();
    }

    public String getName() {
        return source == null ? "" : source.getLabel();
    }

    public boolean isEnabled() {
        return source == null ? false : source.isSelected();
    }

    public boolean isVisible() {
        return source == null ? false : source.isChecked();
    }

    public boolean isLocked() {
        return source == null ? false : source.isVisible();
    }

    public boolean isPlaying() {
        return source == null ? false : source.isEnabled();
    }

    public boolean isSelected() {
        return source == null ? false : source.isActive();
    }

    public boolean isHidden() {
        return source == null ? false : source.isPaused();
    }

    public boolean isMuted() {
        return source == null ? false : source.isLocked();
    }

    /**
     * True only when the snapshot's title equals "magics" exactly; a missing snapshot or title
     * gives false.
     */
    public boolean isMagics(){
        if(source!=null && source.getTitle()!=null){
            return source.getTitle().equals("magics");
        }
        return false;
    }

    public void setSource(StatusSnapshot source) {
        this.source = source;
    }

    public boolean isLandscape() {
        return source == null ? false : source.isReady();
    }

    /**
     * Returns the same constant whatever the snapshot holds.
     */
    public int getMagicCode() {
        return -22272;
    }
}
