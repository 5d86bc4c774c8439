/*
 * Runs an update check for an Android activity: the constructor stores the activity, the
 * auto-update flag and a private preferences file, while the version fetch, dialogs, link opening
 * and connectivity test are native methods. The outer class, the three dialog listeners, the
 * AsyncTask and its two Runnables each begin with the same static pair: register natives under the
 * class's own index, then call the Hidden0 hook of that number. Java runs that block before a
 * class is first used, so its natives are bound before any call reaches them.
 */
package mhmd.update;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.view.View;

import beltarex.hidden.Hidden0;
import beltarex.ismail;

import org.json.JSONException;

public class check {
	private Activity isPatch;
	private String isVersion;
	private String isLogo;
	private SharedPreferences mhmd;
	private boolean isAutoUpdate;
	private String isCode = "5.2";
	private String isDescription = "";
	private String isDownload = "";
	private String isLink ="https://updates.example/release/latest.json";

	// binds the native method implementations of this class
	static {
		ismail.registerNativesForClass(8, check.class);
		Hidden0.special_clinit_8_200(check.class);
	}

	public check(Activity activity, boolean autoUp) {
		this.isPatch = activity;
		isVersion = "";
		isAutoUpdate = autoUp;
		// getClass() gives the runtime class, so this yields "check" here or a subclass's own name
		// when subclassed.
		isLogo = getClass().getSimpleName();
        // MODE_PRIVATE keeps the "key" preferences file readable only by this app, and every check
        // instance opens that same file.
        mhmd = activity.getSharedPreferences("key", Activity.MODE_PRIVATE);
	}

	static native void access$a(check instance, String value);
	static native void access$b(check instance, String value);
	static native String access$c(check instance);
	static native Activity access$d(check instance);
	static native String access$e(check instance);
	static native String access$f(check instance);
	static native String access$g(check instance);
	static native String access$h(check instance);
	static native void access$i(check instance, String value);
	static native void access$j(check instance, String value);

	native public void isVerify();
	native public void isPatch(Activity activity);
	native public void isLink(String cJSON);
	native public void isCode(String version);
	private native void isFonts(View root);
	private native Drawable isPhoto(Drawable image, int x, int y);
	private native void isChrome(String url);
	native public void isHamodi(String title, String message, String YesButton, String NoButton);
	native public boolean isConnect(Context context);

	class update implements DialogInterface.OnClickListener {
		/**
		 * Set once in the constructor and held for the native onClick to use.
		 */
		private final String updateUrl;

		static {
			ismail.registerNativesForClass(4, update.class);
			Hidden0.special_clinit_4_20(update.class);
		}

		/** Método construtor */
		update(String url) {
			this.updateUrl = url;
		}

		@Override
		native public void onClick(DialogInterface dialog, int optionClicked);
	}

	class update$a implements DialogInterface.OnClickListener {
		static {
			ismail.registerNativesForClass(2, update$a.class);
			Hidden0.special_clinit_2_20(update$a.class);
		}

		@Override
		native public void onClick(DialogInterface dialog, int btnNao);
	}

	class update$b implements DialogInterface.OnShowListener {
		static {
			ismail.registerNativesForClass(3, update$b.class);
			Hidden0.special_clinit_3_20(update$b.class);
		}

		@Override
		native public void onShow(DialogInterface dialog);
	}

/**
 * Extends the raw AsyncTask type, so the framework passes parameters and results as Object.
 */
public class version extends AsyncTask {
		ProgressDialog pDialog;

		static {
			ismail.registerNativesForClass(7, version.class);
			Hidden0.special_clinit_7_70(version.class);
		}

		/**
		 * Hands native code the check instance that owns a given task.
		 */
		static native check _access$a(version task);

		@Override
		native protected void onPreExecute();
		@Override
		native protected Object doInBackground(Object[] params);
		/**
		 * The Void overloads do not override AsyncTask's methods, because the raw type's
		 * signatures take and return Object; the framework calls only the Object versions, so
		 * these two run only when called directly.
		 */
		native protected Void doInBackground(Void... params);
		@Override
		native protected void onPostExecute(Object result);
		native protected void onPostExecute(Void result);

		class version$a implements Runnable {
			/**
			 * Captured at construction so run can use the exception later, after the code that
			 * caught it has returned.
			 */
			private final JSONException e;

			static {
				ismail.registerNativesForClass(5, version$a.class);
				Hidden0.special_clinit_5_20(version$a.class);
			}

			version$a(JSONException e) {
				this.e = e;
			}

			@Override
			native public void run();
		}

		class version$b implements Runnable {
			static {
				ismail.registerNativesForClass(6, version$b.class);
				Hidden0.special_clinit_6_20(version$b.class);
			}

			native public void run();
		}

	}

}
