// Stands in for Compose foundation's BringIntoViewResponder, library residue.
package app.ui;
public interface Responder {
}
