// Stand-in for the game server.
package l2e.gameserver.handler.admincommandhandlers;

import l2e.gameserver.model.actor.Player;

public interface IAdminCommandHandler
{
	boolean useAdminCommand(String command, Player activeChar);

	String[] getAdminCommandList();
}
