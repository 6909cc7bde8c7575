package actions;

/** A view whose click runs its own action. */
public interface ActionHost {
    void performAction();
}
