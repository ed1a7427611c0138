// Stand-in for the Quattro Wireless SDK, which no registry serves: the value that AdViewMine uses.
package com.qwapi.adclient.android.requestparams;

public enum AnimationType { slide }
