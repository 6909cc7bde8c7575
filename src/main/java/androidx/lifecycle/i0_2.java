package androidx.lifecycle;

/** MutableLiveData under its short names: d observes, f sets the value. */
public class i0_2<T> extends MutableLiveData<T> {
    public final void d(LifecycleOwner owner, Observer<? super T> observer) {
        observe(owner, observer);
    }

    public final void f(T value) {
        setValue(value);
    }
}
