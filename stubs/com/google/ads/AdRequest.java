// Stand-in for the ad network's SDK (com.google.ads), which no package registry serves: the
// request that AdView.loadAd takes. It carries nothing.
package com.google.ads;

public class AdRequest {
}
