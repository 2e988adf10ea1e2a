/*
 * Builds the protected-mode handshake reply: the constructor hands a non-null key to the license
 * manager's cryptInternalData, and writeImpl writes the key's first 8 bytes between fixed values.
 */
package quatemex.packet;

import l2e.gameserver.network.serverpackets.GameServerPacket;

import quatemex.spi.QuateMexSPI;

public class VersionCheck extends GameServerPacket
{

	private byte[] _key;

	public VersionCheck(byte[] key)
	{
		_key = key;
		if(_key != null)
		{
			QuateMexSPI.getQuateMexService().getLicenseManager().cryptInternalData(_key);
		}
	}

	public void writeImpl()
	{
		writeC(0x2e);

		writeC(0x01);

		for(int i = 0; i < 8; i++)
		{
			writeC(_key[i]);
		}

		writeD(1);
		writeD(0);
		writeC(0);
		writeD(0);
	}

	@Override
	protected boolean writeOpcodes()
	{
		return true;
	}
}
