/* Stand-in for the UC game SDK (served by no registry): the login UI's kinds. */
package cn.uc.gamesdk;

public enum UCLoginFaceType {
    USE_WIDGET
}
