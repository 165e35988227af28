/*
 * Sets up a data-bound activity in a fixed order inside onCreate: parameters, then the bound
 * layout, then the view model, then the subclass's data and observers. bindViewModel, shared with
 * MvvmFragment, finds the view model class from the subclass's generic superclass and links the
 * view model's navigation events to an activity.
 */
package app.lifecycle;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import com.heytap.wearable.mvvm.base.BaseViewModel;

import java.lang.reflect.ParameterizedType;

/**
 * An activity whose layout is bound to a view model of the class given as VM. Subclasses name the
 * layout and the binding variable, then fill initParam, initData and initViewObservable.
 */
public abstract class MvvmActivity<V extends ViewDataBinding, VM extends BaseViewModel> extends FragmentActivity {
    /**
     * Set in onCreate; null before then.
     */
    public V mBinding;
    public VM mViewModel;

    /**
     * Returns the id of the layout to inflate and bind.
     */
    public abstract int initContentView(Bundle savedInstanceState);

    /**
     * Returns the id of the binding variable, from the generated BR class, that receives the view
     * model.
     */
    public abstract int initVariableId();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before the layout exists, so it must not touch mBinding or mViewModel.
        initParam();
        // setContentView both sets the activity's content and returns the binding.
        mBinding = DataBindingUtil.setContentView(this, initContentView(savedInstanceState));
        // The activity serves both as the owner and as the activity that carries out the requests.
        mViewModel = bindViewModel(this, mBinding, initVariableId(), this);
        // initData and initViewObservable run only after both fields are set.
        initData();
        initViewObservable();
    }

    public void initParam() {
    }

    public void initData() {
    }

    public void initViewObservable() {
    }

    /**
     * Gets the owner's view model of its second type argument, sets it on the binding and carries
     * out its requests to start an activity or to finish.
     */
    @SuppressWarnings("unchecked")
    static <VM extends BaseViewModel, O extends ViewModelStoreOwner & LifecycleOwner> VM bindViewModel(
            O owner, ViewDataBinding binding, int variableId, Activity activity) {
        // Reads the type arguments of the concrete class's direct superclass, so the subclass must
        // name both arguments itself. For example, Foo extends MvvmActivity<FooBinding,
        // FooViewModel> gives FooViewModel at index 1.
        ParameterizedType type = (ParameterizedType) owner.getClass().getGenericSuperclass();
        // ViewModelProvider keeps one instance per owner and class, so a re-created activity gets
        // the same view model back.
        VM viewModel = new ViewModelProvider(owner).get((Class<VM>) type.getActualTypeArguments()[1]);
        binding.setVariable(variableId, viewModel);
        // Lets LiveData used in the layout update the views while the owner is active.
        binding.setLifecycleOwner(owner);
        // The map's CLASS entry must be an activity class; the intent carries no extras.
        viewModel.uiChange.startActivityEvent.observe(owner,
                map -> activity.startActivity(new Intent(activity, (Class<?>) map.get("CLASS"))));
        // The event's value is ignored, and any emission finishes the host activity, even for a
        // fragment owner.
        viewModel.uiChange.finishEvent.observe(owner, ignored -> activity.finish());
        return viewModel;
    }
}
