// Stands for a GMS API client (residue).
package client;

public interface ApiClient {
}
