// Library payload type (residue).
package model;

public class Payload {
}
