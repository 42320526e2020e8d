// Stand-in for the FaceUnity SDK enum FUAIProcessorEnum.
package com.faceunity.core.enumeration;

public enum FUAIProcessorEnum { FACE_PROCESSOR, HAND_GESTURE_PROCESSOR, HUMAN_PROCESSOR }
