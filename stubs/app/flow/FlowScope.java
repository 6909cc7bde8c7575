// Stands in for Compose runtime's SkippableUpdater (wraps the composer), library residue.
package app.flow;

public class FlowScope {
    public FlowContext context;
}
