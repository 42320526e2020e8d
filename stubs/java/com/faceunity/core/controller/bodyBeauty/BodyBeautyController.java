// Stand-in for the FaceUnity SDK's body beauty controller.
package com.faceunity.core.controller.bodyBeauty;

import com.faceunity.core.controller.BaseSingleController;

public class BodyBeautyController extends BaseSingleController {
}
