// Stand-in for StartApp's Ad (ad services are not rebuilt here): what a listener is told about.
package com.startapp.android.publish;

public interface Ad {
}
