// Stand-in for kotlinx.coroutines' FlowCollector as library residue names it.
package app.flow.ops;

public interface Collector {
}
