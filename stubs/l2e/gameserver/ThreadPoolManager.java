// Stand-in for the game server.
package l2e.gameserver;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

public class ThreadPoolManager
{
	private static final ThreadPoolManager _instance = new ThreadPoolManager();

	public static ThreadPoolManager getInstance()
	{
		return _instance;
	}

	public void schedule(Runnable task, long delay)
	{
		CompletableFuture.delayedExecutor(delay, TimeUnit.MILLISECONDS).execute(task);
	}
}
