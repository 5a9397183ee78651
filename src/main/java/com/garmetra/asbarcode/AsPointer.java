/*
 * Wraps a BluetoothDevice together with firmware, hardware and manufacturer strings. Connecting,
 * disconnecting, battery queries and laser commands are handed to the shared
 * AsPointerHub.instance, which also decides which pointer counts as connected. The constructor is
 * private, so objects come only from initWithBluetoothDevice. The three strings stay null until
 * their setters run.
 */
package com.garmetra.asbarcode;

import android.bluetooth.BluetoothDevice;
import android.content.Context;

public class AsPointer
{

	private BluetoothDevice bluetoothDevice;
	private String firmwareVersion;
	private String hardwareVersion;
	private String manufacturerName;

	/**
	 * Returns a new wrapper for the device, or null if a BluetoothException is caught while
	 * building it.
	 */
	static public AsPointer initWithBluetoothDevice(BluetoothDevice bluetoothDevice)
	{
		try 
		{
			AsPointer asPointer = new AsPointer();
			asPointer.setBluetoothDevice(bluetoothDevice);
			return asPointer;
		} 
		catch (BluetoothException e) 
		{
			return null;
    	}
	}

	private AsPointer()
	{
	}

	public void connect(Context context)
	{
		try 
		{
			// The hub does the connecting; a BluetoothException thrown there is caught and not
			// rethrown.
			AsPointerHub.instance.connectAsPointer(context, this);
		} 
		catch (BluetoothException e) 
		{
    	}
	}

	public void disconnect()
	{
		try 
		{
			AsPointerHub.instance.disconnectAsPointer(this);
		} 
		catch (BluetoothException e) 
		{
    	}
	}

	public AsPointerInterface.RemainingBatteryPower getBattery()
	{
		try 
		{
			return AsPointerHub.instance.queryBattery(this);
		} 
		catch (BluetoothException e) 
		{
			return null;
    	}
	}

	public BluetoothDevice getBluetoothDevice()
	{
		return this.bluetoothDevice;
	}

	public String getFirmwareVersion()
	{
		return this.firmwareVersion;
	}

	public String getHardwareVersion()
	{
		return this.hardwareVersion;
	}

	public String getManufacturerName()
	{
		return this.manufacturerName;
	}

	/**
	 * Returns null when no device is set or a BluetoothException is caught, and otherwise the
	 * device's own name.
	 */
	public String getName()
	{
		try 
		{
			if (bluetoothDevice != null)
			{
				return bluetoothDevice.getName();
			}
			else
			{
				return null;
			}
		} 
		catch (BluetoothException e) 
		{
			return null;
    	}
	}

	/**
	 * Compares object identity with the hub's current pointer, so a second wrapper of the same
	 * device is not reported as connected.
	 */
	public boolean isConnected() 
	{
		return AsPointerHub.instance.getCurrentConnectedAsPointer() == this;
	}

	/**
	 * Sends the one-byte command 1 to turn the laser on and 0 to turn it off, and returns the
	 * hub's result. flag must not be null, since unboxing null throws NullPointerException.
	 */
	public boolean laserOn(Boolean flag)
	{
		byte[] bytes;
		if (flag)
		{
			bytes = new byte[] { 1 };
		}
		else
		{
			bytes = new byte[] { 0 };
		}
		return AsPointerHub.instance.sendDataWithAsPointer(this, bytes);
	}

	public final void setBluetoothDevice(BluetoothDevice bluetoothDevice) 
	{
		try 
		{
			this.bluetoothDevice = bluetoothDevice;
		} 
		catch (BluetoothException e) 
		{ 
    	}
	}

	public final void setFirmwareVersion(String firmwareVersion)
	{
		try 
		{
			this.firmwareVersion = firmwareVersion;
		} 
		catch (BluetoothException e) 
		{ 
    	}
	}

	public final void setHardwareVersion(String hardwareVersion)
	{
		try 
		{
			this.hardwareVersion = hardwareVersion;
		} 
		catch (BluetoothException e) 
		{ 
    	}
	}

	public final void setManufacturerName(String manufacturerName)
	{
		try 
		{
			this.manufacturerName = manufacturerName;
		} 
		catch (BluetoothException e) 
		{ 
    	}
	}
	
}
