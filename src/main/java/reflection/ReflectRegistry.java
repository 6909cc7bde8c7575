package reflection;

/** The factory property references are made with. */
public final class ReflectRegistry {
    public static final ReflectFactory factory = new ReflectFactory();

    private ReflectRegistry() {
    }
}
