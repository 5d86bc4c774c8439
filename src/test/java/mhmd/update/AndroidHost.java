package mhmd.update;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import java.nio.file.Path;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

/**
 * Plays Android's part for the start command, with Robolectric as the host: it starts the
 * update-server stand-in, launches the activity that the manifest names as launcher, lets the update
 * check finish and prints what the screen then shows.
 */
@RunWith(RobolectricTestRunner.class)
public class AndroidHost {

	/**
	 * JUnitCore gives the start command Robolectric's environment; the exit status is 0 only when
	 * every test passed.
	 */
	public static void main(String[] args) {
		Result result = new JUnitCore().run(AndroidHost.class);
		for (Failure failure : result.getFailures()) {
			System.err.println(failure.getTrace());
		}
		System.exit(result.wasSuccessful() ? 0 : 1);
	}

	/** Starts the app's launcher activity from its launch intent, as Android does. */
	static Activity launch() throws ClassNotFoundException {
		Context context = RuntimeEnvironment.getApplication();
		// Null when the manifest names no launcher activity, which then fails here with a
		// NullPointerException.
		Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		Class<? extends Activity> launcher = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		// setup() runs create through resume, so the activity's onCreate starts the check here.
		return Robolectric.buildActivity(launcher, intent).setup().get();
	}

	@Test
	public void start() throws Exception {
		PausedExecutorService background = new PausedExecutorService();
		// The check's background work now waits until runAll, so it runs while the server is still
		// open.
		ShadowPausedAsyncTask.overrideExecutor(background);
		try (UpdateServerProcess server = new UpdateServerProcess(Path.of("stubs/updates.example"))) {
			launch();
			// Must run inside the try: once the server closes, the fetch would fail.
			background.runAll();
			// Runs what the task posted to the UI thread, which is where a dialog or toast
			// appears.
			shadowOf(Looper.getMainLooper()).idle();
		}
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		if (dialog != null && dialog.isShowing()) {
			System.out.println(shadowOf(dialog).getTitle());
			System.out.println(shadowOf(dialog).getMessage());
			System.out.println("[" + dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText() + "]  ["
					+ dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText() + "]");
		}
		if (ShadowToast.getTextOfLatestToast() != null) {
			System.out.println(ShadowToast.getTextOfLatestToast());
		}
	}
}
