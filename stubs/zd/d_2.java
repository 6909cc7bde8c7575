// Stand-in for Firebase Sessions' SessionSubscriber.Name.
package zd;

public enum d_2 {
    CRASHLYTICS,
    PERFORMANCE
}
