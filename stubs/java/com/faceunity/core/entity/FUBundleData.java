// Stand-in for the FaceUnity SDK's FUBundleData: a prop/effect file.
package com.faceunity.core.entity;

public class FUBundleData {
    public final String path;
    public final String name;

    public FUBundleData(String path) {
        this(path, path);
    }

    public FUBundleData(String path, String name) {
        this.path = path;
        this.name = name;
    }
}
