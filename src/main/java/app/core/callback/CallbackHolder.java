/*
 * Wraps either an Action or a ValueCallback. Each constructor sets one field and leaves the other
 * null, so users must check which one is present.
 */
package app.core.callback;

public class CallbackHolder<T> {

    public Action callback;
    public ValueCallback<T> valueCallback;

    public CallbackHolder(Action callback) {
        this.callback = callback;
    }

    public CallbackHolder(ValueCallback<T> valueCallback) {
        this.valueCallback = valueCallback;
    }
}
