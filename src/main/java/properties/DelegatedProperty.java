package properties;

/** A reference to a delegated property, handed to its delegate. */
public interface DelegatedProperty {
}
