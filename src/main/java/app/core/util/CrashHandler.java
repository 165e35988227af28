/*
 * Uncaught-exception handler reached through a lazily created singleton. When a thread dies,
 * uncaughtException appends the text from buildCrashReport to a timestamped file under
 * logDirectory. It then finishes the activities held in ActivityStack, empties that list and ends
 * the process. logDirectory is fixed once, when the class is loaded: it uses external cache
 * storage if it is mounted and internal files storage otherwise.
 */
package app.core.util;

import android.app.Activity;
import android.os.Build;
import android.os.Environment;

import b.b.k.s;

import app.lifecycle.ActivityStack;
import app.lifecycle.BaseApplication;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Handles uncaught exceptions: writes a crash report to a log file,
 * finishes all activities and exits the app.
 */
public final class CrashHandler implements Thread.UncaughtExceptionHandler {

    /**
     * Holder idiom: INSTANCE is created when getInstance first touches this class, and class
     * initialisation runs only once.
     */
    public static class SingletonHolder {
        public static final CrashHandler INSTANCE = new CrashHandler();
    }

    private CrashHandler() {
    }

    /**
     * Directory for save log files
     */
    public static final String logDirectory;
    static {
        String rootDirectory;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            rootDirectory = BaseApplication.getAppInstance().getExternalCacheDir() + "/";
        } else {
            rootDirectory = BaseApplication.getAppInstance().getFilesDir().getAbsolutePath();
        }

        // Both branches then get a Log folder, and logDirectory adds a crash folder below it.
        rootDirectory =  rootDirectory + "/Log/";
        File dir = new File(rootDirectory);
        if(!dir.exists()) {
            dir.mkdirs();
        }
        logDirectory = rootDirectory +  "crash" + "/";
    }

    public static CrashHandler getInstance() {
        return SingletonHolder.INSTANCE;
    }

    @Override
    public void uncaughtException(Thread t, Throwable e) {
        //1.collect log
        try (FileOutputStream fos = new FileOutputStream(logDirectory + new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault()).format(new Date()) + ".log", true)){
            // The file name is the local time as yyyyMMddHHmmss plus .log, opened for appending,
            // so two crashes in the same second share one file; each report is followed by two
            // newlines.
            fos.write(buildCrashReport(e).getBytes());
            fos.write("\n".getBytes());
            fos.write("\n".getBytes());

            fos.flush();
        } catch (FileNotFoundException e1) {
            // Write failures are only printed, so the activities are still finished and the
            // process still exits.
            e1.printStackTrace();
        } catch (IOException e1) {
            e1.printStackTrace();
        }
        e.printStackTrace();
        //2.finish all activities
        int size = ActivityStack.activities.size();
        // The size is read once before the loop; null entries and activities already finishing are
        // skipped.
        for (int i = 0; i < size; i++) {
            Activity activity = ActivityStack.activities.get(i);
            if (activity != null && !activity.isFinishing()) {
                activity.finish();
            }
        }
        // The list is emptied only after the loop, so the indexes stay valid while iterating.
        ActivityStack.activities.clear();
        //3.exit app
        System.exit(0);
    }

    /**
     * Builds a CRLF-separated block between &start--- and &end--- markers. It holds the local
     * time, the appVerName and appVerCode fields, the OS release, manufacturer, model, the
     * exception's toString, and its stack trace wrapped in crashDump:{...}.
     */
    public final String buildCrashReport(Throwable exception) {
        String logTime = "logTime:" + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date());
        String exceptionStr = "exception:" + exception.toString();
        String crashDump = "crashDump:{";
        final StringWriter stackTrace = new StringWriter();
        final PrintWriter printWriter = new PrintWriter(stackTrace);
        // The stack trace, including any cause chain, is printed into an in-memory writer so it
        // can be embedded in the report string.
        exception.printStackTrace(printWriter);
        crashDump += stackTrace.toString();
        printWriter.close();
        crashDump += "}";
        String header = "\r\n&start---\r\n";
        String end = "\r\n&end---\r\n\r\n\r\n";
        String reportContent = header +
                logTime + "\r\n" +
                "appVerName:" + s.getPackageInfo().versionName + "\r\n" +
                "appVerCode:" + s.getPackageInfo().versionCode + "\r\n" +
                "OsVer:" + android.os.Build.VERSION.RELEASE + "\r\n" +
                "vendor:" + Build.MANUFACTURER + "\r\n" +
                "model:" + Build.MODEL + "\r\n" +
                exceptionStr + "\r\n" +
                crashDump + "\r\n" +
                end;

        return reportContent;
    }

}
