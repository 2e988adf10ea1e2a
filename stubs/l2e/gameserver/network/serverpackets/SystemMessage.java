// Stand-in for the game server.
package l2e.gameserver.network.serverpackets;

public class SystemMessage extends GameServerPacket
{
	private final String _text;

	private SystemMessage(String text)
	{
		_text = text;
	}

	public static SystemMessage sendString(String text)
	{
		return new SystemMessage(text);
	}

	@Override
	protected void writeImpl()
	{
		writeC(0x62);
		writeS(_text);
	}
}
