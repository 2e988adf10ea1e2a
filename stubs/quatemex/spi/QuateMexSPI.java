// Stand-in for the guard's core.
package quatemex.spi;

import quatemex.api.IQuateMexService;
import quatemex.core.QuateMexService;

public class QuateMexSPI
{
	private static final IQuateMexService service = new QuateMexService();

	public static IQuateMexService getQuateMexService()
	{
		return service;
	}
}
