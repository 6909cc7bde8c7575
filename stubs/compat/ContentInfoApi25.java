// androidx.core InputContentInfoCompat API 25 impl (residue).
package compat;

import android.content.ClipDescription;
import android.net.Uri;

/**
 * Holds plain fields, with no permission request or release.
 */
public class ContentInfoApi25 {
	public final Uri contentUri;
	public final ClipDescription description;
	public final Uri linkUri;

	public ContentInfoApi25(Uri contentUri, ClipDescription description, Uri linkUri) {
		this.contentUri = contentUri;
		this.description = description;
		this.linkUri = linkUri;
	}
}
