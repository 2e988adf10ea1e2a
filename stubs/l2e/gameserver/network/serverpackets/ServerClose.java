// Stand-in for the game server.
package l2e.gameserver.network.serverpackets;

public class ServerClose extends GameServerPacket
{
	public static final ServerClose STATIC_PACKET = new ServerClose();

	@Override
	protected void writeImpl()
	{
		writeC(0x20);
	}
}
