/*
 * Inflates a bound layout in onCreateView and attaches the view model once the view exists. It
 * reuses MvvmActivity.bindViewModel, with the fragment as owner and its host activity carrying out
 * the start and finish requests.
 */
package app.lifecycle;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.heytap.wearable.mvvm.base.BaseViewModel;

/**
 * A fragment whose layout is bound to a view model of the class given as VM, as in MvvmActivity.
 */
public abstract class MvvmFragment<V extends ViewDataBinding, VM extends BaseViewModel> extends Fragment {
    /**
     * mBinding is set in onCreateView, and mViewModel only later in onViewCreated.
     */
    public V mBinding;
    public VM mViewModel;

    public abstract int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    public abstract int initVariableId();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager adds the root to the container
        // itself.
        mBinding = DataBindingUtil.inflate(inflater, initContentView(inflater, container, savedInstanceState), container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The fragment, not its view lifecycle, is the owner, so the view model is scoped to the
        // fragment. A finish request closes the whole host activity.
        mViewModel = MvvmActivity.bindViewModel(this, mBinding, initVariableId(), requireActivity());
        initData();
        initViewObservable();
    }

    public void initData() {
    }

    public void initViewObservable() {
    }
}
