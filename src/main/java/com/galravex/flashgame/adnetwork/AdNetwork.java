/*
 * Base class for each ad-network wrapper below: it holds the activity, the registered listener and
 * the banner layout helpers that subclasses share. Subclasses implement banner show/hide,
 * interstitial load/show and the lifecycle hooks, and report load results through _listener. There
 * is no constructor here, so each subclass constructor must assign _context itself.
 */
package com.galravex.flashgame.adnetwork;

import android.app.Activity;
import android.graphics.Point;
import android.view.Gravity;
import android.widget.FrameLayout.LayoutParams;

import com.google.android.gms.ads.AdSize;
import com.galravex.flashgame.AdManager;

abstract public class AdNetwork {

	/**
	 * Assigned by subclass constructors. getBannerSize and all subclass view creation depend on
	 * it.
	 */
	protected Activity _context;
	protected boolean _bannerLoaded = false;
	protected AdManager _adsManager;
	
	/**
	 * Position codes passed to showBanner and mapped to gravity in getBannerLayoutParams.
	 */
	protected static final int POS_CENTER = 0;
	protected static final int POS_TOP = 1;
	protected static final int POS_TOP_LEFT = 2;
	protected static final int POS_TOP_RIGHT = 3;
	protected static final int POS_BOTTOM = 4;
	protected static final int POS_BOTTOM_LEFT = 5;
	protected static final int POS_BOTTOM_RIGHT = 6;
	
	/**
	 * Stays null until setAdListenner is called. Subclasses check it before each callback, so load
	 * events that fire before registration are dropped.
	 */
	protected AdListener _listener = null;
	
	
	/***
	 * Método do Activity
	 */
	public void onPause()
	{
		
	}
	
	/**
	 * Empty defaults. Overrides call super and then pause or resume their own ad objects.
	 */
	public void onResume()
	{
		
	}
	
	
	/***
	 * Métodos BANNER
	 */
	public abstract void showBanner(int position);
	public abstract void hideBanner();
	

	/***
	 * Métodos INTERSTITIAL
	 */
	public abstract void loadInterstitial();
	public abstract void showInterstitial();

	
	public void setAdListenner(AdListener listener)
	{
		_listener = listener;
	}
	
	
	/***
	 * Cada plugin precisar saber quando for destruido
	 */
	public abstract void onDestroy();
	
	
	/***
	 * Retorna os parametros de layout para o banner baseado na posição escolhida.
	 */
	public LayoutParams getBannerLayoutParams(int position)
	{
		// Width fills the parent and height wraps the banner. Subclasses with fixed-size banners
		// overwrite both fields afterwards.
		LayoutParams params = new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);

		// Any value outside 0..6 falls through with no case, leaving gravity at the LayoutParams
		// default.
		switch (position)
		{
			case POS_CENTER: params.gravity = Gravity.CENTER; break;
			case POS_TOP: params.gravity = Gravity.TOP; break;
			case POS_TOP_LEFT: params.gravity = Gravity.LEFT | Gravity.TOP; break;
			case POS_TOP_RIGHT: params.gravity = Gravity.RIGHT | Gravity.TOP; break;
			case POS_BOTTOM: params.gravity = Gravity.BOTTOM; break;
			case POS_BOTTOM_LEFT: params.gravity = Gravity.LEFT | Gravity.BOTTOM; break;
			case POS_BOTTOM_RIGHT: params.gravity = Gravity.RIGHT | Gravity.BOTTOM; break;
		}
		
		return params;
	}
	
	
	/***
	 * Retorna o tamanho em pixels do SMART_BANNER do AdMob, ou 320x50 se não for possível calcular
	 */
	public Point getBannerSize()
	{
		// Fallback returned unchanged if the SDK call below throws, for example when _context is
		// null.
		Point size = new Point(320, 50);
		
		try {
			size.set(AdSize.SMART_BANNER.getWidthInPixels(_context), AdSize.SMART_BANNER.getHeightInPixels(_context));
		} catch (Exception e) {
		}
		
		return size;
	}

}
