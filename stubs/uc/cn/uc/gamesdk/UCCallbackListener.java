/* Stand-in for the UC game SDK (served by no registry): the callback that each UC call answers through. */
package cn.uc.gamesdk;

public interface UCCallbackListener<T> {
    void callback(int code, T data);
}
