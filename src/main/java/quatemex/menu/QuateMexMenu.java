/*
 * Routes admin commands to the protection service's GM command processor, which also supplies the
 * command names this handler registers.
 */
package quatemex.menu;

import l2e.gameserver.handler.admincommandhandlers.IAdminCommandHandler;
import l2e.gameserver.model.actor.Player;

import quatemex.integration.SmartPlayer;
import quatemex.spi.QuateMexSPI;

public class QuateMexMenu implements IAdminCommandHandler
{

	@Override
	public boolean useAdminCommand(String commands, Player player)
	{
		try
		{
			// The first space-separated word goes in as the command name beside the full array;
			// any exception makes the handler return false.
			String[] args = commands.split(" ");
			QuateMexSPI.getQuateMexService()
				.getGmCommandProcessor()
				.handle(new SmartPlayer(player), args[0], args);
		}
		catch(Exception e)
		{
			return false;
		}
		return true;
	}

	@Override
	public String[] getAdminCommandList()
	{
		return QuateMexSPI.getQuateMexService().getGmCommandProcessor().getCommands();
	}

}
