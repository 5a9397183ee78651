// STUB: stands in for the native barcode scanner's result set (the outside library behind
// com.garmetra.asbarcode.asscanner).
package com.garmetra.asbarcode.asscanner;

import java.util.Iterator;
import java.util.List;

public final class SymbolSet implements Iterable<Symbol>
{
	private final List<Symbol> symbols;

	SymbolSet(List<Symbol> symbols)
	{
		this.symbols = symbols;
	}

	@Override
	public Iterator<Symbol> iterator()
	{
		return this.symbols.iterator();
	}

	public void destroy()
	{
		this.symbols.clear();
	}
}
