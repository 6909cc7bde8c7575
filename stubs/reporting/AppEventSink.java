// Stands for a Crashlytics analytics event receiver (residue).
package reporting;

import android.os.Bundle;

public interface AppEventSink {
	void logAppEvent(Bundle params);
}
