/*
 * Empty final class with no members, so nothing can extend it.
 */
package com.zy.gamapp.ui.home.editprofile;

public final class EditProfileConstants {
}
