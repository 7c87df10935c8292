package com.dallevex.unity.report;

public class ReportConst {

    /**
     * Holder for report reference constants. It declares no members.
     */
    public interface IRefConst {
    }

    /**
     * Holder for report event ids. It declares no members.
     */
    public interface IEventId {
    }
}
