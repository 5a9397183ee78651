package com.garmetra.asbarcode;

import java.util.List;

/**
 * 複数同時読み取り用の認証SDKインタフェースです。
 */
public interface CertifiedSDKInterfaceForMultiScan 
{
	// スキャン結果の一覧を受け取ります
	void whenReceivedScanData(List<CertifiedSDKInterfaceMultiScanResult> multiScanResultList);
}
