/*
 * Entry point that hands out the match award module, the raffle module and the raffle UI.
 */
package com.duowan.kiwi.match.api;

import com.duowan.kiwi.match.api.ui.IRaffleUI;

public interface IMatchComponent {
    IAwardModule getAwardModule();

    IRaffleModule getRaffleModule();

    IRaffleUI getRaffleUI();
}
