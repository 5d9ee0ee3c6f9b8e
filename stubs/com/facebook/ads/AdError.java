// Stand-in for Facebook Audience Network's AdError (ad services are not rebuilt here): why a load failed.
package com.facebook.ads;

/**
 * Carries no error code or message, unlike the Audience Network's AdError, which has both.
 */
public class AdError {
}
