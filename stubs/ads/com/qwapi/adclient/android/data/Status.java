// Stand-in for the Quattro Wireless SDK, which no registry serves: the status of a failed request.
package com.qwapi.adclient.android.data;

public class Status
{
}
