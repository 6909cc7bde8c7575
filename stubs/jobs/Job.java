// kotlinx Job (residue).
package jobs;

import coroutines.ContextElement;

public interface Job extends ContextElement {
	boolean isActive();
}
