/*
 * Carries a report record together with a success flag, both public and mutable.
 */
package app.core;

public  class ResultPair {
        public ReportRecord value;
        public boolean success;

        public ResultPair(ReportRecord value, boolean success) {
            this.value = value;
            this.success = success;
        }
    }
