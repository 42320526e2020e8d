// Stand-in for the FaceUnity SDK enum CameraFacingEnum.
package com.faceunity.core.enumeration;

public enum CameraFacingEnum { CAMERA_FRONT, CAMERA_BACK }
