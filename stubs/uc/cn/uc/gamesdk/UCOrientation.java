/* Stand-in for the UC game SDK (served by no registry): the screen orientations of the SDK's UI. */
package cn.uc.gamesdk;

public enum UCOrientation {
    LANDSCAPE
}
