// Stands in for Compose foundation's BringIntoViewResponder, library residue.
package app.ui2;

public interface Responder {
}
