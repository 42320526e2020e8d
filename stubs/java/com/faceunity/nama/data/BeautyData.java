// Stand-in for the FaceUnity beauty panel's BeautyData: the beauty values the panel edits.
package com.faceunity.nama.data;

import java.util.LinkedHashMap;
import java.util.Map;

public class BeautyData {
    private final Map<String, Double> values = new LinkedHashMap<>();

    public double getValue(String key) {
        Double v = values.get(key);
        return v == null ? 0 : v;
    }

    public void setValue(String key, double value) {
        values.put(key, value);
    }

    public Map<String, Double> getValues() {
        return values;
    }
}
