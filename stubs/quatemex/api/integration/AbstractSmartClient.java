// Stand-in for the guard's core.
package quatemex.api.integration;

import quatemex.api.entity.IHwidEntity;
import quatemex.api.network.NetworkStatus;

public abstract class AbstractSmartClient
{
	private final ClientData clientData = new ClientData();

	public ClientData getClientData()
	{
		return clientData;
	}

	public abstract void closeConnection(boolean sendServerClose, boolean defer);

	public abstract void setHwid(IHwidEntity hwid);

	public abstract String getAccountName();

	public abstract String getIpAddr();

	public abstract NetworkStatus getConnectionStatus();

	public abstract void sendHtml(String html);

	public abstract Object getNativeClient();

	public static class ClientData
	{
		private IHwidEntity hwid;

		public IHwidEntity getHwid()
		{
			return hwid;
		}

		public void setHwid(IHwidEntity hwid)
		{
			this.hwid = hwid;
		}
	}
}
