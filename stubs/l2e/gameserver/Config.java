// Stand-in for the game server.
package l2e.gameserver;

import java.util.ArrayList;
import java.util.List;

public class Config
{
	public static final List<Integer> PROTOCOL_LIST = new ArrayList<>();
}
