/*
 * A callback that receives one value of type T through accept.
 */
package app.core.callback;

public interface ValueCallback<T> {

    void accept(T t);

}
