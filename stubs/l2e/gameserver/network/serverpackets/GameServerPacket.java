// Stand-in for the game server.
package l2e.gameserver.network.serverpackets;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

public abstract class GameServerPacket
{
	private ByteArrayOutputStream _out;

	public byte[] getBytes()
	{
		_out = new ByteArrayOutputStream();
		if(writeOpcodes())
		{
			writeImpl();
		}
		return _out.toByteArray();
	}

	protected boolean writeOpcodes()
	{
		return true;
	}

	protected abstract void writeImpl();

	protected void writeC(int value)
	{
		_out.write(value);
	}

	protected void writeD(int value)
	{
		for(int i = 0; i < 32; i += 8)
		{
			writeC(value >> i);
		}
	}

	protected void writeS(String text)
	{
		writeB((text + "\0").getBytes(StandardCharsets.UTF_16LE));
	}

	protected void writeB(byte[] data)
	{
		_out.writeBytes(data);
	}
}
