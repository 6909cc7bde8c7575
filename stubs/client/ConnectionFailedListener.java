// Stands for GMS OnConnectionFailedListener (residue).
package client;

import com.google.android.gms.common.ConnectionResult;

public interface ConnectionFailedListener {
	void handleConnectionFailure(ConnectionResult result);
}
