package app.core;

/**
 * Wraps one ModelData, which is fixed at construction.
 */
public class VoteModelRefreshEvent {
    public final ModelData model;

    public VoteModelRefreshEvent(ModelData model) {
        this.model = model;
    }
}
