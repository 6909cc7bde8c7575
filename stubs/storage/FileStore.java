// androidx.datastore SingleProcessDataStore (residue).
package storage;

import java.io.File;
import java.util.LinkedHashSet;
import java.util.Set;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public class FileStore {
	public static final Object activeFilesLock = new Object();
	public static final Set activeFiles = new LinkedHashSet();
	/**
	 * Starts null, while SingleProcessDataStore's flow starts at UnInitialized.
	 */
	public final MutableStateFlow state = StateFlowKt.MutableStateFlow(null);
	private final File file;

	public FileStore(File file) {
		this.file = file;
	}

	public File getFile() {
		return file;
	}
}
