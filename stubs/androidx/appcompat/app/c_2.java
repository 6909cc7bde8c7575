// androidx.core InputContentInfoCompat base impl (residue).
package androidx.appcompat.app;

import android.content.ClipDescription;
import android.net.Uri;

public class c_2 {
	public final Uri contentUri;
	public final ClipDescription description;
	public final Uri linkUri;

	/** The typeface of a resolved font (Compose text's TypefaceDirtyTracker), library residue. */
	public Object f;

	public c_2(Object resolved, Object previous) {
		this(null, null, null, 0);
		this.f = resolved;
	}

	public c_2(Uri contentUri, ClipDescription description, Uri linkUri, int tag) {
		this.contentUri = contentUri;
		this.description = description;
		this.linkUri = linkUri;
	}

	/** Library residue: a static handler under this shrunk name; nothing to handle. */
	public static Object h(c_2 target, packets.Packet packet, packets.PacketSlot first, packets.PacketSlot second) {
		return null;
	}
}
