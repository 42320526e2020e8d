// Stand-in for the FaceUnity SDK's single-model controller: keeps the parameters set on a model.
package com.faceunity.core.controller;

import java.util.LinkedHashMap;

public class BaseSingleController {
    protected final LinkedHashMap<String, Object> params = new LinkedHashMap<>();

    public void setItemParam(String key, Object value) {
        params.put(key, value);
    }
}
