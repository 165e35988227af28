/*
 * Pairs a view model with a position index and an optional data object, all kept in public mutable
 * fields.
 */
package app.lifecycle;

import com.heytap.wearable.mvvm.base.BaseViewModel;

public class ViewModelHolder<VM extends BaseViewModel> {
    public VM viewModel;
    public Integer position;
    /**
     * Not set by the constructor, so it stays null until assigned directly.
     */
    public Object data;
    public ViewModelHolder(VM viewModel, int position) {
        this.viewModel = viewModel;
        this.position = position;
    }
}
