// Stand-in for the game server.
package l2e.gameserver.model.actor;

import l2e.gameserver.network.GameClient;

public class Player
{
	private final int _objectId;
	private final String _name;
	private final boolean _isGM;
	private final GameClient _client;

	public Player(int objectId, String name, boolean isGM, GameClient client)
	{
		_objectId = objectId;
		_name = name;
		_isGM = isGM;
		_client = client;
	}

	public int getObjectId()
	{
		return _objectId;
	}

	public String getName()
	{
		return _name;
	}

	public boolean isGM()
	{
		return _isGM;
	}

	public GameClient getClient()
	{
		return _client;
	}
}
