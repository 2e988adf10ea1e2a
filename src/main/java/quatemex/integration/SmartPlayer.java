/*
 * Presents a game Player to the protection service as an ISmartPlayer, forwarding name, object id
 * and GM flag, and holding a SmartClient for the player's connection.
 */
package quatemex.integration;

import l2e.gameserver.model.actor.Player;

import quatemex.api.integration.AbstractSmartClient;
import quatemex.api.integration.ISmartPlayer;

public class SmartPlayer implements ISmartPlayer
{
	private Player player;
	private SmartClient smartClient;
	
	SmartPlayer(Player player, SmartClient smartClient)
	{
		this.player = player;
		this.smartClient = smartClient;
	}
	
	/**
	 * Builds a fresh SmartClient around the player's own GameClient, unlike the package-level
	 * constructor that reuses an existing wrapper.
	 */
	public SmartPlayer(Player player)
	{
		this.player = player;
		this.smartClient = new SmartClient(player.getClient());
	}
	
	@Override
	public String getName()
	{
		return player.getName();
	}

	@Override
	public int getObjectId()
	{
		return player.getObjectId();
	}

	@Override
	public boolean isAdmin()
	{
		return player.isGM();
	}

	@Override
	public AbstractSmartClient getClient()
	{
		return smartClient;
	}

}
