// Stand-in for the guard's core.
package quatemex.core.properties;

public class GuardProperties
{
	public static boolean ProtectionEnabled = false;
}
