// Stand-in for the game server.
package l2e.gameserver.network.serverpackets;

public class VersionCheck extends GameServerPacket
{
	private final byte[] _key;

	public VersionCheck(byte[] key)
	{
		_key = key;
	}

	@Override
	protected void writeImpl()
	{
		writeC(0x2e);
		writeC(_key == null ? 0x00 : 0x01);
		for(int i = 0; _key != null && i < 8; i++)
		{
			writeC(_key[i]);
		}
	}
}
