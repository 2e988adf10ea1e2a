/*
 * Adapts a GameClient to the protection service's AbstractSmartClient, so the service can close
 * the connection, read its state and IP, send raw packets, HTML and messages, and reach the active
 * player. A static block opens the private _socket field of MMOConnection once per class load, and
 * getConnectionStatus uses it to catch a socket closed underneath the connection object. The
 * static getHwid works the other way, finding the wrapper registered for a GameClient through the
 * service's session manager.
 */
package quatemex.integration;

import java.lang.reflect.Field;
import java.net.Socket;
import java.nio.ByteBuffer;

import l2e.gameserver.ThreadPoolManager;
import l2e.gameserver.network.GameClient;
import l2e.gameserver.network.serverpackets.NpcHtmlMessage;
import l2e.gameserver.network.serverpackets.ServerClose;
import l2e.gameserver.network.serverpackets.SystemMessage;

import org.nio.impl.MMOConnection;

import quatemex.api.IQuateMexService;
import quatemex.api.entity.IHwidEntity;
import quatemex.api.integration.AbstractSmartClient;
import quatemex.api.integration.ISmartPlayer;
import quatemex.api.manager.ISessionManager;
import quatemex.api.network.NetworkStatus;
import quatemex.packet.RawPacket;
import quatemex.spi.QuateMexSPI;

public class SmartClient extends AbstractSmartClient
{
	private GameClient client;
	
	/**
	 * Stays null if the field lookup fails, and then the socket check in getConnectionStatus is
	 * skipped.
	 */
	private static Field mmoConnectionSocket;
	static
	{
		try
		{
			mmoConnectionSocket = MMOConnection.class.getDeclaredField("_socket");
			mmoConnectionSocket.setAccessible(true);
		}
		catch(NoSuchFieldException e)
		{
			e.printStackTrace();
		}
	}

	public SmartClient(GameClient client)
	{
		this.client = client;
	}

	public String getAccountName()
	{
		return client.getLogin();
	}

	@Override
	public void closeConnection(boolean sendServerClose, boolean defer)
	{
		if(sendServerClose)
		{
			client.close(ServerClose.STATIC_PACKET);
		}
		else
		{
			if(defer)
			{
				// With defer set, the close runs on the thread pool after 1000 ms and sends
				// nothing.
				ThreadPoolManager.getInstance().schedule(() -> client.closeNow(false), 1000L);
			}
			else
			{
				client.closeNow(false);
			}
		}
	}

	public NetworkStatus getConnectionStatus()
	{
		// A null or closed connection is reported as disconnected before the socket or the client
		// state is looked at.
		if(client.getConnection() == null || client.getConnection().isClosed())
		{
			return NetworkStatus.DISCONNECTED;
		}
		if(mmoConnectionSocket != null)
		{
			try
			{
				Socket socket = (Socket)mmoConnectionSocket.get(client.getConnection());
				if(socket.isClosed())
				{
					return NetworkStatus.DISCONNECTED;
				}
			}
			catch(IllegalAccessException e)
			{
			}
		}
		switch(client.getState())
		{
			case CONNECTED:
			case AUTHED:
			case ENTERING:
				return NetworkStatus.CONNECTED;
			case IN_GAME:
				return NetworkStatus.IN_GAME;
			default:
				return NetworkStatus.DISCONNECTED;
		}
	}

	public static String getHwid(GameClient client)
	{
		final IQuateMexService svc = QuateMexSPI.getQuateMexService();
		if(svc != null)
		{
			final ISessionManager mgr = svc.getSessionManager();
			if(mgr != null)
			{
				// Any step of this lookup may give null, and then null is returned in place of a
				// hardware id.
				final AbstractSmartClient sclient = mgr.getClientByNativeHandle(client);
				if(sclient != null)
				{
					return sclient.getClientData().getHwid().getPlain();
				}
			}
		}
		return null;
	}
	
	@Override
	public void setHwid(IHwidEntity hwid)
	{
	}

	public void sendRawPacket(ByteBuffer buffer)
	{
		client.sendPacket(new RawPacket(buffer));
	}
	
	public void closeWithRawPacket(ByteBuffer buffer)
	{
		client.close(new RawPacket(buffer));
	}

	public void sendHtml(String htmlText)
	{
		final NpcHtmlMessage html = new NpcHtmlMessage(5);
		html.setHtml(null, htmlText);
		client.sendPacket(html);
	}

	public void sendMessage(String message)
	{
		client.sendPacket(SystemMessage.sendString(message));
	}

	public String getIpAddr()
	{
		try
		{
			// Any exception along this chain, such as a missing connection or socket, yields null.
			return client.getConnection().getSocket().getInetAddress().getHostAddress();
		}
		catch(Exception e)
		{
		}
		return null;
	}

	public Object getNativeClient()
	{
		return client;
	}

	public ISmartPlayer getPlayer()
	{
		// A new SmartPlayer is built on each call and shares this wrapper as its client; with no
		// active character the result is null.
		return client.getActiveChar() == null ? null : new SmartPlayer(client.getActiveChar(), this);
	}
}
