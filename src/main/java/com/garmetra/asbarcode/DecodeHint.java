package com.garmetra.asbarcode;

// The hints the scanner gives; each has the name of a ZXing DecodeHintType.
public enum DecodeHint
{
	TRY_HARDER, PURE_BARCODE, POSSIBLE_FORMATS
}
