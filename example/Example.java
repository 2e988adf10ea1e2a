// The game server's part: a client's handshake, then the GM menu.
import java.net.*;
import java.nio.*;
import java.util.*;

import l2e.gameserver.Config;
import l2e.gameserver.model.actor.Player;
import l2e.gameserver.network.GameClient;
import l2e.gameserver.network.clientpackets.SendProtocolVersion;

import org.nio.impl.MMOConnection;

import quatemex.core.properties.GuardProperties;
import quatemex.integration.SmartClient;
import quatemex.menu.QuateMexMenu;
import quatemex.spi.QuateMexSPI;

public class Example
{
	public static void main(String[] args) throws Exception
	{
		// args[0] is a comma-separated list of accepted revisions; a part that is not an integer
		// throws NumberFormatException.
		for(String revision : args[0].split(","))
		{
			Config.PROTOCOL_LIST.add(Integer.valueOf(revision));
		}
		// parseBoolean makes anything but a case-insensitive "true" turn protection off.
		GuardProperties.ProtectionEnabled = Boolean.parseBoolean(args[3]);
		String hwid = args[2];
		// Port 0 picks a free loopback port; gmSocket connects to it, and the single accept below
		// returns the other end of that same link, so client and gmClient wrap the two ends of one
		// connection.
		try(ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress()); Socket gmSocket = new Socket(server.getInetAddress(), server.getLocalPort()))
		{
			GameClient client = new GameClient(new MMOConnection(server.accept()));
			client.setLogin("account");
			ByteBuffer body = ByteBuffer.allocate(1024).order(ByteOrder.LITTLE_ENDIAN).putInt(Integer.parseInt(args[1]));
			// A hwid of "-" means nothing is registered and the body is just the 4 revision bytes.
			if(!hwid.equals("-"))
			{
				QuateMexSPI.getQuateMexService().getSessionManager().onConnect(new SmartClient(client), hwid);
				// The hwid field starts at byte 264 as a little-endian length short followed by
				// the string bytes; for "HW-1" the body is 264+2+4 = 270 bytes.
				body.position(264).putShort((short)hwid.length()).put(hwid.getBytes());
			}
			// The copy is trimmed to the buffer position, so only written bytes are sent, not all
			// 1024.
			new SendProtocolVersion().run(client, Arrays.copyOf(body.array(), body.position()));
			System.out.println("client got: " + hex(client));
			System.out.println("closed: " + client.getConnection().isClosed() + ", hwid: " + SmartClient.getHwid(client));
			GameClient gmClient = new GameClient(new MMOConnection(gmSocket));
			QuateMexMenu menu = new QuateMexMenu();
			System.out.println("commands: " + Arrays.toString(menu.getAdminCommandList()));
			// Arguments from index 4 onward are joined with spaces to form the command text, run
			// as a GM player whose packets go to gmClient.
			System.out.println("answer: " + menu.useAdminCommand(String.join(" ", Arrays.copyOfRange(args, 4, args.length)), new Player(1, "GM", true, gmClient)));
			System.out.println("gm got: " + hex(gmClient));
		}
	}

	private static List<String> hex(GameClient client)
	{
		return client.getSentPackets().stream().map(HexFormat.of()::formatHex).toList();
	}
}
