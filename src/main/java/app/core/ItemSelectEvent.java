package app.core;

/**
 * Posted when a guess option is picked with send set: names the gamble (its index in the panel)
 * and the option, 1 for the first and 0 for any other, so the bank tab can preselect it.
 */
public class ItemSelectEvent {
    public final int gamblingId;
    public final int optionIndex;

    public ItemSelectEvent(int gamblingId, int optionIndex) {
        this.gamblingId = gamblingId;
        this.optionIndex = optionIndex;
    }
}
