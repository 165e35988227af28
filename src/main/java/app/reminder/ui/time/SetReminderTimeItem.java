/*
 * A list row whose addTimeCommand asks the view model to open AddReminderTimeActivity.
 */
package app.reminder.ui.time;

import app.lifecycle.ViewModelHolder;
import app.core.callback.CallbackHolder;

import com.heytap.wearable.mvvm.base.BaseViewModel;
import com.heytap.wearable.waterreminder.ui.time.AddReminderTimeActivity;
import com.heytap.wearable.waterreminder.ui.time.SetReminderTimeViewModel;

import java.util.HashMap;

public class SetReminderTimeItem extends ViewModelHolder<SetReminderTimeViewModel> {
    public SetReminderTimeItem(SetReminderTimeViewModel viewModel, int position) {
        super(viewModel, position);
        this.data = SetReminderTimeItem.class;
    }

    public CallbackHolder addTimeCommand = new CallbackHolder(() -> {
        BaseViewModel viewModel1 = viewModel;
        HashMap<String, Object> map = new HashMap<>();
        map.put("CLASS", AddReminderTimeActivity.class);
        // The activity class goes under key CLASS in a map sent with postValue, which may be
        // called from any thread; LiveData delivers it on the main thread and keeps only the last
        // of several quick posts.
        viewModel1.uiChange.startActivityEvent.postValue(map);
    });
}
