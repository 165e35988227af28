package app.reminder.ui.main.actions;

import com.heytap.wearable.waterreminder.ui.main.MainPagerViewModel;

import io.reactivex.functions.Function;

public final class MainPagerToggleFunction implements Function<Boolean, Boolean> {
    private final String pageKey;
    public MainPagerToggleFunction(String pageKey) {
        this.pageKey = pageKey;
    }
    /**
     * Passes the Boolean to carryOverYesterday with the stored page key and returns it unchanged.
     */
    @Override
    public final Boolean apply(Boolean functionParam) {
        Boolean result = functionParam;
        MainPagerViewModel.carryOverYesterday(pageKey, result);
        return result;
    }
}
