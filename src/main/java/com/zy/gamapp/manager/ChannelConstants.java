/*
 * Declares an empty final class with no members in the manager package.
 */
package com.zy.gamapp.manager;

public final class ChannelConstants {
}
