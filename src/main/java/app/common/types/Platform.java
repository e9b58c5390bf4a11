/*
 * Platforms the game can run on; the constructor arguments are not stored.
 */
package app.common.types;

public enum Platform {
    Android("android", 1),
    Win32("win32", 2),
    Cocos2dx("cocos2dx", 3)
    ;
    Platform(String platform, int id) {
    }
}
