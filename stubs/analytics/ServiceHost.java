// Stands for play-services-measurement service host (residue).
package analytics;

public interface ServiceHost {
}
