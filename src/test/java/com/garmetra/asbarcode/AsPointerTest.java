/*
 * Drives AsPointer against Robolectric's shadow Bluetooth stack: pointer() makes a named remote
 * device and wraps it, and connect() lets the pointer open its GATT link, then stocks the shadow
 * GATT with the standard Device Information and Battery services plus the pointer's own service
 * and reports the link up. The tests then read identity strings, write laser commands, read
 * battery bands and disconnect. The battery field is shared state that connect() sets, so a test
 * can change the level later without reconnecting.
 */
package com.garmetra.asbarcode;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.*;
import org.robolectric.RuntimeEnvironment;
import com.garmetra.asbarcode.AsPointerInterface.RemainingBatteryPower;
import java.util.UUID;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.BluetoothGattCharacteristicBuilder;
import org.robolectric.shadows.BluetoothGattServiceBuilder;
import org.robolectric.shadows.ShadowBluetoothGatt;

@RunWith(RobolectricTestRunner.class)
@SuppressWarnings("deprecation")
public class AsPointerTest
{
	/**
	 * Set by pointer() and read by connect(), so each test must call pointer() first.
	 */
	private BluetoothDevice device;
	/**
	 * The battery-level characteristic from the latest connect(); changing its value changes what
	 * getBattery() reads next.
	 */
	private BluetoothGattCharacteristic battery;

	private static UUID uuid(String shortUuid)
	{
		// Expands a 16-bit assigned number onto the Bluetooth base UUID, e.g. "180f" gives
		// 0000180f-0000-1000-8000-00805f9b34fb.
		return UUID.fromString("0000" + shortUuid + "-0000-1000-8000-00805f9b34fb");
	}

	private static BluetoothGattCharacteristic characteristic(BluetoothGattService service, UUID uuid, int properties, String value)
	{
		BluetoothGattCharacteristic c = BluetoothGattCharacteristicBuilder.newBuilder().setUuid(uuid).setProperties(properties).build();
		// A null value leaves the characteristic empty, for ones the caller fills with bytes or
		// that carry no value.
		if (value != null)
		{
			c.setValue(value);
		}
		service.addCharacteristic(c);
		return c;
	}

	private static BluetoothGattService service(UUID uuid)
	{
		return BluetoothGattServiceBuilder.newBuilder().setUuid(uuid).setServiceType(BluetoothGattService.SERVICE_TYPE_PRIMARY).build();
	}

	// connect() on the pointer, then the device offers its services and reports the link up
	private ShadowBluetoothGatt connect(AsPointer pointer, int batteryLevel)
	{
		pointer.connect(RuntimeEnvironment.getApplication());
		// The first GATT the shadow device recorded is the one the pointer's connect() call just
		// opened.
		ShadowBluetoothGatt gatt = shadowOf(shadowOf(device).getBluetoothGatts().get(0));
		BluetoothGattService info = service(uuid("180a"));
		characteristic(info, uuid("2a29"), BluetoothGattCharacteristic.PROPERTY_READ, "Garmetra");
		characteristic(info, uuid("2a26"), BluetoothGattCharacteristic.PROPERTY_READ, "1.2.3");
		characteristic(info, uuid("2a27"), BluetoothGattCharacteristic.PROPERTY_READ, "HW-B");
		BluetoothGattService batteryService = service(uuid("180f"));
		battery = characteristic(batteryService, uuid("2a19"), BluetoothGattCharacteristic.PROPERTY_READ, null);
		// The level is stored as a single byte, e.g. 80 becomes {80}.
		battery.setValue(new byte[] { (byte) batteryLevel });
		BluetoothGattService pointerService = service(UUID.fromString("6e400001-b5a3-f393-e0a9-e50e24dcca9e"));
		characteristic(pointerService, UUID.fromString("6e400003-b5a3-f393-e0a9-e50e24dcca9e"), BluetoothGattCharacteristic.PROPERTY_NOTIFY, null);
		characteristic(pointerService, UUID.fromString("6e400002-b5a3-f393-e0a9-e50e24dcca9e"), BluetoothGattCharacteristic.PROPERTY_WRITE, null);
		// The services are made discoverable before the connection change below, so they are in
		// place once the link is reported up.
		gatt.addDiscoverableService(info);
		gatt.addDiscoverableService(batteryService);
		gatt.addDiscoverableService(pointerService);
		shadowOf(device).simulateGattConnectionChange(BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_CONNECTED);
		return gatt;
	}

	private AsPointer pointer(String address)
	{
		device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(address);
		// substring(15) keeps the last octet of the 17-character address, so 00:11:22:33:44:55 is
		// named "AsPointer 55".
		shadowOf(device).setName("AsPointer " + address.substring(15));
		return AsPointer.initWithBluetoothDevice(device);
	}

	@Test
	public void connectReadsDeviceLaserWritesAndDisconnectEndsLink()
	{
		AsPointer pointer = pointer("00:11:22:33:44:55");
		assertEquals("AsPointer 55", pointer.getName());
		assertFalse(pointer.isConnected());

		ShadowBluetoothGatt gatt = connect(pointer, 80);
		assertTrue(pointer.isConnected());
		assertEquals("Garmetra", pointer.getManufacturerName());
		assertEquals("1.2.3", pointer.getFirmwareVersion());
		assertEquals("HW-B", pointer.getHardwareVersion());

		// Each laser command writes one byte, 1 for on and 0 for off, and laserOn reports whether
		// the write was accepted.
		assertTrue(pointer.laserOn(true));
		assertArrayEquals(new byte[] { 1 }, gatt.getLatestWrittenBytes());
		assertTrue(pointer.laserOn(false));
		assertArrayEquals(new byte[] { 0 }, gatt.getLatestWrittenBytes());
		// A busy write result makes laserOn return false; success is restored straight after so
		// later writes are unaffected.
		gatt.setWriteCharacteristicResult(BluetoothStatusCodes.ERROR_GATT_WRITE_REQUEST_BUSY);
		assertFalse(pointer.laserOn(true));
		gatt.setWriteCharacteristicResult(BluetoothStatusCodes.SUCCESS);

		// Level 80 from connect() reads as High; 10 reads as Low.
		assertEquals(RemainingBatteryPower.RemainingBatteryPower_High, pointer.getBattery());
		battery.setValue(new byte[] { 10 });
		assertEquals(RemainingBatteryPower.RemainingBatteryPower_Low, pointer.getBattery());

		// After disconnect the GATT is closed, laser writes return false and battery reads give
		// null.
		pointer.disconnect();
		assertFalse(pointer.isConnected());
		assertTrue(gatt.isClosed());
		assertFalse(pointer.laserOn(true));
		assertNull(pointer.getBattery());
	}

	@Test
	public void batteryLevelMapsOntoBands()
	{
		AsPointer pointer = pointer("00:11:22:33:44:66");
		connect(pointer, 100);
		// Pairs on each side of a band edge: 100 and 60 are High, 59 and 20 Middle, 19 and 0 Low,
		// so High starts at 60 and Middle at 20.
		int[] levels = { 100, 60, 59, 20, 19, 0 };
		RemainingBatteryPower[] bands = { RemainingBatteryPower.RemainingBatteryPower_High, RemainingBatteryPower.RemainingBatteryPower_High,
				RemainingBatteryPower.RemainingBatteryPower_Middle, RemainingBatteryPower.RemainingBatteryPower_Middle,
				RemainingBatteryPower.RemainingBatteryPower_Low, RemainingBatteryPower.RemainingBatteryPower_Low };
		for (int i = 0; i < levels.length; i++)
		{
			battery.setValue(new byte[] { (byte) levels[i] });
			assertEquals("level " + levels[i], bands[i], pointer.getBattery());
		}
		pointer.disconnect();
	}
}
