/*
 * Groups int codes for a game member's role and link state; through @IntDef, each nested
 * annotation lets lint check annotated ints against its three values.
 */
package com.dallevex.live.interact.game.api.bean;

import androidx.annotation.IntDef;

public interface GameInfoConstant {
    @IntDef({GameMemberRole.Member, GameMemberRole.RoomOwner, GameMemberRole.Captain})
    @interface GameMemberRole {

        //成员
        int Member = 0;
        //房主
        int RoomOwner = 1;
        //队长
        int Captain = 2;

    }

    @IntDef({GameLinkState.Linking, GameLinkState.Inviting, GameLinkState.Matching})
    @interface GameLinkState {

        //连麦中
        int Linking = 0;
        //邀请中
        int Inviting = 1;
        //匹配中
        int Matching = 2;

    }


}
