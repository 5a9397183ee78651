/*
 * Unchecked, message-less exception that AsPointerHub throws for failed connections and queries.
 */
package com.garmetra.asbarcode;

public class BluetoothException extends RuntimeException
{
	public BluetoothException()
	{
	}
}
