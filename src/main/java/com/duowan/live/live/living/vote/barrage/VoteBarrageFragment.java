/*
 * Barrage-vote panel fragment holding three stacked containers: setup, in progress and result. It
 * switches which one is visible from the vote model's status. collectVoteConfig turns the setup
 * container's topic and option texts into a VoteRequest. The setup container's fill-state callback
 * toggles the inherited bottomStartContainer, so starting is only enabled once all fields are
 * filled.
 */
package com.duowan.live.live.living.vote.barrage;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.duowan.live.live.living.vote.BaseVoteFragment;

import java.util.ArrayList;
import java.util.List;

import app.core.CrashSafeListUtil;
import app.core.ItemCollection;
import app.core.ModelData;
import app.core.VoteRequest;

public class VoteBarrageFragment extends BaseVoteFragment implements VoteBarrageStartContainer.IListener{
    public VoteBarrageStartContainer startContainer;
    public VoteBarrageWorkingContainer workingContainer;
    public VoteBarrageEndContainer endContainer;

    @Override
    public void afterCreate(Bundle savedInstanceState) {
        super.afterCreate(savedInstanceState);
        // The containers are looked up after super.afterCreate, from the view inflated in
        // onCreateView.
        startContainer = (VoteBarrageStartContainer) findViewById(R.id.vote_barrage_start_container_layout);
        workingContainer = (VoteBarrageWorkingContainer) findViewById(R.id.vote_barrage_working_container_layout);
        endContainer = (VoteBarrageEndContainer) findViewById(R.id.vote_barrage_end_container_layout);
    }

    /**
     * Builds a type 1 request whose name is the topic and whose items follow getOptions order:
     * option 1, then option 2, one RequestOption text each. The component id is stored in the time
     * field.
     */
    @Override
    public VoteRequest collectVoteConfig(int voteComponentId) {
        String topic = startContainer.getTopicName();
        List<String> options = startContainer.getOptions();

        VoteRequest request = new VoteRequest();
        request.name = topic;
        request.type = 1;
        request.time = voteComponentId;
        request.items =  new ArrayList<>();
        for (String optionString : options) {
            VoteRequest.RequestOption requestOption = new VoteRequest.RequestOption();
            requestOption.text = optionString;
            CrashSafeListUtil.add(request.items,requestOption);
        }

        return request;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.vote_barrage_container,container,false);
    }

    @Override
    public void onVoteConfigFinish(boolean isFinish) {
        // isFinish is true only when the topic and both options are non-empty, as computed by
        // isInputFilled.
        bottomStartContainer.enable(isFinish);
    }//回调函数

    @Override
    public void onVoteResultChange(ModelData data) {

        // Exactly one container is visible for each of the three statuses. START rebinds the live
        // counts on every refresh, NO returns to the setup form, and END binds the final results.
        switch (data.status){
            case START:
                workingContainer.setVisibility(View.VISIBLE);
                endContainer.setVisibility(View.GONE);
                startContainer.setVisibility(View.GONE);

                workingContainer.bindVoteInfo(data);

                break;
            case NO:
                startContainer.setVisibility(View.VISIBLE);
                workingContainer.setVisibility(View.GONE);
                endContainer.setVisibility(View.GONE);
                break;
            case END:
                endContainer.setVisibility(View.VISIBLE);
                endContainer.bindVoteResult(data);

                workingContainer.setVisibility(View.GONE);
                startContainer.setVisibility(View.GONE);
                break;
        }
    }


    @Override
    public void onHelpDialogDismiss() {

    }

    @Override
    public void onReportText(ItemCollection checkResult) {

    }

    @Override
    public void onCheckText(boolean isPass) {

    }
}
