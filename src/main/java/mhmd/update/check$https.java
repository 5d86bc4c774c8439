/*
 * Declares a native HTTP call returning a string and its stream-reading helper, bound under index
 * 1 before the Hidden0 hook runs.
 */
package mhmd.update;

import java.io.InputStream;

import beltarex.hidden.Hidden0;
import beltarex.ismail;

public class check$https {

	private static final String isLogo=null;

	static {
		ismail.registerNativesForClass(1, check$https.class);
		Hidden0.special_clinit_1_00(check$https.class);
	}

	native private String convertStreamToString(InputStream input);
	native public String makeServiceCall(String myurl);

}
