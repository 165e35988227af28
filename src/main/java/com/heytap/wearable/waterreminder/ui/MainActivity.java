/*
 * Hosts two pages, the main page and the reminder-time page, in a ViewPager with a dot indicator
 * that this class drives directly. Before the base class creates the view, gotoGuide opens
 * GuideActivity if the stored guide flag is unset. A RESULT_OK from the guide sets guideCompleted
 * and mIsInGuide, and the next selection of page 0 then shows the finish dialog, whose button
 * stores the flag and starts AlarmService. initData wires the adapter, the page listener and the
 * indicator dots, and initViewObservable moves the pager to page 0 whenever
 * WaterAlarmManager.alarmResult becomes true.
 */
package com.heytap.wearable.waterreminder.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.RectF;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import b.b.k.s;

import app.res.ids.DrawableIds;
import app.res.ids.LayoutIds;
import app.res.ids.ViewIds;
import app.lifecycle.BaseApplication;
import app.lifecycle.MvvmActivity;
import app.lifecycle.MvvmFragment;
import app.core.util.SpUtils;
import app.reminder.alarm.WaterAlarmManager;
import app.reminder.databinding.PageIndicatorBinding;
import app.ui.indicator.PageIndicatorClickListener;

import com.heytap.wearable.support.widget.pageindicator.HeyPageIndicator;
import com.heytap.wearable.waterreminder.R;
import com.heytap.wearable.waterreminder.ui.main.MainPagerFragment;
import com.heytap.wearable.waterreminder.ui.time.SetReminderTimeFragment;
import com.heytap.wearable.waterreminder.utils.AlarmService;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends MvvmActivity<PageIndicatorBinding, MainViewModel> {
    /**
     * Set only when the guide returns RESULT_OK and cleared right after the finish dialog is
     * shown, so one guide run shows the dialog once.
     */
    public boolean mIsInGuide = false;

    @Override
    public int initContentView(Bundle bundle) {
        return R.layout.activity_main;
    }

    @Override
    public int initVariableId() {
        return 4;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate, so the guide is started before this screen's view exists;
        // the stored flag is read on every create.
        gotoGuide();
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initData() {
        MainPagerAdapter mainPagerAdapter = new MainPagerAdapter(getSupportFragmentManager());
        mBinding.viewPager.setAdapter(mainPagerAdapter);
        ViewPager viewPager = mBinding.viewPager;
        ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
                HeyPageIndicator indicator = mBinding.indicator;
                // The values set here feed canStretch in onPageScrolled: while dragging with t
                // set, the bar may stretch even when s was set before.
                if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                    indicator.v = true;
                    if (indicator.s) {
                        indicator.s = false;
                    }
                } else if (state == ViewPager.SCROLL_STATE_SETTLING) {
                    indicator.v = false;
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                HeyPageIndicator indicator = mBinding.indicator;
                boolean rtl = indicator.a();
                int lastPosition = indicator.k_2;
                //为true时指示条只在宽度不足时补齐，否则固定为一个圆点的宽度
                boolean canStretch = !indicator.s || (indicator.v && indicator.t);
                // Picks which edge follows the scroll: without RTL, when k_2 (copied to
                // lastPosition) is not above position, the right edge moves, and otherwise the
                // left edge moves; RTL reverses the comparison.
                if (!(rtl ? lastPosition <= position : lastPosition > position)) {
                    if (rtl) {
                        indicator.A.right = indicator.D - (indicator.m * positionOffset + (position * indicator.m + indicator.b));
                    } else {
                        // For example, with m = 20, b = 4, a = 8, position 1 and offset 0.5, the
                        // right edge is 20*0.5 + 1*20 + 4 + 8 = 42.
                        indicator.A.right = indicator.m * positionOffset + (position * indicator.m + (indicator.b + indicator.a));
                    }
                    RectF rect = indicator.A;
                    // If stretching is off, or the bar would be narrower than a, the left edge is
                    // pulled to right - a, so a right edge of 42 with a = 8 gives a left edge of
                    // 34.
                    if (!canStretch || rect.right - rect.left < indicator.a) {
                        rect.left = rect.right - indicator.a;
                    }
                } else {
                    if (rtl) {
                        // The RTL case mirrors the position from D, measuring from the far end
                        // instead of from zero.
                        indicator.A.left = indicator.D - (position + positionOffset) * indicator.m - indicator.b - indicator.a;
                    } else {
                        indicator.A.left = (position + positionOffset) * indicator.m + indicator.b;
                    }
                    RectF rect = indicator.A;
                    if (!canStretch || rect.right - rect.left < indicator.a) {
                        rect.right = rect.left + indicator.a;
                    }
                }
                RectF rect = indicator.A;
                indicator.n = rect.left;
                indicator.o = rect.right;
                // Here k_2 changes only when the offset is exactly 0, so the edge choice above
                // does not switch partway through a swipe.
                if (positionOffset == 0.0F) {
                    indicator.k_2 = position;
                }
                indicator.invalidate();
            }

            @Override
            public void onPageSelected(int position) {
                HeyPageIndicator indicator = mBinding.indicator;
                if (indicator.l != position && indicator.s) {
                    indicator.s = false;
                }
                indicator.r = indicator.a() ? indicator.l <= position : indicator.l > position;
                indicator.a(position);
                if (indicator.l != position) {
                    // Any queued message 17 is removed before a new one is sent, so quick repeated
                    // selections leave at most one delayed message from this code.
                    if (indicator.C.hasMessages(17)) {
                        indicator.C.removeMessages(17);
                    }
                    indicator.b();
                    indicator.C.sendEmptyMessageDelayed(17, 100L);
                } else if (indicator.C.hasMessages(17)) {
                    indicator.C.removeMessages(17);
                }
                indicator.l = position;
                // The dialog opens when page 0 is selected after a successful guide. Its button
                // clears guideCompleted, stores the flag, posts true to guideFinished and starts
                // AlarmService as a foreground service. mIsInGuide is cleared at once, so
                // returning to page 0 later does not reopen the dialog.
                if (mIsInGuide && position == 0) {
                    s.showMessageDialog(MainActivity.this,
                            getString(R.string.guide_finish), v -> {
                                mViewModel.guideCompleted.setValue(false);
                                SpUtils.getInstance("guide").preferences.edit().putBoolean("isGuideFinish", true).apply();
                                s.guideFinished.setValue(true);
                                BaseApplication.getAppInstance().startForegroundService(new Intent(BaseApplication.getAppInstance(), AlarmService.class));
                            });
                    mIsInGuide = false;
                }
            }
        };
        //注册翻页监听
        viewPager.addOnPageChangeListener(pageChangeListener);

        //按页数重建指示器的圆点
        HeyPageIndicator indicator = mBinding.indicator;
        int count = mainPagerAdapter.getCount();
        // The old count j of dots is removed from the end of both x and y before count new ones
        // are added, so running this again replaces the dots instead of doubling them.
        int oldCount = indicator.j;
        for (int index = 0; index < oldCount; index++) {
            LinearLayout dotContainer = indicator.x;
            dotContainer.removeViewAt(dotContainer.getChildCount() - 1);
            List<View> dots = indicator.y;
            dots.remove(dots.size() - 1);
        }
        indicator.j = count;
        // D becomes m times the page count, so two pages with m = 20 give 40; with a count of 0, D
        // and the layout are left as they were.
        if (count >= 1) {
            indicator.D = indicator.m * count;
            indicator.requestLayout();
        }
        for (int index = 0; index < count; index++) {
            boolean stroke = indicator.i;
            int dotColor = indicator.c_5;
            View dotLayout = LayoutInflater.from(indicator.getContext()).inflate(LayoutIds.color_page_indicator_dot_layout, indicator, false);
            View dot = dotLayout.findViewById(ViewIds.color_page_indicator_dot);
            dot.setBackground(indicator.getContext().getResources()
                    .getDrawable(stroke ? DrawableIds.color_page_indicator_dot_stroke : DrawableIds.color_page_indicator_dot));
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) dot.getLayoutParams();
            // Each dot is a by a with horizontal margins of b, the same values the scroll
            // arithmetic above uses for the bar.
            layoutParams.width = layoutParams.height = indicator.a;
            dot.setLayoutParams(layoutParams);
            int margin = indicator.b;
            layoutParams.setMargins(margin, 0, margin, 0);
            indicator.a(stroke, dot, dotColor);
            // Dots become clickable only when h is set.
            if (indicator.h) {
                dotLayout.setOnClickListener(new PageIndicatorClickListener(indicator, index));
            }
            // The dot goes into y and its layout into x, so the removal loop above can take the
            // last entry from each.
            indicator.y.add(dotLayout.findViewById(ViewIds.color_page_indicator_dot));
            indicator.x.addView(dotLayout);
        }
    }

    @Override
    public void initViewObservable() {
        //移除本页面之前注册的观察者
        // Removing this activity's own observers first means a repeated call does not leave two
        // observers that both reset the pager.
        WaterAlarmManager.alarmResult.removeObservers(this);
        // Earlier observers from this activity are removed above; here a false value is ignored,
        // and true, as set when the alert opens the app, moves the pager to page 0.
        WaterAlarmManager.alarmResult.observe(this, reset -> {
            if (!reset) {
                return;
            }
            mBinding.viewPager.setCurrentItem(0);
        });
    }

    /**
     * Builds its two fragments once in the constructor and returns the same instances from
     * getItem, so page 0 is MainPagerFragment and page 1 is SetReminderTimeFragment.
     */
    public static class MainPagerAdapter extends FragmentStatePagerAdapter {
        public List<MvvmFragment> fragments = new ArrayList<>();

        public MainPagerAdapter(FragmentManager fm) {
            //只让当前页面进入resumed状态
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            fragments.add(new MainPagerFragment());
            fragments.add(new SetReminderTimeFragment());
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }

    public static final int GUIDE_REQUEST_CODE = 200;

    /**
     * Until the guide has been finished once, opens it over this screen.
     */
    private void gotoGuide() {
        if (!SpUtils.getInstance("guide").preferences.getBoolean("isGuideFinish", false)) {
            startActivityForResult(new Intent(this, GuideActivity.class), GUIDE_REQUEST_CODE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK under GUIDE_REQUEST_CODE arms the finish dialog; if the guide ends any
        // other way, the stored flag stays unset and gotoGuide opens it again on the next create.
        if (requestCode == GUIDE_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            mViewModel.guideCompleted.setValue(true);
            mIsInGuide = true;
        }
    }
}
