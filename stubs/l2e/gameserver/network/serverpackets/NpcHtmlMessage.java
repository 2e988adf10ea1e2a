// Stand-in for the game server.
package l2e.gameserver.network.serverpackets;

import l2e.gameserver.model.actor.Player;

public class NpcHtmlMessage extends GameServerPacket
{
	private final int _objectId;
	private String _html;

	public NpcHtmlMessage(int objectId)
	{
		_objectId = objectId;
	}

	public void setHtml(Player player, String html)
	{
		_html = html;
	}

	@Override
	protected void writeImpl()
	{
		writeC(0x19);
		writeD(_objectId);
		writeS(_html);
	}
}
