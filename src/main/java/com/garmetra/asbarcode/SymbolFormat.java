package com.garmetra.asbarcode;

// The formats the scanner names; each has the name of a ZXing BarcodeFormat.
public enum SymbolFormat
{
	AZTEC, CODABAR, CODE_39, CODE_93, CODE_128, DATA_MATRIX, EAN_8, EAN_13, ITF, MAXICODE, PDF_417, QR_CODE, RSS_14, RSS_EXPANDED, UPC_A, UPC_E
}
