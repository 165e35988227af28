/*
 * Feeds an exception to CrashHandler's uncaught-exception handler while a SecurityManager turns
 * System.exit into a SecurityException, then checks the report file and that the open activity was
 * finished. The previous manager is restored in finally, so later tests can exit normally.
 */
package com.heytap.wearable.waterreminder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import app.core.util.CrashHandler;

import com.heytap.wearable.waterreminder.ui.MainActivity;

import org.junit.Test;

import java.io.File;
import java.nio.file.Files;
import java.security.Permission;

public class CrashHandlerTest extends AppTestCase {
    @Test
    @SuppressWarnings("removal")
    public void anUncaughtExceptionIsWrittenToTheLogAndTheAppCloses() throws Exception {
        MainActivity main = openApp();
        SecurityManager previous = System.getSecurityManager();
        // The handler ends with System.exit, which this turns into an exception.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }

            // Allowing every other permission keeps this manager from blocking the log writes or
            // the setSecurityManager call that restores the previous one.
            @Override
            public void checkPermission(Permission permission) {
            }
        });
        try {
            CrashHandler.getInstance().uncaughtException(Thread.currentThread(), new IllegalStateException("boom"));
            fail("the app did not exit");
        } catch (SecurityException exit) {
            // The handler is expected to exit with status 0 rather than an error status.
            assertEquals("exit 0", exit.getMessage());
        } finally {
            System.setSecurityManager(previous);
        }

        File[] logs = new File(CrashHandler.logDirectory).listFiles();
        assertEquals(1, logs.length);
        assertTrue(logs[0].getName().matches("\\d{14}\\.log"));
        String report = new String(Files.readAllBytes(logs[0].toPath()));
        // The report holds "exception:" followed by the exception's toString, and the app version
        // under appVerName.
        assertTrue(report.contains("exception:java.lang.IllegalStateException: boom"));
        assertTrue(report.contains("appVerName:1.0"));
        assertTrue(main.isFinishing());
    }
}
