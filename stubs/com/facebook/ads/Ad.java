// Stand-in for Facebook Audience Network's Ad (ad services are not rebuilt here): what a listener is told about.
package com.facebook.ads;

public interface Ad {
}
