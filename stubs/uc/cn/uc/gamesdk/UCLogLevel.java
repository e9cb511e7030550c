/* Stand-in for the UC game SDK (served by no registry): the SDK's log levels. */
package cn.uc.gamesdk;

public enum UCLogLevel {
    DEBUG, ERROR
}
