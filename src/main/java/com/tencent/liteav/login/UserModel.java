package com.tencent.liteav.login;

import java.io.Serializable;

/**
 * One party of a call: who they are and the room the call joins. Passed between the call screens
 * as an Intent extra.
 */
public class UserModel implements Serializable {
    public String userId;
    public String userName;
    public String userAvatar;
    public String userSig;
    public int roomId;
    public String privateMapKey;
    /**
     * Whether the camera picture is shown; false in privacy mode.
     */
    public boolean faceOpen;
}
