// Stands for play-services-appset service proxy (residue).
package appset;

import android.os.IBinder;

public class AppSetServiceProxy {
	public IBinder remote;
}
