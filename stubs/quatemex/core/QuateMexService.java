// Stand-in for the guard's core.
package quatemex.core;

import java.security.SecureRandom;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import quatemex.api.IQuateMexService;
import quatemex.api.entity.IHwidEntity;
import quatemex.api.integration.*;
import quatemex.api.manager.ISessionManager;

public class QuateMexService implements IQuateMexService, ISessionManager
{
	private final SecureRandom random = new SecureRandom();
	private final byte[] licenseData = getRandomBlowFishKey();
	private final List<AbstractSmartClient> clients = new CopyOnWriteArrayList<>();

	public QuateMexService getCryptManager()
	{
		return this;
	}

	public ISessionManager getSessionManager()
	{
		return this;
	}

	public QuateMexService getGmCommandProcessor()
	{
		return this;
	}

	public QuateMexService getLicenseManager()
	{
		return this;
	}

	public byte[] getRandomBlowFishKey()
	{
		final byte[] key = new byte[16];
		random.nextBytes(key);
		return key;
	}

	public void cryptInternalData(byte[] data)
	{
		for(int i = 0; i < data.length; i++)
		{
			data[i] ^= licenseData[i % licenseData.length];
		}
	}

	public void onConnect(AbstractSmartClient client, String hwid)
	{
		final IHwidEntity entity = () -> hwid;
		client.getClientData().setHwid(entity);
		client.setHwid(entity);
		clients.add(client);
	}

	public AbstractSmartClient getClientByNativeHandle(Object nativeClient)
	{
		return clients.stream().filter(client -> client.getNativeClient() == nativeClient).findFirst().orElse(null);
	}

	public String[] getCommands()
	{
		return new String[] {"admin_quatemex"};
	}

	public void handle(ISmartPlayer gm, String command, String[] args)
	{
		if(args.length > 1)
		{
			throw new IllegalArgumentException(command);
		}
		final StringBuilder html = new StringBuilder("<html>");
		for(AbstractSmartClient client : clients)
		{
			html.append(client.getAccountName() + " " + client.getIpAddr() + " " + client.getClientData().getHwid().getPlain() + " " + client.getConnectionStatus() + "<br>");
		}
		gm.getClient().sendHtml(html.append("</html>").toString());
	}
}
