package l2e.gameserver.network;

import quatemex.spi.QuateMexSPI;

public class BlowFishKeygen
{
	/**
	 * @return a byte array containing a key with BlowFish key
	 */
	public static byte[] getRandomKey()
	{
		// The key comes from the guard's crypt manager and is not generated here.
		return QuateMexSPI.getQuateMexService().getCryptManager().getRandomBlowFishKey();
	}
}
