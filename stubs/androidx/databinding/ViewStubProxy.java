/*
 * Stand-in for androidx.databinding.ViewStubProxy of the data-binding runtime, which no registry
 * serves: keeps a ViewStub until it inflates, then binds what it inflated and rebinds the binding
 * that contains it.
 */
package androidx.databinding;

import android.view.View;
import android.view.ViewStub;

public class ViewStubProxy {
    private ViewStub mViewStub;
    private View mRoot;
    private ViewDataBinding mViewDataBinding;
    private ViewDataBinding mContainingBinding;

    public ViewStubProxy(ViewStub viewStub) {
        mViewStub = viewStub;
        viewStub.setOnInflateListener((stub, inflated) -> {
            mRoot = inflated;
            mViewDataBinding = DataBindingUtil.bind(inflated, stub.getLayoutResource());
            mViewStub = null;
            if (mContainingBinding != null) {
                // Only invalidateAll runs here, and only when a containing binding is set; the
                // library also forces that binding to execute at once.
                mContainingBinding.invalidateAll();
            }
        });
    }

    public void setContainingBinding(ViewDataBinding containingBinding) {
        mContainingBinding = containingBinding;
    }

    public boolean isInflated() {
        return mRoot != null;
    }

    public ViewDataBinding getBinding() {
        return mViewDataBinding;
    }

    /** The stub, or null once it has inflated. */
    public ViewStub getViewStub() {
        return mViewStub;
    }
}
