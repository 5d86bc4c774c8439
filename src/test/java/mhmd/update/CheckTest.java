/*
 * Runs `check` against the HTTPS server process from `UpdateServerProcess`, which serves
 * release/latest.json out of a temporary folder. AsyncTask executions are routed to a
 * `PausedExecutorService`, so each test decides when the background fetch runs. A test writes the
 * release with `serve`, calls `isVerify` on a new `check`, then `finish` runs the queued tasks and
 * idles the main looper so results reach the UI. Assertions read the latest dialog, toast or
 * started intent from Robolectric's shadows. The server lives for the whole class; the executor
 * and the activity are new for each test.
 */
package mhmd.update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.TextView;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

/** The update check, through an activity and the update-server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class CheckTest {
	/**
	 * The link written into each release. The started intent's data is compared with it, so
	 * `check` must pass it on unchanged.
	 */
	private static final String DOWNLOAD = "https://updates.example/release/app-5.3.apk";

	/**
	 * A single folder is the server's root for the whole class. `serve` rewrites the file inside
	 * it, so each test sees only the release it wrote, without restarting the server.
	 */
	@ClassRule
	public static final TemporaryFolder site = new TemporaryFolder();
	private static UpdateServerProcess server;

	private final PausedExecutorService background = new PausedExecutorService();
	private Activity activity;

	@BeforeClass
	public static void startServer() throws Exception {
		server = new UpdateServerProcess(site.getRoot().toPath());
	}

	@AfterClass
	public static void stopServer() throws Exception {
		server.close();
	}

	@Before
	public void setUp() {
		// This must happen before `isVerify`. Otherwise the task would not land in `background`,
		// and `finish` could not control when it runs.
		ShadowPausedAsyncTask.overrideExecutor(background);
		activity = Robolectric.buildActivity(Activity.class).setup().get();
	}

	private static void serve(String release) throws Exception {
		Path file = site.getRoot().toPath().resolve("release/latest.json");
		Files.createDirectories(file.getParent());
		// Deleting first makes `serve(null)` leave no file behind, so the server answers 404.
		Files.deleteIfExists(file);
		if (release != null) {
			Files.writeString(file, release);
		}
	}

	/**
	 * For example, `release("5.3")` gives a description of "Fixes for 5.3", which is the message
	 * the offer dialog must show.
	 */
	private static String release(String version) {
		return "{\"version\": \"" + version + "\", \"description\": \"Fixes for " + version + "\", \"download\": \""
				+ DOWNLOAD + "\"}";
	}

	/** Lets the task fetch, then runs what it hands to the UI thread; gives how many tasks ran. */
	private int finish() {
		// `runAll` returns how many tasks ran. It is 1 when a fetch was queued and 0 when the
		// check queued none.
		int ran = background.runAll();
		// In paused looper mode, work posted to the main thread runs only when the looper is
		// idled.
		shadowOf(Looper.getMainLooper()).idle();
		return ran;
	}

	/** An automatic check against release 5.3: the dialog that offers it. */
	private AlertDialog offer() throws Exception {
		serve(release("5.3"));
		new check(activity, true).isVerify();
		finish();
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	@Test
	public void offersTheUpdateAndItsButtonOpensTheDownload() throws Exception {
		AlertDialog dialog = offer();
		assertTrue(dialog.isShowing());
		assertEquals("New version 5.3", shadowOf(dialog).getTitle().toString());
		assertEquals("Fixes for 5.3", shadowOf(dialog).getMessage().toString());
		assertEquals("Update", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
		assertEquals("Later", dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
		assertEquals(Typeface.SERIF, ((TextView) dialog.findViewById(android.R.id.message)).getTypeface());

		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// The click's effects are posted to the main looper, so it is idled before the started
		// activity is read.
		shadowOf(Looper.getMainLooper()).idle();
		Intent opened = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, opened.getAction());
		assertEquals(DOWNLOAD, opened.getDataString());
	}

	@Test
	public void theOtherButtonClosesTheDialog() throws Exception {
		AlertDialog dialog = offer();
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

	@Test
	public void theInstalledVersionOffersNothing() throws Exception {
		serve(release("5.2"));
		new check(activity, true).isVerify();
		// One task ran, so the release was fetched, yet version 5.2 leads to neither a dialog nor
		// a toast.
		assertEquals(1, finish());
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		assertNull(ShadowToast.getLatestToast());
	}

	@Test
	public void releaseDataThatDoesNotParseIsToasted() throws Exception {
		// The expected text comes from org.json parsing the same body, so the test holds whatever
		// wording the library uses. The toast must carry that exception message.
		String expected = null;
		try {
			new JSONObject("no release here");
		} catch (JSONException e) {
			expected = e.getMessage();
		}
		serve("no release here");
		new check(activity, true).isVerify();
		finish();
		assertEquals(expected, ShadowToast.getTextOfLatestToast());
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void noAnswerFromTheServerIsToasted() throws Exception {
		// With no file, the server answers 404 with a plain-text body.
		serve(null);
		new check(activity, true).isVerify();
		finish();
		assertEquals("Could not fetch the update information", ShadowToast.getTextOfLatestToast());
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void aServerThatNeverAnswersEndsTheCheckInTime() throws Exception {
		check update = new check(activity, false);
		// Port 0 lets the system choose a free port. The test never accepts or answers on the
		// socket, so the request waits until the check gives up on its own.
		try (ServerSocket silent = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
			// `access$j` is given the silent socket's address as a plain http URL before
			// `isVerify` runs.
			check.access$j(update, "http://" + silent.getInetAddress().getHostAddress() + ":" + silent.getLocalPort() + "/");
			update.isVerify();
			// `runAll` runs on another thread under a 30-second limit. A check that never gives up
			// makes `get` throw instead of hanging the test.
			CompletableFuture.supplyAsync(background::runAll).get(30, TimeUnit.SECONDS);
		}
		shadowOf(Looper.getMainLooper()).idle();
		// A check made with false shows a progress dialog, and the failed fetch must close it too.
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		assertEquals("Could not fetch the update information", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void anActivityThatIsGoneBeforeTheAnswerGetsNoDialog() throws Exception {
		serve(release("5.3"));
		ActivityController<Activity> screen = Robolectric.buildActivity(Activity.class).setup();
		new check(screen.get(), true).isVerify();
		// The activity is destroyed while the task is still queued, so the answer arrives for an
		// activity that is gone.
		screen.pause().stop().destroy();
		finish();
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void withoutANetworkNothingIsFetched() throws Exception {
		serve(release("5.3"));
		ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(connectivity).setActiveNetworkInfo(null);
		new check(activity, true).isVerify();
		// With no active network, not even one task is queued.
		assertEquals(0, finish());
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void aCheckThatIsNotAutomaticShowsProgressUntilTheAnswer() throws Exception {
		serve(release("5.3"));
		new check(activity, false).isVerify();
		Dialog progress = ShadowDialog.getLatestDialog();
		assertTrue(progress instanceof ProgressDialog);
		assertTrue(progress.isShowing());

		finish();
		assertFalse(progress.isShowing());
		assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
	}

	@Test
	public void theLauncherActivityChecksOnStart() throws Exception {
		serve(release("5.3"));
		// `launch` starts the manifest's launcher activity, whose `onCreate` runs the check with
		// true.
		AndroidHost.launch();
		finish();
		assertEquals("New version 5.3", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
	}
}
