package com.galravex.flashgame.adnetwork;

/**
 * Listener usado por ad networks para avisar que um ad foi carregado ou falhou o carregamento
 *
 */
public interface AdListener
{
	/**
	 * Networks report banner and interstitial results through this one listener, told apart by
	 * AdType.
	 */
	public void onAdLoaded(AdType adType);
	public void onAdFailedToLoad(AdType adType);
}
