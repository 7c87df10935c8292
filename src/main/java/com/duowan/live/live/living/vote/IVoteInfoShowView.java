/*
 * Contract for views that receive vote model updates and reported text.
 */
package com.duowan.live.live.living.vote;

import app.core.ItemCollection;
import app.core.ModelData;

public interface IVoteInfoShowView {

    void voteResultChange(ModelData modelData);

    void onReportText(ItemCollection data);
}
