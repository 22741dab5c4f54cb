/*
 * Static helpers that write messages to the Android log under one shared tag.
 */
package cx.tools;

import android.util.Log;

public class Debug {
	
	public static String TAG = "debug";
	
	public static void print(String o){
		Log.v(TAG, o);
	}
	public static void warrning(String o){
		Log.w(TAG,o);
	}

}
