package mhmd.update;

import android.app.Activity;
import android.os.Bundle;

/** The launcher activity: it checks for an update as soon as it is created. */
public class MainActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// true asks for the automatic check; CheckTest's offer runs it so.
		new check(this, true).isVerify();
	}

}
