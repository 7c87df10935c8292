/*
 * Groups one nested interface per remote servant. Each one extends WupConstants and holds an empty
 * FuncName interface, and no constants are declared. The function base classes implement these
 * interfaces to tag which servant they call.
 */
package com.dallevex.live.hyext.common.wup;

public interface WupConstants {
    interface ExtEventReportServer extends WupConstants {
        interface FuncName {
        }
    }

    interface ExtAppStoreUI extends WupConstants {
        interface FuncName {
        }
    }

    interface ExtAuthUI extends WupConstants {
        interface FuncName {
        }
    }

    interface ExtCapabilityUI extends WupConstants {
        interface FuncName {
        }
    }

    interface ExtProxyRouteUI extends WupConstants {
        interface FuncName {
        }
    }

    interface ExtInspectionUI extends WupConstants {
        interface FuncName {
        }
    }

    interface ExtCommonQueryUI extends WupConstants {
        interface FuncName {
        }
    }

    interface ExtCommonOperateUI extends WupConstants {
        interface FuncName {
        }
    }

    /**
     * Unlike its siblings, this one carries a MidExt prefix; the matching calls in IReactCommonWup
     * use the servant midExtPayUI.
     */
    interface ExtMidExtPayUI extends WupConstants {
        interface FuncName {
        }
    }
}
