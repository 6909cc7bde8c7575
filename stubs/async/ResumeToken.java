// kotlinx resume token (residue).
package async;

public class ResumeToken {
}
