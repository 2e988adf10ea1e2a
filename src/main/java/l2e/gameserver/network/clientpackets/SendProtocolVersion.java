/*
 * Handles the client's protocol version packet: readImpl stores the version and, with guard
 * protection on, notes whether a length-prefixed block follows a fixed 260-byte skip; runImpl then
 * turns away bad versions or records the revision and answers with a VersionCheck holding the key
 * from client.enableCrypt().
 */
package l2e.gameserver.network.clientpackets;

import java.util.logging.Logger;

import l2e.gameserver.Config;
import l2e.gameserver.network.GameClient;
import l2e.gameserver.network.serverpackets.ServerClose;
import l2e.gameserver.network.serverpackets.VersionCheck;

import quatemex.core.properties.GuardProperties;

public class SendProtocolVersion extends GameClientPacket
{
	protected static final Logger _log = Logger.getLogger(SendProtocolVersion.class.getName());
	private static final Logger _logAccounting = Logger.getLogger("accounting");
	
	private static final short BasePacketSize = 260;
	private int _version;
	private boolean hasExtraData = false;
	
	@Override
	protected void readImpl()
	{
		_version = readD();
		// The extra 2 bytes cover the length field read after the skip, so readH cannot run past
		// the end of the buffer.
		if(GuardProperties.ProtectionEnabled && _buf.remaining() >= (BasePacketSize + 2)) //Проверяем, передал ли клиент в пакете хардваре ид.
		{
			_buf.position(_buf.position() + BasePacketSize); //просто пропускаем, нам кроме него ничего н нужно.
			
			int dataLen = readH();
			// Only the declared length is checked against what remains; the block itself is left
			// unread.
			if(_buf.remaining() >= dataLen)
			{
				hasExtraData = true;
			}
		}
	}
	
	@Override
	protected void runImpl()
	{
		final GameClient client = getClient();
		if(client == null)
		{
			return;
		}
		
		// A version of -2 closes the connection at once with no reply, while a version missing
		// from PROTOCOL_LIST gets a VersionCheck built with a null key.
		if (_version == -2)
		{
			client.closeNow(false);
		}
		else if (!Config.PROTOCOL_LIST.contains(_version))
		{
			client.close(new VersionCheck(null));
		}
		else
		{
			client.setRevision(_version);
		
			if(GuardProperties.ProtectionEnabled && !hasExtraData) //Закрываем соединение у тех кто не сгенерил хардваре ид лаунчером.
			{
				client.close(ServerClose.STATIC_PACKET);
			}
			
			if(GuardProperties.ProtectionEnabled)
			{
				client.sendPacket(new quatemex.packet.VersionCheck(client.enableCrypt()));
			}
			else
			{
				client.sendPacket(new VersionCheck(client.enableCrypt()));
			}
		}
	}
	
	@Override
	public String getType()
	{
		return getClass().getSimpleName();
	}
}
