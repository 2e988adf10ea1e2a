// Stand-in for the guard's core.
package quatemex.api.integration;

public interface ISmartPlayer
{
	String getName();

	int getObjectId();

	boolean isAdmin();

	AbstractSmartClient getClient();
}
