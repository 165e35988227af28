/*
 * Binds SetReminderTimeViewModel to a title bar and a list view. The view model's reminderItems
 * list is watched in local slot 0, so list changes set bit 0x1; setViewModel sets 0x2 and
 * invalidateAll sets 0x4. Every bit leads executeBindings to pass itemBinding and reminderItems to
 * BindingCollectionAdapters.setAdapter. The title bar's clocks are hidden only on a full rebind.
 */
package app.reminder.databinding;

import android.view.View;
import android.widget.TextClock;

import androidx.databinding.ObservableList;

import app.lifecycle.ViewModelHolder;

import com.heytap.wearable.waterreminder.ui.time.SetReminderTimeViewModel;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class SetReminderTimeBindingImpl extends SetReminderTimeBinding {

  // views
  public final android.widget.LinearLayout contentLayout;
  public final com.heytap.wearable.support.widget.HeyMainTitleBar titleBar;

  public SetReminderTimeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // The layout has 3 views: the content layout at index 0, the title bar at 1 and the list at 2.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
  }
  private SetReminderTimeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // There is 1 observable slot, used for reminderItems.
    super(bindingComponent, root, 1
        , (android.widget.ListView) bindings[2]
        );
    this.contentLayout = (android.widget.LinearLayout) bindings[0];
    this.contentLayout.setTag(null);
    this.titleBar = (com.heytap.wearable.support.widget.HeyMainTitleBar) bindings[1];
    this.titleBar.setTag(null);
    this.reminderList.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The title bar step tests only 0x4, so it runs once after construction and again only
        // after another invalidateAll.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    if (4 == variableId) {
      setViewModel((SetReminderTimeViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(SetReminderTimeViewModel ViewModel) {
    this.viewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(4);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeItemsObservable(fieldId);
    }
    return false;
  }
  public final boolean onChangeItemsObservable(int fieldId) {
    // Only fieldId 0 marks the list as changed; other ids are ignored.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ObservableList<ViewModelHolder> viewModelReminderItems = null;
    ItemBinding viewModelItemBinding = null;
    com.heytap.wearable.waterreminder.ui.time.SetReminderTimeViewModel viewModel = this.viewModel;

    if ((dirtyFlags & 0x7L) != 0) {

            if (viewModel != null) {
                // read viewModel.reminderItems
                viewModelReminderItems = viewModel.reminderItems;
                // read viewModel.itemBinding
                viewModelItemBinding = viewModel.itemBinding;
            }
            // With a null view model this unregisters slot 0, and setAdapter below receives a null
            // list and a null item binding.
            updateRegistration(0, viewModelReminderItems);
    }
    if ((dirtyFlags & 0x4L) != 0) {

        // hide the clocks shown inside the title bar
        for (int i = 0; i < this.titleBar.getChildCount(); i++) {
          View child = this.titleBar.getChildAt(i);
          // Only direct children of the title bar are checked; a clock nested inside another child
          // view stays visible.
          if (child instanceof TextClock) {
            child.setVisibility(View.GONE);
          }
        }
    }
    if ((dirtyFlags & 0x7L) != 0) {

        // This also runs for a list change, handing the same list and item binding to the adapter
        // again.
        me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters.setAdapter(this.reminderList, viewModelItemBinding, Integer.valueOf(2), viewModelReminderItems, null, (int) (0), null, null);
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
