/*
 * Groups seven empty nested interfaces as named sections for Lizard constants; none declares
 * members.
 */
package com.duowan.kiwi.lizard;

public interface LZCategoryConst {

    interface URL {
    }

    interface ActivityCenter {
    }

    interface GlobalVars {
    }

    interface Action {
    }

    interface Event {
    }

    interface State {
    }

    interface DislikeInfo {
    }
}
