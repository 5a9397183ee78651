package com.garmetra.asbarcode;

public interface AsPointerInterface 
{
	// remaining power of the pointer's battery, from its last reported level: High 60-100 %, Middle 20-59 %, Low 0-19 %
	public enum RemainingBatteryPower
	{
		RemainingBatteryPower_High, RemainingBatteryPower_Middle, RemainingBatteryPower_Low
	}
}
