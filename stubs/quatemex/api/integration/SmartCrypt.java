// Stand-in for the guard's core.
package quatemex.api.integration;

public class SmartCrypt
{
	private byte[] key;

	public void setKey(byte[] key)
	{
		this.key = key.clone();
	}

	public void encrypt(byte[] raw, int offset, int size)
	{
		for(int i = 0; i < size; i++)
		{
			raw[offset + i] ^= key[i % key.length];
		}
	}

	public void decrypt(byte[] raw, int offset, int size)
	{
		encrypt(raw, offset, size);
	}
}
