// Stands for GMS BaseGmsClient.ConnectionProgressReportCallbacks (residue).
package client;

import com.google.android.gms.common.ConnectionResult;

public interface ConnectionReportCallback {
	void onConnectionFailed(ConnectionResult result);
}
