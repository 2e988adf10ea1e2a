// Stand-in for the game server.
package l2e.gameserver.network.clientpackets;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import l2e.gameserver.network.GameClient;

public abstract class GameClientPacket
{
	protected ByteBuffer _buf;
	private GameClient _client;

	public void run(GameClient client, byte[] body)
	{
		_client = client;
		_buf = ByteBuffer.wrap(body).order(ByteOrder.LITTLE_ENDIAN);
		readImpl();
		runImpl();
	}

	public GameClient getClient()
	{
		return _client;
	}

	protected int readD()
	{
		return _buf.getInt();
	}

	protected int readH()
	{
		return _buf.getShort() & 0xFFFF;
	}

	protected abstract void readImpl();

	protected abstract void runImpl();

	public abstract String getType();
}
