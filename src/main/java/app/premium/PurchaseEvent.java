package app.premium;

/** States of a purchase as the premium screen shows them. */
public enum PurchaseEvent {
    LOADING,
    IDLE,
    PROCESSING,
    FAILED,
    ERROR
}
