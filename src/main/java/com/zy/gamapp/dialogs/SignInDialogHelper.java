/*
 * Holds a static sign-in hook whose body does nothing.
 */
package com.zy.gamapp.dialogs;

public final class SignInDialogHelper {

    public static void handleSignIn(SignInDialog.SignInCallback callback) {
    }
}
