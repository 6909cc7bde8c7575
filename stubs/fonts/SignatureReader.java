// emoji2 DefaultEmojiCompatConfigHelper signature reader (residue).
package fonts;

import android.content.pm.PackageManager;
import android.content.pm.Signature;

public interface SignatureReader {
	Signature[] getSignatures(PackageManager packageManager, String packageName) throws PackageManager.NameNotFoundException;
}
