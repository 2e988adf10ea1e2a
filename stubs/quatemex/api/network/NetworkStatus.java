// Stand-in for the guard's core.
package quatemex.api.network;

public enum NetworkStatus
{
	DISCONNECTED,
	CONNECTED,
	IN_GAME
}
