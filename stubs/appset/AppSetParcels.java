// Stands for play-services-appset parcel helper (residue).
package appset;

public final class AppSetParcels {
	public static int marker;
}
