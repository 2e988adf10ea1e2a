// Stand-in for the game server.
package l2e.gameserver.network;

import java.util.ArrayList;
import java.util.List;

import l2e.gameserver.model.actor.Player;
import l2e.gameserver.network.serverpackets.GameServerPacket;

import org.fenrelio.network.cipher.StrixGameCrypt;
import org.nio.impl.MMOConnection;

public class GameClient
{
	public enum GameClientState
	{
		CONNECTED, AUTHED, ENTERING, IN_GAME
	}

	private final MMOConnection _connection;
	private final StrixGameCrypt _crypt = new StrixGameCrypt();
	private final List<byte[]> _sentPackets = new ArrayList<>();
	private GameClientState _state = GameClientState.CONNECTED;
	private String _login;
	private Player _activeChar;
	private int _revision;

	public GameClient(MMOConnection connection)
	{
		_connection = connection;
	}

	public MMOConnection getConnection()
	{
		return _connection;
	}

	public GameClientState getState()
	{
		return _state;
	}

	public void setState(GameClientState state)
	{
		_state = state;
	}

	public String getLogin()
	{
		return _login;
	}

	public void setLogin(String login)
	{
		_login = login;
	}

	public Player getActiveChar()
	{
		return _activeChar;
	}

	public void setActiveChar(Player activeChar)
	{
		_activeChar = activeChar;
	}

	public int getRevision()
	{
		return _revision;
	}

	public void setRevision(int revision)
	{
		_revision = revision;
	}

	public byte[] enableCrypt()
	{
		final byte[] key = BlowFishKeygen.getRandomKey();
		_crypt.setKey(key);
		return key;
	}

	public void sendPacket(GameServerPacket packet)
	{
		if(!_connection.isClosed())
		{
			// Unlike a real game client, which would write the packet to its network connection,
			// this stub only encodes the packet and keeps the bytes in a list.
			_sentPackets.add(packet.getBytes());
		}
	}

	public List<byte[]> getSentPackets()
	{
		return _sentPackets;
	}

	public void close(GameServerPacket packet)
	{
		sendPacket(packet);
		closeNow(false);
	}

	public void closeNow(boolean error)
	{
		_connection.close();
	}
}
