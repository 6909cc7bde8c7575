// Stand-in for Firebase's Provider<TransportFactory> (Firebase Sessions residue).
package ad;

public interface c_2 {
}
