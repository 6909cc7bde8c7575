// emoji2 DefaultEmojiCompatConfigHelper API 19 (residue).
package androidx.emoji2.text;

import android.content.pm.PackageManager;
import android.content.pm.Signature;

import fonts.SignatureReader;

public class c_2 implements SignatureReader {
	@Override
	public Signature[] getSignatures(PackageManager packageManager, String packageName) throws PackageManager.NameNotFoundException {
		return packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures;
	}
}
