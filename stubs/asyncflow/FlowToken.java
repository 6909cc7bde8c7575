// kotlinx flow resume token (residue).
package asyncflow;

public class FlowToken {
}
