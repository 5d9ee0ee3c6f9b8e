/*
 * Prints a fixed version string to standard output when run as a program.
 */
package air.mobigames;

public class GetVersionCode {

	public static void main(String[] args) {
		
		String appVer = "1.0.0";

		System.out.println(appVer);
	}
}
