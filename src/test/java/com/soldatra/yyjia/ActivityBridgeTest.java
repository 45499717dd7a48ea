/*
 * Robolectric tests that drive ActivityBridge through the same string commands and methods the
 * JavaScript side calls. setUp builds a fresh bridge for each test from ActivityBridgePackage, as
 * at runtime, over a context resumed with a real Robolectric activity. Started activities are read
 * back from that activity's shadow, while toasts and dialogs come from Robolectric's global
 * shadows.
 */
package com.soldatra.yyjia;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Intent;
import android.provider.Settings;
import android.widget.Toast;

import com.facebook.react.bridge.JSApplicationIllegalArgumentException;
import com.facebook.react.bridge.ReactApplicationContext;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class ActivityBridgeTest {
    @Rule public TemporaryFolder tmp = new TemporaryFolder();
    private Activity activity;
    private ActivityBridge bridge;

    @Before
    public void setUp() {
        MainApplication application = (MainApplication) RuntimeEnvironment.getApplication();
        ReactApplicationContext context = new ReactApplicationContext(application);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Resuming the host makes this activity the context's current activity; without it the
        // bridge would have no activity to launch from.
        context.onHostResume(activity);
        bridge = (ActivityBridge) new ActivityBridgePackage().createNativeModules(context).get(0);
    }

    @Test
    public void nameConstantsToast() {
        assertEquals("activitybridge", bridge.getName());
        assertEquals(Toast.LENGTH_SHORT, bridge.getConstants().get("SHORT"));
        assertEquals(Toast.LENGTH_LONG, bridge.getConstants().get("LONG"));
        bridge.show("你好", Toast.LENGTH_SHORT);
        assertEquals("你好", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void startActivityByClassname() {
        bridge.startActivityByClassname(MainActivity.class.getName());
        assertEquals(MainActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // A class name that cannot be resolved must surface to JavaScript as an illegal-argument
        // error.
        assertThrows(JSApplicationIllegalArgumentException.class,
                () -> bridge.startActivityByClassname("NoSuchActivity"));
    }

    @Test
    public void createDeleteFolders() throws Exception {
        File folder = new File(tmp.getRoot(), "a");
        // Neither "a" nor "b" exists yet, so this checks that missing parents are created.
        bridge.activityBridgeType("createfile", folder.getPath() + "/b/c");
        assertTrue(new File(folder, "b/c").isDirectory());
        // Adding a file makes "b" non-empty, so the delete below only succeeds if it recurses.
        assertTrue(new File(folder, "b/x.txt").createNewFile());
        bridge.activityBridgeType("deletefile", folder.getPath());
        assertFalse(folder.exists());
    }

    private void assertInstallerStarted() {
        // getNextStartedActivity consumes the recorded intent, so each call checks a separate
        // launch.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("content", intent.getData().getScheme());
        assertEquals("application/vnd.android.package-archive", intent.getType());
        assertTrue((intent.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }

    @Test
    public void installApk() throws Exception {
        String apk = tmp.newFile("app.apk").getPath();
        bridge.activityBridgeType("installapk", apk);
        assertInstallerStarted();
        // An array holder is used because the lambda can only capture effectively final locals.
        Object[][] answer = new Object[1][];
        // The callback must be invoked and a second installer launch must follow.
        bridge.callbackPramms(apk, args -> answer[0] = args);
        assertNotNull(answer[0]);
        assertInstallerStarted();
    }

    private Dialog judgeNotification(boolean enabled) {
        shadowOf(activity.getSystemService(NotificationManager.class)).setNotificationsEnabled(enabled);
        // judgenotification takes no path, so null is passed.
        bridge.activityBridgeType("judgenotification", null);
        // getLatestDialog returns null when no dialog has been shown.
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void confirmOpensSettings() {
        Dialog dialog = judgeNotification(false);
        dialog.findViewById(R.id.tv_confirm).performClick();
        assertFalse(dialog.isShowing());
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, intent.getAction());
        assertEquals("com.soldatra.yyjia", intent.getStringExtra(Settings.EXTRA_APP_PACKAGE));
    }

    @Test
    public void cancelOrAlreadyOn() {
        Dialog dialog = judgeNotification(false);
        dialog.findViewById(R.id.tv_cancel).performClick();
        assertFalse(dialog.isShowing());
        // Cancel dismisses the dialog and starts nothing.
        assertNull(shadowOf(activity).getNextStartedActivity());
        // The reset clears the recorded dialog, so the null below proves no dialog appears when
        // notifications are enabled.
        ShadowDialog.reset();
        assertNull(judgeNotification(true));
    }
}
