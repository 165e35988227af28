/*
 * Stand-in for androidx.databinding.ObservableField of the data-binding runtime, which no registry
 * serves: a value holder that notifies its callbacks when set to another value.
 */
package androidx.databinding;

public class ObservableField<T> extends BaseObservable {
    private T mValue;

    public T get() {
        return mValue;
    }

    public void set(T value) {
        if (value != mValue) {
            mValue = value;
            notifyChange();
        }
    }
}
