/*
 * Callback with a single method that is handed a list of AsPointer objects.
 */
package com.garmetra.asbarcode;

import java.util.ArrayList;

public interface AsPointerManagerInterface 
{
	void whenSearchedAsPointerList(ArrayList<AsPointer> asPointerList);
}
