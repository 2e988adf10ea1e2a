/*
 * Tests the guard's integration with the game server over real loopback sockets: each helper
 * client wraps the accepted end of a fresh loopback connection. The tests drive the handshake
 * packet, the SmartClient wrapper, HWID lookup and the GM menu, then read results back as hex of
 * each client's recorded packets plus its closed flag. Config.PROTOCOL_LIST and
 * GuardProperties.ProtectionEnabled are static, so the tests set them themselves before use.
 */
package quatemex.integration;

import static org.junit.Assert.*;
import static quatemex.api.network.NetworkStatus.*;

import java.net.*;
import java.nio.*;
import java.util.*;

import l2e.gameserver.Config;
import l2e.gameserver.model.actor.Player;
import l2e.gameserver.network.BlowFishKeygen;
import l2e.gameserver.network.GameClient;
import l2e.gameserver.network.clientpackets.SendProtocolVersion;

import org.fenrelio.network.cipher.StrixGameCrypt;
import org.junit.Test;
import org.nio.impl.MMOConnection;

import quatemex.core.properties.GuardProperties;
import quatemex.menu.QuateMexMenu;
import quatemex.spi.QuateMexSPI;

public class GlueTest
{
	/**
	 * The outgoing Socket is never kept and the ServerSocket closes on return, but the accepted
	 * socket stays open, so the returned client starts unclosed; a non-null hwid registers a
	 * SmartClient wrapper for it with the session manager.
	 */
	private static GameClient client(String hwid) throws Exception
	{
		try(ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress()))
		{
			new Socket(server.getInetAddress(), server.getLocalPort());
			GameClient client = new GameClient(new MMOConnection(server.accept()));
			if(hwid != null)
			{
				QuateMexSPI.getQuateMexService().getSessionManager().onConnect(new SmartClient(client), hwid);
			}
			return client;
		}
	}

	/**
	 * Gives the hex of each recorded packet, then the closed flag; for example, one packet of
	 * bytes 2E 00 on a closed connection reads "[2e00] true".
	 */
	private static String sent(GameClient client)
	{
		return client.getSentPackets().stream().map(HexFormat.of()::formatHex).toList() + " " + client.getConnection().isClosed();
	}

	// hwidLength < 0: one byte short of HWID data
	private static String handshake(boolean protection, int version, int hwidLength) throws Exception
	{
		GuardProperties.ProtectionEnabled = protection;
		GameClient client = client(null);
		// The version int is at 0 and the length short is put absolutely at 264, so the position
		// is unchanged; a 268-byte copy leaves exactly 2 data bytes after the short, so length 2
		// fits and 3 overruns by one, while 265 cuts the short after its first byte.
		ByteBuffer body = ByteBuffer.allocate(268).order(ByteOrder.LITTLE_ENDIAN).putInt(version).putShort(264, (short)hwidLength);
		new SendProtocolVersion().run(client, Arrays.copyOf(body.array(), hwidLength < 0 ? 265 : 268));
		// Adding the revision shows whether the handshake stored the version even when it then
		// closed the connection.
		return sent(client) + " " + client.getRevision();
	}

	@Test
	public void handshake() throws Exception
	{
		// Only 273 is listed, so 140 and -2 below are rejected versions.
		Config.PROTOCOL_LIST.add(273);
		// Protection off: an accepted version gets opcode 2E, flag 01 and 8 key bytes (16 hex
		// chars), stays open and stores 273, even with a truncated hwid field.
		assertTrue(handshake(false, 273, -1).matches("\\[2e01\\w{16}\\] false 273"));
		assertEquals("[] true 0", handshake(false, -2, -1));
		// An unlisted version gets 2E 00 with no key and a close, and the revision stays 0.
		assertEquals("[2e00] true 0", handshake(false, 140, -1));
		// Protection on: a body missing the length short here, or claiming 3 bytes where 2 remain
		// on the next line, gets 20 and a close, though 273 was already stored.
		assertEquals("[20] true 273", handshake(true, 273, -1));
		assertEquals("[20] true 273", handshake(true, 273, 3));
		// A length that matches the data passes: one packet of 2E 01, 8 key bytes, then 01 and
		// twelve zero bytes, with the connection left open.
		assertTrue(handshake(true, 273, 2).matches("\\[2e01\\w{16}010{24}\\] false 273"));
	}

	@Test
	public void cipher()
	{
		StrixGameCrypt crypt = new StrixGameCrypt();
		crypt.setKey(BlowFishKeygen.getRandomKey());
		byte[] data = "packet".getBytes();
		assertTrue(crypt.encrypt(data, 0, 6));
		assertNotEquals("packet", new String(data));
		assertTrue(crypt.decrypt(data, 0, 6));
		assertEquals("packet", new String(data));
	}

	@Test
	public void smartClient() throws Exception
	{
		GameClient client = client(null);
		SmartClient smartClient = new SmartClient(client);
		assertEquals(CONNECTED, smartClient.getConnectionStatus());
		client.setState(GameClient.GameClientState.IN_GAME);
		assertEquals(IN_GAME, smartClient.getConnectionStatus());
		assertEquals("127.0.0.1", smartClient.getIpAddr());
		assertNull(smartClient.getPlayer());
		client.setActiveChar(new Player(7, "Hero", false, client));
		assertEquals("Hero", smartClient.getPlayer().getName());
		smartClient.sendHtml("");
		smartClient.sendMessage("");
		smartClient.sendRawPacket(ByteBuffer.wrap(new byte[] {1}));
		smartClient.closeWithRawPacket(ByteBuffer.wrap(new byte[] {2}));
		// sendHtml("") gives 19, little-endian int 5, then the UTF-16LE terminator 0000;
		// sendMessage("") gives 62 0000; the raw buffers are written verbatim, and the closing one
		// leaves the socket closed.
		assertEquals("[19050000000000, 620000, 01, 02] true", sent(client));
		assertEquals(DISCONNECTED, smartClient.getConnectionStatus());
		client = client(null);
		// Sending ServerClose (20) and closing at once.
		new SmartClient(client).closeConnection(true, false);
		assertEquals("[20] true", sent(client));
		client = client(null);
		// A deferred close sends nothing; the connection is still open at 500 ms and closed by
		// 1500 ms, so these checks depend on timing.
		new SmartClient(client).closeConnection(false, true);
		Thread.sleep(500);
		assertEquals("[] false", sent(client));
		Thread.sleep(1000);
		assertEquals("[] true", sent(client));
	}

	@Test
	public void hwidLookup() throws Exception
	{
		assertEquals("HW-1", SmartClient.getHwid(client("HW-1")));
		assertNull(SmartClient.getHwid(client(null)));
	}

	@Test
	public void gmMenu() throws Exception
	{
		// Registering HW-2 first gives the menu a session to list; the bytes checked below are
		// "HW-2" in UTF-16LE.
		client("HW-2");
		QuateMexMenu menu = new QuateMexMenu();
		GameClient gmClient = client(null);
		Player gm = new Player(1, "GM", true, gmClient);
		assertTrue(menu.useAdminCommand("admin_quatemex", gm));
		assertTrue(sent(gmClient).contains("480057002d003200")); // HW-2
		// An extra argument after the command makes it report false.
		assertFalse(menu.useAdminCommand("admin_quatemex x", gm));
	}
}
