package app.reminder.ui.main.actions;

import com.heytap.wearable.waterreminder.ui.main.MainPagerViewModel;

import e.a.r.c_2;

public final class MainPagerToggleFunction implements c_2{
    private final String pageKey;
    public MainPagerToggleFunction(String pageKey) {
        this.pageKey = pageKey;
    }
    /**
     * Passes the Boolean to carryOverYesterday with the stored page key and returns it unchanged.
     * Any non-Boolean input fails the cast.
     */
    @Override
    public final Object a(Object functionParam) {
        Boolean result = (Boolean) functionParam;
        MainPagerViewModel.carryOverYesterday(pageKey, result);
        return result;
    }
}
