// Stand-in for the guard's core.
package quatemex.api.manager;

import quatemex.api.integration.AbstractSmartClient;

public interface ISessionManager
{
	void onConnect(AbstractSmartClient client, String hwid);

	AbstractSmartClient getClientByNativeHandle(Object nativeClient);
}
