// Stands in for Compose runtime-saveable's SaveableStateRegistry holder, library residue.
package event;

public class EventHandler {
}
