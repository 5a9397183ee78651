/*
 * Singleton that connects one AsPointer at a time over Bluetooth LE. connectAsPointer opens the
 * GATT link with the shared gattCallback; on connection the callback starts service discovery,
 * then servicesDiscovered finds the writable command characteristic and queues reads of the
 * device-information strings and the battery level, which characteristicRead stores on the pointer
 * or in batteryLevel. The public methods and every callback lock the hub's monitor, and clear
 * resets the state on disconnect or link loss.
 */
package com.garmetra.asbarcode;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.content.Context;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.UUID;

/**
 * Keeps the connected AsPointer and its Bluetooth LE link (GATT).
 */
public class AsPointerHub
{

	static public final AsPointerHub instance = new AsPointerHub();

	// standard (Bluetooth SIG) services and characteristics
	private static final String STANDARD_UUID_SUFFIX = "-0000-1000-8000-00805f9b34fb";
	private static final UUID DEVICE_INFORMATION_SERVICE = standardUuid("180a");
	private static final UUID MANUFACTURER_NAME = standardUuid("2a29");
	private static final UUID FIRMWARE_REVISION = standardUuid("2a26");
	private static final UUID HARDWARE_REVISION = standardUuid("2a27");
	private static final UUID BATTERY_SERVICE = standardUuid("180f");
	private static final UUID BATTERY_LEVEL = standardUuid("2a19");

	private AsPointer currentAsPointer;
	private BluetoothGatt bluetoothGatt;
	/**
	 * Set only after a successful STATE_CONNECTED callback; getCurrentConnectedAsPointer returns
	 * the pointer only while it is true.
	 */
	private boolean connected;
	private BluetoothGattCharacteristic writeCharacteristic;
	private BluetoothGattCharacteristic batteryCharacteristic;
	/**
	 * Stays -1 until a battery read succeeds; then the first byte of the value taken as unsigned,
	 * 0 to 255.
	 */
	private int batteryLevel = -1;
	// GATT allows one outstanding request: reads wait here and go one at a time
	private final ArrayList<BluetoothGattCharacteristic> pendingReads = new ArrayList<BluetoothGattCharacteristic>();
	/**
	 * True while a read request is out and its onCharacteristicRead has not yet come.
	 */
	private boolean reading;

	private AsPointerHub()
	{
	}

	/**
	 * Builds the full form on the Bluetooth base UUID: "180a" becomes
	 * 0000180a-0000-1000-8000-00805f9b34fb.
	 */
	private static UUID standardUuid(String shortUuid)
	{
		return UUID.fromString("0000" + shortUuid + STANDARD_UUID_SUFFIX);
	}

	/**
	 * The same pointer again is a no-op, even while its link is not up yet; another pointer first
	 * drops the current one. A null from connectGatt resets the pointer and throws
	 * BluetoothException.
	 */
	public synchronized void connectAsPointer(Context context, AsPointer asPointer)
	{
		if (asPointer == currentAsPointer)
		{
			return;
		}
		if (currentAsPointer != null)
		{
			disconnectAsPointer(currentAsPointer);
		}
		currentAsPointer = asPointer;
		bluetoothGatt = asPointer.getBluetoothDevice().connectGatt(context, false, gattCallback);
		if (bluetoothGatt == null)
		{
			currentAsPointer = null;
			throw new BluetoothException();
		}
	}

	/**
	 * Ignores any pointer but the current one. State is cleared before close, so callbacks from
	 * this GATT that still arrive fail the gatt == bluetoothGatt check.
	 */
	public synchronized void disconnectAsPointer(AsPointer asPointer)
	{
		if (asPointer != currentAsPointer)
		{
			return;
		}
		BluetoothGatt gatt = bluetoothGatt;
		clear();
		gatt.disconnect();
		gatt.close();
	}

	public synchronized AsPointer getCurrentConnectedAsPointer()
	{
		if (connected)
		{
			return currentAsPointer;
		}
		return null;
	}

	/**
	 * Returns the level of the last completed read, not of the read it starts now, which is queued
	 * only when no other read is out. Throws BluetoothException for another pointer or before any
	 * level arrived. Example: 75 is High, 35 Middle, 19 Low.
	 */
	public synchronized AsPointerInterface.RemainingBatteryPower queryBattery(AsPointer asPointer)
	{
		if (asPointer != getCurrentConnectedAsPointer())
		{
			throw new BluetoothException();
		}
		// ask for a fresh level; the answer comes with the read callback
		if (!reading && batteryCharacteristic != null)
		{
			pendingReads.add(batteryCharacteristic);
			readNextCharacteristic();
		}
		if (batteryLevel < 0)
		{
			throw new BluetoothException();
		}
		if (batteryLevel >= 60)
		{
			return AsPointerInterface.RemainingBatteryPower.RemainingBatteryPower_High;
		}
		else if (batteryLevel >= 20)
		{
			return AsPointerInterface.RemainingBatteryPower.RemainingBatteryPower_Middle;
		}
		else
		{
			return AsPointerInterface.RemainingBatteryPower.RemainingBatteryPower_Low;
		}
	}

	@SuppressWarnings("deprecation")
	public synchronized boolean sendDataWithAsPointer(AsPointer asPointer, byte[] data)
	{
		if (asPointer != getCurrentConnectedAsPointer() || writeCharacteristic == null)
		{
			return false;
		}
		writeCharacteristic.setValue(data);
		return bluetoothGatt.writeCharacteristic(writeCharacteristic);
	}

	private void clear()
	{
		currentAsPointer = null;
		bluetoothGatt = null;
		connected = false;
		writeCharacteristic = null;
		batteryCharacteristic = null;
		batteryLevel = -1;
		pendingReads.clear();
		reading = false;
	}

	/**
	 * Takes reads off the front of the queue until one is accepted; a refused read is dropped and
	 * the next tried, so an emptied queue leaves reading false.
	 */
	private void readNextCharacteristic()
	{
		while (!pendingReads.isEmpty())
		{
			reading = true;
			if (bluetoothGatt.readCharacteristic(pendingReads.remove(0)))
			{
				return;
			}
			reading = false;
		}
	}

	private void addRead(BluetoothGattService service, UUID characteristicUuid)
	{
		if (service != null && service.getCharacteristic(characteristicUuid) != null)
		{
			pendingReads.add(service.getCharacteristic(characteristicUuid));
		}
	}

	// the pointer's own (non-standard) service carries the characteristic the laser commands are written to
	private static BluetoothGattCharacteristic findWriteCharacteristic(BluetoothGatt gatt)
	{
		int writeProperties = BluetoothGattCharacteristic.PROPERTY_WRITE | BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE;
		for (BluetoothGattService service : gatt.getServices())
		{
			// Services on the Bluetooth base UUID are skipped, so the first writable
			// characteristic of any other service is used.
			if (service.getUuid().toString().endsWith(STANDARD_UUID_SUFFIX))
			{
				continue;
			}
			for (BluetoothGattCharacteristic characteristic : service.getCharacteristics())
			{
				if ((characteristic.getProperties() & writeProperties) != 0)
				{
					return characteristic;
				}
			}
		}
		return null;
	}

	/**
	 * The queue order is manufacturer, firmware, hardware, battery; readNextCharacteristic starts
	 * the first and onCharacteristicRead chains the rest.
	 */
	private void servicesDiscovered(BluetoothGatt gatt)
	{
		writeCharacteristic = findWriteCharacteristic(gatt);
		BluetoothGattService deviceInformation = gatt.getService(DEVICE_INFORMATION_SERVICE);
		addRead(deviceInformation, MANUFACTURER_NAME);
		addRead(deviceInformation, FIRMWARE_REVISION);
		addRead(deviceInformation, HARDWARE_REVISION);
		BluetoothGattService battery = gatt.getService(BATTERY_SERVICE);
		addRead(battery, BATTERY_LEVEL);
		if (battery != null)
		{
			batteryCharacteristic = battery.getCharacteristic(BATTERY_LEVEL);
		}
		readNextCharacteristic();
	}

	@SuppressWarnings("deprecation")
	private void characteristicRead(BluetoothGattCharacteristic characteristic)
	{
		UUID uuid = characteristic.getUuid();
		byte[] value = characteristic.getValue();
		if (MANUFACTURER_NAME.equals(uuid))
		{
			currentAsPointer.setManufacturerName(new String(value, StandardCharsets.UTF_8));
		}
		else if (FIRMWARE_REVISION.equals(uuid))
		{
			currentAsPointer.setFirmwareVersion(new String(value, StandardCharsets.UTF_8));
		}
		else if (HARDWARE_REVISION.equals(uuid))
		{
			currentAsPointer.setHardwareVersion(new String(value, StandardCharsets.UTF_8));
		}
		else if (BATTERY_LEVEL.equals(uuid) && value.length > 0)
		{
			batteryLevel = value[0] & 0xFF;
		}
	}

	/**
	 * One callback object serves every connection; each handler locks the hub as the public
	 * methods do and drops events from any GATT but the current one.
	 */
	private final BluetoothGattCallback gattCallback = new BluetoothGattCallback()
	{
		@Override
		public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState)
		{
			synchronized (AsPointerHub.this)
			{
				if (gatt != bluetoothGatt)
				{
					return;
				}
				if (status == BluetoothGatt.GATT_SUCCESS && newState == BluetoothProfile.STATE_CONNECTED)
				{
					connected = true;
					gatt.discoverServices();
				}
				else if (newState == BluetoothProfile.STATE_DISCONNECTED)
				{
					// link lost
					clear();
					gatt.close();
				}
			}
		}

		@Override
		public void onServicesDiscovered(BluetoothGatt gatt, int status)
		{
			synchronized (AsPointerHub.this)
			{
				if (gatt == bluetoothGatt && status == BluetoothGatt.GATT_SUCCESS)
				{
					servicesDiscovered(gatt);
				}
			}
		}

		@Override
		@SuppressWarnings("deprecation")
		public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status)
		{
			synchronized (AsPointerHub.this)
			{
				if (gatt != bluetoothGatt)
				{
					return;
				}
				// The outstanding read is over whatever its status, so a failed read is skipped
				// and the queue goes on.
				reading = false;
				if (status == BluetoothGatt.GATT_SUCCESS)
				{
					characteristicRead(characteristic);
				}
				readNextCharacteristic();
			}
		}
	};

}
