// Stand-in for Firebase's FirebaseInstallationsApi (Firebase Sessions residue).
package bd;

public interface d_2 {
}
