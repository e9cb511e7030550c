/*
 * Calling loadSystem loads one native library through System.loadLibrary by that fixed name.
 */
package FenreZo;

public class SystemLoad {

	public static void loadSystem(){
		System.loadLibrary("$#%");
	}
}
