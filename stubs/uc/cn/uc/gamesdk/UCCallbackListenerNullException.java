/* Stand-in for the UC game SDK (served by no registry): thrown when a call is given no callback. */
package cn.uc.gamesdk;

public class UCCallbackListenerNullException extends Exception {
    public UCCallbackListenerNullException() {
        super("UCCallbackListener is null");
    }
}
