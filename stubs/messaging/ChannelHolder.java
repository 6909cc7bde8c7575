// Stands in for androidx.datastore's SimpleActor (its message queue), library residue.
package messaging;

public class ChannelHolder {
    public Object channel;
}
