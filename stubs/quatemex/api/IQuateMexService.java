// Stand-in for the guard's core.
package quatemex.api;

import quatemex.api.manager.ISessionManager;
import quatemex.core.QuateMexService;

public interface IQuateMexService
{
	QuateMexService getCryptManager();

	ISessionManager getSessionManager();

	QuateMexService getGmCommandProcessor();

	QuateMexService getLicenseManager();
}
