// Stand-in for the maker's monitor SDK data class (com.dallevex.data), which no registry serves:
// one metric report (name, time, dimensions, fields, extra log) as MTP hands it to MonitorApi.
package com.dallevex.data;

import java.util.ArrayList;
import java.util.List;

public class MonitorReqData {

    public static class DimensionWrapper {
        public String sName;
        public String sValue;

        public DimensionWrapper(String name, String value) {
            sName = name;
            sValue = value;
        }
    }

    public static class FieldWrapper {
        public String sName;
        public double fValue;

        public FieldWrapper(String name, double value) {
            sName = name;
            fValue = value;
        }

        public FieldWrapper(String name, long value) {
            this(name, (double) value);
        }
    }

    public String sMetricName = "";
    public long iTS = System.currentTimeMillis();
    public List<DimensionWrapper> vDimension = new ArrayList<>();
    public List<FieldWrapper> vField = new ArrayList<>();
    public List<DimensionWrapper> vExLog = new ArrayList<>();
}
