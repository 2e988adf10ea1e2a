/*
 * Server packet whose body is the given buffer's bytes, written verbatim with no opcode added.
 */
package quatemex.packet;

import java.nio.ByteBuffer;

import l2e.gameserver.network.serverpackets.GameServerPacket;

public class RawPacket extends GameServerPacket
{
	private final ByteBuffer _buffer;

	public RawPacket(ByteBuffer buffer)
	{
		_buffer = buffer;
	}

	@Override
	protected void writeImpl()
	{
		final byte[] data = new byte[_buffer.remaining()];
		// duplicate() reads from its own position, so the caller's buffer is not advanced and each
		// serialization yields the same bytes.
		_buffer.duplicate().get(data);
		writeB(data);
	}
}
