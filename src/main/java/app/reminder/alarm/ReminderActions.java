/*
 * Holds the two intent action strings, each made by appending a suffix to getPackageName() of
 * s.getAppContext(), computed once when the class loads.
 */
package app.reminder.alarm;

import b.b.k.s;

/**
 * 提醒操作
 */
public class ReminderActions {
  public static final String REMIND_ACTION = s.getAppContext().
    getPackageName() + ".action.remind";
  public static final String SET_REMIND_TIME_ACTION = s.getAppContext().
    getPackageName() + ".action.set.remindTime";
}
