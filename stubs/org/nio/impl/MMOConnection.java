// Stand-in for the game server's network library.
package org.nio.impl;

import java.io.IOException;
import java.net.Socket;

public class MMOConnection
{
	private final Socket _socket;

	public MMOConnection(Socket socket)
	{
		_socket = socket;
	}

	public Socket getSocket()
	{
		return _socket;
	}

	public boolean isClosed()
	{
		return _socket.isClosed();
	}

	public void close()
	{
		try
		{
			_socket.close();
		}
		catch(IOException e)
		{
		}
	}
}
