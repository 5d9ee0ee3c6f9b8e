/*
 * Tells listener callbacks which ad format an event refers to.
 */
package com.galravex.flashgame.adnetwork;

public enum AdType
{
	SMART_BANNER, INTERSTITIAL
}
