package app.core;

public interface ItemDataChangeListener {

    /**
     * unitNum is passed along with index and size to each listener.
     */
    void onChange(ItemData model, int index, int size,int unitNum);
}
