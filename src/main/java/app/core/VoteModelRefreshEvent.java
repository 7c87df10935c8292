package app.core;

/**
 * Bus event sent by VoteResultCollector.ResultNotifier with the latest vote ModelData; read by
 * VotePresenter, VoteLivingManager and VoteLivingInfoManager.
 */
public class VoteModelRefreshEvent {
    public final ModelData model;

    public VoteModelRefreshEvent(ModelData model) {
        this.model = model;
    }
}
