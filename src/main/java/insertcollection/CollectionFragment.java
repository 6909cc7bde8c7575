package insertcollection;

import androidx.fragment.app.Fragment;

import app.editor.menu.ControllerFactory;

import kotlin.Lazy;
import kotlin.LazyKt;

/** The insert-layer collection page; the controller of its grid is made on first use. */
public class CollectionFragment extends Fragment {
    public final Lazy collectionController = LazyKt.lazy(ControllerFactory.instanceFour);
}
