/*
 * Nested marker interfaces group function-name constants by servant; every FuncName interface
 * declares no members.
 */
package com.dallevex.live.hyext.wup;

public interface WupConstants {

    interface ExtQueryUI extends WupConstants {

        interface FuncName {

        }

    }

    interface ExtAppStoreUI extends WupConstants {

        interface FuncName {

        }
    }

    interface LiveUI extends WupConstants {

        interface FuncName {

        }

    }

}
