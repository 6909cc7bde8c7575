package reflection;

/** Makes property references; the plain form needs no reflection library. */
public class ReflectFactory {
}
