/*
 * Wraps one SmartCrypt instance and forwards the key and in-place decryption and encryption of a
 * byte range to it; both cipher methods return true once the delegate call returns.
 */
package org.fenrelio.network.cipher;

import quatemex.api.integration.SmartCrypt;

public class StrixGameCrypt
{
	private SmartCrypt crypt;

	public StrixGameCrypt()
	{
		crypt = new SmartCrypt();
	}

	public void setKey(byte[] key)
	{
		crypt.setKey(key);
	}

	public boolean decrypt(byte[] raw, int offset, int size)
	{
		crypt.decrypt(raw, offset, size);
		return true;
	}

	public boolean encrypt(byte[] raw, int offset, int size)
	{
		crypt.encrypt(raw, offset, size);
		return true;
	}
}
