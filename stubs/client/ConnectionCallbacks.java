// Stands for GMS BaseGmsClient.BaseConnectionCallbacks (residue).
package client;

import android.os.Bundle;

public interface ConnectionCallbacks {
	void onConnected(Bundle bundle);

	void onConnectionSuspended(int cause);
}
