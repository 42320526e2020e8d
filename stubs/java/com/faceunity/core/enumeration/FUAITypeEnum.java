// Stand-in for the FaceUnity SDK enum FUAITypeEnum.
package com.faceunity.core.enumeration;

public enum FUAITypeEnum { FUAITYPE_NONE, FUAITYPE_FACEPROCESSOR, FUAITYPE_HUMAN_PROCESSOR, FUAITYPE_HANDGESTURE }
