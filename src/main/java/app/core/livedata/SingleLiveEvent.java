/*
 * LiveData that hands each set value to observers at most once. setValue raises the pending flag,
 * and each observer is wrapped so that it forwards a change only if it can clear that flag first.
 */
package app.core.livedata;

import android.util.Log;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.concurrent.atomic.AtomicBoolean;

public class SingleLiveEvent<T> extends MutableLiveData<T> {
    private static final String TAG = "SingleLiveEvent";
    public final AtomicBoolean pending = new AtomicBoolean(false);

    @Override
    public void observe(LifecycleOwner owner, final Observer<? super T> observer) {
        // With several active observers, only the first wrapper to clear the flag gets the value;
        // the others drop it.
        if (hasActiveObservers()) {
            Log.w(TAG, "Multiple observers registered but only one will be notified of changes.");
        }

        // Deliver a value only once after it has been set
        super.observe(owner, t -> {
            if (pending.compareAndSet(true, false)) {
                observer.onChanged(t);
            }
        });
    }

    @Override
    public void setValue(T t) {
        // The flag must be raised before super.setValue dispatches, or the wrappers would find it
        // false and drop the value; postValue also ends in this method.
        pending.set(true);
        super.setValue(t);
    }
}
