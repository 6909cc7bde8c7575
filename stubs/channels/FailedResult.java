// Stands in for kotlinx.coroutines' ChannelResult.Failed, library residue.
package channels;

public class FailedResult {
}
