/*
 * Holds three public static string tokens; they are not final.
 */
package FenreZo;

/*
* 锁的常量字符串
* */
public class AppLockTokens {
	public static String READSOKLOE="__LOCK__";
	public static String CONATASTES="__META-TADA__";
	public static String AUSLOSDAW="__SampleOwner__";
}
